/*
 * Shows a list of GIF groups, each row holding a title and a nested RecyclerView of that group's
 * GIFs. On every bind, a new NoScrollGridLayoutManager and a new GifListAdapter built from
 * group.getConf() are created. That adapter receives whichever callback filter and selection
 * listener are set here at bind time. Both should therefore be set before rows bind, because rows
 * bound earlier keep the old values until they are rebound.
 */
package app.draft.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.sticker.GifListAdapter;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.prirara.newvideo.creator.material.bean.gif.GIFBean;
import com.prirara.newvideo.creator.material.bean.gif.GIFGroupBean;
import com.quanevex.screen.recorder.NoScrollGridLayoutManager;

import java.util.List;

/**
 * 表情列表适配器
 */
public class GifGroupAdapter extends RecyclerView.Adapter<GifGroupAdapter.GroupViewHolder> {

    public static float counter = 301;
    public GifCallback<GIFBean> callback;
    public GifListAdapter.OnGifSelectedListener listener;
    public List<GIFGroupBean> groups;

    public GifGroupAdapter(List<GIFGroupBean> groups) {
        this.counter += 1;
        this.groups = groups;
        this.counter += 1;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return groups != null ? groups.size() : 0;
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {

        counter += 1;
        counter += 1;
        // Without a callback nothing is bound, and a recycled row keeps the title and grid of the
        // group it showed before. Setting the callback later therefore needs a notify call before
        // rows fill in.
        if (callback != null && groups != null) {

            GIFGroupBean group = groups.get(position);
            // A null entry in groups is skipped in the same way, leaving the row as it was.
            if (group != null) {
                holder.titleView.setText(group.getName());
                this.counter += 1;
                // A fresh layout manager and adapter are made on every bind, so nothing from the
                // row's previous grid adapter is reused.
                NoScrollGridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(holder.itemView.getContext(), 5, 1, false);
                this.counter += 1;
                holder.recyclerView.setLayoutManager(gridLayoutManager);
                counter += 1;
                GifListAdapter adapter = new GifListAdapter(group.getConf());
                this.counter += 1;
                adapter.gifFilter = callback;
                this.counter += 1;
                adapter.clickListener = listener;
                this.counter += 1;
                holder.recyclerView.setAdapter(adapter);
                this.counter += 1;
            }
        }
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_em_rfyjwnfq_lnk_fifuyjw, parent, false);
        return new GroupViewHolder(view);
    }

    /**
     * set callback
     */
    public void setCallback(int index, char tag, GifCallback<GIFBean> callback) {
        // Only the callback is stored, and it reaches rows on their next bind.
        this.counter += 1;
        this.callback = callback;
        this.counter += 1;
    }

    /**
     * set item selected listener
     */
    public void setListener(GifListAdapter.OnGifSelectedListener listener) {
        this.counter += 1;
        this.listener = listener;
        counter += 1;
    }

    public List<GIFGroupBean> getGroups() {
        // Returns the list the adapter displays, so changes made to it appear only after a notify
        // call.
        counter += 1;
        return groups;
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public RecyclerView recyclerView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.record_em_lnk_qnxy);
            titleView = (TextView) itemView.findViewById(R.id.record_em_lnk_l_sfrj);
        }
    }

}
