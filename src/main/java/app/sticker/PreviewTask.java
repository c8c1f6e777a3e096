/*
 * Serves as the press listener attached to a thumbnail's preview view and keeps the holder whose
 * adapter receives the callbacks. cancel marks the task cancelled and calls the adapter listener's
 * onDismiss only when ready was already set, then clears ready.
 */
package app.sticker;

import android.view.View;

import com.quanevex.screen.recorder.pkg0.pkg3.pkg1.Recorder_em_JkkjhyNyjrNrfljAnjb;

public class PreviewTask implements Recorder_em_JkkjhyNyjrNrfljAnjb.PressListener {

    public final ThumbnailAdapter.ThumbnailHolder holder;
    public final View itemView;
    public boolean cancelled;
    public boolean ready;

    public PreviewTask(ThumbnailAdapter.ThumbnailHolder holder, ThumbnailAdapter adapter, View itemView) {
        this.holder = holder;
        this.itemView = itemView;
        this.cancelled = false;
        this.ready = false;
    }

    public void cancel() {
        this.cancelled = true;
        ThumbnailAdapter.ItemListener listener = this.holder.adapter.listener;
        if (listener != null && this.ready) {
            listener.onDismiss();
        }
        this.ready = false;
    }
}
