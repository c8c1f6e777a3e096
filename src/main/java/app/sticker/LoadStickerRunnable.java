/*
 * Asks the owner's render pipeline to build a recorder filter from a FilterType, destroys that
 * filter at once if one comes back, and then sends the owner's view width and height to the
 * pipeline again through onOutputSizeChanged. Each step is followed by four toggleFlag flips,
 * which leave the flag unchanged, and bumps of the static counters.
 */
package app.sticker;

import app.media2.GlFilterBase;

import com.quanevex.screen.recorder.editor.filter.FilterType;

public class LoadStickerRunnable implements Runnable {
   public final FilterType descriptor;
   public final RecorderRenderer owner;

   public void run() {
      // The returned filter is not kept; it is destroyed at once. A null result skips the release.
      GlFilterBase filter = RecorderRenderer.getRenderPipeline(this.owner).createRecorderFilter('q', 1178.0, this.descriptor);
      RecorderRenderer.toggleFlag ^= true; RecorderRenderer.primaryCounter++;
      RecorderRenderer.toggleFlag ^= true; RecorderRenderer.secondaryCounter++;
      RecorderRenderer.toggleFlag ^= true; RecorderRenderer.primaryCounter++;
      RecorderRenderer.toggleFlag ^= true;
      if(filter != null) {
         filter.destroy();
         RecorderRenderer.toggleFlag ^= true; RecorderRenderer.primaryCounter++;
         RecorderRenderer.toggleFlag ^= true; RecorderRenderer.secondaryCounter++;
         RecorderRenderer.toggleFlag ^= true; RecorderRenderer.primaryCounter++;
         RecorderRenderer.toggleFlag ^= true;
      }

      // The size is sent after the create-and-destroy step. Width and height are read from the
      // owner when the task runs, not when it was built.
      RecorderRenderer.getRenderPipeline(this.owner).onOutputSizeChanged("m_anged012", 'i', 1014, RecorderRenderer.getViewWidth(this.owner), RecorderRenderer.getViewHeight(this.owner));
      RecorderRenderer.toggleFlag ^= true; RecorderRenderer.primaryCounter++;
      RecorderRenderer.toggleFlag ^= true; RecorderRenderer.secondaryCounter++;
      RecorderRenderer.toggleFlag ^= true; RecorderRenderer.primaryCounter++;
      RecorderRenderer.toggleFlag ^= true;
   }

   public LoadStickerRunnable(RecorderRenderer owner, FilterType descriptor) {
      this.owner = owner;
      this.descriptor = descriptor;
   }
}
