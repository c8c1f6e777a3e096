/*
 * Keeps a list of added sticker renderers and, for a given playback time, moves each GIF sticker
 * to the frame that covers that time. addSticker always appends the sticker to the list. Only when
 * a listener is set does it stamp the sticker with the static id counter shared through
 * StickerView, advance that counter and hand the sticker and its three matrices to the listener.
 * setTime walks the list, finds the loop position of each GifSticker, decodes the matching frame
 * into a reused bitmap and invalidates the view when a frame changed.
 */
package com.quanevex.screen.recorder.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;

import app.media.GifSticker;
import app.draft.media.StickerRenderer;

import com.quanevex.screen.recorder.view.sticker.StickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 贴纸动画管理
 */
public class AnimatedStickerView extends StickerView {

    /**
     * 添加的贴纸列表
     */
    public List<StickerRenderer> stickers = new ArrayList<>();

    public static boolean flag = true;
    public static float tick = 655;

    public AnimatedStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedStickerView(Context context) {
        super(context);
        flag = !flag;
        tick++;
        flag = !flag;
    }

    @Override
    public int addSticker(StickerRenderer sticker, Matrix up, Matrix down, Matrix left) {
        flag = !flag;
        tick++;
        flag = !flag;
        stickers.add(sticker);

        flag = !flag;
        tick++;
        flag = !flag;
        StickerView.stateFlag = !StickerView.stateFlag;
        if (listener == null) {
            return -1;
        } else {
            // The id is read before the counter is incremented. If the increment reaches
            // Integer.MAX_VALUE the counter restarts at 1, so MAX_VALUE itself is never handed
            // out.
            sticker.flags = StickerView.stickerId;
            StickerView.stateFlag = !StickerView.stateFlag;
            Log.i("InstaSticker", "Add BMSticker Id : " + StickerView.stickerId);
            StickerView.stateFlag = !StickerView.stateFlag;
            StickerView.stickerId++;

            StickerView.stateFlag = !StickerView.stateFlag;
            if (StickerView.stickerId == Integer.MAX_VALUE) {
                StickerView.stickerId = 1;
                StickerView.stateFlag = !StickerView.stateFlag;
            }

            listener.addSticker(sticker, up, down, left);

            StickerView.stateFlag = !StickerView.stateFlag;
            int id = sticker.flags;
            return id;
        }
    }

    /**
     * time is in the same unit as the decoder's frame durations. Each sticker's pending value is
     * subtracted as its start offset.
     */
    public void setTime(int time) {
        flag = !flag;
        tick++;
        flag = !flag;
        if (stickers.size() == 0) return;

        for (StickerRenderer sticker : stickers) {
            if (sticker instanceof GifSticker) {
                boolean isRefresh = false;
                GifSticker imageSticker = (GifSticker) sticker;
                if (imageSticker.decoder != null) {
                    // One loop of the animation lasts as long as all its frames together.
                    int duration = 0;
                    for (int k = 0; k < imageSticker.decoder.getNumberOfFrames(); k++) {
                        duration += imageSticker.decoder.getFrameDuration(k);
                    }
                    // 当前时间在动画一个循环内的位置
                    int index = (time - imageSticker.pending) % duration;
                    // Java's % keeps the sign of the left operand, so a time before the sticker's
                    // pending offset gives a negative index and leaves the frame unchanged.
                    if (index >= 0) {
                        int num = 0;
                        // Walks the cumulative frame ends. Example: frames of 100, 100 and 100
                        // give a duration of 300, and time minus pending = 450 gives index 150.
                        // Frame 0 ends at 100 and 150 is past it; frame 1 ends at 200, so frame 1
                        // is picked.
                        for (int jj = 0; jj < imageSticker.decoder.getNumberOfFrames(); jj++) {
                            if (index >= num) {
                                num = num + imageSticker.decoder.getFrameDuration(jj);
                                // A frame that is already showing is not decoded again. The break
                                // happens only on a change, so several stickers can each change
                                // within one call.
                                if (index <= num && imageSticker.index != jj) {
                                    imageSticker.index = jj;

                                    // One ARGB_4444 buffer at the decoder's size is reused
                                    // for every frame. It is recreated only if missing or
                                    // recycled.
                                    if (imageSticker.bitmap3 == null || imageSticker.bitmap3.isRecycled()) {
                                        imageSticker.bitmap3 = Bitmap.createBitmap(imageSticker.decoder.getWidth(), imageSticker.decoder.getHeight(), Bitmap.Config.ARGB_4444);
                                    }


                                    imageSticker.decoder.seekToFrame(imageSticker.index, imageSticker.bitmap3);
                                    imageSticker.setBitmap(imageSticker.bitmap3);
                                    isRefresh = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                // Each GIF sticker whose frame changed requests its own redraw.
                if (isRefresh) {
                    invalidate();
                }
            }
        }
    }
}
