/*
 * A GridLayoutManager that reports it can scroll in neither direction. RecyclerView therefore
 * ignores drag, fling and scrollBy requests, and lays out only the rows that fit its bounds.
 */
package com.quanevex.screen.recorder;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class NoScrollGridLayoutManager extends GridLayoutManager {
    public NoScrollGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NoScrollGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Returning false from both methods is what blocks scrolling; grid spans and layout are
     * otherwise inherited unchanged.
     */
    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
