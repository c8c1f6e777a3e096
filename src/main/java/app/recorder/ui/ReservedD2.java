package app.recorder.ui;

/**
 * Empty class; it declares nothing and adds no behaviour.
 */
public class ReservedD2 {
}
