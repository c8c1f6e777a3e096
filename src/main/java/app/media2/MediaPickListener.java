/*
 * Turns the selected row of the activity's audio cursor into an AudioClip and hands it to the
 * activity's listener, then calls activity.release(). A clip is built only when a position is
 * selected and both the adapter and its cursor exist.
 */
package app.media2;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import app.recorder.ui.AudioClip;

import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RzxnhQthfq;

public class MediaPickListener implements View.OnClickListener {

    public final Recorder_em_RzxnhQthfq activity;

    public MediaPickListener(Recorder_em_RzxnhQthfq activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            if (Recorder_em_RzxnhQthfq.selectedPositionOf(activity) != -1
                    && Recorder_em_RzxnhQthfq.adapterOf(activity) != null
                    && Recorder_em_RzxnhQthfq.adapterOf(activity).getCursor() != null) {
                Cursor cs = Recorder_em_RzxnhQthfq.adapterOf(activity).getCursor();
                cs.moveToPosition(Recorder_em_RzxnhQthfq.selectedPositionOf(activity));
                // Reads the MediaStore audio columns at the selected row; any failed read is
                // caught below, and no clip is delivered.
                String path = cs.getString(cs.getColumnIndex(MediaStore.Audio.Media.DATA));
                String title = cs.getString(cs.getColumnIndex(MediaStore.Audio.Media.TITLE));
                long duration = cs.getLong(cs.getColumnIndex(MediaStore.Audio.Media.DURATION));

                AudioClip vo = new AudioClip();
                // The file path goes into label and the title into path. MediaListAdapter shows
                // path as the row text and passes getLabel() to the download manager.
                vo.label = path;
                vo.setDuration(duration);
                vo.path = title;
                vo.index = 35;

                if (Recorder_em_RzxnhQthfq.listenerOf(activity) != null) {
                    Recorder_em_RzxnhQthfq.listenerOf(activity).onClipChosen(vo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs in every case: a clip was chosen, nothing was selected, or reading failed.
        activity.release();
    }
}
