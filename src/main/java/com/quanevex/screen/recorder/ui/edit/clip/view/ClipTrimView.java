package com.quanevex.screen.recorder.ui.edit.clip.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.sticker.CropState;
import app.sticker.Playable;
import app.recorder.ui.DurationClickListener;
import app.recorder.ui.Effect;
import app.recorder.ui.FrameThumbRequest;
import app.recorder.ui.ImageClip;
import app.recorder.ui.ModeOneClickListener;
import app.video.editor.base.core.ui.panel.clip.ModeThreeClickListener;
import app.recorder.ui.ModeTwoClickListener;
import app.recorder.ui.OverlayCenterTask;
import app.recorder.ui.ProgressLabelListener;
import app.recorder.ui.RecorderClickForwarder;
import app.recorder.ui.ScaleCenterTask;
import app.recorder.ui.SeekBarProgressUpdater;
import app.recorder.ui.SliderCenterTask;
import app.media2.ScreenMetrics;
import app.media2.VideoPlaylistPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.ui.widget.RangeSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * Editing panel shown over a media item.
 *
 * <p>For {@link Effect} clips it shows a range slider with a strip of
 * thumbnails, three mode tabs and time labels, and it can preview the clip
 * through a {@link VideoPlaylistPlayer}. For {@link ImageClip} items it shows
 * a seek bar instead.</p>
 *
 * <p>Range values for the slider are expressed as fractions in
 * [0.0, 1.0], where 0 is the start and 1 is the end of the media.</p>
 */
public class ClipTrimView extends FrameLayout implements RangeSliderView.TrimListener, VideoPlaylistPlayer.PlaybackListener, Playable {

    /**
     * Static, so it is shared by all instances and counts calls across them.
     */
    public static int opCounter = 408;

    // -- Feature mode constants --

    /** Trim mode: select a start-end range within the clip. */
    public static final int MODE_TRIM      = 0;
    /** Cut mode: remove a range from the middle of the clip, keeping the parts before and after it. */
    public static final int MODE_SPLIT     = 1;
    /** Split the clip into two parts at a single position. */
    public static final int MODE_SPEED     = 2;

    public TrimListener listener;
    public CropState media;

    // -- Video player --

    public VideoPlaylistPlayer player;

    public RangeSliderView trimView;
    public TextView leftLabel;
    public TextView centerLabel;
    public TextView rightLabel;

    public View indicator;
    public TextView startLabel;
    public TextView totalLabel;
    public TextView endLabel;

    public int sideMargin;



    // -- Selection / mode state --

    /** Currently active feature mode (MODE_TRIM, MODE_SPLIT, or MODE_SPEED). */
    public int mode = MODE_TRIM;

    /**
     * The trim range kept in MODE_TRIM, as fractions of the full length.
     */
    public float rangeStart = 0.0f;
    public float rangeEnd   = 1.0f;

    /** Current split-marker fraction [0, 1]. */
    public float splitPosition = 0.5f;

    /** Trim start fraction the view was opened with. */
    public float savedStart = 0.0f;
    /** Trim end fraction the view was opened with. */
    public float savedEnd   = 1.0f;

    public int segments = 4;

    /** Start fraction of the range removed in MODE_SPLIT. */
    public float rangeMin = 0.25f;

    /** End fraction of the range removed in MODE_SPLIT. */
    public float rangeMax = 0.75f;

    public int trackStart;
    public int trackEnd;
    public int trackTop;

    /**
     * Only this constructor sets media. With the other constructors media stays null, so neither
     * the Effect branch nor the ImageClip branch of initViews runs.
     */
    public ClipTrimView(Context context, CropState media) {
        super(context);
        this.media = media;
        initViews(context);
    }

    public ClipTrimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        opCounter++;initViews(context);
        opCounter++;}

    public ClipTrimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        opCounter++;initViews(context);
        opCounter++;}

    // -- Accessors --

    public static CropState getMedia(ClipTrimView view) {
        return view.media;
    }

    public static RangeSliderView getTrimView(ClipTrimView view) {
        return view.trimView;
    }

    public static float getSavedStart(ClipTrimView view) {
        return view.savedStart;
    }

    public static float getSavedEnd(ClipTrimView view) {
        return view.savedEnd;
    }

    public static int getSegments(ClipTrimView view) {
        return view.segments;
    }

    public static TrimListener getListener(ClipTrimView view) {
        return view.listener;
    }

    public static int getTrackStart(ClipTrimView view) {
        return view.trackStart;
    }

    public static View getIndicator(ClipTrimView view) {
        return view.indicator;
    }

    public static int getSideMargin(ClipTrimView view) {
        return view.sideMargin;
    }

    public static int getTrackEnd(ClipTrimView view) {
        return view.trackEnd;
    }

    public static int getTrackTop(ClipTrimView view) {
        return view.trackTop;
    }

    public static int setTrackStart(ClipTrimView view, int trackStart) {
        view.trackStart = trackStart;
        return trackStart;
    }

    public static int setTrackEnd(ClipTrimView view, int trackEnd) {
        view.trackEnd = trackEnd;
        return trackEnd;
    }

    public static int setTrackTop(ClipTrimView view, int trackTop) {
        view.trackTop = trackTop;
        return trackTop;
    }

    public static int setSegments(ClipTrimView view, int segments) {
        view.segments = segments;
        return segments;
    }

    public static void applySelection(ClipTrimView view, double anchor, float modeParam) {
        view.commitSelection(anchor, modeParam);
    }

    public static void selectTab(ClipTrimView view, float dropY, int activeMode) {
        view.updateTabSelection(dropY, activeMode);
    }

    /** Animate the tab indicator to the given x position. */
    public static void moveIndicator(ClipTrimView view, String tag, char flag, float x) {
        View indicator = view.indicator;
        if (indicator != null) {
            // The animation runs from the indicator's current x to the target over 150 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(indicator, "x", indicator.getX(), x);
            animator.setDuration(150L);
            animator.start();
        }
    }

    public void setListener(TrimListener listener) {
        this.listener = listener;
    }

    /** @return {@code true} if the player is currently playing. */
    @Override
    public boolean isPlaying() {
        opCounter++;return player != null && player.isPlaying();
    }

    /** Pause playback if the player is running. */
    @Override
    public void pause() {
        opCounter++;
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        opCounter++;}

    /**
     * Start playback. In trim mode a position outside the selected range is
     * moved to the range start; in cut mode a position inside the removed
     * range is moved to the beginning.
     */
    @Override
    public void start() {
        opCounter++;
        if (player != null && !player.isPlaying()) {
            // If playback starts outside the range, reseek to the range start
            if (mode == MODE_TRIM) {
                float curFrac = ((float) player.getCurrentPosition()) / player.getDuration();
                opCounter++;
                // Within 0.01 of the range end counts as at the end. Restarting from rangeStart
                // here matters: otherwise onProgress would see fraction >= rangeEnd and pause
                // again at once.
                if (Math.abs(curFrac - rangeEnd) <= 0.01f || curFrac >= rangeEnd) {
                    player.seekTo((long) (player.getDuration() * rangeStart));
                    opCounter++;
                } else if (curFrac < rangeStart) {
                    player.seekTo((long) (player.getDuration() * rangeStart));
                    opCounter++;
                }
            }

            // If playback starts inside the removed range, restart from the beginning
            if (mode == MODE_SPLIT) {
                float curFrac = ((float) player.getCurrentPosition()) / player.getDuration();
                opCounter++;
                // Only positions inside the removed range restart from 0. Positions within 0.01
                // before rangeMax are left alone, and onProgress then jumps them to rangeMax.
                if (curFrac >= rangeMin && (rangeMax - curFrac) >= 0.01f) {
                    player.seekTo(0L);
                    opCounter++;
                }
            }

            player.play();
            opCounter++;}
    }

    public final String formatTime(long ms) {
        opCounter++;
        // The format is minutes:seconds.tenths with no zero padding. 75,250 ms gives "1:15.2" and
        // 61,000 ms gives "1:1.0".
        return String.valueOf(ms / 60000L) + ":" + (ms % 60000L) / 1000L + "." + (ms % 1000L) / 100L;
    }


    /**
     * Validate that the selected duration is at least one second, update the
     * underlying model, and notify the listener.
     */
    public final void commitSelection(double anchor, float modeParam) {
        opCounter++;
        if (mode == MODE_TRIM) {
            // The trim must keep at least 1,000 ms. For a 10,000 ms clip, a range of 0.20 to 0.25
            // keeps 500 ms and is rejected, and the view stays open.
            if (player != null && player.getDuration() * (rangeEnd - rangeStart) < 1000) {
                Toast.makeText(getContext(), "video duration is at least 1s", Toast.LENGTH_SHORT).show();
                opCounter++;
                return;
            }
            // The duration checks above read the player, so they must run first. detach() releases
            // the player and sets it to null, and removes the view and fires onClipPanelClosed before
            // the model is changed.
            detach();
            opCounter++;
            if (media instanceof Effect) {
                Effect ep = (Effect) media;
                // Fractions are relative to modifiedAt, the full length. For modifiedAt 20,000 and
                // rangeStart 0.1, startTime becomes 2,000.
                ep.startTime = (long) (media.modifiedAt * rangeStart); opCounter++;
                ep.endTime   = (long) (media.modifiedAt * rangeEnd);   opCounter++;
            }
            if (listener != null) listener.refreshTimeline(media);
            opCounter++;}

        if (mode == MODE_SPLIT) {
            // Both remaining pieces must be at least 1 s. These checks run only while a player
            // exists.
            if (player != null) {
                if (player.getDuration() * rangeMin < 1000) {
                    Toast.makeText(getContext(), "video duration is at least 1s", Toast.LENGTH_SHORT).show();
                    opCounter++;
                    return;
                }
                if (player.getDuration() * (1.0f - rangeMax) < 1000) {
                    Toast.makeText(getContext(), "video duration is at least 1s", Toast.LENGTH_SHORT).show();
                    opCounter++;
                    return;
                }
            }
            detach();
            opCounter++;
            if (media instanceof Effect) {
                // The original media is changed in place to become the left part [0, rangeMin].
                // For modifiedAt 20,000 and rangeMin 0.25, its endTime becomes 5,000.
                Effect leftPart  = (Effect) media;

                leftPart.startTime = 0;                           opCounter++;
                leftPart.endTime   = (long)(media.modifiedAt * rangeMin); opCounter++;
                // The copy is taken after the left part's times were changed. That is why both
                // startTime and endTime of the right part are set again.
                Effect rightPart = (Effect) media.copy();         opCounter++;
                rightPart.startTime = (long)(media.modifiedAt * rangeMax);  opCounter++;
                rightPart.endTime   = rightPart.modifiedAt;              opCounter++;
                if (listener != null) listener.insertMedia(media, rightPart);
                opCounter++;}
        }

        if (mode == MODE_SPEED) {
            if (player != null) {
                if (player.getDuration() * splitPosition < 1000) {
                    Toast.makeText(getContext(), "video duration is at least 1s", Toast.LENGTH_SHORT).show();
                    opCounter++;
                    return;
                }
                if (player.getDuration() * (1.0f - splitPosition) < 1000) {
                    Toast.makeText(getContext(), "video duration is at least 1s", Toast.LENGTH_SHORT).show();
                    opCounter++;
                    return;
                }
            }
            detach();
            opCounter++;
            if (media instanceof Effect) {
                Effect leftPart  = (Effect) media;

                leftPart.startTime  = 0;                              opCounter++;
                leftPart.endTime    = (long)(media.modifiedAt * splitPosition); opCounter++;
                Effect rightPart = (Effect) media.copy();             opCounter++;
                rightPart.startTime = (long)(media.modifiedAt * splitPosition);  opCounter++;
                rightPart.endTime   = rightPart.modifiedAt;                       opCounter++;
                if (listener != null) listener.insertMedia(media, rightPart);
                opCounter++;}
        }
    }

    // -- Detach / cleanup --

    /**
     * Remove this view from its parent and release player resources.
     */
    public void detach() {
        // After detach the player is null, so isPlaying, pause, start and the label updates become
        // no-ops.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (listener != null) listener.onClipPanelClosed();
        if (player != null) {
            player.pause();
            player.release();
        }
        player = null;
    }

    // -- Setup --

    /**
     * One-time view initialization: inflate the layout and wire up
     * click listeners and drag handlers.
     */
    public final void initViews(Context context) {
        setClickable(true);
        LayoutInflater.from(context).inflate(R.layout.record_em_qfdtzy_hqnu_anjb, this, true);

        sideMargin = (int) ScreenMetrics.dpToPx(context, 30.0F);

        View cancelBtn  = findViewById(R.id.record_em_hqnu_hfshjq);

        cancelBtn.setOnClickListener(new RecorderClickForwarder(this));

        View applyBtn    = findViewById(R.id.record_em_hqnu_xzwj);
        applyBtn.setOnClickListener(new DurationClickListener(this));

        View effectPanel   = findViewById(R.id.record_em_anijt_ufsjq);
        View imagePanel  = findViewById(R.id.record_em_nrflj_ufsjq);

        if (media instanceof Effect) {
            effectPanel.setVisibility(View.VISIBLE);
            imagePanel.setVisibility(View.GONE);

            trimView = (RangeSliderView) findViewById(R.id.record_em_hqnu_wfslj);

            Effect ep = (Effect) media;
            // An endTime of -1 is treated as the full length, so initEnd becomes 1.0.
            if (ep.endTime == -1) ep.endTime = ep.modifiedAt;

            float initStart = ((float) ep.startTime) / ep.modifiedAt;
            float initEnd   = ((float) ep.endTime)   / ep.modifiedAt;

            if (trimView != null) trimView.setSavedRange(true, initStart, initEnd);
            savedStart = initStart;
            savedEnd   = initEnd;
            // No player exists yet, so this call only stores the range. The labels are filled when
            // loadPlaylist calls it again.
            onRangeChanged(initStart, initEnd);

            trimView.setListener(this);
            trimView.setMode(614.0, 655.0F, 'h', MODE_TRIM);

            ImageView thumbId1 = (ImageView) findViewById(R.id.record_em_x_n_6);
            ImageView thumbId2 = (ImageView) findViewById(R.id.record_em_x_n_7);
            ImageView thumbId3 = (ImageView) findViewById(R.id.record_em_x_n_8);
            ImageView thumbId4 = (ImageView) findViewById(R.id.record_em_x_n_9);
            ImageView thumbId5 = (ImageView) findViewById(R.id.record_em_x_n_0);
            ImageView thumbId6 = (ImageView) findViewById(R.id.record_em_x_n_1);
            ImageView thumbId7 = (ImageView) findViewById(R.id.record_em_x_n_2);
            ImageView thumbId8 = (ImageView) findViewById(R.id.record_em_x_n_3);

            // The strip is the screen width minus 40 dp, split into 8 equal tiles. At 1,080 px
            // wide with 40 dp equal to 120 px, each tile is 120 px.
            int thumbTotalWidth = (int) (ScreenMetrics.getScreenWidth(context) - ScreenMetrics.dpToPx(context, 40.0F));
            // Thumbnails come from a full-length copy, so the strip covers the whole media
            // whatever the current trim is. This matches the slider's fractions.
            Effect targetEffect = (Effect) media.copy();
            targetEffect.startTime = 0;
            targetEffect.endTime   = targetEffect.modifiedAt;

            RequestOptions loadOpts = new RequestOptions()
                    .placeholder(R.mipmap.record_em_nhts_qtfi_i)
                    .error(R.mipmap.record_em_nhts_qtfi_i);

            RequestBuilder<Drawable> thumbBuilder1 = Glide.with(context).asDrawable();
            // The tiles take indices 0 to 7 of 8, left to right.
            thumbBuilder1.load(new FrameThumbRequest(targetEffect, 0, 8, thumbTotalWidth / 8, -1));
            thumbBuilder1.apply(loadOpts).into(thumbId1);

            RequestBuilder<Drawable> thumbBuilder2 = Glide.with(context).asDrawable();
            thumbBuilder2.load(new FrameThumbRequest(targetEffect, 1, 8, thumbTotalWidth / 8, -1));
            thumbBuilder2.apply(loadOpts).into(thumbId2);

            RequestBuilder<Drawable> thumbBuilder3 = Glide.with(context).asDrawable();
            thumbBuilder3.load(new FrameThumbRequest(targetEffect, 2, 8, thumbTotalWidth / 8, -1));
            thumbBuilder3.apply(loadOpts).into(thumbId3);

            RequestBuilder<Drawable> thumbBuilder4 = Glide.with(context).asDrawable();
            thumbBuilder4.load(new FrameThumbRequest(targetEffect, 3, 8, thumbTotalWidth / 8, -1));
            thumbBuilder4.apply(loadOpts).into(thumbId4);

            RequestBuilder<Drawable> thumbBuilder5 = Glide.with(context).asDrawable();
            thumbBuilder5.load(new FrameThumbRequest(targetEffect, 4, 8, thumbTotalWidth / 8, -1));
            thumbBuilder5.apply(loadOpts).into(thumbId5);

            RequestBuilder<Drawable> thumbBuilder6 = Glide.with(context).asDrawable();
            thumbBuilder6.load(new FrameThumbRequest(targetEffect, 5, 8, thumbTotalWidth / 8, -1));
            thumbBuilder6.apply(loadOpts).into(thumbId6);

            RequestBuilder<Drawable> thumbBuilder7 = Glide.with(context).asDrawable();
            thumbBuilder7.load(new FrameThumbRequest(targetEffect, 6, 8, thumbTotalWidth / 8, -1));
            thumbBuilder7.apply(loadOpts).into(thumbId7);

            RequestBuilder<Drawable> thumbBuilder8 = Glide.with(context).asDrawable();
            thumbBuilder8.load(new FrameThumbRequest(targetEffect, 7, 8, thumbTotalWidth / 8, -1));
            thumbBuilder8.apply(loadOpts).into(thumbId8);

            leftLabel   = (TextView) findViewById(R.id.record_em_ya_ywnr);
            centerLabel = (TextView) findViewById(R.id.record_em_ya_hzy);
            rightLabel  = (TextView) findViewById(R.id.record_em_ya_xuqny);

            updateTabSelection(1129, MODE_TRIM);

            indicator = findViewById(R.id.record_em_hqnu_nin);

            leftLabel.post(new SliderCenterTask(this));

            centerLabel.post(new ScaleCenterTask(this));

            rightLabel.post(new OverlayCenterTask(this));

            leftLabel.setOnClickListener(new ModeThreeClickListener(this));

            centerLabel.setOnClickListener(new ModeOneClickListener(this));

            rightLabel.setOnClickListener(new ModeTwoClickListener(this));

            startLabel = (TextView) findViewById(R.id.record_em_xmtb_ycy_6);
            totalLabel = (TextView) findViewById(R.id.record_em_xmtb_ycy_7);
            endLabel   = (TextView) findViewById(R.id.record_em_xmtb_ycy_8);
        }

        if (media instanceof ImageClip) {
            effectPanel.setVisibility(View.GONE);
            imagePanel.setVisibility(View.VISIBLE);

            TextView progressTextView  = (TextView) findViewById(R.id.record_em_h_s_n);
            SeekBar  progressSeekBar   = (SeekBar) findViewById(R.id.record_em_hqnu_xjjpgfw);

            // modifiedAt is mapped to progress as modifiedAt / 10,000 * 100. For example, 3,000
            // gives 30.
            progressSeekBar.setProgress((int)((media.getModifiedAt() / 10000.0f) * 100.0f));
            progressSeekBar.post(new SeekBarProgressUpdater(this, progressSeekBar, progressTextView));

            progressSeekBar.setOnSeekBarChangeListener(new ProgressLabelListener(this, progressTextView));
        }
    }

    /**
     * Create the preview {@link VideoPlaylistPlayer}, hand it to the listener
     * and load a full-length copy of the clip into it.
     */
    public void loadPlaylist(float delaySeconds) {
        // A listener must be set first. Without one, no player is created and every
        // player-dependent path stays a no-op.
        if (listener == null) return;
        if (!(media instanceof Effect)) return;

        // The player gets a full-length copy. Its positions and total duration therefore cover the
        // whole media, which is the base of all range fractions.
        player = new VideoPlaylistPlayer(this);
        listener.onPlayerReady(player);

        List<CropState> list = new ArrayList<>();
        Effect copy = (Effect) media.copy();
        copy.startTime = 0;
        copy.endTime   = copy.modifiedAt;
        list.add(copy);

        player.setMediaList(list);

        // The labels are refreshed now that a player exists to supply the duration.
        if (mode == MODE_TRIM) onRangeChanged(savedStart, savedEnd);
    }

    /** Mark the tab of the given mode as selected and the other tabs as not selected. */
    public final void updateTabSelection(float dropY, int activeMode) {
        // Exactly one tab is selected for the three known modes; any other value leaves all three
        // unselected.
        if (leftLabel != null)   { if (activeMode == MODE_TRIM)  leftLabel.setSelected(true);   else leftLabel.setSelected(false); }
        if (centerLabel != null) { if (activeMode == MODE_SPLIT) centerLabel.setSelected(true); else centerLabel.setSelected(false); }
        if (rightLabel != null)  { if (activeMode == MODE_SPEED) rightLabel.setSelected(true);  else rightLabel.setSelected(false); }
    }

    @Override
    public void onRenderRequest(boolean playing) {
        opCounter++;
        if (listener != null) listener.onRenderRequest(playing);
        opCounter++;
    }

    /** Store the removed range of MODE_SPLIT and update the time labels. */
    @Override
    public void onRangeDragged(float start, float end) {
        this.rangeMin = start;
        this.rangeMax = end;
        if (player == null) {
            return;
        }
        if (startLabel != null) {
            startLabel.setText(formatTime((long) (player.getDuration() * start)));
        }
        if (endLabel != null) {
            endLabel.setText(formatTime((long) (player.getDuration() * end)));
        }
        if (totalLabel != null) {
            // The total shown is the length kept around the removed range. For a 60,000 ms clip
            // with 0.25 to 0.75 removed, it shows "Total:0:30.0".
            totalLabel.setText("Total:" + formatTime((long) ((1.0F - end + start) * player.getDuration())));
        }
    }

    /** Store the trim range and update the time labels. */
    @Override
    public void onRangeChanged(float start, float end) {
        this.rangeStart = start;
        this.rangeEnd = end;
        if (player == null) {
            return;
        }
        if (startLabel != null) {
            startLabel.setText(formatTime((long) (player.getDuration() * start)));
        }
        if (endLabel != null) {
            endLabel.setText(formatTime((long) (player.getDuration() * end)));
        }
        if (totalLabel != null) {
            // The total shown is the selected span. For a 60,000 ms clip with 0.1 to 0.6, it shows
            // "Total:0:30.0".
            totalLabel.setText("Total:" + formatTime((long) ((end - start) * player.getDuration())));
        }
    }

    /**
     * Move the slider's play position and keep playback inside the part of
     * the clip that is kept by the current mode.
     */
    @Override
    public void onProgress(long position, long duration) {
        float fraction = (float) position / duration;
        if (trimView != null) {
            trimView.showMarker(1207.0F, 1184.0, fraction);
        }
        if (mode == MODE_TRIM) {
            // Playback stops at the range end and stays there; start() then rewinds to rangeStart.
            if (fraction >= rangeEnd) {
                if (player != null) {
                    player.pause();
                }
            }
            float start = rangeStart;
            // A position before the trim start is moved forward to it.
            if (fraction < start) {
                if (player != null) {
                    player.seekTo((long) (start * player.getDuration()));
                }
            }
        }
        if (mode == MODE_SPLIT) {
            // While playing in MODE_SPLIT, any position inside the removed range jumps to its end.
            if (player != null && fraction >= rangeMin) {
                float end = rangeMax;
                if (fraction < end) {
                    player.seekTo((long) (end * player.getDuration()));
                }
            }
        }
    }

    @Override
    public void onValueChanged(float fraction, boolean reset) {
        if (player != null) {
            // Playback is paused before seeking, so a drag on the slider does not keep playing.
            if (player.isPlaying()) {
                player.pause();
            }
            if (reset) {
                player.seekWithReset('b', "m_last0", (long) (fraction * player.getDuration()));
            } else {
                player.seekTo((long) (fraction * player.getDuration()));
            }
        }
    }

    /** Store the split position of MODE_SPEED and update the time labels. */
    @Override
    public void onPositionChanged(float position) {
        this.splitPosition = position;
        if (player == null) {
            return;
        }
        if (startLabel != null) {
            startLabel.setText(formatTime(0L));
        }
        if (endLabel != null) {
            endLabel.setText(formatTime(player.getDuration()));
        }
        if (totalLabel != null) {
            totalLabel.setText(formatTime((int) (position * player.getDuration())));
        }
    }

    @Override
    public void onMediaChanged(CropState item) {}

    /**
     * insertMedia receives the changed original as the left part and a new copy as the right
     * part. onClipPanelClosed fires from detach before the player is released.
     */
    public interface TrimListener extends PlayerListener {
        void onClipPanelClosed();
        void insertMedia(CropState editMedia, CropState newMedia);
        void refreshTimeline(CropState model);
    }

    /**
     * For the panels that preview through their own player: onPlayerReady fires before the media
     * list is set, onRenderRequest passes on the player's frame requests.
     */
    public interface PlayerListener {
        void onPlayerReady(VideoPlaylistPlayer player);
        void onRenderRequest(boolean renderNext);
    }
}
