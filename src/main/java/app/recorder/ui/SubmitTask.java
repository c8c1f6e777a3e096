/*
 * Runnable that calls RateDialog.animateButtonOf on its target, passing that dialog's option-7
 * view.
 */
package app.recorder.ui;

public class SubmitTask implements Runnable {
    public final RateDialog target;

    public SubmitTask(RateDialog target) {
        this.target = target;
    }

    @Override
    public void run() {
        RateDialog.animateButtonOf(target, 560.0, "m_mSc1", 564, RateDialog.getOption7View(target), 248L);
    }
}
