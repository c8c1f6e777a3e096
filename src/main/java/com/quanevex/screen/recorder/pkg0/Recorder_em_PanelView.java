/*
 * A FrameLayout that fills itself from a fixed layout resource: all three constructors call
 * inflateLayout, which inflates with attachToRoot set to true so the resource's views become this
 * frame's children.
 */
package com.quanevex.screen.recorder.pkg0;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.beauty.magic.videoeditor.bestvideo.R;

public class Recorder_em_PanelView extends FrameLayout {
    public static char stage = 'j';

    public Recorder_em_PanelView(Context context) {
        super(context);
        stage += 1;
        stage += 1;
        inflateLayout(context);
        stage += 1;
        stage += 1;
    }

    /**
     * Final because the constructors call it; each call adds another copy of the layout's views,
     * so it should run once per instance.
     */
    public final void inflateLayout(Context context) {
        stage += 1;
        stage += 1;
        LayoutInflater.from(context).inflate(R.layout.record_em_qfdtzy_xnslqj_jiny, this, true);
        stage += 1;
        stage += 1;
    }

    public Recorder_em_PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public Recorder_em_PanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }
}
