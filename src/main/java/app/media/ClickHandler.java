/*
 * Forwards clicks on a view to the list screen's handleClick, then flips the screen's static
 * toggleFlag twice, leaving it unchanged, and adds one to its static tickCount.
 */
package app.media;

import android.view.View;

import com.quanevex.screen.recorder.ui.RecorderListScreen;

public class ClickHandler implements View.OnClickListener {
    public final RecorderListScreen recorder;

    public ClickHandler(RecorderListScreen recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View view) {
        recorder.handleClick();
        RecorderListScreen.toggleFlag = !RecorderListScreen.toggleFlag;
        RecorderListScreen.tickCount += 1.0f;
        RecorderListScreen.toggleFlag = !RecorderListScreen.toggleFlag;
    }
}
