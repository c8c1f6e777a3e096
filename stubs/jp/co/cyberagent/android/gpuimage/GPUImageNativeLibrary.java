package jp.co.cyberagent.android.gpuimage;

import android.content.Context;

/**
 * Stand-in for GPUImage's GPUImageNativeLibrary, whose native "yuv-decoder" library cannot load on
 * a desktop JVM (Robolectric, this app's host here). The build leaves the real class out of the
 * GPUImage jar; this one has only the members the app calls.
 */
public class GPUImageNativeLibrary {

    /** The real one loads the native library; here there is none to load. */
    public static void initGpuNativeLibrary(Context context) {
    }

    /**
     * Converts an NV21 camera frame (a width x height Y plane, then interleaved V and U at half
     * resolution) to one int per pixel for a GL_RGBA / GL_UNSIGNED_BYTE upload: on the
     * little-endian devices Android runs on, the int 0xAABBGGRR lays out as the bytes R, G, B, A.
     * The colour math is ITU-R BT.601 for video-range YUV.
     */
    public static void YUVtoRBGA(byte[] yuv, int width, int height, int[] out) {
        int frameSize = width * height;
        for (int row = 0; row < height; row++) {
            int chromaRow = frameSize + (row >> 1) * width;
            for (int col = 0; col < width; col++) {
                int pixel = row * width + col;
                int y = (yuv[pixel] & 0xff) - 16;
                if (y < 0) {
                    y = 0;
                }
                int chroma = chromaRow + (col & ~1);
                int v = (yuv[chroma] & 0xff) - 128;
                int u = (yuv[chroma + 1] & 0xff) - 128;
                int luma = 1192 * y;
                int r = clamp((luma + 1634 * v) >> 10);
                int g = clamp((luma - 833 * v - 400 * u) >> 10);
                int b = clamp((luma + 2066 * u) >> 10);
                out[pixel] = 0xff000000 | (b << 16) | (g << 8) | r;
            }
        }
    }

    private static int clamp(int channel) {
        return channel < 0 ? 0 : (channel > 255 ? 255 : channel);
    }
}
