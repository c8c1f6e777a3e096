package app.media;

/**
 * Declares no members; ItemList extends it without inheriting anything.
 */
public class BaseItemList {
}
