/*
 * Empty public class; ScreenMetrics extends it but inherits no members.
 */
package app.media2;

public class PlaceholderX {}
