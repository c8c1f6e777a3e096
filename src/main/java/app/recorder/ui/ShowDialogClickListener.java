package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.app.ui.screens.activity.EditorActivity;

public class ShowDialogClickListener implements View.OnClickListener {
    public final EditorActivity owner;

    public ShowDialogClickListener(EditorActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Does nothing while isBusy reports true. Otherwise it shows a confirm dialog whose
        // callback is a FinishListener built from this listener.
        if (!EditorActivity.isBusy(owner, 'j', 'c', 546)) {
            EditorConfirmDialog dialog2 = new EditorConfirmDialog(new FinishListener(this), owner);
            dialog2.show();
            EditorActivity.counter += 1.0F;
        }
    }
}
