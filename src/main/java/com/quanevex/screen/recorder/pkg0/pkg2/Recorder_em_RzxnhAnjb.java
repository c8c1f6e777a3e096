/*
 * A frame layout that works as the music trimming panel. With no clip it shows a horizontal picker
 * of audio clips. With a clip it shows a range slider, a duration label and a speed bar, while a
 * MusicPlayerManager plays the source and its position callbacks keep playback inside the chosen
 * span. setSelection decides which of these states is on screen and builds the player, and the
 * button and slider listener classes receive this view and change its state through the static
 * accessors and setters. The MusicTrimListener given to setListener hears when a clip is picked,
 * when the local music panel should open and when this panel closes.
 */
package com.quanevex.screen.recorder.pkg0.pkg2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sticker.FaceFrame;
import app.sticker.MediaInfoReader;
import app.sticker.Playable;
import app.media.MusicPlayerManager;
import app.media.MusicStore;
import app.draft.media.MusicClipTrack;
import app.recorder.ui.AudioClip;
import app.media2.MediaListAdapter;
import app.media2.MusicApplyListener;
import app.media2.MusicTrimConfirmListener;
import app.media2.PauseClickListener;
import app.media2.ResumeClickListener;
import app.media2.StopClickListener;
import app.media2.TimeTextCallback;
import app.media2.VolumeChangeListener;

import com.beauty.magic.videoeditor.bestvideo.R;

import java.util.List;

public class Recorder_em_RzxnhAnjb extends FrameLayout implements Playable, MediaListAdapter.ItemListener, MusicPlayerManager.PositionListener {
    /**
     * Looked up in setSelection only when a clip with a source is shown; it stays null until then,
     * and onPositionChanged checks that before moving the cursor.
     */
    public Recorder_em_RzxnhHqnuAnjb rangeSlider;
    public MusicTrimListener listener;
    /**
     * Length in ms of the copied clip the player runs from its beginning; onPositionChanged
     * ignores updates while it is zero or less.
     */
    public long durationMs;
    /**
     * startRatio and endRatio are the trimmed span as fractions of the source duration, 0 and 1 by
     * default for the whole clip; setSelection sets them from the clip's offset and end time.
     */
    public float startRatio = 0f;
    public float endRatio = 1f;
    /**
     * Defaults to 1; setSelection stores the clip's speed here, not a playback position.
     */
    public float progressRatio = 1f;
    /**
     * Non-null only from setSelection with a clip until the next releasePlayer.
     */
    public MusicPlayerManager player;
    public MusicClipTrack selection;
    /**
     * emptyView is made visible for no selection and selectedView for a clip; setSelection shows
     * one and hides the other.
     */
    public View emptyView;
    public View selectedView;

    /**
     * Callbacks to the owner of this panel; in this class onClipChosen follows an item pick,
     * openLocalMusicPanel follows onClearSelection and onMusicPanelClosed follows every
     * releasePlayer.
     */
    public interface MusicTrimListener{
        void onClipChosen(AudioClip clip);

        void deleteMusic(MusicClipTrack mediaClip);

        void openLocalMusicPanel();

        void onMusicPanelClosed();

        void refreshPlayback();
    }

    public Recorder_em_RzxnhAnjb(Context context) {
        super(context);
        bindViews(context);
    }

    public Recorder_em_RzxnhAnjb(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews(context);
    }

    public Recorder_em_RzxnhAnjb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews(context);
    }

    // Accessors used by the view's click and change listeners.
    public static long durationMsOf(Recorder_em_RzxnhAnjb view) {
        return view.durationMs;
    }

    public static float endRatioOf(Recorder_em_RzxnhAnjb view) {
        return view.endRatio;
    }

    public static float startRatioOf(Recorder_em_RzxnhAnjb view) {
        return view.startRatio;
    }

    public static MusicClipTrack selectionOf(Recorder_em_RzxnhAnjb view) {
        return view.selection;
    }

    public static MusicTrimListener listenerOf(Recorder_em_RzxnhAnjb view) {
        return view.listener;
    }

    public static float progressRatioOf(Recorder_em_RzxnhAnjb view) {
        return view.progressRatio;
    }

    public static MusicPlayerManager playerOf(Recorder_em_RzxnhAnjb view) {
        return view.player;
    }

    /**
     * Each setter returns the value it stored, so a caller can assign and use it in one
     * expression.
     */
    public static float setEndRatio(Recorder_em_RzxnhAnjb view, float endRatio) {
        view.endRatio = endRatio;
        return endRatio;
    }

    public static float setStartRatio(Recorder_em_RzxnhAnjb view, float startRatio) {
        view.startRatio = startRatio;
        return startRatio;
    }

    public static float setProgressRatio(Recorder_em_RzxnhAnjb view, float progressRatio) {
        view.progressRatio = progressRatio;
        return progressRatio;
    }

    /**
     * Runs from every constructor: inflates the layout into this frame and gives each of five
     * buttons a listener object built around this view.
     */
    public final void bindViews(Context context){
        LayoutInflater.from(context).inflate(R.layout.record_em_qfdtzy_rzxnh, this, true);
        findViewById(R.id.record_em_rzxnh_xzwj).setOnClickListener(new StopClickListener(this));
        findViewById(R.id.record_em_rzxnh_hfshjq).setOnClickListener(new PauseClickListener(this));
        findViewById(R.id.record_em_rzxnh_j_xzwj).setOnClickListener(new MusicTrimConfirmListener(this));
        findViewById(R.id.record_em_rzxnh_j_hfshjq).setOnClickListener(new ResumeClickListener(this));
        findViewById(R.id.record_em_rzxnh_ijqjyj).setOnClickListener(new MusicApplyListener(this));
        emptyView = findViewById(R.id.record_em_rzxnh_qnxy_a);
        selectedView = findViewById(R.id.record_em_rzxnh_fiozxy_a);
    }

    @Override
    public void onClearSelection() {
        // releasePlayer runs first, so the listener gets onMusicPanelClosed before
        // openLocalMusicPanel.
        releasePlayer();
        if (listener != null) {
            listener.openLocalMusicPanel();
        }
    }

    @Override
    public void onItemSelected(int position, AudioClip clip) {
        // The panel is torn down first, so the listener gets onMusicPanelClosed before
        // onClipChosen.
        releasePlayer();
        if (listener != null) {
            listener.onClipChosen(clip);
        }
    }

    /**
     * Every closing path ends here: onClearSelection, onItemSelected, start and pause. It detaches
     * the panel, sends onMusicPanelClosed, then releases playback.
     */
    public void releasePlayer() {
        // The panel removes itself from its parent ViewGroup; with no parent this step is skipped.
        if(getParent() instanceof ViewGroup){
            ((ViewGroup) getParent()).removeView(this);
        }

        if(listener != null) {
            listener.onMusicPanelClosed();
        }
        if(player != null) {
            player.releaseAll();
        }
        // Cleared so a repeated releasePlayer skips releaseAll.
        player = null;
    }

    public MusicTrimListener getListener() {
        return listener;
    }

    public void setListener(MusicTrimListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isPlaying() {
        // Always reports false, whatever the player is doing.
        return false;
    }

    @Override
    public void start() {
        // Both start and pause close the panel instead of driving playback.
        releasePlayer();
    }

    @Override
    public void pause() {
        releasePlayer();
    }

    /**
     * A null clip shows the picker. A clip without clipSource returns early and leaves the views
     * as they were. Otherwise the trim controls are shown and playback starts.
     */
    public void setSelection(boolean ignored, MusicClipTrack mediaClip) {
        this.selection = mediaClip;
        if(selection == null) {
            if(emptyView != null) emptyView.setVisibility(View.VISIBLE);
            if(selectedView != null) selectedView.setVisibility(View.GONE);
            RecyclerView listView = findViewById(R.id.record_em_rzxnh_q_w);
            listView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            // FaceFrame's clip list is shared and rebuilt from scratch here, so repeated calls do
            // not stack duplicate entries.
            FaceFrame frame = FaceFrame.getInstance();
            frame.clips.clear();
            // First entry opens the user's own music.
            AudioClip myMusic = new AudioClip();
            // The list begins with this fixed entry; its name and label hold a drawable resource
            // id as decimal text, and MusicStore's clips follow it.
            myMusic.path = "MY MUSIC";
            try {
                myMusic.name = String.valueOf(R.drawable.record_em_nhts_rd_rzxnh_i);
                myMusic.label = String.valueOf(R.drawable.record_em_nhts_rd_rzxnh_i);
            } catch (Exception e) {
                e.printStackTrace();
            }
            frame.clips.add(myMusic);
            frame.clips.addAll(MusicStore.getInstance().musicList);
            List<AudioClip> clips = frame.clips;
            // The adapter gets the shared list reference and this view as its listener, so picks
            // come back to onItemSelected and onClearSelection.
            MediaListAdapter adapter2 = new MediaListAdapter(getContext(), clips);
            MediaListAdapter.counter += 1.0F;
            adapter2.listener = this;
            MediaListAdapter.counter += 1.0F;
            listView.setAdapter(adapter2);
            return;
        }
        if(selection.clipSource == null) {
            return;
        }
        if(selectedView != null) selectedView.setVisibility(View.VISIBLE);
        if(emptyView != null) emptyView.setVisibility(View.GONE);

        rangeSlider = findViewById(R.id.record_em_r_hqnu_f);
        // Fractions are offset and end time over duration, e.g. offset 15000, end 45000, duration
        // 60000 gives 0.25 and 0.75; the next two lines store the same values so playback limits
        // match the slider.
        rangeSlider.setRange('v', "m_dlePos1", true, (float) selection.clipSource.getOffset() / selection.clipSource.getDuration(), ((float) selection.clipSource.getEndTime()) / selection.clipSource.getDuration());
        startRatio = (float) selection.clipSource.getOffset() / selection.clipSource.getDuration();
        endRatio = ((float) selection.clipSource.getEndTime()) / selection.clipSource.getDuration();
        TextView labelView = findViewById(R.id.record_em_y_y_i);
        // The label starts with the clip's formatted remaining length.
        labelView.setText(MediaInfoReader.formatDuration(selection.clipSource.getRemaining('l', "m_getCutD0")));
        // TimeTextCallback is handed labelView and receives the slider's range changes.
        rangeSlider.setRangeListener(1063f, 1052.0, new TimeTextCallback(this, labelView));

        final SeekBar speedBar = findViewById(R.id.record_em_r_atqzrj_xjjpgfw);
        final TextView speedView = findViewById(R.id.record_em_y_y_atqzrj);
        // Speed becomes a percentage truncated toward zero: 1.0 gives 100 and 0.5 gives 50.
        int percent = (int)(selection.clipSource.getSpeed() * 100f);
        speedBar.setProgress(percent);
        speedView.setText(percent + "%");
        speedBar.setOnSeekBarChangeListener(new VolumeChangeListener(this, speedView));

        player = new MusicPlayerManager();
        // The player gets a copy reset to the whole source (offset 0, start 0, end at its
        // duration), so the positions it reports are on the source's own timeline and compare
        // directly with the ratios.
        AudioClip clip = selection.clipSource.copy();
        clip.setOffset(0L);
        clip.setStartTime(true, 992.0, 0L);
        clip.setEndTime(clip.getDuration());
        durationMs = clip.getDuration();
        progressRatio = clip.getSpeed();
        player.addPlayer(clip);
        player.setListener(this);
        // Playback starts only after the listener is attached, so no position update is missed.
        player.resumeAll();
    }

    @Override
    public void onPositionChanged(long currentMs) {
        // A zero duration would divide by zero below, and before a clip is shown there is no
        // slider to move.
        if(durationMs <= 0 || rangeSlider == null ){
            return;
        }
        // With duration 60000 and ratios 0.25 and 0.75 the allowed span is 15000 to 45000 ms; a
        // report of 46000 seeks back, one of 30000 moves the cursor.
        if(currentMs < durationMs * startRatio || currentMs > durationMs * endRatio){
            // The 10 ms margin keeps the seek target at or past the start even after the float
            // product is truncated to long; for the example above it seeks to 15010.
            player.setCurrentMs((long)(durationMs * startRatio) + 10L);
        } else {
            // The cursor ratio is over the full duration, so 30000 of 60000 places it at 0.5.
            rangeSlider.setPosition(793, 890.0, "m_setPoi0", (float)(currentMs) / durationMs);
        }
    }
}
