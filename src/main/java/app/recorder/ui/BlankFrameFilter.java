package app.recorder.ui;

import app.media2.GlFilterBase;

/**
 * The plain pass-through filter VideoGlRenderer draws at the start of every frame.
 */
public class BlankFrameFilter extends GlFilterBase {
}
