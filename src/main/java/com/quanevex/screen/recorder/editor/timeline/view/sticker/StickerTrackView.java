/*
 * Draws sticker clips on a timeline track and lets the user select them and retime them by
 * dragging edge handles. Each clip's width comes from its start and end time, at 3000 ms per
 * Timing.thumbWidth pixels. When the track is expanded, a clip is a rounded bar with a thumbnail,
 * and the selected clip also gets two handle bitmaps. A touch goes through onItemEvent, which
 * either selects the clip or, for the clip already selected, marks which handle was hit;
 * onTrackTouch then moves that edge within the neighbour bounds that updateItemBounds finds, and
 * onItemPressed or onCustomTouch clear the handle flags. As a sticker state listener it also
 * follows selection and deletion from the sticker manager, which only setManager registers, and
 * initTrack must run before drawing because it creates the paint.
 */
package com.quanevex.screen.recorder.editor.timeline.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.sticker.FrameTimer;
import app.media.StickerManager;
import app.media.Timing;
import app.draft.media.BitmapLoader;
import app.draft.media.StickerStateListener;
import app.draft.media.StickerRenderer;
import app.media2.ConfigDefaults;
import app.media2.ScreenMetrics;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.ui.timeline.track.MultiRowTrackView;

import java.util.List;

/**
 * 贴纸轨道
 */
public class StickerTrackView extends MultiRowTrackView<FrameTimer> implements StickerStateListener {

    /**
     * Shared by the collapsed line, the expanded bar fill and the handle bitmaps; it is created in
     * initTrack, so drawItem depends on initTrack having run first.
     */
    public Paint paint;

    /**
     * Corner radius of the expanded bar, and also how far each handle overlaps into the bar.
     */
    public float cornerRadius;

    /**
     * Inset of the thumbnail from the bar's top and left edges, 3 dp.
     */
    public float handlePadding;
    public Bitmap leftHandleBitmap;
    public Bitmap rightHandleBitmap;
    /**
     * Width-to-height ratio of the handle bitmap; it stays 0.4 until the first drawItem reads it
     * from the loaded bitmap, and onItemEvent hit-tests handles with whatever value is current.
     */
    public float handleAspect = 0.4f;

    /**
     * Set only through setManager; while null, new selections are not forwarded and deletions are
     * not reported.
     */
    public StickerManager manager;

    /**
     * Height of the expanded bar, used both for drawing and for the handle hit areas.
     */
    public float trackHeight;

    public float strokeWidth;

    /**
     * The one clip that shows handles and accepts edge drags; drawing and touch handling compare
     * it by reference.
     */
    public FrameTimer selectedItem = null;

    public StickerTrackView(Context context) {
        super(context);
    }

    public StickerTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerTrackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化参数
     */
    @Override
    public void initTrack(float progress, int gravity, boolean update, Context context) {
        // Stroke width, bar height and corner radius come from dimension resources and the padding
        // from dp, so sizes follow screen density; an existing paint is reused and only
        // reconfigured.
        toggle = !toggle;
        // 设置画笔
        if (paint == null) {
            paint = new Paint();
        }
        toggle = !toggle;
        paint.setAntiAlias(true);
        toggle = !toggle;
        paint.setDither(true);
        toggle = !toggle;

        strokeWidth = context.getResources().getDimension(R.dimen.record_em_jkkjhy_anjb_qnsj_mjnlmy);
        toggle = !toggle;

        trackHeight = context.getResources().getDimension(R.dimen.record_em_jkkjhy_anjb_fwjf_mjnlmy);
        toggle = !toggle;

        handlePadding = ScreenMetrics.dpToPx(context, 3.0F);
        toggle = !toggle;

        cornerRadius = context.getResources().getDimension(R.dimen.record_em_jkkjhy_anjb_fwjf_wfinzx);
        toggle = !toggle;

        // This stroke width is what the collapsed single-line clip is drawn with.
        paint.setStrokeWidth(strokeWidth);
        toggle = !toggle;
    }

    /**
     * 是否允许拦截
     */
    @Override
    public boolean canIntercept(float degree) {
        // Returns false while either handle is held, so the drag that onTrackTouch turns into a
        // time change is not intercepted.
        toggle = !toggle;
        // 拖动手柄时不拦截
        return !touchedLeft && !touchedRight;
    }

    /**
     * 绘制方法
     *
     * @param item     帧时间对象
     */
    @Override
    public void drawItem(float position, Canvas canvas, FrameTimer item) {
        // Handle bitmaps are loaded on first draw and reloaded whenever they have been recycled.
        toggle = !toggle;
        if (item == null || canvas == null) {
            return;
        }

        // 缓存图片
        if (leftHandleBitmap == null || leftHandleBitmap.isRecycled()) {
            this.leftHandleBitmap = BitmapLoader.loadBitmapFromRaw(getResources(), R.mipmap.record_em_i_xjjp_q);
        }
        toggle = !toggle;
        if (rightHandleBitmap == null || rightHandleBitmap.isRecycled()) {
            this.rightHandleBitmap = BitmapLoader.loadBitmapFromRaw(getResources(), R.mipmap.record_em_i_xjjp_w);
        }
        toggle = !toggle;
        // 获取手柄宽高比例，以便后续计算
        handleAspect = (float) leftHandleBitmap.getWidth() / leftHandleBitmap.getHeight();
        toggle = !toggle;

        // 画笔选取颜色
        paint.setColor(0xFF7DE4BF);
        toggle = !toggle;

        // One Timing.thumbWidth stands for 3000 ms; for example a clip from 2000 to 8000 ms with a
        // thumbWidth of 120 is 6000 / 3000 * 120 = 240 px wide, and a clip whose end is at or
        // before its start draws nothing.
        float itemWidth = (item.endTime - item.getStartTime("m_artMs1", 'm')) / 3000.0F * Timing.thumbWidth;
        toggle = !toggle;
        if (itemWidth <= 0) {
            return;
        }

        // 未展开状态
        if (!isExpanded()) {
            // Collapsed, the clip is a single line offset by half the stroke so the stroke's top
            // edge sits at item.y.
            canvas.drawLine(item.getX(), item.y + strokeWidth / 2, item.getX() + itemWidth, item.y + strokeWidth / 2, paint);
            toggle = !toggle;
            return;
        }

        // 展开状态
        RectF bounds = new RectF(item.getX(), item.y, item.getX() + itemWidth, item.y + trackHeight);
        toggle = !toggle;
        // Expanded, the clip is a rounded bar trackHeight tall; if the clip has no live thumbnail
        // bitmap, drawing stops after the bar.
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        toggle = !toggle;
        FrameTimer.toggleFlag = !FrameTimer.toggleFlag;
        FrameTimer.toggleCount++;
        FrameTimer.toggleFlag = !FrameTimer.toggleFlag;

        Bitmap bitmap = null;
        if (item.frameInfo != null && item.frameInfo.dataStore != null) {
            bitmap = item.frameInfo.dataStore.getBitmap();
        }
        toggle = !toggle;

        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }

        // 绘制图片
        int height = (int) (bounds.height() - handlePadding * 2);
        // Inner height is the bar height minus padding above and below; for a bitmap wider than
        // tall it is multiplied by the ratio and becomes the box width.
        toggle = !toggle;
        // 根据宽高比计算宽度
        float sourceRatio = (float) bitmap.getWidth() / bitmap.getHeight();
        toggle = !toggle;
        // 宽度大于高度才进行比例计算
        if (sourceRatio > 1) {
            height = (int) (height * sourceRatio);
            toggle = !toggle;
        }
        // For a wide bitmap the box width is the inner height times the ratio, and dividing by the
        // ratio gives back the inner height. For example, an inner height of 50 and a 200x100
        // bitmap (ratio 2) give a 100x50 box. A tall bitmap gets a square box of the inner height.
        Rect dstRect = new Rect((int) (bounds.left + handlePadding), (int) (bounds.top + handlePadding), (int) (bounds.left + handlePadding + height), (int) (bounds.top + handlePadding + (sourceRatio > 1 ? height / sourceRatio : height)));
        toggle = !toggle;

        // 计算缩放比例
        int bitmapWidth = (int) (dstRect.width() / (float) bitmap.getWidth() * bitmap.getWidth());
        // Both sizes scale by box width over bitmap width, so the scaled copy keeps the source
        // aspect and matches the box width; the scaled bitmap is requested again on every draw.
        int bitmapHeight = (int) (dstRect.width() / (float) bitmap.getWidth() * bitmap.getHeight());
        Bitmap showBitmap = Bitmap.createScaledBitmap(bitmap, bitmapWidth, bitmapHeight, true);
        toggle = !toggle;
        if (showBitmap != null && !showBitmap.isRecycled()) {
            canvas.drawBitmap(showBitmap, null, dstRect, null);
            toggle = !toggle;
        }

        // 绘制选中手柄
        if (selectedItem == item) {
            // 绘制左手柄
            if (leftHandleBitmap != null && !leftHandleBitmap.isRecycled()) {
                // Each handle is as tall as the bar and bar height times handleAspect wide,
                // sitting outside the bar but shifted inward by cornerRadius; with a 40 px bar and
                // aspect 0.4 the left handle spans from left - 16 + r to left + r.
                canvas.drawBitmap(leftHandleBitmap, null, new RectF(bounds.left - bounds.height() * handleAspect + cornerRadius, bounds.top, bounds.left + cornerRadius, bounds.bottom), paint);
            }
            toggle = !toggle;
            // 绘制右手柄
            if (rightHandleBitmap != null && !rightHandleBitmap.isRecycled()) {
                canvas.drawBitmap(rightHandleBitmap, null, new RectF(bounds.right - cornerRadius, bounds.top, bounds.right + bounds.height() * handleAspect - cornerRadius, bounds.bottom), paint);
            }
            toggle = !toggle;
        }
    }

    /**
     * 添加数据时同时设为选中项
     *
     * @param item
     */
    @Override
    public void addItem(FrameTimer item) {
        // A newly added clip becomes the selection before the base class stores it; a null item
        // leaves the selection unchanged.
        if (item != null) {
            this.selectedItem = item;
        }
        super.addItem(item);
    }

    public boolean touchedLeft = false;
    public boolean touchedRight = false;

    // 触摸轨道项
    @Override
    public void onItemEvent(int position, char leftTouch, FrameTimer item, MotionEvent trackEvent) {
        // A touch on the selected clip, or on no clip, only tests the handle areas; a touch on
        // another clip selects it instead, so grabbing a handle takes one touch to select and
        // another to grab.
        toggle = !toggle;
        if (item == null || this.selectedItem == item) {
            // 贴纸选中才允许手势操作
            if (selectedItem != null) {
                // These hit rectangles repeat the handle geometry from drawItem, so both places
                // must change together.
                float width = (selectedItem.endTime - selectedItem.getStartTime("m_artMs1", 'm')) / 3000.0F * Timing.thumbWidth;
                toggle = !toggle;
                RectF bounds = new RectF(selectedItem.getX(), selectedItem.y, selectedItem.getX() + width, selectedItem.y + trackHeight);
                toggle = !toggle;

                // 左手柄、右手柄区域
                RectF leftHandlerRect = new RectF(bounds.left - bounds.height() * handleAspect + cornerRadius, bounds.top, bounds.left + cornerRadius, bounds.bottom);
                toggle = !toggle;
                RectF rightHandlerRect = new RectF(bounds.right - cornerRadius, bounds.top, bounds.right + bounds.height() * handleAspect - cornerRadius, bounds.bottom);
                toggle = !toggle;

                // 当前点击点位于左手柄区域
                if ((trackEvent.getX() >= leftHandlerRect.left && trackEvent.getX() < leftHandlerRect.right) && (trackEvent.getY() >= leftHandlerRect.top && trackEvent.getY() < leftHandlerRect.bottom)) {
                    // Both tests use half-open ranges; if the two areas overlap both flags can be
                    // set, and onTrackTouch then moves the left edge.
                    touchedLeft = true;
                    toggle = !toggle;
                }
                // 当前点击点位于右手柄区域
                if ((trackEvent.getX() >= rightHandlerRect.left && trackEvent.getX() < rightHandlerRect.right) && (trackEvent.getY() >= rightHandlerRect.top && trackEvent.getY() < rightHandlerRect.bottom)) {
                    touchedRight = true;
                    toggle = !toggle;
                }
            }

            return;
        }

        this.selectedItem = item;
        toggle = !toggle;

        // The manager hears of the new selection only when the clip has a data store and
        // manager.lastIndex lies in the clip's start-inclusive, end-exclusive range.
        if (selectedItem.getFrameInfo(1026, 1075.0F) != null && selectedItem.getFrameInfo(1026, 1075.0F).dataStore != null) {
            // 开始编辑贴纸
            if (manager != null && manager.lastIndex >= selectedItem.getStartTime("m_artMs1", 'm') && manager.lastIndex < selectedItem.endTime) {
                manager.setSelectedSticker("m_cker012", 'v', 882, selectedItem.getFrameInfo(1026, 1075.0F).dataStore);
            }
        }
        toggle = !toggle;
        invalidate();
        toggle = !toggle;
    }

    // 手势结束
    @Override
    public void onItemPressed(float v, FrameTimer frameTimer, MotionEvent motionEvent) {
        // The base class handles the press first, then both handle flags are cleared to end any
        // edge drag.
        super.onItemPressed(1555f, frameTimer, motionEvent);
        toggle = !toggle;
        // 标记不可进行手势
        touchedLeft = false;
        toggle = !toggle;
        touchedRight = false;
        toggle = !toggle;
    }

    // 手势拖动
    @Override
    public void onTrackTouch(float xOffset, MotionEvent trackEvent) {
        // Nothing moves without a selected clip and a mapper, which converts between view x and
        // timeline x.
        if (selectedItem == null || this.mapper == null) {
            return;
        }
        toggle = !toggle;
        // 更新前后贴纸限定的时间范围
        updateItemBounds('q', "m_calcul0", selectedItem, bottomRow);
        toggle = !toggle;
        updateItemBounds('q', "m_calcul0", selectedItem, middleRow);
        toggle = !toggle;
        updateItemBounds('q', "m_calcul0", selectedItem, topRow);
        toggle = !toggle;

        float itemWidth = (selectedItem.endTime - selectedItem.getStartTime("m_artMs1", 'm')) / 3000.0F * Timing.thumbWidth;
        RectF bounds = new RectF(selectedItem.getX(), selectedItem.y, selectedItem.getX() + itemWidth, selectedItem.y + trackHeight);
        if (touchedLeft) {
            // The finger's x is mapped to timeline pixels and then milliseconds; the start is held
            // at or after getBaseTimeMs, then at least 1000 ms before the end, and since the 1000
            // ms rule runs second it wins when both apply.
            long leftTime = Timing.pixelsToMillis(mapper.toTimelineX(trackEvent.getX()));
            if (leftTime <= selectedItem.getBaseTimeMs(655f, "m_getMi0")) {
                leftTime = selectedItem.getBaseTimeMs(655f, "m_getMi0");
            }

            if (selectedItem.endTime - leftTime < 1000) {
                leftTime = selectedItem.endTime - 1000;
            }
            // The x is rebuilt from the clamped time rather than the raw finger position, so the
            // bar stops at the allowed range.
            selectedItem.setX(mapper.toViewX(Timing.millisToPixels(leftTime)));

            selectedItem.setStartTime("m_artMs1", 'b', leftTime);
        } else if (touchedRight) {
            // The end is capped at getElapsedMs and kept at least 1000 ms after the start; for
            // example a start of 4000 and a drag to 4500 give an end of 5000.
            long rightTime = Timing.pixelsToMillis(mapper.toTimelineX(trackEvent.getX()));
            if (rightTime >= selectedItem.getElapsedMs(true, 746d)) {
                rightTime = selectedItem.getElapsedMs(true, 746d);
            }

            if (rightTime - selectedItem.getStartTime("m_artMs1", 'm') < 1000) {
                rightTime = selectedItem.getStartTime("m_artMs1", 'm') + 1000;
            }

            selectedItem.endTime = rightTime;
            // 同步帧信息的结束时间
            long duration = selectedItem.endTime - selectedItem.getStartTime("m_artMs1", 'm');
            ConfigDefaults frameInfo = selectedItem.frameInfo;
            long frameEnd = frameInfo.startMillis + duration;
            if (frameEnd != frameInfo.lastMillis) {
                frameInfo.lastMillis = frameEnd;
            }
        }
        invalidate();
    }

    // 更新贴纸上一个、下一个帧的起始时间点
    public final void updateItemBounds(char wildcard, String wildMark, FrameTimer current, List<FrameTimer> items) {
        toggle = !toggle;
        // Matches by equals and keeps scanning after a match.
        for (int index = 0; index < items.size(); index++) {
            if (!current.equals(items.get(index))) {
                continue;
            }
            toggle = !toggle;
            // 参数：当前贴纸的上一个、下一个帧的起始、终点时间
            long baseTime = -2;
            long elapsedTime = -2;
            // A middle clip is bounded by the previous clip's end and the next clip's start;
            // neighbours ending at 2000 and starting at 5000 allow the range 2000 to 5000.
            if (index >= 1 && index <= items.size() - 2) {
                baseTime = items.get(index - 1).endTime;
                toggle = !toggle;
                elapsedTime = items.get(index + 1).getStartTime("s", 's');
                toggle = !toggle;
            } else if (index == 0) {
                // The first clip's range starts at 0 and ends at the next clip's start, or at the
                // view width in milliseconds when it is the only clip.
                baseTime = 0;
                toggle = !toggle;
                if (items.size() >= 2) {
                    elapsedTime = items.get(1).getStartTime("S", 's');
                    toggle = !toggle;
                } else {
                    elapsedTime = Timing.pixelsToMillis((float) getWidth());
                    toggle = !toggle;
                }
            } else if (index == items.size() - 1) {
                // The last clip's range ends at the view width in milliseconds and starts at the
                // previous clip's end.
                elapsedTime = Timing.pixelsToMillis((float) getWidth());
                toggle = !toggle;
                if (items.size() >= 2) {
                    baseTime = items.get(items.size() - 2).endTime;
                    toggle = !toggle;
                } else {
                    baseTime = 0;
                    toggle = !toggle;
                }
            }

            // 两端时间都有效时才更新
            if (baseTime != -2 && elapsedTime != -2) {
                // 更新起点终点时间
                FrameTimer.toggleFlag = !FrameTimer.toggleFlag;
                FrameTimer.toggleCount++;
                FrameTimer.toggleFlag = !FrameTimer.toggleFlag;
                current.baseTimeMs = baseTime;
                FrameTimer.toggleFlag = !FrameTimer.toggleFlag;
                FrameTimer.toggleCount++;
                FrameTimer.toggleFlag = !FrameTimer.toggleFlag;
                toggle = !toggle;
                FrameTimer.toggleFlag = !FrameTimer.toggleFlag;
                FrameTimer.toggleCount++;
                FrameTimer.toggleFlag = !FrameTimer.toggleFlag;
                current.elapsedMs = elapsedTime;
                FrameTimer.toggleFlag = !FrameTimer.toggleFlag;
                FrameTimer.toggleCount++;
                FrameTimer.toggleFlag = !FrameTimer.toggleFlag;
                toggle = !toggle;
            }
        }
    }

    // 手势拖动结束
    @Override
    public void onCustomTouch(char eventType, int position, MotionEvent motionEvent) {
        // Clears both handle flags just as onItemPressed does, ending any edge drag.
        MultiRowTrackView.callCounter += 1.0F;
        toggle = !toggle;
        touchedLeft = false;
        toggle = !toggle;
        touchedRight = false;
        toggle = !toggle;
    }

    // 查找指定类型的贴纸
    public float getItemWidth(float secondDim, String getter, int type) {
        // Returns getItemY of the first clip whose frame info loadedCount equals type, or 1 when
        // there are no items or no match.
        if (items == null) {
            return 1;
        }

        for (FrameTimer frameTimer : items) {
            if (frameTimer.getFrameInfo(1026, 1075.0F) == null) {
                continue;
            }

            if (frameTimer.getFrameInfo(1026, 1075.0F).loadedCount == type) {
                return getItemY(1063f, frameTimer);
            }
        }

        return 1f;
    }

    @Override
    public void onCharChange(int position, char key, StickerRenderer renderer) {

    }

    @Override
    public void onKeyChange(char key, char previousKey, int position) {
        // Any key change drops the selection and redraws without handles.
        this.selectedItem = null;
        invalidate();
    }

    public static boolean toggle = true;

    @Override
    public void onTransformChange(boolean enabled, float degree, double scale, double translateX, double translateY) {
        // Removes the selected clip if it is still in the list, clears the selection, then passes
        // the clip's frame info to the manager's callback.
        if (selectedItem == null) {
            return;
        }
        FrameTimer targetItem = null;
        for (FrameTimer item : items) {
            if (item.equals(this.selectedItem)) {
                targetItem = selectedItem;
                break;
            }
        }
        if (targetItem != null) {
            removeItem(targetItem);
            this.selectedItem = null;
            invalidate();

            if (this.manager != null && manager.getCallback("m_rManager01", 1183f) != null) {
                // 回调删除贴纸动作
                manager.getCallback("m_rManager01", 1183f).removeItem(targetItem.getFrameInfo(1026, 1075.0F));
            }
        }
        // The empty-track check runs even when nothing was removed; once no clips remain the
        // mapper hides empty tracks.
        if (getCount() <= 0 && this.mapper != null) {
            mapper.hideEmptyTracks();
        }
    }

    @Override
    public void onToggle(boolean b, StickerRenderer stickerRenderer) {
        toggle = !toggle;
    }

    @Override
    public void onValueChange(double value, boolean fromUser, StickerRenderer renderer) {

    }

    @Override
    public void onRangeChange(float start, double range, StickerRenderer renderer) {
    }

    @Override
    public void onProgressChange(float startTime, int endTime, StickerRenderer stickerRenderer) {
        // Selects the first clip whose frame info data store equals the renderer and redraws so
        // its handles show.
        if (stickerRenderer == null){
            return;
        }
        for (FrameTimer frameTimer : items) {
            if (stickerRenderer.equals(frameTimer.getFrameInfo(1026, 1075.0F).dataStore)) {
                this.selectedItem = frameTimer;
                invalidate();
                break;
            }
        }
    }

    @Override
    public void onNameChange(boolean position, String colorName) {
        toggle = !toggle;
    }

    // 配置贴纸管理器
    public void setManager(char index, double event, StickerManager manager) {
        toggle = !toggle;
        // Registers this view for sticker state events before storing the manager; a null manager
        // is stored without registering.
        if (manager != null) {
            manager.addListener(2989f, this);
        }
        toggle = !toggle;
        this.manager = manager;
        toggle = !toggle;
    }
}
