/*
 * Carries a withoutDraw value to a renderer as a Runnable, which VideoGlRenderer.queueTask puts on
 * the renderer's pending queue. When run, it stores the value through the renderer's static setter
 * and bumps the renderer's static counters.
 */
package app.media;

public class FlagUpdateTask implements Runnable {
    public final VideoGlRenderer owner;
    public final boolean withoutDraw;

    public FlagUpdateTask(VideoGlRenderer owner, boolean withoutDraw) {
        this.owner = owner;
        this.withoutDraw = withoutDraw;
    }

    @Override
    public void run() {
        // The renderer drains its queue at the start of onDrawFrame, before the withoutDraw check,
        // so a true value skips that same frame's media draw.
        VideoGlRenderer.setWithoutDraw(owner, withoutDraw);
        VideoGlRenderer.floatCounter++;
        VideoGlRenderer.intCounter++;
        VideoGlRenderer.floatCounter++;
        VideoGlRenderer.identity(null);
        VideoGlRenderer.floatCounter++;
        VideoGlRenderer.intCounter++;
        VideoGlRenderer.floatCounter++;
    }
}
