/*
 * Empty class; ItemList's constructor accepts one and ignores it.
 */
package app.media;

public class PlaceholderD {
}
