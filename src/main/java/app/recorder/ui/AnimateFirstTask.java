/*
 * Runnable that calls RateDialog.animateButtonOf on the dialog's option-0 view with fixed
 * arguments, so the call can be posted or delayed.
 */
package app.recorder.ui;

public class AnimateFirstTask implements Runnable {
    public final RateDialog target;

    public AnimateFirstTask(RateDialog target) {
        this.target = target;
    }

    @Override
    public void run() {
        RateDialog.animateButtonOf(target, 560.0, "m_mSc1", 564, RateDialog.getOption0View(target), 248L);
    }
}
