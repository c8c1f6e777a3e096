package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.app.ui.page.screen.WorksScreen;

public class ItemTapListener implements View.OnClickListener {
    public final WorksScreen.VideoAdapter.VideoViewHolder holder;

    public ItemTapListener(WorksScreen.VideoAdapter.VideoViewHolder holder, WorksScreen.VideoAdapter adapter) {
        this.holder=holder;
    }

    @Override
    public void onClick(View v) {
        // The index from holder.getAdapterPosition() is used only when it lies inside the works
        // list; otherwise the tap does nothing.
        int i=holder.getAdapterPosition();
        if(i>=0&&i<WorksScreen.getWorks(holder.adapter.recorder).size()) {
            WorksScreen.addImageToGallery(holder.adapter.recorder,756,'b', WorksScreen.VideoItem.getTitle(WorksScreen.getWorks(holder.adapter.recorder).get(i)));
        }
    }
}
