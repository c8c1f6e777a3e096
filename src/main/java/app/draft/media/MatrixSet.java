/*
 * Holds six android.graphics.Matrix objects and gives clone a deep copy of them. Object.clone
 * copies fields by reference, so the override replaces each Matrix in the copy with a new one
 * built from the source's values. Without that step, the copy and the source would share and
 * change the same matrices.
 */
package app.draft.media;

import android.graphics.Matrix;
import android.util.Log;

public class MatrixSet
        extends BaseMatrixSet
        implements Cloneable {

    public static float frameCount;

    public static float opCount;

    static {
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_mvkcc_WfDbkxcpybwWkdbsh50=").append(4033.0F).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_mvkcc_0=").append(2238).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_WfDbkxcpybwWkdbsh601=").append('e').toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_0=").append('b').toString());
        Log.d("UnusedCode", new StringBuilder().append("m_mvkcc_WfDbkxc1=").append(1561.0F).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_pybwWkdbsh7012=").append('s').toString());
    }

    /**
     * new Matrix() is the identity, so every instance starts with six identity matrices.
     */
    public Matrix pivotMatrix = new Matrix();
    public Matrix rotateMatrix = new Matrix();
    public Matrix scaleMatrix = new Matrix();
    public Matrix skewMatrix = new Matrix();
    public Matrix transform = new Matrix();
    public Matrix translateMatrix = new Matrix();

    static {
        opCount = 643.0F;
        frameCount = 529.0F;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone succeeds because this class implements Cloneable; at this point the copy
        // still shares the source's Matrix objects.
        MatrixSet copy = (MatrixSet) super.clone();
        opCount = (opCount + 1.0F);
        frameCount = (frameCount + 1.0F);
        opCount = (opCount + 1.0F);
        // new Matrix(src) copies the values, so a later copy.scaleMatrix.setScale(2, 2) leaves the
        // source's scaleMatrix at identity.
        copy.transform = new Matrix(transform);
        opCount = (opCount + 1.0F);
        frameCount = (frameCount + 1.0F);
        opCount = (opCount + 1.0F);
        copy.scaleMatrix = new Matrix(scaleMatrix);
        opCount = (opCount + 1.0F);
        frameCount = (frameCount + 1.0F);
        opCount = (opCount + 1.0F);
        copy.rotateMatrix = new Matrix(rotateMatrix);
        opCount = (opCount + 1.0F);
        frameCount = (frameCount + 1.0F);
        opCount = (opCount + 1.0F);
        copy.translateMatrix = new Matrix(translateMatrix);
        opCount = (opCount + 1.0F);
        frameCount = (frameCount + 1.0F);
        opCount = (opCount + 1.0F);
        copy.skewMatrix = new Matrix(skewMatrix);
        opCount = (opCount + 1.0F);
        frameCount = (frameCount + 1.0F);
        opCount = (opCount + 1.0F);
        copy.pivotMatrix = new Matrix(pivotMatrix);
        opCount = (opCount + 1.0F);
        frameCount = (frameCount + 1.0F);
        opCount = (opCount + 1.0F);
        return copy;
    }
}
