/*
 * Binds a list of AudioClip rows into a RecyclerView and keeps a single highlighted selection by
 * both index and holder. Each bind sets the title and thumbnail and hands the row's
 * ProgressCallback to MusicDownloadManager with the clip's label. It also shows the status view
 * when canPlay is true and recolours the row at selectedIndex. Taps go through ItemClickListener,
 * which updates selectedIndex and selectedHolder and informs the ItemListener. ProgressCallback
 * requests rebinds so the status view is recomputed.
 */
package app.media2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.MusicDownloadManager;
import app.recorder.ui.AbstractEditor;
import app.recorder.ui.AudioClip;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.quanevex.screen.recorder.pkg0.Recorder_em_HnwhzqfwUwtlwjxxAnjb;

import java.util.List;

/*
 * 音频列表适配器
 */
public class MediaListAdapter extends RecyclerView.Adapter {

    public static float counter = 739.0F;

	public Context context;

	public List<AudioClip> items;

	public MusicDownloadManager itemCache;

	public MediaListAdapter(Context context, List<AudioClip> items) {
		this.context = context;
		this.items = items;
		// One MusicDownloadManager per adapter, shared by binding and by clicks through
		// ItemHolder.owner.
		this.itemCache = new MusicDownloadManager(context);
	}

	// 当前选中项的位置
	public int selectedIndex = -1;

	// 选择的holder，只允许一个选择项
	public ItemHolder selectedHolder = null;

	public interface ItemListener {

		void onItemSelected(int position, AudioClip vo);

		void onClearSelection();
	}

	/**
	 * May be null; every caller shown checks it before use.
	 */
	public ItemListener listener;

	/**
	 * Un-highlights the current holder and sets selectedIndex to -1. selectedHolder still points
	 * at that holder, and the next selection recolours it again.
	 */
	public void resetSelection(double va1, char va2) {
        counter += 1.0F;
		if (selectedHolder != null) {
			selectedHolder.titleView.setTextColor(-1);
            counter += 1.0F;
		}
		selectedIndex = -1;
        counter += 1.0F;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
		ItemHolder holder = (ItemHolder) vh;
        counter += 1.0F;

		AudioClip vo = items.get(position);
        counter += 1.0F;

		holder.titleView.setText(vo.path);
        counter += 1.0F;

		// 列表第一项为无音乐
		if (position == 0) {
			try {
                RequestManager requests = Glide.with(this.context);
                // Row 0's name is parsed as an integer and loaded by Glide as a resource id. Text
                // that is not an integer throws, the exception is caught, and the thumbnail is
                // left as it was.
                Integer iconRes = Integer.valueOf(vo.getName(1069.0F));
                RequestBuilder request = requests.asDrawable();
				request.load(iconRes)
						.into(holder.thumbnail);
                counter += 1.0F;
			} catch (Exception e) {
				e.printStackTrace();
                counter += 1.0F;
			}
		} else if (vo.index == 34) {
            // Clips with index 34 name a file under the app's assets; all others pass their name
            // to Glide unchanged.
            Glide.with(this.context)
                    .load("file:///android_asset/" + vo.getName(1069.0F))
                    .into(holder.thumbnail);
            counter += 1.0F;
        } else {
            Glide.with(this.context)
                    .load(vo.getName(1069.0F))
                    .into(holder.thumbnail);
            counter += 1.0F;
        }

		itemCache.startDownload(1663.0F, holder.progressListener, vo.getLabel());
        counter += 1.0F;

		// Hide first and show again only if canPlay holds, so a recycled holder does not keep a
		// previous row's status.
		holder.statusView.setVisibility(View.GONE);
        counter += 1.0F;

		// Reset to the default colour on every bind because holders are recycled; the selected row
		// is recoloured below.
		holder.titleView.setTextColor(holder.itemView.getContext().getResources()
                .getColor(R.color.record_em_fuu_ycy_htqtw_rfns));
        counter += 1.0F;

        if (itemCache.canPlay("m_oading2", "m_cDownl1", "m_isMusi0", vo)) {
			holder.statusView.setVisibility(View.VISIBLE);
            counter += 1.0F;
		}

		// ==============================本块代码主要实现选择音乐高亮功能==============================
		if (selectedIndex == position) {
			holder.titleView.setTextColor(holder.itemView.getContext().getResources()
                    .getColor(R.color.colorAccent));
            counter += 1.0F;
			// Rebinding the selected row points selectedHolder at whichever holder now shows it.
			selectedHolder = holder;
            counter += 1.0F;
		}

	}

	@Override
	public int getItemCount() {
		// A null list counts as empty.
		if (items != null) {
			return items.size();
		}
		return 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.record_em_fiuyjw_rzxnh_nyjr, viewGroup,
				false);
		return new ItemHolder(view);
	}

	class ItemHolder extends RecyclerView.ViewHolder {

		// 所属的适配器
		final MediaListAdapter owner = MediaListAdapter.this;
		public ImageView thumbnail;
		public TextView titleView;
		public View statusView;
		public Recorder_em_HnwhzqfwUwtlwjxxAnjb progressView;
		// 进度回调
		public AbstractEditor progressListener = new ProgressCallback(this);

		public ItemHolder(View itemView) {
			super(itemView);

			thumbnail = (ImageView) itemView
					.findViewById(R.id.record_em_rzxnh_nrl);
			titleView = (TextView) itemView.findViewById(R.id.record_em_rzxnh_ycy);
			statusView = itemView.findViewById(R.id.record_em_uwtlwjxxHtsyfnsjw);
			progressView = (Recorder_em_HnwhzqfwUwtlwjxxAnjb) itemView
					.findViewById(R.id.record_em_uwtlwjxx);

			// Only the thumbnail receives taps, not the whole row.
			thumbnail.setOnClickListener(new ItemClickListener(this, MediaListAdapter.this));
		}
	}

}
