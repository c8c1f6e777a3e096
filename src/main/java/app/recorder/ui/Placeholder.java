/*
 * Declares an empty public class with no fields or methods.
 */
package app.recorder.ui;

public class Placeholder {
}
