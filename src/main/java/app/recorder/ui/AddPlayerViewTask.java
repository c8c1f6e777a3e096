package app.recorder.ui;

import android.widget.FrameLayout;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.app.widget.view.OverlayView;
import com.quanevex.screen.recorder.app.ui.screens.activity.EditorActivity;

public class AddPlayerViewTask implements Runnable {
    public final EditorActivity owner;

    public AddPlayerViewTask(EditorActivity owner) {
        this.owner = owner;
    }

    public void run() {
        // Skipped while the container has no height yet. The task does not reschedule itself, so a
        // zero height means no overlay is added.
        if (EditorActivity.getPlayerContainer(owner).getHeight() > 0) {
            OverlayView view = new OverlayView(owner);
            EditorActivity.counter += 1.0F;
            view.setView(R.layout.record_em_jkkjhy_ynux);
            EditorActivity.counter += 1.0F;
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
            // 80 is Gravity.BOTTOM. Width and height of -1 are MATCH_PARENT, so the overlay fills
            // the container.
            lp.gravity = 80;
            EditorActivity.getPlayerContainer(owner).addView(view, lp);
        }
    }
}
