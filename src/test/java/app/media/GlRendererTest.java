/*
 * Fits a 100x200 image into a 100x100 output for each scale type, then reads the vertex and
 * texture buffers the renderer keeps. Vertex coordinates run from -1 to 1 and texture coordinates
 * from 0 to 1.
 */
package app.media;

import static org.junit.Assert.assertEquals;

import app.media2.GlFilterBase;

import com.quanevex.screen.recorder.pkg0.pkg3.pkg1.GlImageProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the off-screen renderer fits an image into its output. */
@RunWith(RobolectricTestRunner.class)
public class GlRendererTest {

    private final GlRenderer renderer = new GlRenderer(new GlFilterBase());

    /**
     * The image is twice as tall as the output, so any fit that keeps its shape must lose half of
     * one axis.
     */
    private void fit(GlImageProcessor.ScaleType type) {
        renderer.outputWidth = 100;
        renderer.outputHeight = 100;
        renderer.width = 100;
        renderer.height = 200;
        renderer.setScaleType(type);
        // The buffers are read only after this call, which applies the size and scale type set
        // above.
        renderer.notifyEvent(876, 'o', 'g');
    }

    @Test
    public void insideFitShrinksTheQuadToTheImageShape() {
        fit(GlImageProcessor.ScaleType.CENTER_INSIDE);

        // Inside fit scales by 100/200 = 0.5. The height fills -1..1 while the width spans only
        // -0.5..0.5. Indices 0 and 1 are the first vertex's x and y, and index 2 is the next
        // vertex's x.
        assertEquals(-0.5F, renderer.cubeBuffer.get(0), 1e-6);
        assertEquals(0.5F, renderer.cubeBuffer.get(2), 1e-6);
        assertEquals(-1.0F, renderer.cubeBuffer.get(1), 1e-6);
    }

    @Test
    public void leftInsideMovesTheQuadToTheLeftEdge() {
        fit(GlImageProcessor.ScaleType.LEFT_INSIDE);

        // Same half-width quad, shifted left so x spans -1..0.
        assertEquals(-1.0F, renderer.cubeBuffer.get(0), 1e-6);
        assertEquals(0.0F, renderer.cubeBuffer.get(2), 1e-6);
    }

    @Test
    public void cropKeepsTheQuadAndCutsTheTexture() {
        fit(GlImageProcessor.ScaleType.CENTER_CROP);

        // Crop scales by width: the image becomes 100x200, and 50 px is cut from each end. That
        // gives 50/200 = 0.25 and a texture y range of 0.25..0.75.
        assertEquals(-1.0F, renderer.cubeBuffer.get(0), 1e-6);
        // The middle half of the tall image's height is shown.
        assertEquals(0.75F, renderer.textureBuffer.get(1), 1e-6);
        assertEquals(0.25F, renderer.textureBuffer.get(5), 1e-6);
    }
}
