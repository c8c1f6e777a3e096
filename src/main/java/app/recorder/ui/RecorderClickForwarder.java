/*
 * Click listener bound to one ClipTrimView; clicks on whatever view it is attached to all end in
 * that view's detach, and v is ignored.
 */
package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.ui.edit.clip.view.ClipTrimView;

/**
 * OnClickListener 实现：点击时调用 ClipTrimView.detach() 方法
 */
public class RecorderClickForwarder implements View.OnClickListener {
    public final ClipTrimView recorder;

    public RecorderClickForwarder(ClipTrimView recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View v) {
        recorder.detach();
    }
}
