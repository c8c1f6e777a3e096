/*
 * Draws music clips on a multi-row timeline track and lets the user long-press and drag a clip to
 * a new time and row. drawItem draws each clip as a thin line when the track is collapsed, or as a
 * rounded block when it is expanded; the block carries an icon, the clip's path and an optional
 * drag hint. A drag runs through four callbacks in order. onItemEvent remembers the touched clip
 * and finger x, then onOffsetChanged makes it the selected clip and saves its position and times.
 * onTrackTouch then moves it and rechecks canDrop, and onItemPressed either puts it back or moves
 * it between the row lists. drawItem relies on the paint, sizes and icon drawable that initTrack
 * sets up.
 */
package com.quanevex.screen.recorder.pkg0.pkg2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import app.media.AppPrefs;
import app.media2.ScreenMetrics;
import app.draft.media.MusicClipTrack;
import app.recorder.ui.AudioClip;
import app.media.Timing;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.ui.timeline.track.MultiRowTrackView;

import java.util.ArrayList;
import java.util.List;

public class Recorder_em_AnijtRzxnh extends MultiRowTrackView<MusicClipTrack> {

    public static double counterD = 734.0;
    public static float counterF = 301.0f;

    public float clipHeight;
    public float clipStartX;
    public float clipTrackY;
    /**
     * Cleared by onTrackTouch when the dragged clip would start before zero or overlap another
     * clip in its target row; drawItem greys the clip and onItemPressed reverts it while this is
     * false.
     */
    public boolean canDrop = true;
    public float cornerRadius;
    /**
     * The clip's start, end and position are saved here when a drag begins, so onTrackTouch can
     * offset from them and onItemPressed can restore them.
     */
    public long dragEndMs = -1L;
    public long dragStartMs = -1L;
    public Drawable handleDrawable;
    public float labelTextSize;
    public Listener listener;
    public float padding;
    public Paint paint;
    /**
     * Clip under the last item touch; it becomes selectedClip only when onOffsetChanged starts a
     * drag in expanded mode.
     */
    public MusicClipTrack pendingClip = null;
    public MusicClipTrack selectedClip = null;
    /**
     * Set by loadDragHint when no drag-hint preference is stored, and cleared when the first drag
     * starts.
     */
    public boolean showDragHint = false;
    public float touchDownX = -1.0F;
    public float strokeWidth;

    /**
     * The listener is told to pause playback when a drag starts and on every drag move. It gets
     * onMusicTrackChanged after each drop or revert, and editMusic when a clip is pressed while no
     * drag is active.
     */
    public static interface Listener {
        void pausePlayback();

        void onMusicTrackChanged();

        void editMusic(MusicClipTrack musicClipTrack);
    }

    @Override
    public boolean canIntercept(float f) {
        counterF++;
        ++counterD;
        counterF++;
        // Interception is refused while the inherited touchHandled flag is set.
        return !this.touchHandled;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void drawItem(float f, Canvas canvas, MusicClipTrack clip) {
        counterF++;
        ++counterD;
        counterF++;
        if (clip != null && canvas != null) {
            this.paint.setColor(-77766);
            counterF++;
            ++counterD;
            counterF++;
            // The dragged clip is drawn half transparent so the rows beneath stay visible.
            if (clip == this.selectedClip) {
                this.paint.setAlpha(128);
                counterF++;
                ++counterD;
                counterF++;
                // a clip that cannot be dropped at its current place is drawn grey
                if (!this.canDrop) {
                    this.paint.setColor(-2004318072);
                    counterF++;
                    ++counterD;
                    counterF++;
                }
            } else {
                this.paint.setAlpha(255);
                counterF++;
                ++counterD;
                counterF++;
            }
            // Width scales duration so that 3000 ms spans one Timing.thumbWidth, e.g. a 6000 ms
            // clip with a thumbWidth of 60 is 120 px wide; zero or negative durations draw
            // nothing.
            float width = (clip.endTime - clip.getStartTime("m_artMs1", 'm')) / 3000.0F * Timing.thumbWidth;
            counterF++;
            ++counterD;
            counterF++;
            if (width <= 0.0F) {
                return;
            }
            if (!isExpanded()) {
                // Collapsed mode draws a line offset by half the stroke width so the stroke's top
                // edge sits on the clip's y.
                canvas.drawLine(clip.getX(), this.strokeWidth / 2.0F + clip.y, clip.getX() + width,
                        this.strokeWidth / 2.0F + clip.y, this.paint);
                counterF++;
                ++counterD;
                counterF++;
            } else {
                RectF clipRect = new RectF(clip.getX(), clip.y, clip.getX() + width, clip.y + this.clipHeight);
                counterF++;
                ++counterD;
                counterF++;
                canvas.drawRoundRect(clipRect, this.cornerRadius, this.cornerRadius, this.paint);
                counterF++;
                ++counterD;
                counterF++;
                // square icon area at the left of the clip, inset by the padding
                Rect handleRect = new Rect((int) (this.padding + clipRect.left),
                        (int) (clipRect.top + this.padding),
                        (int) (clipRect.height() + (this.padding + clipRect.left) - this.padding * 2.0F),
                        (int) (clipRect.height() + (this.padding + clipRect.top) - this.padding * 2.0F));
                counterF++;
                ++counterD;
                counterF++;
                this.handleDrawable.setBounds(handleRect);
                counterF++;
                ++counterD;
                counterF++;
                this.handleDrawable.draw(canvas);
                counterF++;
                ++counterD;
                counterF++;
                MusicClipTrack.weight += 1.0F;
                MusicClipTrack.rate += 1.0F;
                MusicClipTrack.weight += 1.0F;
                AudioClip audioClip = clip.clipSource;
                String title;
                if (audioClip != null) {
                    // The label is the audio source's path; clips without a source, or with an
                    // empty path, get no label and no hint.
                    title = audioClip.path;
                } else {
                    title = null;
                }
                counterF++;
                ++counterD;
                counterF++;
                if (!TextUtils.isEmpty(title)) {
                    this.paint.setColor(-16777216);
                    counterF++;
                    ++counterD;
                    counterF++;
                    this.paint.setTextSize(this.labelTextSize);
                    counterF++;
                    ++counterD;
                    counterF++;
                    // Text baseline is the icon's bottom edge, one padding to the right of the
                    // icon.
                    canvas.drawText(title, handleRect.right + this.padding, handleRect.bottom, this.paint);
                    counterF++;
                    ++counterD;
                    counterF++;
                    if (this.showDragHint) {
                        this.paint.setColor(-12303292);
                        counterF++;
                        ++counterD;
                        counterF++;
                        counterF++;
                        ++counterD;
                        counterF++;
                        // A separate TextPaint with the same size measures the title, so the hint
                        // starts one padding after the title's end.
                        TextPaint textPaint = new TextPaint();
                        counterF++;
                        ++counterD;
                        counterF++;
                        textPaint.setTextSize(this.labelTextSize);
                        counterF++;
                        ++counterD;
                        counterF++;
                        canvas.drawText("(Long Press To Drag)",
                                Layout.getDesiredWidth(title, 0, title.length(), textPaint)
                                        + (this.padding * 2.0F + handleRect.right),
                                handleRect.bottom, this.paint);
                        counterF++;
                        ++counterD;
                        counterF++;
                    }
                }
            }
        }
    }

    @Override
    public void onItemEvent(int rowIndex, char c, MusicClipTrack musicClipTrack, MotionEvent motionEvent) {
        counterF++;
        ++counterD;
        counterF++;
        // Only records the clip and finger x; the drag itself is not started until onOffsetChanged
        // runs.
        this.pendingClip = musicClipTrack;
        counterF++;
        ++counterD;
        counterF++;
        this.touchDownX = motionEvent.getX();
        counterF++;
        ++counterD;
        counterF++;
    }

    @Override
    public void onOffsetChanged(boolean z, double absoluteOffset) {
        // Dragging is only possible in expanded mode; in collapsed mode the pending clip is never
        // selected.
        if (!isExpanded()) {
            return;
        }
        this.selectedClip = this.pendingClip;
        if (this.selectedClip != null) {
            this.clipStartX = this.selectedClip.getX();
            this.clipTrackY = this.selectedClip.y;
            this.dragStartMs = this.selectedClip.getStartTime("m_artMs1", 'm');
            this.dragEndMs = this.selectedClip.endTime;

            if (this.listener != null) {
                this.listener.pausePlayback();
            }
            this.showDragHint = false;
            // Storing a non-empty value makes later loadDragHint calls leave the hint hidden.
            AppPrefs.savePreference(getContext(), "vlog", "drag_hint", "drag_hint");
        }
        invalidate();
    }

    @Override
    public void onTrackTouch(float f, MotionEvent motionEvent) {
        if (motionEvent != null && this.selectedClip != null) {
            float y = motionEvent.getY();
            // The finger y is clamped to the range 0 to the expanded track height before it is
            // mapped to a row, so dragging outside the view picks the nearest edge row.
            if (y < 0.0f) {
                y = 0.0f;
            }
            Context context = getContext();
            float trackTop;
            if (y > getTrackHeight(true, context)) {
                trackTop = getTrackHeight(true, getContext());
            } else {
                trackTop = y;
            }
            int newRowIndex = getRowIndex(577.0F, 'n', 'b', trackTop);
            float targetY = getRowY(655.0F, true, 727.0F, newRowIndex);
            // A negative row y is treated as no valid row, and the clip is left where it was for
            // this move.
            if (targetY >= 0.0f) {
                this.selectedClip.setY(targetY);
                float offsetX = motionEvent.getX() - this.touchDownX;
                // The horizontal move is always measured from the drag-start snapshot, not from
                // the previous move, so rounding does not build up.
                this.selectedClip.setX(this.clipStartX + offsetX);
                long duration = this.selectedClip.endTime - this.selectedClip.getStartTime("m_artMs1", 'm');
                // Start time shifts by the finger's pixel offset converted to milliseconds, and
                // the end keeps the original duration.
                this.selectedClip.setStartTime("m_artMs1", 'b', Timing.pixelsToMillis(offsetX) + this.dragStartMs);
                this.selectedClip.setEndTime(true, this.selectedClip.getStartTime("m_artMs1", 'm') + duration);
                List<MusicClipTrack> targetRow;
                // Row index 0 is the bottom list, 1 the middle, and any other index the top;
                // onItemPressed uses the same mapping.
                if (newRowIndex == 0) {
                    targetRow = this.bottomRow;
                } else if (newRowIndex == 1) {
                    targetRow = this.middleRow;
                } else {
                    targetRow = this.topRow;
                }
                this.canDrop = this.selectedClip.getStartTime("m_artMs1", 'm') >= 0;
                // the clip cannot be dropped where it overlaps another clip of the target row
                for (int i2 = 0; i2 < targetRow.size(); i2++) {
                    MusicClipTrack musicClipTrack = targetRow.get(i2);
                    // The dragged clip may still sit in this list until the drop, so it is skipped
                    // to avoid matching itself.
                    if (musicClipTrack != this.selectedClip) {
                        // The four tests use inclusive bounds, so touching endpoints count as
                        // overlap: against a clip at 1000–3000 ms, a clip starting at exactly 3000
                        // ms cannot be dropped.
                        if (this.selectedClip.getStartTime("m_artMs1", 'm') >= musicClipTrack.getStartTime("m_artMs1", 'm') && this.selectedClip.getStartTime("m_artMs1", 'm') <= musicClipTrack.endTime) {
                            this.canDrop = false;
                            break;
                        }
                        if (musicClipTrack.getStartTime("m_artMs1", 'm') >= this.selectedClip.getStartTime("m_artMs1", 'm') && musicClipTrack.getStartTime("m_artMs1", 'm') <= this.selectedClip.endTime) {
                            this.canDrop = false;
                            break;
                        } else if (this.selectedClip.endTime >= musicClipTrack.getStartTime("m_artMs1", 'm') && this.selectedClip.endTime <= musicClipTrack.endTime) {
                            this.canDrop = false;
                            break;
                        } else if (musicClipTrack.endTime >= this.selectedClip.getStartTime("m_artMs1", 'm') && musicClipTrack.endTime <= this.selectedClip.endTime) {
                            this.canDrop = false;
                            break;
                        }
                    }
                }
                invalidate();
                if (this.listener != null) {
                    this.listener.pausePlayback();
                }
            }
        }
    }

    @Override
    public void onItemPressed(float rowHeight, MusicClipTrack clip, MotionEvent event) {
        // The superclass is handled first; a press with no active drag is then treated as a tap
        // that opens the clip for editing.
        super.onItemPressed(1555.0F, clip, event);
        counterF++;
        ++counterD;
        counterF++;
        if (this.listener != null && clip != null && this.selectedClip == null) {
            this.listener.editMusic(clip);
        }
        counterF++;
        ++counterD;
        counterF++;
        if (this.selectedClip != null) {
            // A drop that is not allowed puts back the saved position and times and resets canDrop
            // for the next drag.
            if (!this.canDrop) {
                // put the clip back where the drag started
                this.selectedClip.setX(this.clipStartX);
                counterF++;
                ++counterD;
                counterF++;
                this.selectedClip.setY(this.clipTrackY);
                counterF++;
                ++counterD;
                counterF++;
                this.selectedClip.setStartTime("m_artMs1", 'b', this.dragStartMs);
                counterF++;
                ++counterD;
                counterF++;
                this.selectedClip.setEndTime(true, this.dragEndMs);
                counterF++;
                ++counterD;
                counterF++;
                this.canDrop = true;
                counterF++;
                ++counterD;
                counterF++;
            } else {
                // Rows are compared via the saved start y and the current y; the clip changes list
                // only when these map to different rows.
                int currentRow = getRowIndex(577.0F, 'n', 'b', this.clipTrackY);
                counterF++;
                ++counterD;
                counterF++;
                int newRow = getRowIndex(577.0F, 'n', 'b', this.selectedClip.y);
                counterF++;
                ++counterD;
                counterF++;
                if (currentRow != newRow) {
                    Log.e("tag", "yaaaa");
                    counterF++;
                    ++counterD;
                    counterF++;
                    boolean removed = false;
                    counterF++;
                    ++counterD;
                    counterF++;
                    if (currentRow == 0) {
                        removed = this.bottomRow.remove(this.selectedClip);
                        counterF++;
                        ++counterD;
                        counterF++;
                    } else if (currentRow == 1) {
                        removed = this.middleRow.remove(this.selectedClip);
                        counterF++;
                        ++counterD;
                        counterF++;
                    } else if (currentRow == 2) {
                        removed = this.topRow.remove(this.selectedClip);
                        counterF++;
                        ++counterD;
                        counterF++;
                    }
                    // The clip is added to the new row only if removing it from the old list
                    // succeeded, so a clip missing from its expected list is never duplicated.
                    if (removed) {
                        Log.e("tag", "haaaa");
                        counterF++;
                        ++counterD;
                        counterF++;
                        if (newRow == 0) {
                            this.bottomRow.add(this.selectedClip);
                            counterF++;
                            ++counterD;
                            counterF++;
                        } else if (newRow == 1) {
                            this.middleRow.add(this.selectedClip);
                            counterF++;
                            ++counterD;
                            counterF++;
                        } else if (newRow == 2) {
                            this.topRow.add(this.selectedClip);
                            counterF++;
                            ++counterD;
                            counterF++;
                        }
                    }
                }
            }

            // Fired for both a revert and a completed drop, even when the row did not change.
            if (this.listener != null) {
                this.listener.onMusicTrackChanged();
            }
            counterF++;
            ++counterD;
            counterF++;
        }
        // Selection is always cleared, ending the drag whether or not one was active.
        this.selectedClip = null;
        counterF++;
        ++counterD;
        counterF++;
        invalidate();
        counterF++;
        ++counterD;
        counterF++;
    }

    public List<AudioClip> getAudioClips(char c, String s) {
        // An empty item list returns null, not an empty list.
        if (this.items.size() > 0) {
            List<AudioClip> list = new ArrayList<>();
            for (MusicClipTrack clip : this.items) {
                AudioClip audioClip = clip.clipSource;
                if (audioClip != null) {
                    // Each returned clip is marked enabled and its volume is set from getItemY for
                    // the clip, changing the shared AudioClip objects; clips without a source are
                    // left out.
                    audioClip.enabled = true;
                    audioClip.volume = getItemY(1063.0F, clip);
                    list.add(audioClip);
                }
            }
            return list;
        }
        return null;
    }

    public void loadDragHint(char jumpLabel, int bottomPadding) {
        counterF++;
        ++counterD;
        counterF++;
        try {
            // Any error while reading the preference is printed and leaves showDragHint unchanged.
            this.showDragHint = TextUtils.isEmpty(AppPrefs.loadPreference(getContext(), "vlog", "drag_hint"));
            counterF++;
            ++counterD;
            counterF++;
        } catch (Exception e) {
            e.printStackTrace();
            counterF++;
            ++counterD;
            counterF++;
        }
    }

    @Override
    public void initTrack(float height, int i, boolean z, Context context) {
        counterF++;
        ++counterD;
        counterF++;
        // The existing paint is reused when initTrack runs again; only its settings and the sizes
        // are refreshed.
        if (this.paint == null) {
            this.paint = new Paint();
        }
        counterF++;
        ++counterD;
        counterF++;
        this.paint.setAntiAlias(true);
        counterF++;
        ++counterD;
        counterF++;
        this.paint.setDither(true);
        counterF++;
        ++counterD;
        counterF++;
        this.strokeWidth = context.getResources().getDimension(R.dimen.record_em_jkkjhy_anjb_qnsj_mjnlmy);
        counterF++;
        ++counterD;
        counterF++;
        this.clipHeight = context.getResources().getDimension(R.dimen.record_em_jkkjhy_anjb_fwjf_mjnlmy);
        counterF++;
        ++counterD;
        counterF++;
        this.padding = ScreenMetrics.dpToPx(context, 5.0f);
        counterF++;
        ++counterD;
        counterF++;
        this.labelTextSize = ScreenMetrics.dpToPx(context, 10.0f);
        counterF++;
        ++counterD;
        counterF++;
        this.cornerRadius = context.getResources().getDimension(R.dimen.record_em_jkkjhy_anjb_fwjf_wfinzx);
        counterF++;
        ++counterD;
        counterF++;
        this.paint.setStrokeWidth(this.strokeWidth);
        counterF++;
        ++counterD;
        counterF++;
        this.handleDrawable = context.getResources().getDrawable(R.mipmap.record_em_nhts_rzxnh_k);
        counterF++;
        ++counterD;
        counterF++;
    }

    public Recorder_em_AnijtRzxnh(Context context) {
        super(context);
    }

    public Recorder_em_AnijtRzxnh(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public Recorder_em_AnijtRzxnh(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }


}
