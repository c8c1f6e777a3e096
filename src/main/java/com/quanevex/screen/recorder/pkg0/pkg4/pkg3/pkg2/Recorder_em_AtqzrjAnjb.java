/*
 * Shows a volume panel for a clip and can play that clip in a private player. The panel inflates
 * its layout and sets a click listener in every constructor. The volume seek bar and its label are
 * set up only when the source is an Effect, which only the two-argument constructor can supply.
 * attachPlayer needs a listener set through setListener, creates the player and gives it to that
 * listener. start, pause and isPlaying then drive that player, and release tears everything down.
 */
package com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.media2.VideoPlaylistPlayer;
import app.recorder.ui.Effect;
import app.recorder.ui.RecorderClickListener;
import app.recorder.ui.SeekLabelUpdater;
import app.recorder.ui.SeekProgressListener;
import app.sticker.CropState;
import app.sticker.Playable;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.ui.edit.clip.view.ClipTrimView;

import java.util.ArrayList;
import java.util.List;

public class Recorder_em_AtqzrjAnjb extends FrameLayout implements VideoPlaylistPlayer.PlaybackListener, Playable {
    public VideoPlaylistPlayer player;
    public PlaybackListener listener;
    public CropState source;

    /**
     * A static accessor for the source. It takes the instance as an argument.
     */
    public static CropState getSource(Recorder_em_AtqzrjAnjb _this) {
        return _this.source;
    }

    public static VideoPlaylistPlayer getPlayer(Recorder_em_AtqzrjAnjb _this) {
        return _this.player;
    }

    public Recorder_em_AtqzrjAnjb(Context context, CropState musicToClip) {
        super(context);
        this.source = musicToClip;
        initViews(context);
    }

    public final void initViews(Context context) {
        // Inflates the panel into this layout and routes the panel's button clicks through a
        // RecorderClickListener.
        LayoutInflater.from(context).inflate(R.layout.record_em_qfdtzy_atqzrj, (ViewGroup) this, true);
        findViewById(R.id.record_em_atqzrj_xzwj).setOnClickListener(new RecorderClickListener(this));
        if (!(this.source instanceof Effect)) {
            return;
        }
        Effect effect = (Effect) this.source;
        TextView textView = (TextView) findViewById(R.id.record_em_a_s_n);
        SeekBar seekBar = (SeekBar) findViewById(R.id.record_em_atqzrj_xjjpgfw);
        // Maps the effect's volume to a 0–100 seek position, so a volume of 0.5 gives 50.
        seekBar.setProgress((int) (100f * effect.volume));
        // Posting the update means the label is refreshed after the seek bar has been laid out.
        seekBar.post(new SeekLabelUpdater(this, textView, seekBar));
        seekBar.setOnSeekBarChangeListener(new SeekProgressListener(this, textView));
    }

    public static String passThrough(String s) {
        return s;
    }

    // Plays a copy of the effect from its start to its full length.
    public void attachPlayer(float f) {
        if (this.listener == null || !(this.source instanceof Effect)) {
            return;
        }
        this.player = new VideoPlaylistPlayer(this);
        this.listener.onPlayerReady(this.player);
        List<CropState> arrayList = new ArrayList<>();
        // Edits a copy, so the source keeps its own start and end times.
        Effect effect = (Effect) this.source.copy();
        effect.startTime = 0L;
        effect.endTime = effect.modifiedAt;
        arrayList.add(effect);
        this.player.setMediaList(arrayList);
    }

    @Override
    public boolean isPlaying() {
        return this.player != null && this.player.isPlaying();
    }

    @Override
    public void onMediaChanged(CropState cropState) {
    }

    @Override
    public void onProgress(long duration, long p2) {
    }

    @Override
    public void onRenderRequest(boolean z) {
        if (this.listener != null) {
            this.listener.onRenderRequest(z);
        }
    }

    @Override
    public void pause() {
        // Pauses only a player that is playing; with no player this does nothing.
        if (this.player != null && this.player.isPlaying()) {
            this.player.pause();
        }
    }

    public void release() {
        // Detaches the panel from its parent, then pauses and releases the player. It clears the
        // reference so later start or pause calls do nothing, and finally tells the listener the
        // panel has closed.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (this.player != null) {
            this.player.pause();
            this.player.release();
        }
        this.player = null;
        if (this.listener != null) {
            this.listener.onVolumePanelClosed();
        }
    }

    public void setListener(PlaybackListener playbackListener) {
        this.listener = playbackListener;
    }

    public Recorder_em_AtqzrjAnjb(Context context, AttributeSet attributeSet2, int type) {
        super(context, attributeSet2, type);
        initViews(context);
    }

    @Override
    public void start() {
        if (this.player != null && !this.player.isPlaying()) {
            this.player.play();
        }
    }

    public Recorder_em_AtqzrjAnjb(Context context, AttributeSet attributeSet2) {
        super(context, attributeSet2);
        initViews(context);
    }

    public interface PlaybackListener extends ClipTrimView.PlayerListener {
        void onVolumePanelClosed();
    }
}
