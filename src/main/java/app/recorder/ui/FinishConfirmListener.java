/*
 * ConfirmDialog listener that finishes the held activity when the user confirms, and leaves it
 * open with no action when the user cancels.
 */
package app.recorder.ui;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

public class FinishConfirmListener implements ConfirmDialog.Listener {

    public final Recorder_em_AnijtRfnsFhynanyd recorder;

    public FinishConfirmListener(Recorder_em_AnijtRfnsFhynanyd recordfinalactivity) {
        recorder = recordfinalactivity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        recorder.finish();
        Recorder_em_AnijtRfnsFhynanyd.tickCounter = Recorder_em_AnijtRfnsFhynanyd.tickCounter + 1.0F;
    }
}
