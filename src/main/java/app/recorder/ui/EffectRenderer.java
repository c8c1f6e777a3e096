/*
 * Base for renderers that keep per-node vertex data in one float array wrapped by an AttribBuffer,
 * and that switch its attribute slots on or off. The constructor sizes the array from typeSize and
 * nodeSize. applySegments lays seven attributes side by side inside each node at running offsets.
 * uploadLayers disables a list of slots. Subclasses supply drawFrame.
 */
package app.recorder.ui;

import android.util.Log;

import app.draft.media.AttribBuffer;
import app.media2.ParticleEmitter;
import app.util.GlStringUtil;

public abstract class EffectRenderer extends EmptyMarker {
    public final AttribBuffer array;
    public int count;
    public int cursor;
    public int lastDrawX;
    public int lastDrawY;
    public final float[] matrix;
    public final int nodeSize;
    // Bytes per node: nodeSize floats of 4 bytes each
    public final int stride;
    public final int typeSize;

    static {
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execo0=").append(1406.0).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_n_mvkcc_Klc1=").append(true).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_dbkmdZkbdsm2=").append(1387.0F).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_voCicdow5013=").append(true).toString());
        GlStringUtil.logValue(new StringBuilder().append("m_Hqfxx_execon_mvkcc_KlcdbkmdZkbdsmvoCicdow70="), 4538.0,
                "UnusedCode");
    }

    public EffectRenderer(int typeSize, int nodeSize) {
        this.typeSize = typeSize;
        this.nodeSize = nodeSize;
        this.stride = nodeSize * 4;
        // Room for typeSize nodes of nodeSize floats each; for example, 4 and 8 give 32 floats.
        this.matrix = new float[(typeSize * nodeSize)];
        this.array = new AttribBuffer(this.matrix);
    }

    /**
     * Disables each listed unit in order; an empty array does nothing.
     */
    public final void uploadLayers(boolean enabled, String name, int[] units) {
        for (int unit : units) {
            this.array.disableAttrib(2965.0f, unit);
        }
    }

    /**
     * The cast means a subclass that is not a ParticleEmitter throws ClassCastException before any
     * attribute is enabled.
     */
    public final void applySegments(boolean active, int[] slots) {
        ParticleEmitter emitter = (ParticleEmitter) this;
        ParticleEmitter.NULL_HANDLE_MARKER_163 += 1.0f;
        ParticleEmitter.NULL_HANDLE_MARKER_162 ^= true;
        ParticleEmitter.NULL_HANDLE_MARKER_163 += 1.0f;
        // Component counts for the seven attributes; together they take 8 floats per node.
        int[] segs = new int[]{1, 1, 1, 1, 1, 2, 1};
        // slots needs exactly one entry per count, so seven.
        if (slots.length != segs.length) {
            throw new IllegalArgumentException("locations' length must be equals counts' length");
        }
        int attribDataPos = 0;
        // Offsets run 0, 1, 2, 3, 4, 5, 7: the sixth slot takes two components from offset 5, so
        // the seventh starts at 7.
        for (int i = 0; i < slots.length; i++) {
            // Every slot gets the same stride, so each attribute steps one whole node at a time.
            this.array.enableAttrib(true, attribDataPos, slots[i], segs[i], stride);
            attribDataPos += segs[i];
        }
    }

    public abstract void drawFrame(char c, int i, int i2, float f, int i3);
}
