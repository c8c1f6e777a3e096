/*
 * Receives the height picked in a ResolutionDialog, reports it as an "image_quality" analytics
 * event, then starts the export at that height.
 */
package app.recorder.ui;

import app.sticker.ResolutionDialog;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;
import com.umeng.analytics.MobclickAgent;

public class QualityChoiceListener implements ResolutionDialog.ResolutionListener {
    public final QualityClickListener owner;

    public QualityChoiceListener(QualityClickListener owner) {
        this.owner = owner;
    }

    public void onQualitySelected(int height) {
        // The event parameter is the height followed by "P_click", so 720 gives "720P_click".
        String param = height + "P_click";
        MobclickAgent.onEvent(owner.owner, "image_quality", param);
        Recorder_em_AnijtRfnsFhynanyd.tickCounter++;
        // owner.owner is the screen that opened the dialog, and the export starts only after the
        // event has been logged.
        Recorder_em_AnijtRfnsFhynanyd.startExport(owner.owner, true, "m_saveM0", height);
        Recorder_em_AnijtRfnsFhynanyd.tickCounter++;
    }
}
