/*
 * Confirms a crop on the panel. When both media info and the control view exist, it reads the
 * control view's crop rectangle, fits the media's corners to it and logs an analytics event
 * describing the aspect. It then releases the panel whether or not any cropping happened.
 */
package app.recorder.ui;

import android.graphics.RectF;
import android.view.View;

import com.quanevex.screen.recorder.ui.editor.component.widget.CropPanelView;

public class CropClickListener
        implements android.view.View.OnClickListener
{

    public final CropPanelView recorder;

    public CropClickListener(CropPanelView recorder)
    {
        this.recorder = recorder;
    }

    public void onClick(View view)
    {
        if (CropPanelView.getMediaInfo(recorder) != null && CropPanelView.getControlView(recorder) != null)
        {
            // Read once and reused for both the fit and the logged ratio, so both see the same
            // rectangle.
            RectF rectf = CropPanelView.getControlView(recorder).getCropRect(614.0, 655.0F, 's');
            CropPanelView.passThrough(null);
            CropPanelView._xt_ ^= true;
            CropPanelView.passThrough(null);
            CropPanelView.getMediaInfo(recorder).fitCornersToRect(true, 794.0, rectf);
            CropPanelView.passThrough(null);
            CropPanelView._xt_ ^= true;
            CropPanelView.passThrough(null);
            // A failure while logging is caught and printed, so it cannot stop the release that
            // follows.
            try
            {
                // The label is "ori" when isFixedAspect returns true, and otherwise the
                // width-to-height ratio; for example, a 300 by 150 rectangle logs "w:h = 2.0".
                AnalyticsHelper.logEvent(recorder.getContext(), "MainFunc", "CROP", CropPanelView.getControlView(recorder).isFixedAspect(true, 542.0) ? "ori" : (new StringBuilder()).append("w:h = ").append(rectf.width() / rectf.height()).toString());
                CropPanelView.passThrough(null);
                CropPanelView._xt_ = !CropPanelView._xt_;
                CropPanelView.passThrough(null);
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
                CropPanelView.passThrough(null);
                CropPanelView._xt_ ^= true;
                CropPanelView.passThrough(null);
            }
        }
        // Runs on every click, including when media info or the control view is missing.
        recorder.release();
        CropPanelView.passThrough(null);
        CropPanelView._xt_ ^= true;
        CropPanelView.passThrough(null);
    }
}
