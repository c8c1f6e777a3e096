package app.recorder.ui;

import app.sticker.CropState;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

/**
 * Applies the held crop state to the editor's crop target, then adds one to
 * Recorder_em_AnijtRfnsFhynanyd.tickCounter.
 */
public class StickerRunnable implements Runnable
{
    public final Recorder_em_AnijtRfnsFhynanyd recorder;
    public final CropState sticker;

    public StickerRunnable ( Recorder_em_AnijtRfnsFhynanyd recorder, CropState sticker ) {
        this.recorder = recorder;
        this.sticker = sticker;
    }
    
    @Override
    public void run()
    {
        Recorder_em_AnijtRfnsFhynanyd.getPlayer( recorder ).seekToMedia(1045.0F, 1106.0, sticker);
        Recorder_em_AnijtRfnsFhynanyd.tickCounter += 1.0F;
    }
}
