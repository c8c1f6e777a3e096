package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.module.ui.main.activity.EditActivity;

public class AttachListener implements View.OnAttachStateChangeListener {
    public final EditActivity owner;

    public AttachListener(EditActivity owner) {
        this.owner = owner;
    }

    /**
     * Posting defers the work to the container's message queue, so it runs after the attach pass
     * rather than inside it.
     */
    @Override
    public void onViewAttachedToWindow(View view) {
        EditActivity.getContainer(owner).post(new ViewAttachedTask(this));
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
