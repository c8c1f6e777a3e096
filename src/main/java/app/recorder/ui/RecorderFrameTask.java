/*
 * Runnable that captures an activity and two ints at construction and, when run, passes those
 * fixed values as the left and top arguments of swapMedia on the activity's player.
 */
package app.recorder.ui;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

public class RecorderFrameTask implements Runnable {
    public final Recorder_em_AnijtRfnsFhynanyd recorder;

    public final int left;

    public final int top;

    public RecorderFrameTask(Recorder_em_AnijtRfnsFhynanyd recorder, int left, int top) {
        this.recorder = recorder;
        this.left = left;
        this.top = top;
    }

    @Override
    public void run() {
        Recorder_em_AnijtRfnsFhynanyd.getPlayer(recorder).swapMedia(1723.0F,left,top);
    }
}
