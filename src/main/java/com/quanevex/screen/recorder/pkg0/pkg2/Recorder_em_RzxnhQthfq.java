/*
 * A frame layout that lists the device's audio files from the media store in a vertical list and
 * records which row was clicked. Built with an Activity context, it creates a MusicCursorAdapter
 * and starts loader 0 on the Activity's LoaderManager. The view itself is the loader callback: it
 * builds the CursorLoader, hands finished cursors to the adapter and drops them on reset. Its two
 * buttons get listener objects built around this view, and release detaches the panel, tells the
 * MusicListListener, and stops the loader and the adapter's timer and MediaPlayer.
 */
package com.quanevex.screen.recorder.pkg0.pkg2;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sticker.MusicCursorAdapter;
import app.media2.MediaPickListener;
import app.media2.RecorderClickListener;

import com.beauty.magic.videoeditor.bestvideo.R;

import java.util.Timer;

public class Recorder_em_RzxnhQthfq extends FrameLayout implements LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener {
    /**
     * Columns requested for every audio row in the loader query.
     */
    public final static String[] PROJECTION_COLUMNS = {
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.IS_MUSIC,
            MediaStore.Audio.Media.IS_RINGTONE,
            MediaStore.Audio.Media.IS_ALARM,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.IS_NOTIFICATION,
            MediaStore.Audio.Media.DURATION
    };

    /**
     * Index of the last clicked row; -1 until the first click.
     */
    public int selectedPosition = -1;
    public MusicCursorAdapter adapter;
    /**
     * Null when the panel was built with a non-Activity context, and then no loader runs.
     */
    public Activity activity;
    public MusicListListener listener;

    /**
     * Adds a close callback for this panel to the trim panel's callbacks.
     */
    public interface MusicListListener extends Recorder_em_RzxnhAnjb.MusicTrimListener{
        void onLocalMusicPanelClosed();
    }

    public void setListener(MusicListListener listener) {
        this.listener = listener;
    }

    public Recorder_em_RzxnhQthfq(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public Recorder_em_RzxnhQthfq(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The given Activity, not the plain context, is passed to initViews, so the list and loader
     * are set up from it.
     */
    public Recorder_em_RzxnhQthfq(Context context, Activity activity) {
        super(context);
        initViews(activity);
    }

    // Accessors used by the view's click listeners.
    public static int selectedPositionOf(Recorder_em_RzxnhQthfq view) {
        return view.selectedPosition;
    }

    public static MusicCursorAdapter adapterOf(Recorder_em_RzxnhQthfq view) {
        return view.adapter;
    }

    public static MusicListListener listenerOf(Recorder_em_RzxnhQthfq view) {
        return view.listener;
    }

    /**
     * Order: detach, send onLocalMusicPanelClosed, destroy the loader, then stop the adapter's
     * timer and player. The fields are nulled, so a second call skips them.
     */
    public void release(){
        if(getParent() instanceof ViewGroup){
            ((ViewGroup) getParent()).removeView(this);
        }

        if(listener != null) {
            listener.onLocalMusicPanelClosed();
        }
        try {
            if(activity != null) {
                // Id 0 matches the loader started in initViews.
                activity.getLoaderManager().destroyLoader(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(adapter != null) {
            Timer timer = adapter.timer;
            if(timer != null) {
                timer.cancel();
            }
            adapter.timer = null;
            MediaPlayer mediaPlayer = adapter.mediaPlayer;
            if(mediaPlayer != null) {
                mediaPlayer.release();
            }
            adapter.mediaPlayer = null;
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // initViews passes null args, so by default there is no filter and every audio row is
        // returned.
        String select = null;
        String[] argsArray = null;

        if (args != null) {
            select = args.getString("selection");
            argsArray = args.getStringArray("argsArray");
        }

        CursorLoader curLoader = null;

        Uri uri = null;
        // On Android 10 and later the primary external volume is queried by name; earlier versions
        // use the fixed external content URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        } else {
            uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        if (null != uri) {
            curLoader = new CursorLoader(
                    getContext(),
                    uri,
                    PROJECTION_COLUMNS,
                    select,
                    argsArray,
                    MediaStore.Audio.Media.DATA + " DESC");
        }
        return curLoader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if(adapter != null) {
            adapter.loadCursor(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The loader is about to drop the old cursor, so the adapter lets go of it and redraws
        // empty.
        if(adapter != null && adapter.cursor != null) {
            adapter.cursor = null;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Only the position is stored; nothing plays or closes here.
        this.selectedPosition = position;
    }

    public final void initViews(Context context){
        LayoutInflater.from(context).inflate(R.layout.record_em_qfdtzy_rzxnh_qthfq, this, true);
        findViewById(R.id.record_em_r_q_gfhp_gys).setOnClickListener(new RecorderClickListener(this));
        findViewById(R.id.record_em_f_gys_sjcy).setOnClickListener(new MediaPickListener(this));

        // With a non-Activity context only the two buttons are wired; adapter and activity stay
        // null, which the null checks in the other methods handle.
        if(!(context instanceof Activity)) return;
        this.activity = (Activity) context;

        RecyclerView rvList = findViewById(R.id.record_em_rzxnh_qthfq_qnxy);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter = new MusicCursorAdapter(getContext(), null);
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(Recorder_em_RzxnhQthfq.this);

        // The first call creates the loader through onCreateLoader, and results arrive in
        // onLoadFinished.
        activity.getLoaderManager().initLoader(0, null, this);
    }
}
