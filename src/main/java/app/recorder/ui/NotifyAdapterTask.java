/*
 * Runnable that calls insertMedia with true on the owner's player for a CropState at a position,
 * then increments tickCounter; owner, item and position are fixed when the task is built.
 */
package app.recorder.ui;

import app.sticker.CropState;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

public class NotifyAdapterTask implements Runnable {
    public final int position;
    public final CropState item;
    public final Recorder_em_AnijtRfnsFhynanyd owner;

    public NotifyAdapterTask(Recorder_em_AnijtRfnsFhynanyd owner, CropState item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    public void run() { Recorder_em_AnijtRfnsFhynanyd.getPlayer(owner).insertMedia(true, item, position); Recorder_em_AnijtRfnsFhynanyd.tickCounter += 1.0F; }
}
