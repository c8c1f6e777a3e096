package app.sticker;

import android.content.Intent;
import android.view.View;

import com.quanevex.screen.recorder.RecorderActivity;
import com.quanevex.screen.recorder.RecorderDetailActivity;

public class StartActivityClickListener implements View.OnClickListener {

    public final RecorderActivity recorder;

    public StartActivityClickListener(RecorderActivity recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onClick(View v) {
        RecorderActivity recorder = this.recorder;
        // The detail screen is opened on top, and this activity stays open.
        recorder.startActivity(new Intent(
                recorder, RecorderDetailActivity.class));

        RecorderActivity.passThrough(null);
        RecorderActivity.eventCount++;
        RecorderActivity.passThrough(null);
    }
}
