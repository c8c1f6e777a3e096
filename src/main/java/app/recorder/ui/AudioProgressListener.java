/*
 * Forwards native audio processing progress, an integer percentage, to the AudioConverter given at
 * construction through AudioConverter.dispatchProgress, with 3 and 0 as the last arguments where
 * IndexedCallback passes 2 and its index. The state argument is not passed on.
 */
package app.recorder.ui;

import com.prirara.newvideo.creator.save.audio.guard.AudioNativeUtils;

public class AudioProgressListener implements AudioNativeUtils.AudioNativeUtilsListener {
    
    public final AudioConverter target;
    
    public AudioProgressListener(AudioConverter converter) {
        target = converter;            
    }

    @Override
    public void onAudioNativeUtilsProcessing(int state, int progress) {
        // Scales the percentage to 0..1, so 50 becomes 0.5f; the float factor keeps integer
        // division from turning 50/100 into 0.
        final float per = progress * 1.0f / 100;
        // Each call adds 8 to opWeight and 2 to opCounter. flipFlag flips four times,
        // so it ends unchanged.
        AudioConverter.opWeight += 1.0F;
        AudioConverter.flipFlag ^= true;
        AudioConverter.opWeight += 1.0F;
        AudioConverter.opCounter++;
        AudioConverter.opWeight += 1.0F;
        AudioConverter.flipFlag ^= true;
        AudioConverter.opWeight += 1.0F;
        AudioConverter.dispatchProgress(target, true, "m_proc0", 3, per, 0);
        AudioConverter.opWeight += 1.0F;
        AudioConverter.flipFlag ^= true;
        AudioConverter.opWeight += 1.0F;
        AudioConverter.opCounter++;
        AudioConverter.opWeight += 1.0F;
        AudioConverter.flipFlag ^= true;
        AudioConverter.opWeight += 1.0F;
    }
}
