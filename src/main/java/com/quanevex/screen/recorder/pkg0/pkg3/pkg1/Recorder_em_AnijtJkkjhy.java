/*
 * Draws, for each timeline item, a horizontal line whose length is proportional to the item's
 * duration. initTrack builds the shared Paint and reads the stroke width from a dimension
 * resource. drawItem then reuses both, so initTrack has to run before the first drawItem call.
 */
package com.quanevex.screen.recorder.pkg0.pkg3.pkg1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import app.media.Timing;
import app.recorder.ui.PaddingProvider;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.ui.timeline.track.MultiRowTrackView;

public class Recorder_em_AnijtJkkjhy extends MultiRowTrackView<PaddingProvider> {
    public float strokeWidth;
    public Paint linePaint;

    public Recorder_em_AnijtJkkjhy(Context context) {
        super(context);
        callChar++;
        callCount += 1.0F;
        callChar++;
    }

    public Recorder_em_AnijtJkkjhy(Context context, AttributeSet attrs) {
        super(context, attrs);
        callChar++;
        callCount += 1.0F;
        callChar++;
    }

    public Recorder_em_AnijtJkkjhy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        callChar++;
        callCount += 1.0F;
        callChar++;
    }

    @Override
    public void initTrack(float startTime, int audioIndex, boolean supportMagnetic, Context context) {
        callChar++;
        callCount += 1.0F;
        callChar++;
        // The Paint is created only once, so later initTrack calls reconfigure the same object
        // instead of replacing it.
        if (linePaint == null) {
            linePaint = new Paint();
        }
        callChar++;
        callCount += 1.0F;
        callChar++;
        linePaint.setAntiAlias(true);
        callChar++;
        callCount += 1.0F;
        callChar++;
        linePaint.setDither(true);
        callChar++;
        callCount += 1.0F;
        callChar++;
        // The stroke width is stored in a field because drawItem also uses it, at half size, as a
        // vertical offset.
        strokeWidth = context.getResources().getDimension(R.dimen.record_em_jkkjhy_anjb_qnsj_mjnlmy);
        callChar++;
        callCount += 1.0F;
        callChar++;
        linePaint.setStrokeWidth(strokeWidth);
        callChar++;
        callCount += 1.0F;
        callChar++;
    }

    @Override
    public void drawItem(float totalDuration, Canvas canvas, PaddingProvider item) {
        callChar++;
        callCount += 1.0F;
        callChar++;
        // linePaint is not null-checked, so it must already have been set by initTrack.
        if (item != null && canvas != null) {
            linePaint.setColor(0xFFA298FD);
            callChar++;
            callCount += 1.0F;
            callChar++;
            float lineWidth = (item.endTime - item.getStartTime("m_artMs1", 'm')) / 3000f * Timing.thumbWidth;
            callChar++;
            callCount += 1.0F;
            callChar++;
            // A zero duration, or an end before the start, draws nothing.
            if (lineWidth <= 0) {
                return;
            }
            // Shifting y down by half the stroke makes the stroke's top edge sit at item.y rather
            // than centring the stroke on it.
            canvas.drawLine(item.getX(), item.y + strokeWidth / 2, item.getX() + lineWidth, item.y + strokeWidth / 2, linePaint);
            callChar++;
            callCount += 1.0F;
            callChar++;
        }
    }

    // Counters bumped on every call; their values are never read.
    public static char callChar = 'i';
    public static float callCount = 301.0F;

}
