/*
 * RecyclerView adapter that shows a name and an icon for each bean in items. Each
 * MaterialViewHolder gets one ItemClickListener when it is created. That listener reads items and
 * listener from this adapter when clicked, so both can be replaced after construction.
 */
package app.sticker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.GlStringUtil;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.bumptech.glide.Glide;
import com.prirara.newvideo.creator.material.bean.BaseBean;
import com.quanevex.screen.recorder.ui.widget.image.icon.IconImageView;

import java.util.List;

public class MaterialAdapter<T extends BaseBean> extends RecyclerView.Adapter {

    /**
     * Held by reference; a null list makes the count 0, and removeItem changes it in place.
     */
    public List<T> items;

    public OnBeanClickListener<T> listener;

    public interface OnBeanClickListener<T extends BaseBean> {

        void onBeanClick(final T bean);

    }

    public MaterialAdapter(List<T> items) {
        this.items = items;
    }

    /**
     * Removes only the first element equal to item and notifies that one position; a null or
     * absent item changes nothing.
     */
    public void removeItem(T item) {

        if (item != null) {

            int position = items.indexOf(item);

            if (position >= 0) {

                items.remove(position);
                notifyItemRemoved(position);

            }

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder xholder, int position) {

        MaterialViewHolder holder = (MaterialViewHolder)xholder;

        if (items == null)
            return;

        T bean = items.get(position);
        if (bean == null)
            return;

        holder.nameText.setText(bean.getName());

        // Glide loads the icon file into the view and drops any earlier request on the same view
        // when the holder is rebound.
        Glide.with(holder.itemView.getContext()).load(bean.getIconFileName()).into(holder.iconView);

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = GlStringUtil.inflate(parent, R.layout.record_em_rfyjwnfq_itbsqtfiji, parent, false);
        return new MaterialViewHolder(view);

    }

    /**
     * Inner, not static, so the constructor can pass MaterialAdapter.this to the click listener.
     */
    class MaterialViewHolder extends RecyclerView.ViewHolder {

        public IconImageView iconView ;
        public TextView nameText;
        public View clickTarget;

        public MaterialViewHolder(View viewer) {

            super(viewer);

            iconView = (IconImageView)viewer.findViewById(R.id.record_em_itbsqtfiji_n_nhts);
            nameText = (TextView) viewer.findViewById(R.id.record_em_itbsqtfiji_n_sfrj);

            clickTarget = viewer.findViewById(R.id.record_em_itbsqtfiji_n_ijqjyj);
            clickTarget.setOnClickListener(new ItemClickListener(this, MaterialAdapter.this));

        }
    }
}
