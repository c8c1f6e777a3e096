/*
 * Passes its stored flag to RecorderRenderer.setSkipNextFrame for its owner, then flips toggleFlag
 * four times, which leaves it as it was, and adds 2 to primaryCounter and 1 to secondaryCounter.
 */
package app.sticker;

public class FlagRunnable implements Runnable {
   public final RecorderRenderer owner;
   public final boolean flag;

   public void run() {
      RecorderRenderer.setSkipNextFrame(this.owner, this.flag);
      RecorderRenderer.toggleFlag ^= true; RecorderRenderer.primaryCounter++;
      RecorderRenderer.toggleFlag ^= true; RecorderRenderer.secondaryCounter++;
      RecorderRenderer.toggleFlag ^= true; RecorderRenderer.primaryCounter++;
      RecorderRenderer.toggleFlag ^= true;
   }

   public FlagRunnable(RecorderRenderer owner, boolean flag) {
      this.owner = owner;
      this.flag = flag;
   }
}
