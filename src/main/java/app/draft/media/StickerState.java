/*
 * Holds a sticker's saved transform data, with three nine-slot float arrays sized for Matrix
 * values. fillMatrixValues copies a Matrix into one such array.
 */
package app.draft.media;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import app.util.GlStringUtil;

public class StickerState extends EmptyStubB {
    public static char mode;
    public Bitmap thumbnail;
    public int sampleCount = 0;
    public int rotationIndex = 0;
    public String tag;
    public float[] matrixValues = new float[9];
    public int offsetX = 0;
    public int offsetY = 0;
    public float[] scaleValues = new float[9];
    public int frameIndex = 0;
    public float[] transformValues = new float[9];

    static {
        // Logs two debug lines when the class loads, then sets the static mode.
        Log.d("UnusedCode", GlStringUtil.compose("m_Hqfxx_execon_mvkcc_WfCsxqvoCdsmuobBoc60=", 4118.0d, "UnusedCode", "m_Hqfxx_execon_mvkcc_0=", 2238));
        Log.d("UnusedCode", new StringBuilder().append("m_WfCsxqvoCdsmuobBoc71=").append("m_WfCsxqvoCdsmuobBoc71").toString());
        mode = 'n';
    }

    /**
     * Copies the nine values of src into the array only when both are present and the array has
     * exactly nine slots; the float and string arguments are not read.
     */
    public void fillMatrixValues(float paramFloat, String paramString, Matrix src, float[] paramArrayOfFloat) {
        if (src == null || paramArrayOfFloat == null || paramArrayOfFloat.length != 9) {
            return;
        }
        src.getValues(paramArrayOfFloat);
    }
}
