package app.media;

import android.view.View;

import com.quanevex.screen.recorder.view.FilterView;

/**
 * Releases the panel, then bumps the shared counter.
 */
public class CounterClickListenerB implements View.OnClickListener {
    public final FilterView owner;

    public CounterClickListenerB(FilterView b) {
        this.owner = b;
    }

    @Override
    public void onClick(View v) {
        // Each click adds 4 to counter. The flag flips twice, so its value is unchanged.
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
