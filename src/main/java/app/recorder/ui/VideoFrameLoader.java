/*
 * Glide model loader that turns a FrameThumbRequest into a Bitmap thumbnail. Factory builds a
 * loader holding the application context; buildLoadData pairs a VideoFrameKey, which decides cache
 * identity, with a VideoFrameFetcher that does the decoding. For Effect clips the fetcher grabs a
 * frame at frameTimeUs through FFmpegMediaMetadataRetriever, falling back to the platform
 * MediaMetadataRetriever; any other clip is loaded as an image and scaled to the request width.
 * Both paths then rotate by the clip rotation and keep the top-left share of the image given by
 * cropRatio.
 */
package app.recorder.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

import app.draft.media.BitmapLoader;
import wseemann.media.FFmpegMediaMetadataRetriever;

public class VideoFrameLoader extends ReservedB2 implements ModelLoader {
    public static char charCounter = 'm';
    public static int intCounter = 420;
    /**
     * 应用程序上下文
     */
    public Context appContext;

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_QvsnoZbofsogSmyxVyknob60=" + 'a');
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_Qv0=" + 2437f);
        Log.d("UnusedCode", "m_snoZbofsogSmyxVyknob71=" + "m_snoZbofsogSmyxVyknob71");
    }

    /**
     * 构造方法：保存应用上下文
     */
    public VideoFrameLoader(Context context) {
        // Keeping the application context means the loader does not hold the caller's Activity or
        // other short-lived context.
        this.appContext = context.getApplicationContext();
    }
    /**
     * Bitmap加载器工厂，创建视频帧加载器
     */
    public static class Factory implements ModelLoaderFactory<FrameThumbRequest, Bitmap> {
        /**
         * Application context handed to every loader this factory builds.
         */
        public final Context appContext;
        public Factory(Context context) {
            this.appContext = context.getApplicationContext();
        }

        /**
         * Every call returns a new VideoFrameLoader. The factory argument is not used.
         */
        @Override
        public ModelLoader<FrameThumbRequest, Bitmap> build(MultiModelLoaderFactory factory) {
            // 创建新的视频帧加载器实例
            return new VideoFrameLoader(appContext);
        }

        /**
         * The factory holds nothing to release.
         */
        @Override
        public void teardown() {
        }
    }

    /**
     * 键生成器，用于缓存视频帧
     */
    public static class VideoFrameKey implements Key {
        /**
         * Request whose frame time, title, crop ratio and rotation define the key.
         */
        public FrameThumbRequest model;

        public VideoFrameKey(FrameThumbRequest model) {
            this.model = model;
        }

        /**
         * The int hash is widened to a long and written into a 16-byte buffer with the crop ratio
         * and rotation that equals also compares.
         */
        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // 生成缓存键
            int hash = computeHash(model);
            // 8 bytes of long, 4 of float and 4 of int fill the 16-byte buffer exactly; one more
            // field would overflow it.
            messageDigest.update(ByteBuffer.allocate(16)
                    .putLong(hash)
                    .putFloat(model.cropRatio)
                    .putInt(model.clip.rotation)
                    .array());
        }

        /**
         * Equality rests on computeHash, which uses frame time and title, plus crop ratio and
         * rotation. Width and height do not count, so requests that differ only in those are equal keys.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || VideoFrameKey.class != o.getClass()) {
                return false;
            }

            VideoFrameKey that = (VideoFrameKey) o;
            // Two different titles with equal hashes at the same frame time also compare equal.
            return computeHash(model) == computeHash(that.model)
                    && model.cropRatio == that.model.cropRatio
                    && model.clip.rotation == that.model.clip.rotation;
        }

        /**
         * Same formula as computeHash, so equal keys always share a hash; leaving out cropRatio
         * and rotation only makes unequal keys collide more often.
         */
        @Override
        public int hashCode() {
            // 生成哈希码
            int result = (int)(0 +model.frameTimeUs);
            if (!TextUtils.isEmpty(model.clip.title)) {
                result = 31 * result + model.clip.title.hashCode();
            }
            return result;
        }

        /**
         * The long frameTimeUs is cast to int first, so times past Integer.MAX_VALUE microseconds
         * wrap. Example: 2000000 with title a gives 31 * 2000000 + 97 = 62000097, while an empty
         * or null title leaves 2000000.
         */
        public final int computeHash(FrameThumbRequest model) {
            // 生成哈希码
            int result = (int)(0 +model.frameTimeUs);
            if (!TextUtils.isEmpty(model.clip.title)) {
                result = 31 * result + model.clip.title.hashCode();
            }
            return result;
        }
    }

    /**
     * 帧加载器，加载视频帧
     */
    public static class VideoFrameFetcher implements DataFetcher<Bitmap> {
        /**
         * Request being decoded; loadData writes a clamped cropRatio back into it.
         */
        public FrameThumbRequest source; // 帧缩略图请求
        /**
         * Used by BitmapLoader in the image branch.
         */
        public Context context; // 上下文
        public VideoFrameFetcher(FrameThumbRequest source, Context context) {
            this.source = source;
            this.context = context;
        }

        /**
         * Ends with onDataReady or onLoadFailed; every exception caught here becomes a generic
         * load failed exception, and its cause is only printed.
         */
        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super Bitmap> callback) {
            // 按素材类型分支
            if (source.clip instanceof Effect) {
                // 视频帧处理逻辑
                FFmpegMediaMetadataRetriever mediaMetadataRetriever = null;
                try {
                    mediaMetadataRetriever = new FFmpegMediaMetadataRetriever();
                    // The clip title serves as the media path.
                    mediaMetadataRetriever.setDataSource(source.clip.title);

                    // 使用FFmpeg获取缩放后的帧
                    Bitmap bitmap = mediaMetadataRetriever.getScaledFrameAtTime(
                            source.frameTimeUs, 2,
                            source.width, source.height);

                    // 备选方案：系统自带MediaMetadataRetriever
                    if (bitmap == null) {
                        // A null FFmpeg frame triggers a second attempt through extractFrame with
                        // the platform retriever.
                        bitmap = extractFrame(source);
                    }

                    // 后处理：旋转、裁剪（通用逻辑）
                    if (bitmap != null && !bitmap.isRecycled()) {
                        // cropRatio is held in (0, 1]: 1.5 becomes 1, and 0 or below becomes 0.1.
                        if (source.cropRatio > 1.0f) {
                            source.cropRatio = 1.0f;
                        }
                        if (source.cropRatio <= 0.0f) {
                            source.cropRatio = 0.1f;
                        }
                        Matrix matrix = new Matrix();
                        matrix.postRotate(source.clip.rotation);
                        // Rotation goes through the matrix with filtering on; a 90 degree turn of
                        // 320x180 yields 180x320.
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        if (bitmap != null && !bitmap.isRecycled()) {
                            if (source.cropRatio != 1.0f) {
                                // Keeps the top-left part: 400x200 with cropRatio 0.5 gives width
                                // 200 and height 200 / 2.0 = 100, so the aspect ratio is kept.
                                int realWidth = (int) (source.cropRatio * bitmap.getWidth());
                                float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0, realWidth, (int) (realWidth / ratio));
                            }
                        }
                        callback.onDataReady(bitmap);
                    } else {
                        callback.onLoadFailed(new Exception("load failed"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onLoadFailed(new Exception("load failed"));
                } finally {
                    if (mediaMetadataRetriever != null) {
                        // Released in finally, on success and on failure alike.
                        mediaMetadataRetriever.release();
                    }
                }
            } else {
                // 图片处理逻辑
                try {
                    // Any clip that is not an Effect is treated as an image file at the title
                    // path.
                    Bitmap originalBitmap = BitmapLoader.loadBitmapSafely(context, source.clip.title);
                    int realWidth = source.width;
                    // Height follows the source aspect: width 200 from 800x600 gives 200 / 800 *
                    // 600 = 150.
                    int realHeight = (int) ((float) realWidth / originalBitmap.getWidth() * originalBitmap.getHeight());
                    Bitmap bitmap = Bitmap.createScaledBitmap(originalBitmap, realWidth, realHeight, true);
                    // The original is recycled only when scaling made a new bitmap, since
                    // createScaledBitmap can return the same instance at equal size.
                    if (bitmap != originalBitmap && !originalBitmap.isRecycled()) {
                        originalBitmap.recycle();
                    }
                    // 后处理：旋转、裁剪（通用逻辑）
                    if (bitmap != null && !bitmap.isRecycled()) {
                        if (source.cropRatio > 1.0f) {
                            source.cropRatio = 1.0f;
                        }
                        if (source.cropRatio <= 0.0f) {
                            source.cropRatio = 0.1f;
                        }
                        Matrix matrix = new Matrix();
                        matrix.postRotate(source.clip.rotation);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        if (bitmap != null && !bitmap.isRecycled()) {
                            if (source.cropRatio != 1.0f) {
                                int realWidth2 = (int) (source.cropRatio * bitmap.getWidth());
                                float ratio2 = (float) bitmap.getWidth() / bitmap.getHeight();
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0, realWidth2, (int) (realWidth2 / ratio2));
                            }
                        }
                    }
                    callback.onDataReady(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onLoadFailed(new Exception("load failed"));
                }
            }
        }

        /**
         * A started load always runs to completion.
         */
        @Override
        public void cancel() {
        }

        /**
         * Nothing to free here; loadData releases its retrievers itself.
         */
        @Override
        public void cleanup() {
        }

        @Override
        public Class<Bitmap> getDataClass() {
            return Bitmap.class;
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
        /**
         * Scales the frame found at frameTimeUs to request.width while keeping its aspect, e.g.
         * 1280x640 at width 320 gives 320x160; returns null when no frame is found or any step
         * throws.
         */
        public final Bitmap extractFrame(FrameThumbRequest request) throws IOException {
            MediaMetadataRetriever mediaMetadataRetriever = null;
            try {
                mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(request.clip.title);
                Bitmap source = mediaMetadataRetriever.getFrameAtTime(request.frameTimeUs);
                if (source != null && !source.isRecycled()) {
                    float widthFactor = (float) source.getWidth() / source.getHeight();
                    return Bitmap.createScaledBitmap(source, request.width, (int) (request.width / widthFactor), true);
                }
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (mediaMetadataRetriever != null) {
                    mediaMetadataRetriever.release();
                }
            }
            return null;
        }
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object o, int i, int i1, Options options) {
        // Width, height and options from Glide are ignored; the request's own width and height
        // drive decoding.
        FrameThumbRequest source = (FrameThumbRequest) o;
        charCounter++;
        intCounter++;
        charCounter++;
        return new ModelLoader.LoadData<>(new VideoFrameKey(source), new VideoFrameFetcher(source, appContext));
    }

    @Override
    public boolean handles(Object o) {
        // Any model that is not a FrameThumbRequest throws ClassCastException here; every other
        // model is accepted.
        FrameThumbRequest source = (FrameThumbRequest) o;
        charCounter++;
        intCounter++;
        charCounter++;
        return true;
    }
}
