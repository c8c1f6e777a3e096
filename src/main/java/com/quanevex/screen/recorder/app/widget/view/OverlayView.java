package com.quanevex.screen.recorder.app.widget.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A full-size overlay that shows one layout (a guide) over the screen; a tap anywhere on it takes
 * it away.
 */
public class OverlayView extends FrameLayout implements View.OnClickListener {

    public OverlayView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    /**
     * Shows the given layout in the overlay, in place of anything shown before.
     */
    public void setView(int layoutRes) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutRes, this, true);
    }

    @Override
    public void onClick(View v) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
