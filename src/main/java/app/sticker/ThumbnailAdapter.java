/*
 * Feeds a RecyclerView with effect thumbnails from an EffectCatalog. Each bound row loads the
 * entry's asset image through Glide with 4 dp rounded corners and shows its label. Each created
 * holder attaches a PreviewTask as its preview view's press listener. Those tasks and
 * DelayedNotifyRunnable report selections and dismissals back through the adapter's ItemListener,
 * which this class never sets.
 */
package app.sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.EffectCatalog;
import app.media.FilterParams;
import app.media2.ScreenMetrics;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quanevex.screen.recorder.pkg0.pkg3.pkg1.Recorder_em_JkkjhyNyjrNrfljAnjb;

public class ThumbnailAdapter extends RecyclerView.Adapter {

    public EffectCatalog itemList;
    public Context context;
    public ItemListener listener;

    public ThumbnailAdapter(Context context) {
        this.context = context;
        this.itemList = new EffectCatalog();
    }

    @Override
    public int getItemCount() {
        EffectCatalog catalog = this.itemList;
        // A null catalog gives an empty list rather than failing.
        return catalog != null ? catalog.getCount() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbnailHolder thumbnailHolder = (ThumbnailHolder) holder;
        FilterParams params = this.itemList.getEffect(true, 572.0, position);
        // A null entry skips binding and leaves the row's views untouched.
        if (params != null) {
            Glide.with(this.context)
                    .load(new StringBuilder().append("file:///android_asset/")
                            .append(params.getPath("m_ileName01", 'a'))
                            .toString())
                    .apply(new RequestOptions().transform(
                            new RoundedCorners((int) ScreenMetrics.dpToPx(
                                    thumbnailHolder.previewView.getContext(), 4.0f))))
                    .into(thumbnailHolder.previewView);
            thumbnailHolder.titleView.setText(params.getLabel());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbnailHolder(LayoutInflater.from(this.context)
                .inflate(R.layout.item_effect_preview, parent, false));
    }

    /**
     * onItemSelected is called from DelayedNotifyRunnable with a catalog entry and its position,
     * and onDismiss from PreviewTask.cancel when a ready task is cancelled.
     */
    public interface ItemListener {
        void onItemSelected(FilterParams params, int position);

        void onDismiss();
    }

    class ThumbnailHolder extends RecyclerView.ViewHolder {

        // Owning adapter, read by PreviewTask and DelayedNotifyRunnable.
        final ThumbnailAdapter adapter = ThumbnailAdapter.this;

        public Recorder_em_JkkjhyNyjrNrfljAnjb previewView;
        public TextView titleView;

        public ThumbnailHolder(View view) {
            super(view);
            this.previewView = (Recorder_em_JkkjhyNyjrNrfljAnjb) view.findViewById(R.id.effect_preview);
            this.titleView = (TextView) view.findViewById(R.id.effect_title);
            // Each holder gets one PreviewTask here; DelayedNotifyRunnable reads the holder's
            // adapter position only when it runs.
            this.previewView.setPressListener(true, new PreviewTask(this, ThumbnailAdapter.this, view));
        }
    }
}
