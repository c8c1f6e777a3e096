package app.recorder.ui;

import app.sticker.ResolutionDialog;

import com.quanevex.screen.recorder.module.ui.main.activity.EditActivity;
import com.umeng.analytics.MobclickAgent;

public class QualityChoiceListener implements ResolutionDialog.ResolutionListener {
    public final QualityClickListener owner;

    public QualityChoiceListener(QualityClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onQualitySelected(int height) {
        String param = height + "P_click";
        MobclickAgent.onEvent(owner.owner, "image_quality", param);
        EditActivity.tickCounter++;
        EditActivity.saveVideo(owner.owner, true, "m_saveM0", height);
        EditActivity.tickCounter++;
    }
}
