package app.media2;

/**
 * An empty public class that defines no fields or methods.
 */
public class PlaceholderF {}
