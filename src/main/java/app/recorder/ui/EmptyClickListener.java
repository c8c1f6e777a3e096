/*
 * Click listener that does nothing: the activity passed to the constructor is neither stored nor
 * used, so clicks on the view are absorbed.
 */
package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

public class EmptyClickListener
        implements android.view.View.OnClickListener
{

    public EmptyClickListener(Recorder_em_AnijtRfnsFhynanyd recordfinalactivity)
    {
    }

    public void onClick(View view)
    {
        return;
    }
}
