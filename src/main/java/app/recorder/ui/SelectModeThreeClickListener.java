package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.app.ui.editor.screens.VideoEditorActivity;

public class SelectModeThreeClickListener
        implements android.view.View.OnClickListener
{

    public final VideoEditorActivity recorder;

    public SelectModeThreeClickListener(VideoEditorActivity recordfinalactivity)
    {
        recorder = recordfinalactivity;
    }

    /**
     * Acts only when mode 3 is not already active, so repeat taps do nothing.
     */
    public void onClick(View view)
    {
        if (!VideoEditorActivity.getThirdModeView(recorder).isActive())
        {
            recorder.selectMode(546, 552, 576, 3);
            VideoEditorActivity.refreshModes(recorder, 1164, 'n');
        }
    }
}
