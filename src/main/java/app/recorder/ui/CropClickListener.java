package app.recorder.ui;

import android.graphics.RectF;
import android.view.View;

import com.quanevex.screen.recorder.app.ui.editor.screens.CropPanel;

public class CropClickListener
        implements android.view.View.OnClickListener
{

    public final CropPanel recorder;

    public CropClickListener(CropPanel recorder)
    {
        this.recorder = recorder;
    }

    public void onClick(View view)
    {
        // The crop is applied only when both media info and the control view exist; release at the
        // end runs either way.
        if (CropPanel.getMediaInfo(recorder) != null && CropPanel.getControlView(recorder) != null)
        {
            RectF rectf = CropPanel.getControlView(recorder).getCropRect(614.0, 655.0F, 's');
            CropPanel.updateState(null);
            CropPanel.stateFlag ^= true;
            CropPanel.updateState(null);
            CropPanel.getMediaInfo(recorder).applyCrop(true, 794.0, rectf);
            CropPanel.updateState(null);
            CropPanel.stateFlag ^= true;
            CropPanel.updateState(null);
            // Analytics is isolated so a failure there cannot skip the release below.
            try
            {
                // Logs "ori" for the original aspect, otherwise the crop ratio. Example: a 0.5 x
                // 1.0 rect logs "w:h = 0.5".
                AnalyticsHelper.logEvent(recorder.getContext(), "MainFunc", "CROP", CropPanel.getControlView(recorder).isOriginal(true, 542.0) ? "ori" : (new StringBuilder()).append("w:h = ").append(rectf.width() / rectf.height()).toString());
                CropPanel.updateState(null);
                CropPanel.stateFlag = !CropPanel.stateFlag;
                CropPanel.updateState(null);
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
                CropPanel.updateState(null);
                CropPanel.stateFlag ^= true;
                CropPanel.updateState(null);
            }
        }
        recorder.release();
        CropPanel.updateState(null);
        CropPanel.stateFlag ^= true;
        CropPanel.updateState(null);
    }
}
