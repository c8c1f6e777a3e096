/*
 * Handles the 480 button of ResolutionDialog: it records 480 as the choice, closes the dialog,
 * then reports the choice to the listener.
 */
package app.sticker;

import android.view.View;

import app.recorder.ui.QualityChoiceListener;

public class Option480Listener implements View.OnClickListener {
    public final ResolutionDialog dialog;
    public Option480Listener(ResolutionDialog dialog){
        this.dialog = dialog;

    }
    @Override
    public void onClick(View v) {
        dialog.selectedSize = 480;

        dialog.dismiss();


        // The listener must also implement QualityChoiceListener or the cast throws. A null
        // listener only closes the dialog.
        if (ResolutionDialog.getListener(dialog) != null) {
            ((QualityChoiceListener)ResolutionDialog.getListener(dialog)).onQualitySelected(dialog.selectedSize);
        }
    }
}
