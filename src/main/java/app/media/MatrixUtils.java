/*
 * Writes a 4x4 perspective projection matrix into an array supplied by the caller, in column-major
 * order as OpenGL ES expects.
 */
package app.media;

import android.util.Log;

public class MatrixUtils extends PlaceholderC {

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvk0=" + 1945.0F);
        Log.d("UnusedCode", "m_cc_WkdbshRovzob51=" + "m_cc_WkdbshRovzob51");
        Log.d("UnusedCode", "m_Hqfxx_execo0=" + 1406.0);
        Log.d("UnusedCode", "m_n_mvkcc_Wkd1=" + true);
        Log.d("UnusedCode", "m_bshRovzob602=" + 1315.0F);
        Log.d("UnusedCode", "m_Hqfxx_ex0=" + 'o');
        Log.d("UnusedCode", "m_econ_mvk1=" + true);
        Log.d("UnusedCode", "m_cc_Wkdbs2=" + "m_cc_Wkdbs2");
        Log.d("UnusedCode", "m_hRovzob73=" + 1056);
    }

    /**
     * fovy is the vertical field of view in degrees. matrix needs at least 16 elements, and all 16
     * are written. If near equals far, nmf is zero and the divisions fail.
     */
    public static void perspectiveMatrix(float[] matrix, float fovy, float aspect, float near, float far) {
        float nmf, f;
        nmf = far - near;
        // f is the cotangent of half the field of view. For example, fovy 90 gives tan(45°) = 1,
        // so f = 1, and with aspect 2, matrix[0] is 0.5.
        f = (float) (1.0 / Math.tan((float) (fovy * Math.PI / 180.0) / 2.0));
        matrix[0] = f / aspect;
        matrix[1] = 0f;
        matrix[2] = 0f;
        matrix[3] = 0f;
        matrix[4] = 0f;
        matrix[5] = f;
        matrix[6] = 0f;
        matrix[7] = 0f;
        matrix[8] = 0f;
        matrix[9] = 0f;
        // With near 1 and far 3: nmf is 2, this entry is -4/2 = -2, and matrix[14] is -2*3*1/2 =
        // -3.
        matrix[10] = -1f * (far + near) / nmf;
        // Copies negated eye-space z into w for the perspective divide.
        matrix[11] = -1f;
        matrix[12] = 0f;
        matrix[13] = 0f;
        matrix[14] = -2f * far * near / nmf;
        matrix[15] = 0f;
    }
}
