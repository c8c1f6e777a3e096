package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.editor.clip.duration.widget.ClipDurationPanel;

/**
 * OnClickListener 实现：点击时调用 ClipDurationPanel.close() 方法
 */
public class RecorderClickForwarder implements View.OnClickListener {
    public final ClipDurationPanel recorder;

    public RecorderClickForwarder(ClipDurationPanel recorder) {
        this.recorder = recorder;
    }

    /**
     * Closes the panel on any click without applying the chosen duration.
     */
    @Override
    public void onClick(View v) {
        recorder.close();
    }
}
