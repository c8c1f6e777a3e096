package com.quanevex.screen.recorder.pkg0;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Background panel of the editor. It is shown in the editor's panel container; closing it
 * leaves the container and tells the listener, which shows the function menu again. The editor
 * also takes the canvas ratio (onScale) and render requests (playerRequestRender) through the
 * same listener.
 */
public class Recorder_em_GlAnjb extends FrameLayout {

    public interface Listener {
        void onBackgroundPanelClosed();

        /**
         * -1 is the current media's own ratio; any other value is width:height.
         */
        void onScale(float scale);

        void playerRequestRender(boolean draw);
    }

    public Listener listener;

    public Recorder_em_GlAnjb(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    public void close() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (listener != null) {
            listener.onBackgroundPanelClosed();
        }
    }
}
