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

    public final StickerDownloadHelper host;

    public ProgressDisplayCallback(StickerDownloadHelper host){
        this.host = host;
    }
    @Override
    public void setRange(int f, int ratio) {
        // The percentage is truncated. For example, 30 of 120 gives 25. A ratio of 0 gives
        // Infinity or NaN, which casts to Integer.MAX_VALUE or 0.
        StickerDetailActivity.getProgressBar(host.activity).setProgress((int) (f/(float)ratio*100));
        // The text reads the value back from the bar, so it shows the bar's clamped value.
        StickerDetailActivity.getActionButton(host.activity).setText(StickerDetailActivity.getProgressBar(host.activity).getProgress() + " %");
    }

    @Override
    public void release() {
        // On failure the bar is hidden and the button offers a retry.
        StickerDetailActivity.getProgressBar(host.activity).setVisibility(View.GONE);
        StickerDetailActivity.getActionButton(host.activity).setText("Error Retry");
        StickerDetailActivity.getActionButton(host.activity).setBackgroundResource(R.drawable.record_em_i_05_htwsjw_xtqni);
    }

    @Override
    public void stop() {
        StickerDetailActivity.getActionButton(host.activity).setBackgroundColor(Color.TRANSPARENT);
        StickerDetailActivity.getProgressBar(host.activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void prepare() {
        StickerDetailActivity.getProgressBar(host.activity).setVisibility(View.GONE);
        StickerDetailActivity.getActionButton(host.activity).setText("Apply");
        StickerDetailActivity.getActionButton(host.activity).setBackgroundResource(R.drawable.record_em_i_05_htwsjw_xtqni);
        // The button is reset before the download starts.
        StickerDetailActivity.startDownload(host.activity);
    }
}
