/*
 * Declares an empty public class with no fields or methods.
 */
package app.media2;

public class PlaceholderU {}
