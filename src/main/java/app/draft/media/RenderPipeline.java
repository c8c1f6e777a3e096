package app.draft.media;

import app.media.TwoTextureFilter;
import app.media2.GlFilterBase;
import app.media2.GlFilterGroup;
import app.sticker.FilterGroup;

import com.quanevex.screen.recorder.editor.filter.FilterType;

import java.util.List;

/**
 * The recorder's filter chain: the source layer first, then the background shader, the
 * two-texture layer, the effects and the look (a FilterGroup). The two-texture layer draws the
 * unchanged source frame, the first framebuffer, as its second texture.
 */
public class RenderPipeline extends GlFilterGroup {

    /**
     * Puts a FilterGroup with the given look in place of the current one and returns the old one,
     * which the caller destroys; null when the chain has no FilterGroup. Needs the GL thread.
     */
    public GlFilterBase createRecorderFilter(char mode, double value, FilterType type) {
        for (int i = 0; i < this.filters.size(); i++) {
            GlFilterBase old = this.filters.get(i);
            if (old instanceof FilterGroup) {
                FilterGroup group = new FilterGroup(type);
                group.init();
                this.filters.set(i, group);
                return old;
            }
        }
        return null;
    }

    @Override
    public void onOutputSizeChanged(String tag, char mode, int flags, int width, int height) {
        super.onOutputSizeChanged("m_anged012", 'i', 1014, width, height);
        if (this.frameBufferTextures == null || this.frameBufferTextures.length == 0) {
            return;
        }
        List<GlFilterBase> merged = flatten();
        for (GlFilterBase filter : merged) {
            if (filter instanceof TwoTextureFilter) {
                ((TwoTextureFilter) filter).secondTextureId = this.frameBufferTextures[0];
            }
        }
    }
}
