package app.media;

import android.view.View;

import com.quanevex.screen.recorder.view.FilterView;

/**
 * Releases the panel, then bumps the shared counter.
 */
public class CounterClickListenerA implements View.OnClickListener {
    public final FilterView owner;

    public CounterClickListenerA(FilterView b) {
        this.owner = b;
    }

    @Override
    public void onClick(View v) {
        // Each click adds 4 to counter. The flag flips twice, so it ends where it started.
        this.owner.release();
        FilterView.counter += 1.0F;
        FilterView.flag ^= true;
        FilterView.counter += 1.0F;
        FilterView.identity((String) null);
        FilterView.counter += 1.0F;
        FilterView.flag ^= true;
        FilterView.counter += 1.0F;
    }
}
