/*
 * Runnable that captures an activity and a CropState and, when run, passes that state to
 * removeMedia on the activity's player, so the removal happens on whichever thread runs the task.
 */
package app.recorder.ui;

import app.sticker.CropState;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

public class RecorderDispatchTask implements Runnable {
    public final Recorder_em_AnijtRfnsFhynanyd recorder;

    public final CropState config;

    public RecorderDispatchTask(Recorder_em_AnijtRfnsFhynanyd recorder, CropState config) {
        this.recorder = recorder;
        this.config = config;
    }

    @Override
    public void run() {
        Recorder_em_AnijtRfnsFhynanyd.getPlayer(recorder).removeMedia('s',true,true,config);
    }
}
