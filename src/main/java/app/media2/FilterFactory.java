package app.media2;

import android.content.Context;

import com.quanevex.screen.recorder.editor.filter.FilterType;

/**
 * Makes the filter for a FilterType: TYPE_ORI is the plain pass, every other type a ColorLookFilter
 * with its own colour matrix. The C types are colour grades, the B types monochrome and the V types
 * vintage tones.
 */
public class FilterFactory {
    /** Luminance weights of red, green and blue. */
    public static final float[] LUMA = {0.299F, 0.587F, 0.114F};
    public static final float[][] SEPIA = {
            {0.393F, 0.769F, 0.189F},
            {0.349F, 0.686F, 0.168F},
            {0.272F, 0.534F, 0.131F}};

    /**
     * The context is not needed by any look yet; a null type gives the plain pass.
     */
    public static GlFilterBase create(Context context, FilterType type) {
        if (type == null) {
            return new GlFilterBase();
        }
        switch (type) {
            //                    saturation sepia contrast  red   green  blue   lift
            case TYPE_C1:  return look(1.10F, 0.0F, 1.00F, 1.08F, 1.00F, 0.90F, 0.00F);
            case TYPE_C2:  return look(1.05F, 0.0F, 1.00F, 0.92F, 1.00F, 1.10F, 0.00F);
            case TYPE_C3:  return look(1.40F, 0.0F, 1.10F, 1.00F, 1.00F, 1.00F, 0.00F);
            case TYPE_C4:  return look(0.85F, 0.0F, 0.90F, 1.00F, 1.00F, 1.00F, 0.04F);
            case TYPE_C5:  return look(1.00F, 0.0F, 1.00F, 1.10F, 0.95F, 1.00F, 0.00F);
            case TYPE_C6:  return look(1.00F, 0.0F, 1.00F, 0.92F, 1.08F, 0.98F, 0.00F);
            case TYPE_C7:  return look(1.15F, 0.0F, 1.05F, 1.12F, 1.04F, 0.82F, 0.00F);
            case TYPE_C8:  return look(1.10F, 0.0F, 1.05F, 0.88F, 0.98F, 1.15F, 0.00F);
            case TYPE_C9:  return look(1.25F, 0.0F, 1.20F, 1.00F, 1.00F, 1.00F, 0.00F);
            case TYPE_C10: return look(0.70F, 0.0F, 0.95F, 1.00F, 1.00F, 1.00F, 0.08F);
            case TYPE_C11: return look(0.95F, 0.0F, 1.00F, 1.05F, 0.92F, 1.10F, 0.00F);
            case TYPE_C12: return look(1.20F, 0.0F, 1.10F, 1.10F, 0.98F, 0.92F, -0.02F);
            case TYPE_B1:  return look(0.00F, 0.0F, 1.00F, 1.00F, 1.00F, 1.00F, 0.00F);
            case TYPE_B2:  return look(0.00F, 0.0F, 1.35F, 1.00F, 1.00F, 1.00F, 0.00F);
            case TYPE_B3:  return look(0.00F, 0.0F, 0.85F, 1.00F, 1.00F, 1.00F, 0.05F);
            case TYPE_B4:  return look(0.00F, 0.0F, 1.00F, 0.92F, 0.98F, 1.08F, 0.00F);
            case TYPE_B6:  return look(0.00F, 0.0F, 1.00F, 1.08F, 1.00F, 0.88F, 0.00F);
            case TYPE_B7:  return look(0.00F, 0.0F, 1.15F, 1.00F, 1.00F, 1.00F, -0.06F);
            case TYPE_B8:  return look(0.00F, 0.0F, 1.00F, 1.00F, 1.00F, 1.00F, 0.08F);
            case TYPE_V1:  return look(1.00F, 1.0F, 1.00F, 1.00F, 1.00F, 1.00F, 0.00F);
            case TYPE_V2:  return look(1.00F, 0.6F, 1.00F, 1.00F, 1.00F, 1.00F, 0.05F);
            case TYPE_V3:  return look(0.60F, 0.0F, 0.85F, 1.00F, 1.00F, 1.00F, 0.10F);
            case TYPE_V4:  return look(0.80F, 0.0F, 1.00F, 1.06F, 1.02F, 0.80F, 0.04F);
            case TYPE_V5:  return look(0.75F, 0.0F, 1.00F, 0.95F, 1.05F, 0.90F, 0.05F);
            case TYPE_V6:  return look(0.80F, 0.0F, 1.00F, 1.05F, 0.90F, 1.02F, 0.06F);
            case TYPE_V7:  return look(1.00F, 1.0F, 1.20F, 1.00F, 1.00F, 1.00F, 0.00F);
            default:       return new GlFilterBase();
        }
    }

    /**
     * The colour matrix of a look: saturation around the luminance (0 is grey), a share of the
     * sepia tone, then a contrast around mid grey, a gain per channel and a lift added to all
     * three channels. Alpha is kept.
     */
    public static ColorLookFilter look(float saturation, float sepia, float contrast,
                                       float red, float green, float blue, float lift) {
        float[] gains = {red, green, blue};
        float[] matrix = new float[16];
        float[] offset = new float[4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                float saturated = (1.0F - saturation) * LUMA[j] + (i == j ? saturation : 0.0F);
                float toned = (1.0F - sepia) * saturated + sepia * SEPIA[i][j];
                matrix[i * 4 + j] = toned * contrast * gains[i];
            }
            offset[i] = 0.5F * (1.0F - contrast) + lift;
        }
        matrix[15] = 1.0F;
        return new ColorLookFilter(matrix, offset);
    }
}
