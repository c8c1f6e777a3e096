package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.app.ui.editor.screens.CropPanel;

public class ButtonClickListener
        implements android.view.View.OnClickListener
{

    public final CropPanel recorder;

    public ButtonClickListener(CropPanel recorder)
    {
        this.recorder = recorder;
    }

    /**
     * Releases the panel without applying any crop. Compare CropClickListener, which applies the
     * crop first.
     */
    public void onClick(View view)
    {
        recorder.release();
        CropPanel.updateState(null);
        CropPanel.stateFlag ^= true;
        CropPanel.updateState(null);
    }
}
