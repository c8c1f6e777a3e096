/*
 * Tells the given RenderPipeline the owner's view width and height through onOutputSizeChanged,
 * reading both when the task runs rather than when it is built.
 */
package app.sticker;

import app.draft.media.RenderPipeline;

public class NotifyRunnable implements Runnable {
   public final RecorderRenderer owner;
   public final RenderPipeline listener;

   public NotifyRunnable(RecorderRenderer owner, RenderPipeline listener) {
      this.owner = owner;
      this.listener = listener;
   }

   public void run() {
      this.listener.onOutputSizeChanged("m_anged012", 'i', 1014, RecorderRenderer.getViewWidth(this.owner), RecorderRenderer.getViewHeight(this.owner));
   }
}
