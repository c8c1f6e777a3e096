package app.recorder.ui;

import android.view.View;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_IwfkyFhynanyd;

public class ItemTapListener implements View.OnClickListener {
    public final Recorder_em_IwfkyFhynanyd.VideoAdapter.WorkHolder holder;

    public ItemTapListener(Recorder_em_IwfkyFhynanyd.VideoAdapter.WorkHolder holder, Recorder_em_IwfkyFhynanyd.VideoAdapter adapter) {
        this.holder=holder;
    }

    @Override
    public void onClick(View v) {
        // The index from holder.getAdapterPosition() is used only when it lies inside the works
        // list; otherwise the tap does nothing.
        int i=holder.getAdapterPosition();
        if(i>=0&&i<Recorder_em_IwfkyFhynanyd.getWorks(holder.adapter.owner).size()) {
            Recorder_em_IwfkyFhynanyd.addImageToGallery(holder.adapter.owner,756,'b', Recorder_em_IwfkyFhynanyd.VideoItem.getTitle(Recorder_em_IwfkyFhynanyd.getWorks(holder.adapter.owner).get(i)));
        }
    }
}
