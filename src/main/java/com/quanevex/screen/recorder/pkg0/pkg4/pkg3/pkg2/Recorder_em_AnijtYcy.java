/*
 * Draws a timeline track of sticker overlays and lets the user move the start or end of the
 * selected overlay. attachManager binds the track to a StickerManager. The manager's callbacks
 * then change or clear the selection, or remove the selected item. Item events either pick a new
 * selection or arm one of two drag flags. onTrackTouch reads those flags, bounds the new time by
 * the neighbouring items that clampToNeighbors finds, and writes the time back to the item and its
 * source. initTrack must run before any drawing, because drawItem uses the paint and the sizes
 * that initTrack sets up.
 */
package com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.draft.media.BitmapLoader;
import app.draft.media.StickerStateListener;
import app.draft.media.StickerRenderer;
import app.media.StickerManager;
import app.media.Timing;
import app.media2.ScreenMetrics;
import app.sticker.TimedOverlay;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.ui.timeline.track.MultiRowTrackView;

import java.util.List;

/**
 * Timeline track of sticker overlays. Each item is a bar whose width follows its duration. The
 * selected item gets two handles that trim its start or end when dragged. As a StickerStateListener it
 * follows selection changes coming from the StickerManager.
 */
public class Recorder_em_AnijtYcy extends MultiRowTrackView<TimedOverlay> implements StickerStateListener {
    // Bumped on most calls; its value is never read here.
    public static char callCounter = 'o';
    /**
     * The only item that gets handles and can be trimmed. drawItem matches it by reference, while
     * onTransformChange finds it with equals.
     */
    public TimedOverlay selectedClip = null;
    /**
     * Starts at 0.4 and is recomputed from the left handle bitmap on each drawItem call that has
     * an item and a canvas. onItemEvent uses the last computed value for hit-testing, so the hit
     * areas match the handles that were last drawn.
     */
    public float handleAspect = 0.4F;
    /**
     * Set by onItemEvent when a touch lands on a handle. Both flags are cleared by onCustomTouch
     * and by onItemPressed.
     */
    public boolean leftDragged = false;
    public boolean rightDragged = false;
    public Bitmap leftHandleBitmap;
    public Paint paint;
    public Bitmap rightHandleBitmap;
    /**
     * Serves as the stroke width of the paint and as the vertical offset of the collapsed line.
     */
    public float strokeWidth;
    public float handleRadius;
    public StickerManager timelineManager;
    /**
     * The inset of the thumbnail inside the expanded bar, set to 5 dp in initTrack.
     */
    public float handlePadding;
    public float handleHeight;

    @Override
    public void addItem(TimedOverlay item) {
        if (item != null) {
            this.selectedClip = item;
        }
        super.addItem(item);
        callCounter++;
    }

    public void attachManager(char char1, double double2, StickerManager manager) {
        // Registers this track as a listener before storing the manager. A null manager is stored
        // without any registration, which turns off the manager-dependent steps in onItemEvent and
        // onTransformChange.
        callCounter++;
        if (manager != null) {
            manager.addListener(2989.0F, this);
        }
        callCounter++;
        this.timelineManager = manager;
        callCounter++;
    }

    @Override
    public boolean canIntercept(float fNum) {
        callCounter++;
        return (this.leftDragged || this.rightDragged) ? false : true;
    }

    @Override
    public void drawItem(float num, Canvas canvas, TimedOverlay item) {
        if (item == null || canvas == null) {
            return;
        }
        // The bitmaps are reloaded whenever they are missing or recycled, so the next lines and
        // the handle drawing can use the left bitmap without a null check.
        if (this.leftHandleBitmap == null || this.leftHandleBitmap.isRecycled()) {
            this.leftHandleBitmap = BitmapLoader.loadBitmapFromRaw(getResources(), R.mipmap.record_em_i_xjjp_q);
        }
        if (this.rightHandleBitmap == null || this.rightHandleBitmap.isRecycled()) {
            this.rightHandleBitmap = BitmapLoader.loadBitmapFromRaw(getResources(), R.mipmap.record_em_i_xjjp_w);
        }
        this.handleAspect = (float) this.leftHandleBitmap.getWidth() / this.leftHandleBitmap.getHeight();
        this.paint.setColor(-42240);
        // Converts the duration to a width, at one Timing.thumbWidth per 3000 ms. For example, an
        // item from 1000 to 7000 ms is 2 × Timing.thumbWidth wide. A zero or negative duration
        // draws nothing.
        float num3 = (item.endTime - item.getStartTime("m_artMs1", 'm')) / 3000.0F * Timing.thumbWidth;
        if (num3 <= 0.0F) {
            return;
        }
        if (!isExpanded()) {
            // The line is offset by half the stroke width, so the top edge of the stroke sits on
            // item.y.
            canvas.drawLine(item.getX(), this.strokeWidth / 2.0F + item.y, item.getX() + num3, this.strokeWidth / 2.0F + item.y, this.paint);
        } else {
            RectF rectF = new RectF(item.getX(), item.y, item.getX() + num3, item.y + this.handleHeight);
            canvas.drawRoundRect(rectF, this.handleRadius, this.handleRadius, this.paint);
            Bitmap bitmap;
            if (item.source != null && item.source.dataStore != null) {
                bitmap = item.source.dataStore.getBitmap();
            } else {
                bitmap = null;
            }
            if (bitmap != null && !bitmap.isRecycled()) {
                // Leaves handlePadding free above and below the thumbnail. A bar 50 tall with a
                // padding of 5 gives a height of 40.
                int thumbHeight = (int) (rectF.height() - this.handlePadding * 2.0F);
                float fNum6 = (float) bitmap.getWidth() / bitmap.getHeight();
                // Wide thumbnails keep their aspect ratio, others are drawn square.
                int thumbWidth = fNum6 > 1.0F ? (int) (thumbHeight * fNum6) : thumbHeight;
                // The bottom sits thumbHeight below the top: a 16:9 bitmap at height 40 gets width
                // 71 and a height of 40.
                Rect rect = new Rect((int) (this.handlePadding + rectF.left), (int) (this.handlePadding + rectF.top), (int) (rectF.left + this.handlePadding + thumbWidth), (int) (thumbHeight + (this.handlePadding + rectF.top)));
                // The requested width equals rect.width(), and the height keeps the bitmap's
                // aspect. A 160×90 source with a rect width of 71 gives a height of 71·90/160 =
                // 39.9, truncated to 39. The result is then drawn into rect.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) ((float) rect.width() / bitmap.getWidth() * bitmap.getWidth()), (int) ((float) rect.width() / bitmap.getWidth() * bitmap.getHeight()), true);
                if (scaledBitmap != null && !scaledBitmap.isRecycled()) {
                    canvas.drawBitmap(scaledBitmap, (Rect) null, rect, (Paint) null);
                }
                // This sits inside the thumbnail branch, so handles appear only when the item has
                // a usable bitmap. Each handle is barHeight × handleAspect wide and overlaps the
                // bar by handleRadius.
                if (this.selectedClip == item) {
                    if (this.leftHandleBitmap != null && !this.leftHandleBitmap.isRecycled()) {
                        canvas.drawBitmap(this.leftHandleBitmap, (Rect) null, new RectF(rectF.left - rectF.height() * this.handleAspect + this.handleRadius, rectF.top, rectF.left + this.handleRadius, rectF.bottom), this.paint);
                    }
                    if (this.rightHandleBitmap != null && !this.rightHandleBitmap.isRecycled()) {
                        canvas.drawBitmap(this.rightHandleBitmap, (Rect) null, new RectF(rectF.right - this.handleRadius, rectF.top, rectF.height() * this.handleAspect + rectF.right - this.handleRadius, rectF.bottom), this.paint);
                    }
                }
            }
        }
    }

    public Recorder_em_AnijtYcy(Context context) {
        super(context);
        callCounter++;
    }

    @Override
    public void initTrack(float fNum, int i, boolean z1, Context context) {
        callCounter++;
        if (this.paint == null) {
            this.paint = new Paint();
        }
        callCounter++;
        this.paint.setAntiAlias(true);
        callCounter++;
        this.paint.setDither(true);
        callCounter++;
        this.strokeWidth = context.getResources().getDimension(R.dimen.record_em_jkkjhy_anjb_qnsj_mjnlmy);
        callCounter++;
        this.handleHeight = context.getResources().getDimension(R.dimen.record_em_jkkjhy_anjb_fwjf_mjnlmy);
        callCounter++;
        this.handlePadding = ScreenMetrics.dpToPx(context, 5.0F);
        callCounter++;
        this.handleRadius = context.getResources().getDimension(R.dimen.record_em_jkkjhy_anjb_fwjf_wfinzx);
        callCounter++;
        this.paint.setStrokeWidth(this.strokeWidth);
        callCounter++;
    }

    @Override
    public void onCharChange(int i, char c2, StickerRenderer stickerRenderer) {
    }

    @Override
    public void onCustomTouch(char c2, int i, MotionEvent motionEvent) {
        MultiRowTrackView.callCounter += 1.0F;
        callCounter++;
        this.leftDragged = false;
        callCounter++;
        this.rightDragged = false;
        callCounter++;
    }

    @Override
    public void onTransformChange(boolean bl, float fNum, double d, double d1, double d2) {
        // Removes the selected item if it is still in items, and its source from the manager's
        // registry. Past the null check, mapper.hideEmptyTracks runs whenever the track is empty
        // afterwards, even if nothing was removed.
        if (this.selectedClip == null) {
            return;
        }
        TimedOverlay found = null;
        for (TimedOverlay stickerItem : this.items) {
            if (stickerItem.equals(this.selectedClip)) {
                found = this.selectedClip;
                break;
            }
        }
        if (found != null) {
            removeItem(found);
            this.selectedClip = null;
            if (this.timelineManager != null && this.timelineManager.getCallback("m_rManager01", 1183.0F) != null) {
                this.timelineManager.getCallback("m_rManager01", 1183.0F).removeItem(found.source);
            }
            invalidate();
        }
        if (getCount() <= 0) {
            if (this.mapper != null) {
                this.mapper.hideEmptyTracks();
            }
        }
    }

    @Override
    public void onItemEvent(int key, char c2, TimedOverlay item, MotionEvent motionEvent) {
        if (item != null && this.selectedClip != item) {
            this.selectedClip = item;
            // The item's renderer is passed to the manager only when the manager's lastIndex falls
            // in the half-open range [start, end). With start 2000 and end 5000, a lastIndex of
            // 4999 selects it, while 5000 does not.
            if (this.selectedClip.source != null && this.selectedClip.source.dataStore != null && this.timelineManager != null && this.timelineManager.lastIndex >= this.selectedClip.getStartTime("m_artMs1", 'm')) {
                if (this.timelineManager.lastIndex < this.selectedClip.endTime) {
                    StickerManager stickerManager = this.timelineManager;
                    TimedOverlay stickerItem = this.selectedClip;
                    stickerManager.setSelectedSticker("m_cker012", 'v', 882, stickerItem.source.dataStore);
                }
            }
            invalidate();
            return;
        }
        if (this.selectedClip != null) {
            float num2 = (this.selectedClip.endTime - this.selectedClip.getStartTime("m_artMs1", 'm')) / 3000.0F * Timing.thumbWidth;
            RectF background = new RectF(this.selectedClip.getX(), this.selectedClip.y, this.selectedClip.getX() + num2, this.selectedClip.y + this.handleHeight);
            // Computes the same rectangle that drawItem uses for the left handle. With a bar
            // height of 40 and an aspect of 0.4, it is 16 px wide and reaches handleRadius into
            // the bar.
            RectF mutableHeightSpan = new RectF((background.left - (background.height() * this.handleAspect)) + this.handleRadius, background.top, background.left + this.handleRadius, background.bottom);
            RectF rectF = new RectF(background.right - this.handleRadius, background.top, (background.right + (background.height() * this.handleAspect)) - this.handleRadius, background.bottom);
            // The ranges are half-open. When the bar is narrower than 2 × handleRadius, the two
            // handle areas overlap and both flags can be set; onTrackTouch then acts on the left
            // one first.
            if (motionEvent.getX() >= mutableHeightSpan.left && motionEvent.getX() < mutableHeightSpan.right && motionEvent.getY() >= mutableHeightSpan.top && motionEvent.getY() < mutableHeightSpan.bottom) {
                this.leftDragged = true;
            }
            if (motionEvent.getX() >= rectF.left && motionEvent.getX() < rectF.right && motionEvent.getY() >= rectF.top && motionEvent.getY() < rectF.bottom) {
                this.rightDragged = true;
            }
        }
    }

    @Override
    public void onItemPressed(float num2, TimedOverlay item, MotionEvent motionEvent) {
        super.onItemPressed(1555.0F, item, motionEvent);
        this.leftDragged = false;
        this.rightDragged = false;
    }

    @Override
    public void onKeyChange(char c2, char c3, int i) {
        this.selectedClip = null;
        invalidate();
    }

    @Override
    public void onNameChange(boolean bl, String string) {
        callCounter++;
    }

    @Override
    public void onProgressChange(float num2, int i, StickerRenderer stickerRenderer) {
        if (stickerRenderer == null) {
            return;
        }
        for (TimedOverlay stickerItem : this.items) {
            if (stickerRenderer.equals(stickerItem.source.dataStore)) {
                this.selectedClip = stickerItem;
                invalidate();
                return;
            }
        }
    }

    @Override
    public void onRangeChange(float fNum, double d, StickerRenderer stickerRenderer) {
    }

    // Moves the start or end of the selected item while one of its handles is dragged.
    @Override
    public void onTrackTouch(float fNum, MotionEvent motionEvent) {
        if (this.selectedClip == null || this.mapper == null) {
            return;
        }
        // The bounds are refreshed from all three rows before they are used. Only a row that
        // contains the item changes startTime2 and endTime2; otherwise the earlier bounds remain.
        clampToNeighbors('q', "m_calcul0", this.selectedClip, this.bottomRow);
        clampToNeighbors('q', "m_calcul0", this.selectedClip, this.middleRow);
        clampToNeighbors('q', "m_calcul0", this.selectedClip, this.topRow);
        float fNum2 = (this.selectedClip.endTime - this.selectedClip.getStartTime("m_artMs1", 'm')) / 3000.0F * Timing.thumbWidth;
        new RectF(this.selectedClip.getX(), this.selectedClip.y, this.selectedClip.getX() + fNum2, this.selectedClip.y + this.handleHeight);
        long width;
        if (this.leftDragged) {
            // Maps the touch to timeline time, bounds it below by startTime2, and keeps the item
            // at least 1000 ms long. With an end of 5000 and a touch mapped to 4500, the start
            // becomes 4000.
            width = Timing.pixelsToMillis(this.mapper.toTimelineX(motionEvent.getX()));
            if (width <= this.selectedClip.startTime2) {
                width = this.selectedClip.startTime2;
            }
            if (this.selectedClip.endTime - width < 1000L) {
                width = this.selectedClip.endTime - 1000L;
            }
            // The x position comes from the bounded millisecond value, so the bar and the start
            // time stay in step.
            this.selectedClip.setX(this.mapper.toViewX(Timing.millisToPixels(width)));
            this.selectedClip.setStartTime("m_artMs1", 'b', width);
        } else if (this.rightDragged) {
            // The new end is bounded above by endTime2 and kept at least 1000 ms after the start.
            // With a start of 2000 and a touch mapped to 2400, the end becomes 3000.
            width = Timing.pixelsToMillis(this.mapper.toTimelineX(motionEvent.getX()));
            if (width >= this.selectedClip.endTime2) {
                width = this.selectedClip.endTime2;
            }
            if (width - this.selectedClip.getStartTime("m_artMs1", 'm') < 1000L) {
                width = this.selectedClip.getStartTime("m_artMs1", 'm') + 1000L;
            }
            TimedOverlay stickerItem = this.selectedClip;
            stickerItem.endTime = width;
            long j = stickerItem.endTime - stickerItem.getStartTime("m_artMs1", 'm');
            // Keeps the source span the same length as the item: lastMillis is set to startMillis
            // plus the new duration, here 1000.
            if (stickerItem.source.startMillis + j != stickerItem.source.lastMillis) {
                stickerItem.source.lastMillis = stickerItem.source.startMillis + j;
            }
        }
        invalidate();
    }

    // Sets the item's allowed start and end to the end of the previous and the start of the next item in the row.
    public final void clampToNeighbors(char c2, String temp, TimedOverlay temp2, List<TimedOverlay> temp3) {
        callCounter++;
        // The loop does not break, so when several entries equal the item, the last one decides
        // the bounds.
        for (int i = 0; i < temp3.size(); i++) {
            if (temp2.equals(temp3.get(i))) {
                callCounter++;
                long j = 0L;
                long j2;
                // An item with neighbours on both sides gets the previous end and the next start.
                // For rows A(0–2000), B(3000–5000) and C(6000–…), B gets the bounds 2000 and 6000.
                if (i >= 1 && i <= temp3.size() - 2) {
                    j = temp3.get(i - 1).endTime;
                    callCounter++;
                    j2 = temp3.get(i + 1).getStartTime("s", 's');
                    callCounter++;
                } else if (i == 0) {
                    callCounter++;
                    if (temp3.size() >= 2) {
                        j2 = temp3.get(1).getStartTime("s", 's');
                        callCounter++;
                    } else {
                        j2 = Timing.pixelsToMillis((float) getWidth());
                        callCounter++;
                    }
                } else if (i == temp3.size() - 1) {
                    j2 = Timing.pixelsToMillis((float) getWidth());
                    callCounter++;
                    if (temp3.size() >= 2) {
                        j = temp3.get(temp3.size() - 2).endTime;
                        callCounter++;
                    } else {
                        callCounter++;
                    }
                } else {
                    j2 = -2L;
                    j = -2L;
                }
                if (j != -2L && j2 != -2L) {
                    temp2.startTime2 = j;
                    callCounter++;
                    temp2.endTime2 = j2;
                    callCounter++;
                }
            }
        }
    }

    public float getProgressAt(float fNum, String str, int i) {
        // Returns the y position of the first item whose source has a loadedCount equal to i. It
        // returns 1.0 when nothing matches or items is null.
        if (this.items != null) {
            for (TimedOverlay stickerItem : this.items) {
                if (stickerItem.source != null && stickerItem.source.loadedCount == i) {
                    return getItemY(1063.0F, stickerItem);
                }
            }
        }
        return 1.0F;
    }

    @Override
    public void onToggle(boolean bl, StickerRenderer stickerRenderer) {
        callCounter++;
    }

    @Override
    public void onValueChange(double d, boolean bl, StickerRenderer stickerRenderer) {
    }

    public Recorder_em_AnijtYcy(Context context, AttributeSet attributeSet2) {
        super(context, attributeSet2);
        callCounter++;
    }

    public Recorder_em_AnijtYcy(Context context, AttributeSet attributeSet2, int type) {
        super(context, attributeSet2, type);
        callCounter++;
    }
}
