package app.media;

import android.view.View;

import com.quanevex.screen.recorder.ui.FilterPanel;

/**
 * Releases the panel, then bumps the shared counter.
 */
public class CounterClickListenerB implements View.OnClickListener {
    public final FilterPanel owner;

    public CounterClickListenerB(FilterPanel b) {
        this.owner = b;
    }

    @Override
    public void onClick(View v) {
        // Each click adds 4 to counter. Toggled flips twice, so its value is unchanged.
        this.owner.release();
        FilterPanel.counter += 1.0F;
        FilterPanel.toggled ^= true;
        FilterPanel.counter += 1.0F;
        FilterPanel.mark((String) null);
        FilterPanel.counter += 1.0F;
        FilterPanel.toggled ^= true;
        FilterPanel.counter += 1.0F;
    }
}
