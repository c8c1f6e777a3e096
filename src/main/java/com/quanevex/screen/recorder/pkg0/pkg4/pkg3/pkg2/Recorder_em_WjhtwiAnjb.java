package com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Record panel of the editor. While it is open it follows the editor's playhead (scrollTo) and,
 * when closed, leaves the editor's layout and hands the timeline position it stood at back to
 * the listener, which scrolls the timeline there.
 */
public class Recorder_em_WjhtwiAnjb extends FrameLayout {

    public interface Listener {
        void onMediaChanged(int scrollOffset);
    }

    public Listener listener;
    public int scrollOffset;

    public Recorder_em_WjhtwiAnjb(Context context, Listener listener, int scrollOffset) {
        super(context);
        this.listener = listener;
        this.scrollOffset = scrollOffset;
    }

    /**
     * scrollX is the editor's timeline position in pixels.
     */
    public void scrollTo(String tag, float unused, int scrollX) {
        scrollOffset = scrollX;
    }

    public void close() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (listener != null) {
            listener.onMediaChanged(scrollOffset);
        }
    }
}
