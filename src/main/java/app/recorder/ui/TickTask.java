/*
 * Runnable that slides the target RateDialog's indicator and then increments the shared
 * stepCounter.
 */
package app.recorder.ui;

public class TickTask implements Runnable {
    public final RateDialog target;

    public TickTask(RateDialog target) {
        this.target = target;
    }

    @Override
    public void run() {
        RateDialog.slideIndicator(target, 1771.0F);
        RateDialog.stepCounter++;
    }
}
