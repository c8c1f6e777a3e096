package app.media2;

import android.view.View;

import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RjinfUnhpjwFhynanyd;

// click the thumbnail: hands the bound clip to the picker
public class ClipPlayListener implements View.OnClickListener {

    public final ClipAdapter.ClipViewHolder holder;
    private final ClipAdapter adapter;

    public ClipPlayListener(ClipAdapter.ClipViewHolder holder, ClipAdapter clipAdapter) {
        this.holder = holder;
        this.adapter = clipAdapter;
    }
    @Override
    public void onClick(View view) {
        // The listener must be a RecorderItemListenerB or the cast throws; item may be null when no
        // clip is bound.
        final ClipAdapter.ClipListener listener = adapter.listener;
        if (listener != null) {
            Recorder_em_RjinfUnhpjwFhynanyd.applySelectionStatic(((RecorderItemListenerB) listener).recorder, true, true, 'w', true, 468, holder.item);
        }
    }
}
