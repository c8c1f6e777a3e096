/*
 * Builds a four-stage pipeline and checks three things: how the look group is swapped, the order
 * that flatten gives for drawing, and how output size is handed to the stages. The stages are a
 * video layer, shader 16, a two-texture filter and a FilterGroup holding TYPE_ORI. The two-texture
 * filter and the group are kept as fields, so the tests can check them by identity.
 */
package app.draft.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.media.TwoTextureFilter;
import app.media2.ColorLookFilter;
import app.media2.GlFilterBase;
import app.recorder.ui.ShaderFactory;
import app.sticker.FilterGroup;
import app.sticker.VideoLayer;

import com.quanevex.screen.recorder.editor.filter.FilterType;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The recorder's filter chain as RecorderRenderer builds it; GL draws nothing here. */
@RunWith(RobolectricTestRunner.class)
public class RenderPipelineTest {

    private final RenderPipeline pipeline = new RenderPipeline();
    private final TwoTextureFilter media = new TwoTextureFilter();
    private final FilterGroup look = new FilterGroup(FilterType.TYPE_ORI);

    /**
     * The tests address stages by index: 0 is the source layer, 2 the two-texture filter and 3 the
     * look group. Changing this order breaks get(3), set(0) and the flatten positions.
     */
    public RenderPipelineTest() {
        pipeline.addFilter(new VideoLayer());
        pipeline.addFilter(ShaderFactory.create(16));
        pipeline.addFilter(media);
        pipeline.addFilter(look);
    }

    @Test
    public void lookSwapPutsTheNewGroupInPlaceAndDrawsItsLook() {
        // The call returns the group it replaced. The new group takes the same slot, index 3, with
        // TYPE_V1 as its source.
        GlFilterBase old = pipeline.createRecorderFilter('q', 1178.0, FilterType.TYPE_V1);

        assertSame(look, old);
        FilterGroup swapped = (FilterGroup) pipeline.getFilters().get(3);
        assertSame(FilterType.TYPE_V1, swapped.source);
        // flatten gives one drawable per stage, four here. The group stands in as its delegate,
        // which for TYPE_V1 is a ColorLookFilter.
        List<GlFilterBase> drawn = pipeline.flatten();
        assertEquals(4, drawn.size());
        assertSame(swapped.delegate, drawn.get(3));
        assertTrue(drawn.get(3) instanceof ColorLookFilter);
    }

    @Test
    public void sourceLayerSwappedInTheListIsDrawnFirst() {
        GlFilterBase image = new GlFilterBase();
        // The list is changed directly, without addFilter. flatten still draws the new layer
        // first, so it reads the list when called.
        pipeline.filters.set(0, image);

        assertSame(image, pipeline.flatten().get(0));
    }

    @Test
    public void withoutAGroupNothingIsSwapped() {
        // With no group in the list, the swap returns null and adds no stage, leaving three.
        pipeline.filters.remove(look);

        assertNull(pipeline.createRecorderFilter('q', 1178.0, FilterType.TYPE_C1));
        assertEquals(3, pipeline.getFilters().size());
    }

    @Test
    public void sizeGivesAFramebufferPerPassAndTheSourceToTheTwoTextureLayer() {
        // For a 720x1280 output the four stages get three framebuffers. The two-texture layer's
        // second texture is the first framebuffer's texture, and both the two-texture filter and
        // the group's delegate receive the size.
        pipeline.onOutputSizeChanged("m_anged012", 'i', 1014, 720, 1280);

        assertEquals(3, pipeline.frameBuffers.length);
        assertEquals(pipeline.frameBufferTextures[0], media.secondTextureId);
        assertEquals(720, media.outputWidth);
        assertEquals(1280, ((FilterGroup) pipeline.getFilters().get(3)).delegate.outputHeight);
    }
}
