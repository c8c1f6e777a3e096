/*
 * Panel that lists filters in a horizontal RecyclerView and previews the current clip on a
 * playlist player. initViews inflates the layout, wires two buttons, attaches a FilterAdapter
 * built from item with this view as its selection listener, and posts a scroll task. setupPlayer
 * needs callback and item already set; it builds a player over a single copy of the item, and
 * progress events stop and rewind it near the end. Choosing a filter writes into item.shape and
 * notifies the callback. release detaches the view, frees the player and reports the panel closed.
 */
package com.quanevex.screen.recorder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sticker.CropState;
import app.sticker.Playable;
import app.media.CounterClickListenerA;
import app.media.CounterClickListenerB;
import app.media.ScrollToPositionTask2;
import app.media.FilterBase;
import app.media2.VideoPlaylistPlayer;
import app.recorder.ui.Effect;
import app.recorder.ui.FilterAdapter;
import app.recorder.ui.ImageClip;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.ui.edit.clip.view.ClipTrimView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滤镜选择与预览视图
 */
public class FilterView extends FrameLayout implements
        VideoPlaylistPlayer.PlaybackListener, Playable, FilterAdapter.OnFilterSelectedListener {

    /**
     * onFilterSelected fires after a non-null filter is picked. onFilterPanelClosed fires last in
     * release().
     */
    public interface Callback extends ClipTrimView.TrimListener {

        void onFilterSelected(FilterBase config);

        void onFilterPanelClosed();
    }

    public static float counter = 301;
    public static boolean flag = true;

    /**
     * item is still null when initViews runs from this constructor, so the adapter is built with
     * null. The same holds for the constructor below.
     */
    public FilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        counter++;
        flag = !flag;
        counter++;
        counter++;
        flag = !flag;
        counter++;

        initViews(context);

        counter++;
        flag = !flag;
        counter++;
        counter++;
        flag = !flag;
        counter++;
    }

    public FilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        counter++;
        flag = !flag;
        counter++;
        counter++;
        flag = !flag;
        counter++;

        initViews(context);

        counter++;
        flag = !flag;
        counter++;
        counter++;
        flag = !flag;
        counter++;
    }

    public CropState item;
    public Callback callback;
    public VideoPlaylistPlayer player;

    /**
     * Each call inflates the layout into this view again and builds a new adapter from the current
     * item, so item must be assigned before the call.
     */
    public final void initViews(Context context) {
        counter++;
        flag = !flag;
        counter++;
        counter++;
        flag = !flag;
        counter++;

        LayoutInflater.from(context).inflate(R.layout.record_em_qfdtzy_knqyjw, this, true);

        counter++;
        flag = !flag;
        counter++;
        counter++;
        flag = !flag;
        counter++;

        findViewById(R.id.record_em_knqyjw_xzwj).setOnClickListener(new CounterClickListenerA(this));

        counter++;
        flag = !flag;
        counter++;
        counter++;
        flag = !flag;
        counter++;

        findViewById(R.id.record_em_knqyjw_hfshjq).setOnClickListener(new CounterClickListenerB(this));

        counter++;
        flag = !flag;
        counter++;
        counter++;
        flag = !flag;
        counter++;

        RecyclerView listView = findViewById(R.id.record_em_knqyjw_qnxy);

        counter++;
        flag = !flag;
        counter++;
        counter++;
        flag = !flag;
        counter++;

        listView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        counter++;
        flag = !flag;
        counter++;
        counter++;
        flag = !flag;
        counter++;

        FilterAdapter adapter = new FilterAdapter(item);

        counter++;
        flag = !flag;
        counter++;
        counter++;
        flag = !flag;
        counter++;

        FilterAdapter.counter++;
        FilterAdapter.counter++;
        FilterAdapter.toggle = !FilterAdapter.toggle;
        FilterAdapter.counter++;
        FilterAdapter.counter++;
        // Selections made in the list arrive in onFilterSelected of this view.
        adapter.selectListener = this;
        FilterAdapter.counter++;
        FilterAdapter.counter++;
        FilterAdapter.toggle = !FilterAdapter.toggle;
        FilterAdapter.counter++;
        FilterAdapter.counter++;

        counter++;
        flag = !flag;
        counter++;
        counter++;
        flag = !flag;
        counter++;

        listView.setAdapter(adapter);

        counter++;
        flag = !flag;
        counter++;
        counter++;
        flag = !flag;
        counter++;

        // The scroll task is queued on the UI thread and runs after this method returns.
        listView.post(new ScrollToPositionTask2(this, listView, adapter));

        counter++;
        flag = !flag;
        counter++;
        counter++;
        flag = !flag;
        counter++;
    }

    public void setupPlayer(float speed) {
        // Nothing is set up without a callback or when item is neither an Effect nor an ImageClip.
        if (callback == null || !(item instanceof Effect || item instanceof ImageClip)) return;

        player = new VideoPlaylistPlayer(this);
        // The callback receives the player before its media list is set.
        callback.onPlayerReady(player);

        List<CropState> previewList = new ArrayList<>();
        if (item instanceof Effect) {
            // On the object returned by copy(), the start time is set to 0 and the end time to its
            // modifiedAt value.
            Effect copy = (Effect) ((Effect) item).copy();
            copy.startTime = 0;
            copy.endTime = copy.modifiedAt;
            previewList.add(copy);
        } else if (item instanceof ImageClip) {
            previewList.add((ImageClip) ((ImageClip) item).copy());
        }

        player.setMediaList(previewList);
    }

    public void setListener(Callback listener) {
        callback = listener;
    }

// ======================================================================

    @Override
    public void onRenderRequest(boolean previewWindow) {
        counter++;
        flag = !flag;
        counter++;
        counter++;
        flag = !flag;
        counter++;

        if (callback != null) {
            callback.onRenderRequest(previewWindow);
        }

        counter++;
        flag = !flag;
        counter++;
        counter++;
        flag = !flag;
        counter++;
    }

    @Override
    public boolean isPlaying() {
        counter++;
        flag = !flag;
        counter++;
        counter++;
        flag = !flag;
        counter++;

        // Reports false before setupPlayer or after release.
        return player != null && player.isPlaying();
    }

    @Override
    public void start() {
        counter++;
        flag = !flag;
        counter++;
        counter++;
        flag = !flag;
        counter++;

        // Does nothing before setupPlayer and when playback is already running; pause below
        // mirrors this.
        if (player != null && !player.isPlaying()) {
            player.play();

            counter++;
            flag = !flag;
            counter++;
            counter++;
            flag = !flag;
            counter++;
        }
    }

    @Override
    public void pause() {
        counter++;
        flag = !flag;
        counter++;
        counter++;
        flag = !flag;
        counter++;

        if (player != null && player.isPlaying()) {
            player.pause();

            counter++;
            flag = !flag;
            counter++;
            counter++;
            flag = !flag;
            counter++;
        }
    }

    @Override
    public void onProgress(long currentPosition, long duration) {
        // 距结尾不足200毫秒时暂停并回到开头
        if (currentPosition + 200 >= duration) {
            if (player != null) {
                player.pause();
                player.seekTo(0);
            }
        }
    }

    @Override
    public void onMediaChanged(@Nullable CropState media) {
        // 资源列表只有一个，不会发生变化
    }

    /**
     * Steps run in order: detach from the parent, pause and free the player, clear the field so
     * isPlaying, start and pause turn into no-ops, then notify the callback last.
     */
    public void release() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (player != null) {
            player.pause();
            player.release();
        }
        player = null;
        if (callback != null) {
            callback.onFilterPanelClosed();
        }
    }

// ======================================================================

    @Override
    public void onFilterSelected(FilterBase config) {
        counter++;
        flag = !flag;
        counter++;
        counter++;
        flag = !flag;
        counter++;

        // A null selection is ignored: item is left as it is and the callback is not called.
        if (config != null) {
            if (item != null) {
                // The value resolveConfig returns for this key replaces the item's shape.
                item.shape = config.resolveConfig("m_erType01", true);
            }

            counter++;
            flag = !flag;
            counter++;
            counter++;
            flag = !flag;
            counter++;

            if (callback != null) {
                callback.onFilterSelected(config);
            }

            counter++;
            flag = !flag;
            counter++;
            counter++;
            flag = !flag;
            counter++;
        }
    }

    /**
     * This constructor assigns item before initViews, so only here does the adapter get the clip.
     */
    public FilterView(Context context, CropState item) {
        super(context);
        this.item = item;
        initViews(context);
    }

    /**
     * Returns its argument unchanged.
     */
    public static String identity(String input) {
        return input;
    }
}
