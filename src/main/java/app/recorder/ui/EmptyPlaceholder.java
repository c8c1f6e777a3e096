/*
 * Empty class declaring no fields, methods or constructors.
 */
package app.recorder.ui;

public class EmptyPlaceholder {
}
