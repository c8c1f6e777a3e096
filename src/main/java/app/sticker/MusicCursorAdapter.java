package app.sticker;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beauty.magic.videoeditor.bestvideo.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The device's audio, one row per row of a MediaStore cursor: title, artist and length. A tap
 * selects a row (AudioItemClickListener) and plays it as a preview through mediaPlayer; a second
 * tap on the selected row pauses or resumes it. While a row is selected, timer redraws it twice a
 * second so it shows the preview's position.
 */
public class MusicCursorAdapter extends RecyclerView.Adapter<MusicCursorAdapter.Holder> {
    public static int clickCount;

    public final Context context;
    public Cursor cursor;
    /**
     * -1 until a row has been tapped.
     */
    public int selectedPosition = -1;
    public AdapterView.OnItemClickListener itemClickListener;
    public MediaPlayer mediaPlayer;
    public Timer timer;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public MusicCursorAdapter(Context context, Cursor cursor) {
        this.context = context;
        this.cursor = cursor;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public Cursor getCursor() {
        return cursor;
    }

    /**
     * Shows the rows of a newly loaded cursor; the loader that made it also closes it.
     */
    public void loadCursor(Cursor cursor) {
        this.cursor = cursor;
        notifyDataSetChanged();
    }

    /**
     * Plays the file at path as the preview, in place of any earlier one, and starts the timer
     * that keeps the selected row's position up to date. A file that cannot be read plays nothing.
     */
    public void setSelectedPath(String path) {
        if (timer != null) {
            timer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(new PreviewStart());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
        timer = new Timer();
        timer.schedule(new RowTick(), 500, 500);
    }

    /**
     * Redraws one row; -1, no row, is skipped.
     */
    public void refreshItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return cursor == null || cursor.isClosed() ? 0 : cursor.getCount();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_local_music, parent, false);
        return new Holder(this, view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        if (!cursor.moveToPosition(position)) {
            return;
        }
        holder.titleView.setText(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)));
        holder.artistView.setText(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)));
        long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
        boolean selected = position == selectedPosition;
        holder.view.setSelected(selected);
        if (selected && mediaPlayer != null) {
            long at = 0;
            boolean playing = false;
            try {
                at = mediaPlayer.getCurrentPosition();
                playing = mediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                // Not prepared yet: shown at 0.
            }
            holder.timeView.setText(MediaInfoReader.formatDuration(at) + " / " + MediaInfoReader.formatDuration(duration));
            holder.stateView.setText(playing ? R.string.music_preview_pause : R.string.music_preview_play);
            holder.stateView.setVisibility(View.VISIBLE);
        } else {
            holder.timeView.setText(MediaInfoReader.formatDuration(duration));
            holder.stateView.setVisibility(View.GONE);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final View view;
        public final TextView titleView;
        public final TextView artistView;
        public final TextView timeView;
        public final TextView stateView;

        public Holder(MusicCursorAdapter adapter, View view) {
            super(view);
            this.view = view;
            titleView = view.findViewById(R.id.local_music_title);
            artistView = view.findViewById(R.id.local_music_artist);
            timeView = view.findViewById(R.id.local_music_time);
            stateView = view.findViewById(R.id.local_music_state);
            view.setOnClickListener(new AudioItemClickListener(adapter, this));
        }
    }

    /**
     * Starts the preview once it is ready.
     */
    public class PreviewStart implements MediaPlayer.OnPreparedListener {
        @Override
        public void onPrepared(MediaPlayer mp) {
            if (mp == mediaPlayer) {
                mp.start();
                refreshItem(selectedPosition);
            }
        }
    }

    /**
     * Runs on the timer's thread and redraws the selected row on the main thread.
     */
    public class RowTick extends TimerTask {
        @Override
        public void run() {
            handler.post(() -> refreshItem(selectedPosition));
        }
    }
}
