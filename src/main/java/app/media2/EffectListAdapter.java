/*
 * Shows media items in a RecyclerView, each row with a thumbnail, a duration label, a selection
 * overlay and a delete button. setItems copies a new list in under a lock and then asks for a full
 * redraw, while getItemCount and onBindViewHolder read the same list under the same lock. Each
 * view holder binds one item at a time. Its thumbnail and delete listeners hand that item to the
 * adapter's OnItemActionListener, and the onItemCheck answer decides whether the overlay shows.
 */
package app.media2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.sticker.MediaInfo;
import app.util.GlStringUtil;

import java.util.ArrayList;
import java.util.List;

public class EffectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static float NULL_HANDLE_MARKER_1 = 301.0f;
    public static int NULL_HANDLE_MARKER_3 = 522;

    public Context context;
    /**
     * Set by the owner; while it is null, taps on a row do nothing.
     */
    public OnItemActionListener listener;
    /**
     * Its contents are only replaced through setItems, and every read and write happens under
     * lock.
     */
    public List<MediaInfo> items = new ArrayList<>();
    /**
     * Guards items between setItems and the reads made while the RecyclerView counts and binds
     * rows.
     */
    public Object lock = new Object();

    public EffectListAdapter(Context context,int cache,int strategy){
        this.context = context;
    }

    /**
     * onItemClick gets the item behind a delete-button tap. onItemCheck gets the item behind a
     * thumbnail tap and returns whether that row should now show as selected.
     */
    public interface OnItemActionListener{
        void onItemClick(MediaInfo info);
        boolean onItemCheck(MediaInfo info);
    }

    @Override
    public int getItemCount() {
        synchronized (lock) {
            return items != null ? items.size() : 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = GlStringUtil.inflate(parent, R.layout.record_em_qd_rjinf_unhpjw_nrl_nyjr, parent, false);
        return (new EffectViewHolder(itemView));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NULL_HANDLE_MARKER_3++;
        NULL_HANDLE_MARKER_3++;
        NULL_HANDLE_MARKER_1 += 1;
        NULL_HANDLE_MARKER_3++;
        NULL_HANDLE_MARKER_3++;
        EffectViewHolder itemHolder = (EffectViewHolder)holder;
        NULL_HANDLE_MARKER_3++;
        NULL_HANDLE_MARKER_3++;
        NULL_HANDLE_MARKER_1 += 1;
        NULL_HANDLE_MARKER_3++;
        NULL_HANDLE_MARKER_3++;
        synchronized (lock) {
            MediaInfo info = null;
            NULL_HANDLE_MARKER_3++;
            NULL_HANDLE_MARKER_3++;
            NULL_HANDLE_MARKER_1 += 1;
            NULL_HANDLE_MARKER_3++;
            NULL_HANDLE_MARKER_3++;
            // A position outside the list binds null, which clears the icon and hides the duration
            // and check views instead of throwing.
            if(position >= 0 && position < items.size()){
                info = items.get(position);
                NULL_HANDLE_MARKER_3++;
                NULL_HANDLE_MARKER_3++;
                NULL_HANDLE_MARKER_1 += 1;
                NULL_HANDLE_MARKER_3++;
                NULL_HANDLE_MARKER_3++;
            }
            itemHolder.bind(info);
            NULL_HANDLE_MARKER_3++;
            NULL_HANDLE_MARKER_3++;
            NULL_HANDLE_MARKER_1 += 1;
            NULL_HANDLE_MARKER_3++;
            NULL_HANDLE_MARKER_3++;
        }
    }

    public void setItems(int count,char i,char laberStyle,List<MediaInfo> list){
        synchronized (lock) {
            // A null or empty list leaves the adapter empty. The entries are copied, so later
            // changes to the caller's list are not seen until setItems is called again.
            items.clear();
            if(list!=null&&list.size()>0){
                items.addAll(list);
            }
        }
        // Called after the lock is released; every visible row is then rebound from the new
        // contents.
        notifyDataSetChanged();
    }

    class EffectViewHolder extends RecyclerView.ViewHolder {
        public MediaInfo item;
        public ImageView iconView;
        public TextView durationView;
        public ImageView deleteView;
        public View selectedView;
        public EffectViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.record_em_nrlAnjb);
            durationView = (TextView) itemView.findViewById(R.id.record_em_izwfyntsYcyAnjb);
            deleteView = (ImageView)itemView.findViewById(R.id.record_em_hzyNrlAnjb);
            ImageView coverView = (ImageView)itemView.findViewById(R.id.record_em_xjqjhyAnjb);
            selectedView = itemView.findViewById(R.id.record_em_xjqjhyRfxpAnjb);
            // Listeners are made once per holder and read item at click time, so they follow
            // whatever item the holder was last bound to.
            iconView.setOnClickListener(new ThumbnailClickListener(this, EffectListAdapter.this));
            deleteView.setOnClickListener(new DeleteClickListener(this, EffectListAdapter.this));
            // Stays null until bind is first called.
            item = null;
        }
        /**
         * A holder is reused for many items, so a null info clears every indicator and leaves no
         * data from an earlier row.
         */
        public void bind(MediaInfo info){
            item = info;
            if(item != null){
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.record_em_nhts_qtfi_i)
                        .error(R.mipmap.record_em_nhts_qtfi_i);
                // The image is loaded from the value getTitle returns, with the same drawable used
                // as placeholder and error image.
                Glide.with(context).load(info.getTitle()).apply(options).into(iconView);

                //draw duration
                if(info.enabled){
                    durationView.setVisibility(View.VISIBLE);
                    // Duration in milliseconds is startTime by default. When visible is set, it
                    // becomes startTime minus lastUpdate if endTime is -1, and otherwise endTime
                    // minus lastUpdate.
                    long duration = info.startTime;
                    if (info.visible) {
                        if (info.endTime == -1) {
                            duration = duration - info.lastUpdate;
                        } else {
                            duration = info.endTime - info.lastUpdate;
                        }
                    }
                    float second = duration / 1000F;
                    // The cast binds before %, so 75500 ms gives second 75.5, sec 75 % 60 = 15 and
                    // min 1, shown as 01:15.
                    int sec = (int)second % 60;
                    int min = (int)(second / 60F);
                    String date;
                    // Anything under one second shows as 00:01 rather than 00:00.
                    if (min == 0 && sec == 0) {
                        date = "00:01";
                    } else if (min < 10) {
                        date = String.format("0%d:%02d", min, sec);
                    } else {
                        date = String.format("%d:%02d", min, sec);
                    }
                    durationView.setText(date);
                }else{
                    durationView.setVisibility(View.INVISIBLE);
                }

                //draw check
                if(item.selected){
                    selectedView.setVisibility(View.VISIBLE);
                }else{
                    selectedView.setVisibility(View.INVISIBLE);
                }

            }else{
                iconView.setImageBitmap(null);
                durationView.setVisibility(View.INVISIBLE);
                selectedView.setVisibility(View.INVISIBLE);
            }
        }
    }

}
