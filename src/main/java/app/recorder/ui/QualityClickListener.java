package app.recorder.ui;

import android.view.View;

import app.sticker.ResolutionDialog;

import com.quanevex.screen.recorder.module.ui.main.activity.EditActivity;

public class QualityClickListener implements View.OnClickListener {
    public final EditActivity owner;

    public QualityClickListener(EditActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The dialog's callback keeps this listener and reaches the edit screen through it to
        // save.
        new ResolutionDialog(owner, new QualityChoiceListener(this)).show();
        EditActivity.tickCounter++;
    }
}
