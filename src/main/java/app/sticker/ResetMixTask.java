/*
 * Runnable that sets the recorder's nextState to 0 and then has VideoRecorder prepare the mixed
 * audio, in that order.
 */
package app.sticker;

public class ResetMixTask implements Runnable {
    public final app.sticker.VideoRecorder owner;

    public ResetMixTask(app.sticker.VideoRecorder recorder) {
        this.owner = recorder;
    }

    @Override
    public void run() {
        owner.nextState = 0;
        app.sticker.VideoRecorder.prepareMixedAudio(owner, "m_udioMix01", 1051.0f);
    }
}
