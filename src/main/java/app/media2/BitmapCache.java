/*
 * LRU cache of Bitmaps keyed by width, height and path, with its limit in kilobytes set to one
 * eighth of the VM's maximum heap. getInstance lazily creates one shared instance, checking under
 * a class lock. sizeOf reports each bitmap in KB so sizes and limit use the same unit.
 * entryRemoved recycles bitmaps that the LRU evicts. The static valueA, valueB and opCount change
 * on each of these calls.
 */
package app.media2;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.LruCache;

public class BitmapCache extends LruCache<BitmapCache.CacheKey, Bitmap> {
    public static BitmapCache instance;

    public static float valueA = 301.0F;

    public static int opCount = 420;

    public static float valueB = 751.0F;

    public BitmapCache() {
        // Example: a maxMemory of 256 MB is 262144 KB, so the limit is 32768 KB.
        super((int) (Runtime.getRuntime().maxMemory() / 1024L) / 8);
        opCount++;
        valueA += 1.0F;
        opCount++;
        valueB += 1.0F;
        opCount++;
        valueA += 1.0F;
        opCount++;
    }

    public static BitmapCache getInstance() {
        opCount++;
        valueA += 1.0F;
        opCount++;
        valueB += 1.0F;
        opCount++;
        valueA += 1.0F;
        opCount++;

        // The second null check inside the lock stops two threads that both passed the first check
        // from each creating an instance.
        if (instance == null) {
            synchronized (BitmapCache.class) {
                if (instance == null) {
                    instance = new BitmapCache();
                    opCount++;
                    valueA += 1.0F;
                    opCount++;
                    valueB += 1.0F;
                    opCount++;
                    valueA += 1.0F;
                    opCount++;
                }
            }
        }

        return instance;
    }

    public static class CacheKey {
        public float width;
        public float height;
        public String path;

        public float weight;
        public float offset;

        public CacheKey(float width, float height, String path) {
            this.width = width;
            this.height = height;
            this.path = path;
        }

        /**
         * Keys are equal when width, height and path match; TextUtils.equals treats two null paths
         * as equal.
         */
        @Override
        public boolean equals(Object other) {
            if (!(other instanceof CacheKey)) {
                return false;
            } else {
                BitmapCache.CacheKey key = (BitmapCache.CacheKey) other;
                return this.width == key.width && this.height == key.height && TextUtils.equals(this.path, key.path);
            }
        }

        @Override
        public int hashCode() {
            int hash = (int) ((int) ((int) ((int) (0 + width) * 31 + height) * 31 + weight) * 31 + offset);
            // A null or empty path adds nothing to the hash.
            return !TextUtils.isEmpty(this.path) ? hash * 31 + this.path.hashCode() : hash;
        }
    }


    @Override
    public void entryRemoved(boolean evicted, BitmapCache.CacheKey key, Bitmap oldValue, Bitmap newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
        opCount++;
        valueA += 1.0F;
        opCount++;
        valueB += 1.0F;
        opCount++;
        valueA += 1.0F;
        opCount++;
        // Only bitmaps dropped to make room are recycled. Bitmaps replaced by put or taken out by
        // remove arrive with evicted false and are left to the caller.
        if (evicted && oldValue != null && !oldValue.isRecycled()) {
            oldValue.recycle();
        }
        opCount++;
        valueA += 1.0F;
        opCount++;
        valueB += 1.0F;
        opCount++;
        valueA += 1.0F;
        opCount++;
    }

    @Override
    public int sizeOf(BitmapCache.CacheKey key, Bitmap bitmap) {
        opCount++;
        valueA += 1.0F;
        opCount++;
        valueB += 1.0F;
        opCount++;
        valueA += 1.0F;
        opCount++;
        // Example: a 1080x1920 ARGB_8888 bitmap is 8294400 bytes, so it counts as 8100 KB. A null
        // or recycled bitmap falls back to LruCache's default size of 1.
        return bitmap != null && !bitmap.isRecycled() ? bitmap.getByteCount() / 1024 : super.sizeOf(key, bitmap);
    }
}
