/*
 * Draws one input texture as a full-frame quad, then alpha-blends a list of image overlays on top
 * of it, each placed at a pixel rectangle within the output size. Each overlay's bitmap is either
 * taken from its cache or decoded from its file path. It is then uploaded into the filter's single
 * texture, whose previous copy is deleted, and drawn with its own vertex quad. All drawing shares
 * the program, attribute and uniform handles set up by the base filter, so draw must run on the GL
 * thread after initialization.
 */
package app.media2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.util.Log;

import app.util.GlStringUtil;
import app.recorder.ui.BaseGlFilter;
import app.recorder.ui.GlTextureUtil;
import app.sticker.StickerBase;

import java.io.FileInputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.List;

public class ImageOverlayFilter extends BaseGlFilter {
    /**
     * Overlays are drawn in list order, so later entries cover earlier ones. A null list, an empty
     * list or null entries are skipped.
     */
    public List<StickerBase> overlays;

    public ImageOverlayFilter() {
        // The vertex shader multiplies positions by transformMatrix, and the fragment shader
        // samples inputImageTexture with no colour change.
        super("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nuniform mat4 transformMatrix;\n\nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n    textureCoordinate = inputTextureCoordinate.xy;\n}", "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
    }

    @Override // app.recorder.ui.BaseGlFilter
    public void onInit(char c, String str, float f, String str2, boolean z) {
        super.onInit('m', "m_013", 475.0f, "m_In1", true);
    }

    @Override // app.recorder.ui.BaseGlFilter
    public void onInitialized() {
        super.onInitialized();
    }

    @Override // app.recorder.ui.BaseGlFilter
    public void draw(int textureId, FloatBuffer vertexArray, FloatBuffer textureArray) {
        GLES20.glUseProgram(this.programId);
        // The program is bound before the initialized check, so an uninitialized filter still
        // switches programs but draws nothing.
        prepareDraw(true, 's', 722.0d, 781.0f, 774);
        int error = GLES20.glGetError();
        if (error != 0) {
            Log.e("GLES", GlStringUtil.builderOf("1 glGetError: 0x").append(Integer.toHexString(error)).append(" ").append(ImageOverlayFilter.class.getName()).toString());
        }
        if (!this.initialized) {
            return;
        }
        // A textureId of -1 leaves whatever texture is currently bound to unit 0.
        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(this.textureUniform, 0);
        }
        int error2 = GLES20.glGetError();
        if (error2 != 0) {
            Log.e("GLES", GlStringUtil.builderOf("2 glGetError: 0x").append(Integer.toHexString(error2)).append(" ").append(ImageOverlayFilter.class.getName()).toString());
        }
        // Buffers are rewound because glVertexAttribPointer reads from the buffer's current
        // position.
        vertexArray.position(0);
        GLES20.glVertexAttribPointer(this.positionAttribute, 2, GLES20.GL_FLOAT, false, 0, (Buffer) vertexArray);
        GLES20.glEnableVertexAttribArray(this.positionAttribute);
        textureArray.position(0);
        GLES20.glVertexAttribPointer(this.textureCoordinateAttribute, 2, GLES20.GL_FLOAT, false, 0, (Buffer) textureArray);
        GLES20.glEnableVertexAttribArray(this.textureCoordinateAttribute);
        int error3 = GLES20.glGetError();
        if (error3 != 0) {
            Log.e("GLES", GlStringUtil.builderOf("3 glGetError: 0x").append(Integer.toHexString(error3)).toString());
        }
        // Mode 5 is GL_TRIANGLE_STRIP, so four vertices form the two triangles of one quad.
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(this.positionAttribute);
        GLES20.glDisableVertexAttribArray(this.textureCoordinateAttribute);
        if (this.overlays != null && this.overlays.size() > 0) {
            // Blend each overlay over the frame with premultiplied alpha
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            // Texture coordinates run bottom-left, bottom-right, top-left, top-right, with t=1 on
            // the bottom edge and t=0 on the top. This matches the order of the vertex array built
            // for each overlay.
            float[] pos = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
            // The buffer is direct because GL reads its data from native memory; each float takes
            // 4 bytes.
            FloatBuffer buf = GlStringUtil.toFloatBuffer(ByteBuffer.allocateDirect(pos.length * 4));
            buf.put(pos).position(0);
            GLES20.glVertexAttribPointer(this.textureCoordinateAttribute, 2, GLES20.GL_FLOAT, false, 0, (Buffer) buf);
            GLES20.glEnableVertexAttribArray(this.textureCoordinateAttribute);
            for (int i = 0; i < this.overlays.size(); i++) {
                Bitmap bmp = null;
                StickerBase overlay = this.overlays.get(i);
                if (overlay != null && overlay.width > 0 && overlay.height > 0) {
                    boolean needRecycle = false;
                    // Without a live cached bitmap, the file at overlay.path is decoded on every
                    // frame; if decoding fails, that overlay is skipped.
                    if (overlay.bitmap == null || overlay.bitmap.isRecycled()) {
                        try (FileInputStream in = new FileInputStream(overlay.path)) {
                            bmp = BitmapFactory.decodeStream(in);
                            needRecycle = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        bmp = overlay.bitmap;
                    }
                    if (bmp != null && !bmp.isRecycled()) {
                        // this.textureId is the filter's own field, not the textureId parameter.
                        // Deleting it before each upload keeps at most one overlay texture alive,
                        // and the last overlay's texture stays allocated after draw returns.
                        if (this.textureId != -1) {
                            GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
                        }
                        this.textureId = GlTextureUtil.loadBitmapTexture(bmp, -1, false);
                        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureId);
                        // Unit 3 is used for overlays, so the input texture on unit 0 is not
                        // rebound.
                        GLES20.glUniform1i(this.textureUniform, 3);
                        // Map the overlay rectangle from pixels to normalized device coordinates
                        float x = ((overlay.x * 1.0f) / this.outputWidth) * 2.0f - 1.0f;
                        float v1 = (((overlay.y * 1.0f) / this.outputHeight) * 2.0f - 1.0f) * -1.0f;
                        float w = ((overlay.width * 1.0f) / this.outputWidth) * 2.0f;
                        float h = ((overlay.height * 1.0f) / this.outputHeight) * 2.0f;
                        // Example: with an output of 1080x1920 and an overlay at x=270, y=480,
                        // 540x480, x=-0.5, v1=0.5, w=1.0, h=0.5 and v2=0.0. The quad then spans
                        // -0.5..0.5 horizontally and 0.0..0.5 vertically.
                        float v2 = v1 - h;
                        float[] vertex = {x, v2, w + x, v2, x, v1, w + x, v1};
                        FloatBuffer vertexBuffer = GlStringUtil.toFloatBuffer(ByteBuffer.allocateDirect(vertex.length * 4));
                        vertexBuffer.put(vertex).position(0);
                        GLES20.glVertexAttribPointer(this.positionAttribute, 2, GLES20.GL_FLOAT, false, 0, (Buffer) vertexBuffer);
                        GLES20.glEnableVertexAttribArray(this.positionAttribute);
                        GLES20.glDrawArrays(5, 0, vertex.length / 2);
                        GLES20.glDisableVertexAttribArray(this.positionAttribute);
                        // Only a bitmap decoded here is recycled; a cached overlay.bitmap is left
                        // for its owner.
                        if (needRecycle && !bmp.isRecycled()) {
                            bmp.recycle();
                        }
                    }
                }
            }
            GLES20.glDisableVertexAttribArray(this.textureCoordinateAttribute);
            GLES20.glDisable(GLES20.GL_BLEND);
        }
        // The 2D binding is cleared on whichever unit is active, which is unit 3 if any overlay
        // was drawn.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }
}
