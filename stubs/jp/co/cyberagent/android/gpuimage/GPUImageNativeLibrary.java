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
}
