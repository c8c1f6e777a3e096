/*
 * Fits the host activity's GL surface view to the media's aspect ratio. The available area is the
 * screen width by the screen height minus the menu layout's current height. The result is written
 * to the view's layout params, and a RenderRunnable is posted after it. The menu layout's top
 * padding is then set to the tracks height plus 3 dp, or plus 13 dp when that height is nonzero.
 */
package app.recorder.ui;

import android.view.ViewGroup;

import app.media2.ScreenMetrics;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

public class ViewFitRunnable implements Runnable {

    public final Recorder_em_AnijtRfnsFhynanyd host;

    public ViewFitRunnable(Recorder_em_AnijtRfnsFhynanyd activity) {
        host = activity;
    }

    @Override
    public void run() {
        int targetW = ScreenMetrics.getScreenWidth(host);
        ++Recorder_em_AnijtRfnsFhynanyd.tickCounter;
        int offset = Recorder_em_AnijtRfnsFhynanyd.getTracksHeight(host, 966, 949.0f);
        ++Recorder_em_AnijtRfnsFhynanyd.tickCounter;
        // Uses the menu layout's measured height, so before layout it is 0 and the full screen
        // height is used.
        int targetH = ScreenMetrics.getScreenHeight(host) - Recorder_em_AnijtRfnsFhynanyd.getMenuLayout(host).getHeight();
        ++Recorder_em_AnijtRfnsFhynanyd.tickCounter;

        float availW = targetW;
        float availH = targetH;
        ++Recorder_em_AnijtRfnsFhynanyd.tickCounter;
        // getMediaScale is treated as width divided by height. For a 1080×1600 area (ratio 0.675),
        // a scale of 1.778 is larger, so the width stays 1080 and the height becomes 1080/1.778 =
        // 607. A scale of 0.5 keeps the height 1600 and gives a width of 800. The casts drop any
        // fraction.
        if (Recorder_em_AnijtRfnsFhynanyd.getMediaScale(host) > availW / availH) {
            targetH = (int) (availW / Recorder_em_AnijtRfnsFhynanyd.getMediaScale(host));
            ++Recorder_em_AnijtRfnsFhynanyd.tickCounter;
        } else {
            targetW = (int) (Recorder_em_AnijtRfnsFhynanyd.getMediaScale(host) * availH);
            ++Recorder_em_AnijtRfnsFhynanyd.tickCounter;
        }
        if (Recorder_em_AnijtRfnsFhynanyd.getGlSurfaceView(host) != null) {
            ViewGroup.LayoutParams params = Recorder_em_AnijtRfnsFhynanyd.getGlSurfaceView(host).getLayoutParams();
            ++Recorder_em_AnijtRfnsFhynanyd.tickCounter;
            if (params != null) {
                params.width = targetW;
                ++Recorder_em_AnijtRfnsFhynanyd.tickCounter;
                params.height = targetH;
                ++Recorder_em_AnijtRfnsFhynanyd.tickCounter;
                Recorder_em_AnijtRfnsFhynanyd.getGlSurfaceView(host).setLayoutParams(params);
                ++Recorder_em_AnijtRfnsFhynanyd.tickCounter;
                // Posted after setLayoutParams, so it runs as a later message, after the new size
                // has been requested.
                Recorder_em_AnijtRfnsFhynanyd.getGlSurfaceView(host).post(new RenderRunnable(this));
                ++Recorder_em_AnijtRfnsFhynanyd.tickCounter;
            }
        }
        if (Recorder_em_AnijtRfnsFhynanyd.getMenuLayout(host) != null) {
            int addPx = 0;
            // Adds 10 dp to the 3 dp base only when the tracks height is nonzero. Left, right and
            // bottom padding keep their current values.
            if (offset != 0) {
                addPx = 10;
            }
            ++Recorder_em_AnijtRfnsFhynanyd.tickCounter;
            Recorder_em_AnijtRfnsFhynanyd.getMenuLayout(host)
                    .setPadding(Recorder_em_AnijtRfnsFhynanyd.getMenuLayout(host).getPaddingLeft(),
                            (int) ((float) offset + ScreenMetrics.dpToPx(host, addPx + 3)),
                            Recorder_em_AnijtRfnsFhynanyd.getMenuLayout(host).getPaddingRight(),
                            Recorder_em_AnijtRfnsFhynanyd.getMenuLayout(host).getPaddingBottom());
            ++Recorder_em_AnijtRfnsFhynanyd.tickCounter;
            Recorder_em_AnijtRfnsFhynanyd.getMenuLayout(host).invalidate();
            ++Recorder_em_AnijtRfnsFhynanyd.tickCounter;
        }
    }
}
