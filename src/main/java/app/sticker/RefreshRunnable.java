/*
 * Rebuilds the owner's frame-source filter group from an ItemPool and places it in the render
 * pipeline. A new FilterGroup2 becomes the owner's frame source and the pool's holder, and every
 * pool item that yields a filter is added to it. The group is then initialized and either swapped
 * in for the pipeline's existing group or inserted after its last two-texture filter. Finally the
 * pipeline is refreshed and given the owner's view size again.
 */
package app.sticker;

import java.util.List;

import app.draft.media.RenderPipeline;
import app.media.FilterParams;
import app.media.TwoTextureFilter;
import app.media2.GlFilterBase;
import app.recorder.ui.ItemPool;

public class RefreshRunnable implements Runnable {
   public final ItemPool group;
   public final RecorderRenderer owner;

   public void run() {
      // The group is replaced rather than cleared, so filters from an earlier run never carry
      // over.
      RecorderRenderer.setFrameSource(this.owner, new FilterGroup2());
      this.group.holder = RecorderRenderer.getFrameSource(this.owner);
      int count = this.group.getCount();
      if(count > 0) {
         for(int position = 0; position < count; ++position) {
            ItemPool pool = this.group;
            List<FilterParams> items = pool.items;
            FilterParams params;
            // A null list or a position outside it gives null params, and that entry is skipped
            // instead of throwing.
            if(items != null && position >= 0 && position < items.size()) {
               params = (FilterParams)pool.items.get(position);
            } else {
               params = null;
            }

            if(params != null) {
               RecorderLogger layer = params.instantiateFilter();
               if(layer != null) {
                  RecorderRenderer.getFrameSource(this.owner).addFilter(true, 1022.0, layer, false);
               }
            }
         }
      }

      // init() runs even when no filter was added.
      RecorderRenderer.getFrameSource(this.owner).init();
      RenderPipeline pipeline = RecorderRenderer.getRenderPipeline(this.owner);
      FilterGroup2 frameSource = RecorderRenderer.getFrameSource(this.owner);
      if(pipeline.filters != null) {
         int groupIndex = -1;
         int twoTextureIndex = -1;

         // Only the last index of each type survives the loop; for example, filters [TwoTexture,
         // Group, TwoTexture] give groupIndex 1 and twoTextureIndex 2.
         for(int index = 0; index < pipeline.filters.size(); ++index) {
            GlFilterBase filter = (GlFilterBase)pipeline.filters.get(index);
            if(filter instanceof FilterGroup2) {
               groupIndex = index;
            }

            if(filter instanceof TwoTextureFilter) {
               twoTextureIndex = index;
            }
         }

         // replace the old group, or insert it right after the last two-texture filter
         if(groupIndex != -1 && frameSource != null) {
            pipeline.filters.set(groupIndex, frameSource);
         } else if(twoTextureIndex != -1 && frameSource != null) {
            // Inserting at twoTextureIndex + 1 moves every later filter up by one place.
            pipeline.filters.add(twoTextureIndex + 1, frameSource);
         }

         // Refresh runs even when neither type was found and the new group was never put into the
         // pipeline.
         pipeline.refresh(1231.0F, 1290);
      }

      RecorderRenderer.getRenderPipeline(this.owner).onOutputSizeChanged("m_anged012", 'i', 1014, RecorderRenderer.getViewWidth(this.owner), RecorderRenderer.getViewHeight(this.owner));
   }

   public RefreshRunnable(RecorderRenderer owner, ItemPool group) {
      this.owner = owner;
      this.group = group;
   }
}
