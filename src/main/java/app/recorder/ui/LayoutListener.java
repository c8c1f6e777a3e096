/*
 * Forwards every global layout pass to LayoutHost.handleGlobalLayout, passing its owner and fixed
 * arguments each time.
 */
package app.recorder.ui;

import android.view.ViewTreeObserver;

public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LayoutHost owner;

    public LayoutListener(LayoutHost owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        LayoutHost.handleGlobalLayout(owner, 1184.0, true, 1320);
    }
}
