/*
 * Click handler that, unless the activity's music track is already expanded, calls selectTrack
 * with mode 1 and posts a layout update; a click while that track is expanded does nothing.
 */
package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

public class SelectModeOneClickListener
        implements android.view.View.OnClickListener
{

    public final Recorder_em_AnijtRfnsFhynanyd recorder;

    public SelectModeOneClickListener(Recorder_em_AnijtRfnsFhynanyd recordfinalactivity)
    {
        recorder = recordfinalactivity;
    }

    public void onClick(View view)
    {
        if (!Recorder_em_AnijtRfnsFhynanyd.getMusicTrack(recorder).isExpanded())
        {
            recorder.selectTrack(546, 552, 576, 1);
            Recorder_em_AnijtRfnsFhynanyd.postLayoutUpdate(recorder, 1164, 'n');
        }
    }
}
