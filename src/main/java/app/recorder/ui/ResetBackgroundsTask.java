/*
 * Runnable that gives option views 1, 7, 8, 9 and 0 of a RateDialog the same mipmap background.
 * Because it touches views, it must run on the UI thread.
 */
package app.recorder.ui;

import com.beauty.magic.videoeditor.bestvideo.R;

public class ResetBackgroundsTask implements Runnable {
    public final RateDialog target;

    public ResetBackgroundsTask(RateDialog target) {
        this.target = target;
    }

    public void run() {
        RateDialog.getOption1View(target).setBackgroundResource(R.mipmap.record_em_wfyj_infqtl_xyfw_zshmjhpji);
        RateDialog.getOption7View(target).setBackgroundResource(R.mipmap.record_em_wfyj_infqtl_xyfw_zshmjhpji);
        RateDialog.getOption8View(target).setBackgroundResource(R.mipmap.record_em_wfyj_infqtl_xyfw_zshmjhpji);
        RateDialog.getOption9View(target).setBackgroundResource(R.mipmap.record_em_wfyj_infqtl_xyfw_zshmjhpji);
        RateDialog.getOption0View(target).setBackgroundResource(R.mipmap.record_em_wfyj_infqtl_xyfw_zshmjhpji);
    }
}
