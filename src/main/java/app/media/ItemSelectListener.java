/*
 * Click handler that reports the function at a holder's current position to the holder's owning
 * adapter listener through onFunctionSelected.
 */
package app.media;

import android.view.View;

import com.quanevex.screen.recorder.pkg0.Recorder_em_FunctionAdapter;

public class ItemSelectListener implements View.OnClickListener {
    public final Recorder_em_FunctionAdapter.FunctionViewHolder holder;

    /**
     * The adapter argument is not kept; the adapter is reached through holder.owner instead.
     */
    public ItemSelectListener(Recorder_em_FunctionAdapter.FunctionViewHolder holder,
                              Recorder_em_FunctionAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int pos = holder.getPosition();
        if (pos >= 0 && pos < holder.owner.functions.length && holder.owner.listener != null) {
            holder.owner.listener.onFunctionSelected(holder.owner.functions[pos]);
        }
    }
}
