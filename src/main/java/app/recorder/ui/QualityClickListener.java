/*
 * Click handler that opens a ResolutionDialog for the owner, with a QualityChoiceListener that
 * reaches the owner back through this listener.
 */
package app.recorder.ui;

import android.view.View;

import app.sticker.ResolutionDialog;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

public class QualityClickListener implements View.OnClickListener {
    public final Recorder_em_AnijtRfnsFhynanyd owner;

    public QualityClickListener(Recorder_em_AnijtRfnsFhynanyd owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        new ResolutionDialog(owner, new QualityChoiceListener(this)).show();
        Recorder_em_AnijtRfnsFhynanyd.tickCounter++;
    }
}
