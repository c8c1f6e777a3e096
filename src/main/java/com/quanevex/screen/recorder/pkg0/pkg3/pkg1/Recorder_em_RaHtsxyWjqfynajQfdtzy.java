/*
 * A RelativeLayout that remembers its first non-zero height and posts a LayoutSizeTask with the
 * new width on each size change.
 */
package com.quanevex.screen.recorder.pkg0.pkg3.pkg1;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.draft.media.LayoutSizeTask;

/**
 * 记录首次高度并在尺寸变化时投递布局任务的容器。
 */
public class Recorder_em_RaHtsxyWjqfynajQfdtzy extends RelativeLayout {

    /**
     * Stays 0 until a size change reports a height: sizes 0, 1200 and 800 leave it at 1200.
     */
    public int baseHeight = 0;
    /**
     * Created on the constructing thread's Looper, so posted tasks run there after onSizeChanged
     * returns.
     */
    public Handler handler = new Handler();

    public Recorder_em_RaHtsxyWjqfynajQfdtzy(Context context, AttributeSet attrs, int def) {
        super(context, attrs, def);
    }

    public Recorder_em_RaHtsxyWjqfynajQfdtzy(Context context) {
        super(context);
    }

    public Recorder_em_RaHtsxyWjqfynajQfdtzy(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int getBaseHeight(Recorder_em_RaHtsxyWjqfynajQfdtzy instance) {
        return instance.baseHeight;
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if (this.baseHeight == 0) {
            this.baseHeight = height;
        }
        handler.post(new LayoutSizeTask(this, width));
    }
}
