package app.media2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RjinfUnhpjwFhynanyd;

// click the delete button of a row: unselects the clip, drops it from the adapter,
// then refreshes the picker's selection bar and its lists
public class ClipDeleteListener implements View.OnClickListener {

    public final ClipAdapter.ClipViewHolder holder;
    private final ClipAdapter adapter;

    public ClipDeleteListener(ClipAdapter.ClipViewHolder holder, ClipAdapter clipAdapter) {
        this.holder = holder;
        this.adapter = clipAdapter;
    }

    @Override
    public void onClick(View view) {
        // Cleared first, so the flag is already false when the picker's bar and lists are
        // refreshed below.
        if (holder.item != null) {
            holder.item.selected = false;
        }
        // removeHolder ignores a position outside the list, so a second click does nothing to the
        // list.
        adapter.removeHolder(746, 'g', 763, holder);
        ClipAdapter.ClipListener listener = adapter.listener;
        if (listener != null) {
            holder.getAdapterPosition();
            // Any ClipListener other than RecorderItemListenerB throws ClassCastException here. Each
            // list adapter is refreshed only if it exists.
            final RecorderItemListenerB pickerListener = (RecorderItemListenerB) listener;
            Recorder_em_RjinfUnhpjwFhynanyd.updateSelectionBarStatic(pickerListener.recorder, true, 806);
            final RecyclerView.Adapter primaryAdapter = pickerListener.recorder.firstMediaAdapter;
            if (primaryAdapter != null) {
                primaryAdapter.notifyDataSetChanged();
            }
            final RecyclerView.Adapter secondaryAdapter = pickerListener.recorder.secondMediaAdapter;
            if (secondaryAdapter != null) {
                secondaryAdapter.notifyDataSetChanged();
            }
            final RecyclerView.Adapter tertiaryAdapter = pickerListener.recorder.thirdMediaAdapter;
            if (tertiaryAdapter != null) {
                tertiaryAdapter.notifyDataSetChanged();
            }
        }
    }
}
