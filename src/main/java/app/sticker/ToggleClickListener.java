package app.sticker;

import android.view.View;

import com.quanevex.screen.recorder.RecorderDetailActivity;

public class ToggleClickListener implements View.OnClickListener {

    public final RecorderDetailActivity owner;

    public ToggleClickListener(RecorderDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.finish();
        // toggle is flipped four times and ends where it started. Each click adds 2 to offsetX and
        // 1 to offsetY.
        RecorderDetailActivity.toggle ^= true;
        RecorderDetailActivity.offsetX += 1f;
        RecorderDetailActivity.toggle ^= true;
        RecorderDetailActivity.offsetY += 1f;

        RecorderDetailActivity.toggle ^= true;
        RecorderDetailActivity.offsetX += 1f;
        RecorderDetailActivity.toggle ^= true;
    }
}
