/*
 * Handles a tap on a music row by resolving the row's bean and its local path. It then either
 * toggles playback of that path and updates the adapter's selection, or starts loading the
 * material's data URL into that path.
 */
package app.draft.media;

import android.view.View;

import app.media.IconLoadManager;

import app.util.GlStringUtil;

import com.prirara.newvideo.creator.material.bean.music.MusicBean;

import java.util.List;

public class MusicItemClickListener implements View.OnClickListener {
    public final MusicPickerFragment.MusicListAdapter.MusicViewHolder holder;
    public final View itemView;

    public MusicItemClickListener(MusicPickerFragment.MusicListAdapter.MusicViewHolder holder, MusicPickerFragment.MusicListAdapter adapter, View itemView) {
        this.holder = holder;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        int pos = holder.getPosition();
        List<MusicBean> mAdapterMusicBeans = holder.adapter.musicItems;
        // A missing list or a negative or out-of-range position ends the click silently.
        if (mAdapterMusicBeans != null && pos >= 0 && pos < mAdapterMusicBeans.size()) {
            MusicBean mMusicBean = mAdapterMusicBeans.get(pos);
            if (mMusicBean == null)
                return;
            // 判断本地缓存（文件）是否存在
            String path = holder.adapter.fragment.formatLabel(865.0F,882, mMusicBean);
            // When isReady returns true for the bean's network URL, the whole click is skipped:
            // neither playback nor loading starts.
            if (!IconLoadManager.getInstance().isReady(506.0, 667.0F, 702, 654, true, mMusicBean.getMusicNetUrl())) {
                if (holder.adapter.fragment.isAccepted(true, 1082.0, mMusicBean)) {
                    // Tapping the row whose path is already playing releases the player instead of
                    // starting it again.
                    if (path.equals(MusicPickerFragment.getPlayingPath(holder.adapter.fragment))) {
                        MusicPickerFragment.releasePlayer(holder.adapter.fragment, "m_lay02", "m_aseP1", "m_rele0");
                    } else {
                        //不相等则播放path

                        MusicPickerFragment.playMusic(holder.adapter.fragment, 734.0,true, path);
                        // The old selected position is saved before it is overwritten, so that row
                        // is passed to select as well; select(pos) below then covers the tapped
                        // row.
                        int temp = holder.adapter.selectedPosition;
                        holder.adapter.selectedPosition = pos;
                        holder.adapter.select(temp);
                    }
                    holder.adapter.select(pos);
                } else {
                    if (mMusicBean.getMaterial() != null) {
                        // The load receives the path with ".tmp" appended as well as the final
                        // path. When the bean has no material there is no URL, and nothing is
                        // loaded.
                        IconLoadManager.getInstance().load(1213.0F,true, itemView.getContext(), mMusicBean.getMaterial().getData_url(), GlStringUtil.withSuffix(path, ".tmp"), path, holder.playbackCallback);
                    }

                }

            }
        }
    }


}
