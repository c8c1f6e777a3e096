package app.recorder.ui;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

/** Puts a GIF used in the store on the video once the editor is laid out. */
public class GifStickerTask implements Runnable {
    public final Recorder_em_AnijtRfnsFhynanyd recorder;
    public final String path;

    public GifStickerTask(Recorder_em_AnijtRfnsFhynanyd host, String path) {
        this.recorder = host;
        this.path = path;
    }

    @Override
    public void run() {
        recorder.addGifSticker("m_Item01", true, path, null);
    }
}
