package app.sticker;

/**
 * Runnable that resets the recorder stage to 0, then starts audio mixing.
 */
public class ResetMixTask implements Runnable {
    public final app.sticker.VideoRecorder owner;

    public ResetMixTask(app.sticker.VideoRecorder recorder) {
        this.owner = recorder;
    }

    @Override
    public void run() {
        owner.stage = 0;
        app.sticker.VideoRecorder.mixAudioTracks(owner, "m_udioMix01", 1051.0f);
    }
}
