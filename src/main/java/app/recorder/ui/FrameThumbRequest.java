package app.recorder.ui;

import app.sticker.CropState;

/**
 * One thumbnail of a clip, loaded by Glide through VideoFrameLoader. The frame is number index of
 * count frames spread evenly over the clip's played part, so index 1 of 3 on a clip of 3000 ms
 * starting at 500 ms is taken at 1500 ms. A height of -1 follows the frame's aspect; cropRatio is
 * the share of the width the view shows, 1 for the whole frame.
 */
public class FrameThumbRequest {
    public CropState clip;
    public long frameTimeUs;
    public float cropRatio;
    public int width;
    public int height;

    public FrameThumbRequest(CropState clip, int index, int count, int width, int height) {
        this(clip, index, count, width, height, 1.0F);
    }

    public FrameThumbRequest(CropState clip, int index, int count, int width, int height, float cropRatio) {
        this.clip = clip;
        long startMs = clip instanceof Effect ? ((Effect) clip).startTime : 0L;
        this.frameTimeUs = (startMs + clip.getModifiedAt() * index / count) * 1000L;
        this.width = width;
        this.height = height;
        this.cropRatio = cropRatio;
    }
}
