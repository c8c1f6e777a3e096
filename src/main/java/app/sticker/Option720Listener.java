/*
 * Handles the 720 button of ResolutionDialog: it records 720 as the choice, closes the dialog,
 * then reports the choice to the listener.
 */
package app.sticker;

import android.view.View;

import app.recorder.ui.QualityChoiceListener;

public class Option720Listener implements View.OnClickListener {
    public final ResolutionDialog dialog;
    public Option720Listener(ResolutionDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.selectedSize = 720;

        dialog.dismiss();

        // The listener must also implement QualityChoiceListener or the cast throws. A null
        // listener only closes the dialog.
        if (ResolutionDialog.getListener(dialog) != null) {
            ((QualityChoiceListener)ResolutionDialog.getListener(dialog)).onQualitySelected(dialog.selectedSize);
        }
    }
}
