/*
 * Handles the 360 button of ResolutionDialog: it records 360 as the choice, closes the dialog,
 * then reports the choice to the listener.
 */
package app.sticker;

import android.view.View;

import app.recorder.ui.QualityChoiceListener;

public class Option360Listener implements View.OnClickListener {
    public final ResolutionDialog dialog;
    public Option360Listener(ResolutionDialog dialog){
        this.dialog = dialog;

    }
    @Override
    public void onClick(View v) {
        dialog.selectedSize = 360;
        dialog.dismiss();
        // The listener must also implement QualityChoiceListener or the cast throws. A null
        // listener only closes the dialog.
        if (ResolutionDialog.getListener(dialog) != null) {
            ((QualityChoiceListener)ResolutionDialog.getListener(dialog)).onQualitySelected(dialog.selectedSize);
        }
    }
}
