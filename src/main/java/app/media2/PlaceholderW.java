/*
 * Empty public class; PlayStoreOpener extends it but inherits no members.
 */
package app.media2;

public class PlaceholderW {}
