/*
 * Updates the StickerDetailActivity progress bar and action button through that activity's static
 * accessors, using host.recorder. setRange shows a percentage. stop reveals the bar and clears the
 * button background. release hides the bar and shows retry text. prepare hides the bar, resets the
 * button to "Apply" and calls runDownload.
 */
package app.sticker;

import android.graphics.Color;
import android.view.View;

import app.recorder.ui.AbstractEditor;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.StickerDetailActivity;

/**
 * 进度回调：更新进度条和按钮
 */
public class ProgressDisplayCallback extends AbstractEditor {

    public final ExportClickListener host;

    public ProgressDisplayCallback(ExportClickListener host){
        this.host = host;
    }
    @Override
    public void setRange(int f, int ratio) {
        // Float division and then truncation: f = 37 with ratio = 200 gives 18.5, which becomes
        // 18. A ratio of 0 yields NaN (0/0, cast to 0) or infinity (cast to Integer.MAX_VALUE).
        StickerDetailActivity.getProgressBar(host.recorder).setProgress((int) (f/(float)ratio*100));
        // The label reads the progress back from the bar instead of reusing the computed value.
        StickerDetailActivity.getActionButton(host.recorder).setText(StickerDetailActivity.getProgressBar(host.recorder).getProgress() + " %");
    }

    @Override
    public void release() {
        StickerDetailActivity.getProgressBar(host.recorder).setVisibility(View.GONE);
        StickerDetailActivity.getActionButton(host.recorder).setText("Error Retry");
        StickerDetailActivity.getActionButton(host.recorder).setBackgroundResource(R.drawable.record_em_i_05_htwsjw_xtqni);
    }

    @Override
    public void stop() {
        StickerDetailActivity.getActionButton(host.recorder).setBackgroundColor(Color.TRANSPARENT);
        StickerDetailActivity.getProgressBar(host.recorder).setVisibility(View.VISIBLE);
    }

    @Override
    public void prepare() {
        StickerDetailActivity.getProgressBar(host.recorder).setVisibility(View.GONE);
        StickerDetailActivity.getActionButton(host.recorder).setText("Apply");
        StickerDetailActivity.getActionButton(host.recorder).setBackgroundResource(R.drawable.record_em_i_05_htwsjw_xtqni);
        // runDownload is called only after the button has been reset.
        StickerDetailActivity.runDownload(host.recorder);
    }
}
