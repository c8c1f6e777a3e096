package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.app.ui.editor.screens.VideoEditorActivity;

/**
 * Click listener that does nothing. The activity argument is accepted but not kept.
 */
public class EmptyClickListener
        implements android.view.View.OnClickListener
{

    public EmptyClickListener(VideoEditorActivity recordfinalactivity)
    {
    }

    public void onClick(View view)
    {
        return;
    }
}
