/*
 * Reacts to its view being attached to a window by posting a MainFuncLauncher onto the owner's
 * container layout; detaching does nothing.
 */
package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

public class AttachListener implements View.OnAttachStateChangeListener {
    public final Recorder_em_AnijtRfnsFhynanyd owner;

    public AttachListener(Recorder_em_AnijtRfnsFhynanyd owner) {
        this.owner = owner;
    }

    /**
     * Posting queues the launcher on the container's message queue instead of running it inside
     * the attach callback.
     */
    @Override
    public void onViewAttachedToWindow(View view) {
        Recorder_em_AnijtRfnsFhynanyd.getContainerLayout(owner).post(new MainFuncLauncher(this));
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
