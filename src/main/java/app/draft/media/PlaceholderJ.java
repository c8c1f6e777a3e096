package app.draft.media;

/**
 * Empty class with no fields or methods, usable only as a type.
 */
public class PlaceholderJ {
}
