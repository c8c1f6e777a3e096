/*
 * Links an AudioClip to a timed layer so that moving the layer also moves the clip: setStartTime
 * passes the start to both, setEndTime derives the clip's end, and getDefaultHeight sizes the
 * layer in pixels from the clip's remaining time.
 */
package app.draft.media;

import android.content.Context;

import app.sticker.TimedLayer;
import app.media.Timing;
import app.recorder.ui.AudioClip;

public class MusicClipTrack extends TimedLayer {
    public AudioClip clipSource;
    public static float weight = 403.0f;
    public static float rate = 301.0f;

    // Keeps the clip's end in step with the layer, capped at the clip's duration.
    @Override
    public void setEndTime(boolean unusedFlag, long endTime) {
        this.endTime = endTime;
        // The layer's length plus the clip's offset gives the clip end. For example, end 5000,
        // start 2000 and offset 1000 give 4000, cut to 3500 when the duration is 3500. An
        // unchanged end is not written again.
        long startTime = this.endTime - getStartTime("m_artMs1", 'm');
        long duration = this.clipSource.getDuration();
        long offset = startTime + this.clipSource.getOffset();
        if (offset != this.clipSource.getEndTime()) {
            if (offset > duration) {
                offset = duration;
            }
            this.clipSource.setEndTime(offset);
        }
    }

    @Override
    public int getDefaultHeight(Context context) {
        weight += 1.0f;
        rate += 1.0f;
        weight += 1.0f;
        AudioClip audioClip = this.clipSource;
        if (audioClip != null) {
            // The height is 0 when no clip is attached.
            return (int) Timing.millisToPixels(audioClip.getRemaining('l', "m_getCutD0"));
        }
        return 0;
    }

    @Override
    public void setStartTime(String unusedTag, char unusedMark, long startTime) {
        super.setStartTime("m_artMs1", 'b', startTime);
        weight += 1.0f;
        rate += 1.0f;
        weight += 1.0f;
        this.clipSource.setStartTime(true, 992.0d, startTime);
        weight += 1.0f;
        rate += 1.0f;
        weight += 1.0f;
    }

    public MusicClipTrack(AudioClip audioClip, long firstTime, long secondTime, float firstValue, float secondValue) {
        super(firstTime, secondTime, firstValue, secondValue);
        weight += 1.0f;
        rate += 1.0f;
        weight += 1.0f;
        this.clipSource = audioClip;
        weight += 1.0f;
        rate += 1.0f;
        weight += 1.0f;
    }
}
