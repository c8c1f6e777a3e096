package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.app.ui.editor.screens.PreviewActivity;

public class FinishClickListener
        implements android.view.View.OnClickListener
{

    public final PreviewActivity recorder;

    public FinishClickListener(PreviewActivity recordfinalactivity1)
    {
        recorder = recordfinalactivity1;
    }

    public void onClick(View view)
    {
        // Finishes the preview activity on any click.
        recorder.finish();
    }
}
