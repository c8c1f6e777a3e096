package app.recorder.ui;

import android.view.ViewGroup;

import app.media2.ScreenMetrics;

import com.quanevex.screen.recorder.module.editor.view.widget.PreviewActivity;

/**
 * Sizes the preview to the largest rectangle of the host's aspect ratio that fits the screen width
 * and the height left below the header. It then pads the container down by the top offset.
 */
public class ViewFitRunnable implements Runnable {

    public final PreviewActivity host;

    public ViewFitRunnable(PreviewActivity activity) {
        host = activity;
    }

    @Override
    public void run() {
        int targetW = ScreenMetrics.getScreenWidth(host);
        ++PreviewActivity.tickCounter;
        int offset = PreviewActivity.computeTopOffset(host, 966, 949.0f);
        ++PreviewActivity.tickCounter;
        int targetH = ScreenMetrics.getScreenHeight(host) - PreviewActivity.getHeaderView(host).getHeight();
        ++PreviewActivity.tickCounter;

        float availW = targetW;
        float availH = targetH;
        ++PreviewActivity.tickCounter;
        // A ratio wider than the area keeps the full width. For 1080x1500 and a ratio of 1.78,
        // height becomes 1080/1.78 = 607.
        if (PreviewActivity.getAspectRatio(host) > availW / availH) {
            targetH = (int) (availW / PreviewActivity.getAspectRatio(host));
            ++PreviewActivity.tickCounter;
        } else {
            targetW = (int) (PreviewActivity.getAspectRatio(host) * availH);
            ++PreviewActivity.tickCounter;
        }
        if (PreviewActivity.getPreviewView(host) != null) {
            ViewGroup.LayoutParams params = PreviewActivity.getPreviewView(host).getLayoutParams();
            ++PreviewActivity.tickCounter;
            // Without layout params the preview keeps its size and no render is posted.
            if (params != null) {
                params.width = targetW;
                ++PreviewActivity.tickCounter;
                params.height = targetH;
                ++PreviewActivity.tickCounter;
                PreviewActivity.getPreviewView(host).setLayoutParams(params);
                ++PreviewActivity.tickCounter;
                PreviewActivity.getPreviewView(host).post(new RenderRunnable(this));
                ++PreviewActivity.tickCounter;
            }
        }
        if (PreviewActivity.getPaddingContainer(host) != null) {
            int addPx = 0;
            // A nonzero offset adds 10 dp, giving offset + 13 dp of top padding; a zero offset
            // gives 3 dp.
            if (offset != 0) {
                addPx = 10;
            }
            ++PreviewActivity.tickCounter;
            PreviewActivity.getPaddingContainer(host)
                    .setPadding(PreviewActivity.getPaddingContainer(host).getPaddingLeft(),
                            (int) ((float) offset + ScreenMetrics.dpToPx(host, addPx + 3)),
                            PreviewActivity.getPaddingContainer(host).getPaddingRight(),
                            PreviewActivity.getPaddingContainer(host).getPaddingBottom());
            ++PreviewActivity.tickCounter;
            PreviewActivity.getPaddingContainer(host).invalidate();
            ++PreviewActivity.tickCounter;
        }
    }
}
