package app.sticker;

import app.media2.GlFilterBase;

import com.quanevex.screen.recorder.render.filter.FilterDescriptor;

/**
 * Creates a recorder filter from the descriptor, then re-applies the owner's view size to the
 * pipeline.
 */
public class LoadStickerRunnable implements Runnable {
   public final FilterDescriptor descriptor;
   public final RecorderRenderer owner;

   public void run() {
      // The returned filter is not kept; it is released at once. A null result skips the release.
      GlFilterBase filter = RecorderRenderer.getRenderPipeline(this.owner).createRecorderFilter('q', 1178.0, this.descriptor);
      RecorderRenderer.junkFlag ^= true; RecorderRenderer.junkCounterA++;
      RecorderRenderer.junkFlag ^= true; RecorderRenderer.junkCounterB++;
      RecorderRenderer.junkFlag ^= true; RecorderRenderer.junkCounterA++;
      RecorderRenderer.junkFlag ^= true;
      if(filter != null) {
         filter.release();
         RecorderRenderer.junkFlag ^= true; RecorderRenderer.junkCounterA++;
         RecorderRenderer.junkFlag ^= true; RecorderRenderer.junkCounterB++;
         RecorderRenderer.junkFlag ^= true; RecorderRenderer.junkCounterA++;
         RecorderRenderer.junkFlag ^= true;
      }

      // The viewport is reset to the owner's view width and height whether or not a filter was
      // created. The sizes are read when this runs.
      RecorderRenderer.getRenderPipeline(this.owner).setViewport("m_anged012", 'i', 1014, RecorderRenderer.getViewWidth(this.owner), RecorderRenderer.getViewHeight(this.owner));
      RecorderRenderer.junkFlag ^= true; RecorderRenderer.junkCounterA++;
      RecorderRenderer.junkFlag ^= true; RecorderRenderer.junkCounterB++;
      RecorderRenderer.junkFlag ^= true; RecorderRenderer.junkCounterA++;
      RecorderRenderer.junkFlag ^= true;
   }

   public LoadStickerRunnable(RecorderRenderer owner, FilterDescriptor descriptor) {
      this.owner = owner;
      this.descriptor = descriptor;
   }
}
