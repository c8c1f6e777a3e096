/*
 * Empty public class with no members, behaviour or declared supertype.
 */
package app.media;

public class UnusedStubC {
}
