/*
 * Click listener bound at construction to one activity; onClick ignores which view was clicked.
 */
package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_IwfkyFhynanyd;

public class FinishClickListener
        implements android.view.View.OnClickListener
{

    /**
     * Set once and never reassigned, so the listener keeps this activity reachable while it stays
     * registered.
     */
    public final Recorder_em_IwfkyFhynanyd recorder;

    public FinishClickListener(Recorder_em_IwfkyFhynanyd recordfinalactivity1)
    {
        recorder = recordfinalactivity1;
    }

    public void onClick(View view)
    {
        // Finishes the works screen on any click.
        recorder.finish();
    }
}
