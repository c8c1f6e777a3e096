package lib.media.editor.core.render.widget.support;

/**
 * The base of GlImageProcessor. It declares no members.
 */
public class GlImageBase {
}
