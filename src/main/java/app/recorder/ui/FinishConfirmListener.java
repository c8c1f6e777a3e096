package app.recorder.ui;

import com.quanevex.screen.recorder.app.ui.editor.screens.VideoEditorActivity;

public class FinishConfirmListener implements ConfirmDialog.Listener {

    public final VideoEditorActivity recorder;

    public FinishConfirmListener(VideoEditorActivity recordfinalactivity) {
        recorder = recordfinalactivity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // Finishes on confirm; cancel leaves the activity open.
        recorder.finish();
        VideoEditorActivity.tickCounter = VideoEditorActivity.tickCounter + 1.0F;
    }
}
