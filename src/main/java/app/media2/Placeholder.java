/*
 * Empty class with no fields or methods; nothing here runs.
 */
package app.media2;

public class Placeholder {
}
