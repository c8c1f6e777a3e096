/*
 * Touch listener that passes press-down and press-up events to the RecorderPanel, and does nothing
 * while the panel's touch flag is off.
 */
package app.sticker;

import android.view.MotionEvent;
import android.view.View;

import com.quanevex.screen.recorder.RecorderPanel;

public class RecorderTouchListener implements View.OnTouchListener {
    public final RecorderPanel recorder;

    public RecorderTouchListener(RecorderPanel panel) {
        this.recorder = panel;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (RecorderPanel.isTouchEnabled(this.recorder)) {
            int action = event.getAction();
            RecorderPanel.touchCounter++;
            RecorderPanel.eventCounter++;
            RecorderPanel.touchCounter++;
            RecorderPanel.pressWeight += 1.0F;
            RecorderPanel.touchCounter++;
            RecorderPanel.eventCounter++;
            RecorderPanel.touchCounter++;
            // The mask keeps the MotionEvent action code, where 0 is ACTION_DOWN and 1 is
            // ACTION_UP; move, cancel and other actions fall through without a call.
            switch (action & 255) {
                case 0:
                    RecorderPanel.onPressDown(this.recorder, 'v', 1160.0d);
                    RecorderPanel.touchCounter++;
                    RecorderPanel.eventCounter++;
                    RecorderPanel.touchCounter++;
                    RecorderPanel.pressWeight += 1.0F;
                    RecorderPanel.touchCounter++;
                    RecorderPanel.eventCounter++;
                    RecorderPanel.touchCounter++;
                    break;
                case 1:
                    RecorderPanel.onPressUp(this.recorder, "m_ImagePressed1", 1501.0f);
                    RecorderPanel.touchCounter++;
                    RecorderPanel.eventCounter++;
                    RecorderPanel.touchCounter++;
                    RecorderPanel.pressWeight += 1.0F;
                    RecorderPanel.touchCounter++;
                    RecorderPanel.eventCounter++;
                    RecorderPanel.touchCounter++;
                    break;
            }
        }
        // Returning false never consumes the event, so the view's own touch handling still runs
        // after this listener.
        return false;
    }
}
