package app.recorder.ui;

/**
 * Declares no fields or methods.
 */
public class NoOpHolder {
}
