package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.app.ui.editor.screens.VideoEditorActivity;

public class SelectModeOneClickListener
        implements android.view.View.OnClickListener
{

    public final VideoEditorActivity recorder;

    public SelectModeOneClickListener(VideoEditorActivity recordfinalactivity)
    {
        recorder = recordfinalactivity;
    }

    public void onClick(View view)
    {
        // Acts only when mode 1 is not already active, so repeat taps do nothing.
        if (!VideoEditorActivity.getFirstModeView(recorder).isActive())
        {
            recorder.selectMode(546, 552, 576, 1);
            VideoEditorActivity.refreshModes(recorder, 1164, 'n');
        }
    }
}
