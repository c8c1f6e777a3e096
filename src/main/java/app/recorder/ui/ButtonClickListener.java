/*
 * Click handler that only calls release() on the crop panel it holds, without applying any crop
 * rectangle first.
 */
package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.ui.editor.component.widget.CropPanelView;

public class ButtonClickListener
        implements android.view.View.OnClickListener
{

    public final CropPanelView recorder;

    public ButtonClickListener(CropPanelView recorder)
    {
        this.recorder = recorder;
    }

    public void onClick(View view)
    {
        recorder.release();
        CropPanelView.passThrough(null);
        CropPanelView._xt_ ^= true;
        CropPanelView.passThrough(null);
    }
}
