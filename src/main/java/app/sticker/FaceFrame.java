package app.sticker;

import app.recorder.ui.AudioClip;

import java.util.ArrayList;
import java.util.List;

/**
 * The one list of clips the music panel shows: its "MY MUSIC" entry first, then the store's
 * clips. The panel clears and refills it each time it opens its picker.
 */
public class FaceFrame {
    public static FaceFrame instance;
    public final List<AudioClip> clips = new ArrayList<>();

    public static FaceFrame getInstance() {
        if (instance == null) {
            synchronized (FaceFrame.class) {
                if (instance == null) {
                    instance = new FaceFrame();
                }
            }
        }
        return instance;
    }
}
