/*
 * Empty base type with no members, extended by ShareApps.
 */
package app.media;

public class ShareAppsBase {
}
