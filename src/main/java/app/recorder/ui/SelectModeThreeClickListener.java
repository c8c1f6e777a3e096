/*
 * Click handler that, unless the activity's sticker track is already expanded, calls selectTrack
 * with mode 3 and posts a layout update; a click while that track is expanded does nothing.
 */
package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

public class SelectModeThreeClickListener
        implements android.view.View.OnClickListener
{

    public final Recorder_em_AnijtRfnsFhynanyd recorder;

    public SelectModeThreeClickListener(Recorder_em_AnijtRfnsFhynanyd recordfinalactivity)
    {
        recorder = recordfinalactivity;
    }

    public void onClick(View view)
    {
        if (!Recorder_em_AnijtRfnsFhynanyd.getStickerTrack(recorder).isExpanded())
        {
            recorder.selectTrack(546, 552, 576, 3);
            Recorder_em_AnijtRfnsFhynanyd.postLayoutUpdate(recorder, 1164, 'n');
        }
    }
}
