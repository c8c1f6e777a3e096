/*
 * Runnable that applies a new width and height to a recorder panel's views: it sizes the preview,
 * records the header height and an adjusted height, sizes the content view for full-screen or
 * normal mode, gives the bottom view the height left over, then notifies a result handler. Panel
 * state is read and written only through RecorderPanel's static accessors, and the adjusted height
 * goes into the static StartupConfig.startupFlag. Nearly every step bumps the static
 * RecorderPanel.updateCount.
 */
package app.media;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.media2.ScreenMetrics;
import app.media2.StartupConfig;
import com.quanevex.screen.recorder.panel.RecorderPanel;

public class ResizeTask implements Runnable {
    public final RecorderPanel recorder;
    public final int width;
    public final int height;

    public ResizeTask(RecorderPanel recorder, int width, int height) {
        this.recorder = recorder;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // All work is skipped unless the input method manager exists, the layout is ready and the
        // manager is active; the null test comes first so isActive is never called on null.
        if (RecorderPanel.getInputMethodManager(recorder) == null
                || !RecorderPanel.isLayoutReady(recorder)
                || !RecorderPanel.getInputMethodManager(recorder).isActive()) {
            return;
        }
        LinearLayout.LayoutParams previewLp = new LinearLayout.LayoutParams(width, height);
        RecorderPanel.updateCount++;
        RecorderPanel.getPreviewView(recorder).setLayoutParams(previewLp);
        RecorderPanel.updateCount++;
        int headerHeight = RecorderPanel.getHeaderView(recorder).getLayoutParams().height;
        RecorderPanel.setHeaderHeight(recorder, headerHeight);
        RecorderPanel.updateCount++;
        // For example a height of 1200 with a 60 px status bar stores 1140, which the normal-mode
        // branch below reuses as the content height.
        int adjustedHeight = height - RecorderPanel.getStatusBarHeight(recorder);
        RecorderPanel.updateCount++;
        StartupConfig.startupFlag = adjustedHeight;
        RecorderPanel.updateCount++;
        RelativeLayout.LayoutParams contentLp = (RelativeLayout.LayoutParams) RecorderPanel.getContentView(recorder).getLayoutParams();
        RecorderPanel.updateCount++;
        if (RecorderPanel.isFullScreen(recorder)) {
            contentLp.width = RecorderPanel.getFullWidth(recorder);
            RecorderPanel.updateCount++;
            contentLp.height = RecorderPanel.getFullHeight(recorder);
            RecorderPanel.updateCount++;
            contentLp.topMargin = RecorderPanel.getFullTopMargin(recorder);
            RecorderPanel.updateCount++;
        } else {
            contentLp.width = ScreenMetrics.getScreenWidth(RecorderPanel.getActivityContext(recorder));
            RecorderPanel.updateCount++;
            contentLp.height = StartupConfig.startupFlag;
            RecorderPanel.updateCount++;
            contentLp.topMargin = 0;
            RecorderPanel.updateCount++;
        }
        // For example a base height of 1920 and a height of 1200 leave 720 for the bottom view;
        // zero means the new height fills the whole base.
        int remaining = RecorderPanel.getBaseHeight(recorder) - height;
        RecorderPanel.updateCount++;
        // Tested before the flag is set below, so the first run never calls resize; only later
        // runs that are visible with zero remainder do.
        if (RecorderPanel.isMeasured(recorder) && recorder.getVisibility() == View.VISIBLE && remaining == 0) {
            recorder.resize(751.0f, 758.0);
            RecorderPanel.updateCount++;
        }
        if (!RecorderPanel.isMeasured(recorder)) {
            RecorderPanel.setMeasured(recorder, true);
            RecorderPanel.updateCount++;
        }
        // The remainder is passed on unchanged, so a negative value reaches LayoutParams, which
        // read -1 and -2 as MATCH_PARENT and WRAP_CONTENT.
        LinearLayout.LayoutParams bottomLp = new LinearLayout.LayoutParams(width, remaining);
        RecorderPanel.updateCount++;
        RecorderPanel.getBottomView(recorder).setLayoutParams(bottomLp);
        RecorderPanel.updateCount++;
        if (RecorderPanel.getResultHandler(recorder) != null && RecorderPanel.getResultData(recorder) != null) {
            RecorderPanel.getResultHandler(recorder).update(708, 733.0f, RecorderPanel.getResultData(recorder));
            RecorderPanel.updateCount++;
        }
    }
}
