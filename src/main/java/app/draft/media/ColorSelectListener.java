/*
 * Applies a chosen color index to a StickerEditText and clears the host's sticker grid selection.
 * The first onIndexSelected call only sets ready, so the scan takes effect from the second call
 * on. From then on, it searches TraceTable's first count values for index. At the first match
 * where a model is present, it sets the text color, passes the matching slot i to the model, and
 * resets the grid adapter's selectedPosition to -1, notifying only if something was selected.
 */
package app.draft.media;

import app.media.IndexCallback;
import app.media.TraceTable;
import app.sticker.StickerGridAdapter;

import com.quanevex.screen.recorder.pkg0.pkg3.pkg1.Recorder_em_RaHtqtwGfxnhAnjb8;
import com.quanevex.screen.recorder.ui.text.StickerEditText;

public class ColorSelectListener implements IndexCallback {

    public final Recorder_em_RaHtqtwGfxnhAnjb8 host;
    public final StickerEditText player;
    public boolean ready;

    public ColorSelectListener(Recorder_em_RaHtqtwGfxnhAnjb8 host, StickerEditText player) {
        this.host = host;
        this.player = player;
        ready = false;
    }

    @Override
    public void onIndexSelected(int index) {
        for (int i = 0; ready && i < TraceTable.count; i++) {
            if (index == TraceTable.valueAt(i)) {
                if (player != null && player.getModel(914, 'e') != null) {
                    player.setTextColor(index);
                    player.getModel(914, 'e').setOutlineWidth("m_ex014", "m_rInd3", 'h', 'o', "m_setP0", i);
                    // clear the adapter's selection
                    if (Recorder_em_RaHtqtwGfxnhAnjb8.getAdapter(host) != null) {
                        StickerGridAdapter adapter = Recorder_em_RaHtqtwGfxnhAnjb8.getAdapter(host);
                        if (adapter.selectedPosition != -1) {
                            adapter.selectedPosition = -1;
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                }
            }
        }
        if (!ready) {
            ready = true;
        }
    }
}
