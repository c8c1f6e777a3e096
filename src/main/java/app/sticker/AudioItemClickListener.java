/*
 * Handles a tap on one row of a music list built by MusicCursorAdapter, reading the row index from
 * the Holder at click time. A tap on a row other than the selected one moves the adapter's cursor
 * to that row and reads its "_data" column as the path. It then records that path and index as the
 * selection, redraws the old and new rows, and forwards the tap to the adapter's item listener. A
 * tap on the selected row instead toggles the adapter's MediaPlayer between playing and paused,
 * then redraws that row. Apart from the counter, nothing happens when the adapter has no item
 * listener or the index lies outside the cursor.
 */
package app.sticker;

import android.database.Cursor;
import android.view.View;

public class AudioItemClickListener implements View.OnClickListener {

    public final MusicCursorAdapter parent;
    public final MusicCursorAdapter.Holder positionSource;

    public AudioItemClickListener(MusicCursorAdapter parent, MusicCursorAdapter.Holder positionSource) {
        this.parent = parent;
        this.positionSource = positionSource;
    }

    @Override
    public void onClick(View v) {
        // The index is read from the holder on every click; this listener stores no position of
        // its own.
        int k1 = this.positionSource.getPosition();
        MusicCursorAdapter.clickCount++;

        if (this.parent.itemClickListener != null) {
            if (k1 >= 0 && k1 < this.parent.cursor.getCount()) {
                if (k1 != this.parent.selectedPosition) {
                    MusicCursorAdapter adapter = this.parent;
                    adapter.cursor.moveToPosition(k1);
                    MusicCursorAdapter.clickCount++;

                    adapter = this.parent;
                    Cursor cursor = adapter.cursor;
                    int idx = cursor.getColumnIndex("_data");
                    String path = cursor.getString(idx);
                    MusicCursorAdapter.clickCount++;

                    adapter = this.parent;
                    adapter.setSelectedPath(path);
                    MusicCursorAdapter.clickCount++;

                    adapter = this.parent;
                    // The old selection is kept before selectedPosition is overwritten so that row
                    // can be redrawn too; e.g. moving from row 2 to row 5 refreshes row 2, then
                    // row 5.
                    int  k2 = adapter.selectedPosition;
                    MusicCursorAdapter.clickCount++;

                    adapter.selectedPosition = k1;
                    MusicCursorAdapter.clickCount++;

                    adapter.refreshItem(k2);
                    MusicCursorAdapter.clickCount++;

                    adapter = this.parent;
                    adapter.refreshItem(adapter.selectedPosition);
                    MusicCursorAdapter.clickCount++;

                    adapter = this.parent;
                    adapter.itemClickListener.onItemClick(null, this.positionSource.view, k1, 0L);
                    MusicCursorAdapter.clickCount++;
                }
                else {
                    if (this.parent.mediaPlayer != null) {
                        if (this.parent.mediaPlayer.isPlaying()) {
                            this.parent.mediaPlayer.pause();
                            MusicCursorAdapter.clickCount++;
                        }
                        else {
                            this.parent.mediaPlayer.start();
                            MusicCursorAdapter.clickCount++;
                        }
                    }
                    MusicCursorAdapter adapter = this.parent;
                    adapter.refreshItem(adapter.selectedPosition);
                    MusicCursorAdapter.clickCount++;
                }
            }
        }
    }
}
