package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

public class ShowDialogClickListener implements View.OnClickListener {
    public final Recorder_em_AnijtRfnsFhynanyd owner;

    public ShowDialogClickListener(Recorder_em_AnijtRfnsFhynanyd owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // When closePanels closed an open panel, that is all. Otherwise it shows a confirm dialog
        // whose callback is a FinishListener built from this listener.
        if (!Recorder_em_AnijtRfnsFhynanyd.closePanels(owner, 'j', 'c', 546)) {
            ConfirmDialog dialog2 = new ConfirmDialog(new FinishListener(this), owner);
            dialog2.show();
            Recorder_em_AnijtRfnsFhynanyd.tickCounter += 1.0F;
        }
    }
}
