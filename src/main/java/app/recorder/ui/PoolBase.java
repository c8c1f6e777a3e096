package app.recorder.ui;

/**
 * Declares no members; ItemPool extends it.
 */
public class PoolBase {
}
