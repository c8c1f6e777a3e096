/*
 * Forwards a row tap to the adapter's listener together with the StickerBean currently at that
 * row.
 */
package app.sticker;

import android.view.View;

import com.prirara.newvideo.creator.material.bean.sticker.StickerBean;

import java.util.List;

/**
 * 条目点击：把所点的贴纸交给监听者
 */
public class StickerItemClickListener implements View.OnClickListener {

    public final StickerAdapter.StickerViewHolder holder;
    final StickerAdapter adapter;

    public StickerItemClickListener(StickerAdapter.StickerViewHolder holder, StickerAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // RecyclerView returns NO_POSITION (-1) while the holder is unbound or a layout is
        // pending. The check below drops such clicks.
        int position = holder.getAdapterPosition();
        if (adapter.listener != null) {
            List<StickerBean> stickers = adapter.stickers;
            // The bounds check also covers a list that has shrunk since the row was laid out.
            if ((stickers != null) && position >= 0 && position < stickers.size()) {
                StickerAdapter.StickerClickListener handle = adapter.listener;
                StickerBean bean = adapter.stickers.get(position);
                ((StickerFragment) handle).openRecorder(bean);
            }
        }
    }
}
