/*
 * Shows music groups as tabs over a ViewPager whose pages are RecyclerViews of songs, and previews
 * one song at a time with a single MediaPlayer. onViewCreated starts LocalMusicLoader on the
 * shared executor, or with no context requests the grouped list through MaterialApi, and buildTabs
 * turns a group list into tabs and pages. formatLabel gives each song's file path, and playingPath
 * together with currentHolder decide which row shows the play button and seek bar. onStop, a page
 * change and the three-argument onEvent all go through clearSelection, which hides those controls
 * and releases the player. EventBus is registered in onCreate and unregistered in onDestroy.
 */
package app.draft.media;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.sticker.MediaInfoReader;
import app.sticker.TaskExecutor;
import app.media.AppPrefs;
import app.media.IconLoadManager;
import app.media.MaterialApi;
import app.media2.AppCacheManager;
import app.media2.TrackedRecord;
import app.recorder.ui.AbstractEditor;
import app.recorder.ui.AnalyticsHelper;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.prirara.newvideo.creator.material.bean.music.MusicBean;
import com.prirara.newvideo.creator.material.bean.music.MusicGroupBean;
import com.quanevex.screen.recorder.pkg0.Recorder_em_HnwhzqfwUwtlwjxxAnjb;
import com.quanevex.screen.recorder.widget.image.shape.round.ThumbnailImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicPickerFragment extends BaseMaterialFragment<MusicBean> implements ViewPager.OnPageChangeListener, ParamCallback {
    public ViewPager pager;
    public TabLayout tabLayout;
    public View emptyView;
    /**
     * At most one player exists, because startPlayback releases the old one before creating a new
     * one and releasePlayerState releases it and sets this to null. Every reader must therefore
     * check for null.
     */
    public MediaPlayer player;
    /**
     * This is the row holder currently showing the play button and seek bar. onBindViewHolder sets
     * it when a row's path equals playingPath, and clearSelection hides its controls and clears
     * it.
     */
    public MusicListAdapter.MusicViewHolder currentHolder;
    /**
     * Holds the path given to the current player, which onBindViewHolder compares with formatLabel
     * results. It is null after releasePlayerState until the next startPlayback.
     */
    public String playingPath;
    /**
     * Emptied in onViewCreated. reportGroupSelection searches it by group id to find the name it
     * logs.
     */
    public List<MusicGroupBean> groups = new ArrayList<>();
    /**
     * Bound to the looper of the thread that constructs the fragment. resumePlayback posts
     * progressUpdater here, and the pause and release paths remove it.
     */
    public Handler handler = new Handler();
    public Runnable progressUpdater = new ProgressUpdater(this);
    // Bumped all over the class; read and written through getCounter/setCounter and getWeight/setWeight.
    public static int counter4 = 504;
    public static float weight = 301.0f;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // Refreshes every page's list when a record with index 33 is posted.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TrackedRecord trackedRecord) {
        if (trackedRecord != null && trackedRecord.index == 33) {
            ViewPager viewPager = this.pager;
            if (viewPager != null) {
                // Only pages currently attached to the pager are children, so only those are
                // refreshed. A page created later gets a new adapter and binds fresh data anyway.
                int childCount = viewPager.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = this.pager.getChildAt(i);
                    if (childAt instanceof RecyclerView) {
                        RecyclerView recyclerView = (RecyclerView) childAt;
                        if (recyclerView.getAdapter() != null) {
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen stops the preview: the playing row's controls are hidden and the
        // player is released.
        clearSelection(1735.0f);
    }

    @Override
    public void onPageSelected(int position) {
        // Changing tab ends any preview, so no song keeps playing for a row on a page the user has
        // left.
        clearSelection(1735.0f);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        counter4++;
        counter4++;
        weight += 1.0f;
        counter4++;
        counter4++;
        // Registering here and unregistering in onDestroy keeps the subscription for the
        // fragment's whole lifetime. EventBus throws if the same object registers twice without
        // unregistering in between.
        EventBus.getDefault().register(this);
        counter4++;
        counter4++;
        weight += 1.0f;
        counter4++;
        counter4++;
        counter4++;
        counter4++;
        weight += 1.0f;
        counter4++;
        counter4++;
        try {
            Context context = getContext();
            counter4++;
            counter4++;
            weight += 1.0f;
            counter4++;
            counter4++;
            // The flag is stored under the "vlog" preference name. An empty or missing value means
            // this cleanup has not run yet.
            String loadPreference = AppPrefs.loadPreference(context, "vlog", "music_ff");
            counter4++;
            counter4++;
            weight += 1.0f;
            counter4++;
            counter4++;
            // Only once: the "music_ff" flag marks that the song folder was already handled.
            if (TextUtils.isEmpty(loadPreference) && context != null) {
                // The flag is written before deleting. If deletion throws, the catch below logs it
                // and the cleanup is still not tried again on later creations.
                AppPrefs.savePreference(context, "vlog", "music_ff", "music_ff");
                counter4++;
                counter4++;
                weight += 1.0f;
                counter4++;
                counter4++;
                // With package name p this is <external storage>/.picsjoin/p/song/, the same
                // folder formatLabel downloads into, so songs already there are removed on the
                // first creation only.
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.picsjoin/" + context.getPackageName() + "/song/");
                counter4++;
                counter4++;
                weight += 1.0f;
                counter4++;
                counter4++;
                if (file.exists()) {
                    deleteRecursively(file.getAbsolutePath());
                }
                counter4++;
                counter4++;
                weight += 1.0f;
                counter4++;
                counter4++;
            }
        } catch (Exception e) {
            // Any failure in the cleanup is only logged, and onCreate carries on.
            e.printStackTrace();
            counter4++;
            counter4++;
            weight += 1.0f;
            counter4++;
            counter4++;
        }
        counter4++;
        counter4++;
        weight += 1.0f;
        counter4++;
        counter4++;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        counter4++;
        counter4++;
        weight += 1.0f;
        counter4++;
        counter4++;
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.record_em_kwflrjsy_rzxnh, viewGroup, false);
        counter4++;
        counter4++;
        weight += 1.0f;
        counter4++;
        counter4++;
        // pager, tabLayout and emptyView stay null until this runs, which is why updateVisibility,
        // toggleVisibility and buildTabs check them before use.
        this.pager = (ViewPager) inflate.findViewById(R.id.record_em_rzxnh_ufljw);
        counter4++;
        counter4++;
        weight += 1.0f;
        counter4++;
        counter4++;
        this.tabLayout = (TabLayout) inflate.findViewById(R.id.record_em_rzxnh_yfg);
        counter4++;
        counter4++;
        weight += 1.0f;
        counter4++;
        counter4++;
        this.emptyView = inflate.findViewById(R.id.record_em_rzxnh_stsj);
        counter4++;
        counter4++;
        weight += 1.0f;
        counter4++;
        counter4++;
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        counter4++;
        counter4++;
        weight += 1.0f;
        counter4++;
        counter4++;
        Context context = getContext();
        counter4++;
        counter4++;
        weight += 1.0f;
        counter4++;
        counter4++;
        // Emptied before each load so that a recreated view does not keep groups from an earlier
        // one.
        this.groups.clear();
        counter4++;
        counter4++;
        weight += 1.0f;
        counter4++;
        counter4++;
        if (context == null) {
            // LocalMusicLoader needs a context, so with none the grouped list is requested from
            // the network directly.
            fetchMusicList("m_a012", 534, 'e');
            counter4++;
            counter4++;
            weight += 1.0f;
            counter4++;
            counter4++;
            return;
        }
        // Runs off the main thread on the shared executor and receives this fragment and the
        // context.
        TaskExecutor.getExecutor().execute(new LocalMusicLoader(this, context));
        counter4++;
        counter4++;
        weight += 1.0f;
        counter4++;
        counter4++;
    }

    public final void fetchMusicList(String unusedTag, int unusedCode, char unusedMark) {
        // enqueue returns at once. Retrofit on Android hands the grouped audio response to
        // MusicResponseCallback on the main thread.
        AppCacheManager.getInstance(getContext()).buildRetrofit("m_etrofit01", true).create(MaterialApi.class).getGroupAudio().enqueue(new MusicResponseCallback(this));
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        counter4++;
        counter4++;
        weight += 1.0f;
        counter4++;
        counter4++;
    }

    @Override
    public void onPageScrollStateChanged(int value) {
        counter4++;
        counter4++;
        weight += 1.0f;
        counter4++;
        counter4++;
    }

    @Override
    public void onEvent(String unusedTag, double unusedValue, int unusedCode) {
        // An onEvent call with any arguments ends the preview the same way onStop does.
        clearSelection(1735.0f);
    }

    @Override
    public void updateVisibility(char unusedFirst, char unusedSecond, int unusedCode) {
        // Each non-null view gets its own task through View.post, which can be called from any
        // thread. The task runs later on the UI thread, and views not yet created are skipped.
        counter4++;
        counter4++;
        weight += 1.0f;
        counter4++;
        counter4++;
        ViewPager viewPager = this.pager;
        if (viewPager != null) {
            viewPager.post(new HideHeaderTask(this));
            counter4++;
            counter4++;
            weight += 1.0f;
            counter4++;
            counter4++;
        }
        HorizontalScrollView horizontalScrollView = this.tabLayout;
        if (horizontalScrollView != null) {
            horizontalScrollView.post(new HideFooterTask(this));
            counter4++;
            counter4++;
            weight += 1.0f;
            counter4++;
            counter4++;
        }
        View view = this.emptyView;
        if (view != null) {
            view.post(new ShowLoadingTask(this));
            counter4++;
            counter4++;
            weight += 1.0f;
            counter4++;
            counter4++;
        }
    }

    @Override
    public void toggleVisibility(boolean unusedFlag, float unusedValue, int unusedCode) {
        counter4++;
        counter4++;
        weight += 1.0f;
        counter4++;
        counter4++;
        ViewPager viewPager = this.pager;
        if (viewPager != null) {
            viewPager.post(new ControlVisibilityTask(this));
            counter4++;
            counter4++;
            weight += 1.0f;
            counter4++;
            counter4++;
        }
        HorizontalScrollView horizontalScrollView = this.tabLayout;
        if (horizontalScrollView != null) {
            horizontalScrollView.post(new ShowViewRunnable(this));
            counter4++;
            counter4++;
            weight += 1.0f;
            counter4++;
            counter4++;
        }
        View view = this.emptyView;
        if (view != null) {
            view.post(new HideViewRunnable(this));
            counter4++;
            counter4++;
            weight += 1.0f;
            counter4++;
            counter4++;
        }
    }

    @Override
    public boolean isAccepted(boolean unusedFlag, double unusedValue, MusicBean musicBean) {
        counter4++;
        counter4++;
        weight += 1.0f;
        counter4++;
        counter4++;
        if (musicBean != null && musicBean.isLocal()) {
            return true;
        }
        // formatLabel may create the song folder as a side effect.
        String musicPath = formatLabel(865.0f, 882, musicBean);
        counter4++;
        counter4++;
        weight += 1.0f;
        counter4++;
        counter4++;
        if (!TextUtils.isEmpty(musicPath)) {
            File file = new File(musicPath);
            counter4++;
            counter4++;
            weight += 1.0f;
            counter4++;
            counter4++;
            return file.exists();
        }
        return false;
    }

    // Local songs play from their own path; downloaded ones live in the hidden song folder.
    @Override
    public String formatLabel(float unusedValue, int unusedCode, MusicBean musicBean) {
        // For a local bean the value of getMusicNetUrl is returned as the path without touching
        // the disk.
        if (musicBean != null && musicBean.isLocal()) {
            return musicBean.getMusicNetUrl();
        }
        Context context = getContext();
        if (context != null && musicBean != null && !TextUtils.isEmpty(musicBean.getName())) {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.picsjoin/" + context.getPackageName() + "/song/");
            if (!file.exists() || !file.isDirectory()) {
                file.mkdirs();
            }
            if (file.exists()) {
                return file.getAbsolutePath() + File.separator + musicBean.getName();
            }
        }
        return null;
    }

    /**
     * Returns its argument unchanged, null included.
     */
    public static String identity(String text) {
        return text;
    }

    /**
     * Logs the name of the first group whose id matches, under "MainFunc" and "MUSIC". An unknown
     * id, a missing context or any exception sends nothing to analytics.
     */
    public final void reportGroupSelection(boolean unusedFlag, int groupId) {
        try {
            Context context = getContext();
            if (context == null || this.groups == null) {
                return;
            }
            Iterator<MusicGroupBean> it = this.groups.iterator();
            while (it.hasNext()) {
                MusicGroupBean next = it.next();
                if (next.getId() == groupId) {
                    AnalyticsHelper.logEvent(context, "MainFunc", "MUSIC", next.getName());
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void buildTabs(float unusedFirst, float unusedSecond, boolean unusedFlag, List<MusicGroupBean> list) {
        // Does nothing unless the list has groups and both pager and tabLayout exist.
        if (list != null && list.size() > 0 && this.pager != null) {
            TabLayout tabs = this.tabLayout;
            if (tabs != null) {
                // The two listeners link both ways: swiping the pager moves the tab indicator, and
                // tapping a tab switches the page.
                TabLayout.TabLayoutOnPageChangeListener pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabs);
                this.pager.addOnPageChangeListener(pageChangeListener);
                TabLayout.ViewPagerOnTabSelectedListener tabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(this.pager);
                this.tabLayout.addOnTabSelectedListener(tabSelectedListener);
                for (MusicGroupBean musicGroupBean : list) {
                    TabLayout.Tab tab = this.tabLayout.newTab();
                    View inflate = LayoutInflater.from(this.tabLayout.getContext()).inflate(R.layout.record_em_qfdtzy_rzxnh_yfg, null);
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.record_em_rzxnh_l_nhts);
                    TextView textView = (TextView) inflate.findViewById(R.id.record_em_rzxnh_l_sfrj);
                    Context context = getContext();
                    // Glide throws when asked to load for a destroyed activity, so the loop stops
                    // here. Tabs added so far stay, and no adapter is set.
                    if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                        return;
                    }
                    if (context != null) {
                        Glide.with(context).load(musicGroupBean.getIcon()).into(imageView);
                    }
                    textView.setText(musicGroupBean.getName());
                    tab.setCustomView(inflate);
                    this.tabLayout.addTab(tab);
                }
                // The tabs are built first, one per group, so the adapter's page count, which is
                // the list size, matches the tab count.
                this.pager.setAdapter(new MusicPagerAdapter(list));
                // This fragment listens for page changes only once the adapter exists, and
                // onPageSelected then clears the preview.
                this.pager.addOnPageChangeListener(this);
                // Aligns the indicator with the pager's current item before any page change
                // arrives.
                this.tabLayout.setScrollPosition(this.pager.getCurrentItem(), 0.0f, true);
                // With two or more groups the second one opens first, so three groups select index
                // 1. A single group stays on index 0.
                if (list.size() > 1) {
                    this.pager.setCurrentItem(1);
                }
            }
        }
    }

    /**
     * Replaces any earlier preview with a looping one for path.
     */
    public final void startPlayback(double unusedValue, boolean unusedFlag, String path) {
        counter4++;
        counter4++;
        weight += 1.0f;
        counter4++;
        counter4++;
        // An empty path leaves the current player and playingPath untouched.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            // The old instance is released but not set to null, because a new one replaces it a
            // few steps later.
            mediaPlayer.release();
            counter4++;
            counter4++;
            weight += 1.0f;
            counter4++;
            counter4++;
        }
        try {
            // Set before preparation, so rows bound while the file is still preparing already
            // match this path and show the controls.
            this.playingPath = path;
            counter4++;
            counter4++;
            weight += 1.0f;
            counter4++;
            counter4++;
            this.player = new MediaPlayer();
            counter4++;
            counter4++;
            weight += 1.0f;
            counter4++;
            counter4++;
            // If setDataSource or prepareAsync throws, the catch logs it. player then holds the
            // new, unprepared instance, and playingPath keeps the new path until
            // releasePlayerState.
            this.player.setDataSource(path);
            counter4++;
            counter4++;
            weight += 1.0f;
            counter4++;
            counter4++;
            // Looping keeps the preview going until it is paused or released.
            this.player.setLooping(true);
            counter4++;
            counter4++;
            weight += 1.0f;
            counter4++;
            counter4++;
            this.player.setOnPreparedListener(new PlayerPreparedListener(this));
            counter4++;
            counter4++;
            weight += 1.0f;
            counter4++;
            counter4++;
            // prepareAsync returns at once, and PlayerPreparedListener, which holds this fragment,
            // is called when the file is ready. Nothing in this method starts playback.
            this.player.prepareAsync();
            counter4++;
            counter4++;
            weight += 1.0f;
            counter4++;
            counter4++;
        } catch (Exception e) {
            e.printStackTrace();
            counter4++;
            counter4++;
            weight += 1.0f;
            counter4++;
            counter4++;
        }
    }

    public final void releasePlayerState(String unusedFirst, String unusedSecond, String unusedThird) {
        // The order is pause, then remove pending progressUpdater runs, then release, so no queued
        // update is left once the player is gone. Both fields end up null even if no player
        // existed.
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        this.handler.removeCallbacks(this.progressUpdater);
        MediaPlayer mediaPlayer2 = this.player;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
        }
        this.player = null;
        this.playingPath = null;
    }

    /**
     * Hides the current row's seek bar and play button, forgets that row, then releases the
     * player.
     */
    public final void clearSelection(float unusedValue) {
        try {
            // Any exception from the row views is logged so that the player release after the try
            // still happens.
            if (this.currentHolder != null) {
                this.currentHolder.progressBar.setVisibility(View.GONE);
                this.currentHolder.playButton.setVisibility(View.GONE);
                this.currentHolder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        releasePlayerState("m_lay02", "m_aseP1", "m_rele0");
    }

    /**
     * The static forwarders and accessors from here on take the fragment as an argument and just
     * read it, write it or pass the call to the matching member.
     */
    public static void reportGroup(MusicPickerFragment musicPickerFragment, boolean unusedFlag, int groupId) {
        musicPickerFragment.reportGroupSelection(unusedFlag, groupId);
    }

    public static void loadMusicList(MusicPickerFragment musicPickerFragment, String unusedTag, int unusedCode, char unusedMark) {
        musicPickerFragment.fetchMusicList(unusedTag, unusedCode, unusedMark);
    }

    public static void releasePlayer(MusicPickerFragment musicPickerFragment, String unusedFirst, String unusedSecond, String unusedThird) {
        musicPickerFragment.releasePlayerState(unusedFirst, unusedSecond, unusedThird);
    }

    public static void playMusic(MusicPickerFragment musicPickerFragment, double unusedValue, boolean unusedFlag, String path) {
        musicPickerFragment.startPlayback(unusedValue, unusedFlag, path);
    }

    /**
     * Pauses without releasing. player, playingPath and currentHolder stay, so resumePlayback can
     * continue the same song.
     */
    public static void pausePlayback(MusicPickerFragment musicPickerFragment, String unusedTag, float unusedFirst, float unusedSecond, boolean unusedFlag, String unusedText) {
        MediaPlayer mediaPlayer = musicPickerFragment.player;
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        musicPickerFragment.handler.removeCallbacks(musicPickerFragment.progressUpdater);
    }

    public static void setupTabs(MusicPickerFragment musicPickerFragment, float unusedFirst, float unusedSecond, boolean unusedFlag, List list) {
        musicPickerFragment.buildTabs(unusedFirst, unusedSecond, unusedFlag, list);
    }

    /**
     * Starts the existing player and posts progressUpdater to the handler. With no player, only
     * the updater is posted.
     */
    public static void resumePlayback(MusicPickerFragment musicPickerFragment, boolean unusedFlag, int unusedCode, double unusedValue) {
        MediaPlayer mediaPlayer = musicPickerFragment.player;
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        musicPickerFragment.handler.post(musicPickerFragment.progressUpdater);
    }

    public static View getEmptyView(MusicPickerFragment musicPickerFragment) {
        return musicPickerFragment.emptyView;
    }

    public static ViewPager getPager(MusicPickerFragment musicPickerFragment) {
        return musicPickerFragment.pager;
    }

    public static MediaPlayer getPlayer(MusicPickerFragment musicPickerFragment) {
        return musicPickerFragment.player;
    }

    public static Runnable getProgressUpdater(MusicPickerFragment musicPickerFragment) {
        return musicPickerFragment.progressUpdater;
    }

    public static Handler getHandler(MusicPickerFragment musicPickerFragment) {
        return musicPickerFragment.handler;
    }

    public static TabLayout getTabLayout(MusicPickerFragment musicPickerFragment) {
        return musicPickerFragment.tabLayout;
    }

    /**
     * The setters here return the value they stored.
     */
    public static int setCounter(int value) {
        counter4 = value;
        return value;
    }

    /**
     * Returns the live list, not a copy, so changes made through it are seen by
     * reportGroupSelection.
     */
    public static List getGroups(MusicPickerFragment musicPickerFragment) {
        return musicPickerFragment.groups;
    }

    public static String getPlayingPath(MusicPickerFragment musicPickerFragment) {
        return musicPickerFragment.playingPath;
    }

    public static MusicListAdapter.MusicViewHolder getCurrentHolder(MusicPickerFragment musicPickerFragment) {
        return musicPickerFragment.currentHolder;
    }

    public static MusicListAdapter.MusicViewHolder setCurrentHolder(MusicPickerFragment musicPickerFragment, MusicListAdapter.MusicViewHolder musicViewHolder) {
        musicPickerFragment.currentHolder = musicViewHolder;
        return musicViewHolder;
    }

    public static float setWeight(float value) {
        weight = value;
        return value;
    }

    public static float getWeight() {
        return weight;
    }

    public static int getCounter() {
        return counter4;
    }

    /**
     * Creates one page per group. Each page is a RecyclerView that is both the added view and the
     * key object, which is why isViewFromObject compares identity.
     */
    class MusicPagerAdapter extends PagerAdapter {
        public List<MusicGroupBean> groups;

        public MusicPagerAdapter(List<MusicGroupBean> list) {
            this.groups = list;
        }

        @Override
        public int getCount() {
            List<MusicGroupBean> list = this.groups;
            return list != null ? list.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int position) {
            RecyclerView recyclerView = new RecyclerView(viewGroup.getContext());
            // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed. The layout params -1,
            // -1 below mean MATCH_PARENT in both directions.
            recyclerView.setLayoutManager(new LinearLayoutManager(viewGroup.getContext(), 1, false));
            // Each instantiation builds a new MusicListAdapter, so a page rebuilt after
            // destroyItem starts with selectedPosition back at -1.
            recyclerView.setAdapter(new MusicListAdapter(this.groups.get(position)));
            viewGroup.addView(recyclerView, new ViewGroup.LayoutParams(-1, -1));
            return recyclerView;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
            try {
                // Removes the page view the pager hands back. Errors are only logged so that the
                // pager keeps working.
                if (obj instanceof View) {
                    viewGroup.removeView((View) obj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows rows for one group's getConf list. With a null group, musicItems stays null and
     * getItemCount returns 0.
     */
    class MusicListAdapter extends RecyclerView.Adapter {
        public final MusicPickerFragment fragment = MusicPickerFragment.this;
        public List<MusicBean> musicItems;
        /**
         * -1 means no row is selected, and select ignores it.
         */
        public int selectedPosition = -1;

        public MusicListAdapter(MusicGroupBean musicGroupBean) {
            if (musicGroupBean != null) {
                this.musicItems = musicGroupBean.getConf();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new MusicViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.record_em_fifuyjw_qng_rzxnh_nyjr, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MusicViewHolder musicViewHolder = (MusicViewHolder) holder;
            // RecyclerView only binds positions below getItemCount, so musicItems is non-null
            // here.
            MusicBean musicBean = this.musicItems.get(position);
            if (musicBean != null) {
                RequestOptions imageOptions = new RequestOptions()
                        .placeholder(R.mipmap.record_em_nhts_fznit_n_x_6)
                        .error(R.mipmap.record_em_nhts_fznit_n_x_6);
                Context context = musicViewHolder.itemView.getContext();
                // Binding is skipped for a destroyed activity because Glide throws for one, and
                // the recycled row then keeps what it showed before.
                if (!(context instanceof Activity) || !((Activity) context).isDestroyed()) {
                    Glide.with(musicViewHolder.itemView.getContext()).load(musicBean.getIconFileName()).apply(imageOptions).into(musicViewHolder.thumbnail);
                    musicViewHolder.titleView.setText(musicBean.getName());
                    // getTime is scaled by 1000 before formatting, so 95 becomes 95000.
                    musicViewHolder.durationView.setText(MediaInfoReader.formatDuration(musicBean.getMaterial().getTime() * 1000));
                    String musicPath = MusicPickerFragment.this.formatLabel(865.0f, 882, musicBean);
                    // Row state: isReady for the net url shows playingIndicator whether or not the
                    // file exists; an existing file that is not ready shows downloadButton;
                    // otherwise selectedIndicator shows.
                    if (MusicPickerFragment.this.isAccepted(true, 1082.0d, musicBean)) {
                        if (IconLoadManager.getInstance().isReady(506.0d, 667.0f, 702, 654, true, musicBean.getMusicNetUrl())) {
                            musicViewHolder.playingIndicator.setVisibility(View.VISIBLE);
                            musicViewHolder.downloadButton.setVisibility(View.GONE);
                            musicViewHolder.selectedIndicator.setVisibility(View.GONE);
                            // Holders are recycled, so each bind registers this holder's
                            // playbackCallback with IconLoadManager for the row's current path.
                            IconLoadManager.getInstance().updateCallback(1663.0f, musicViewHolder.playbackCallback, musicPath);
                        } else {
                            musicViewHolder.playingIndicator.setVisibility(View.GONE);
                            musicViewHolder.downloadButton.setVisibility(View.VISIBLE);
                            musicViewHolder.selectedIndicator.setVisibility(View.GONE);
                        }
                    } else if (IconLoadManager.getInstance().isReady(506.0d, 667.0f, 702, 654, true, musicBean.getMusicNetUrl())) {
                        musicViewHolder.playingIndicator.setVisibility(View.VISIBLE);
                        musicViewHolder.downloadButton.setVisibility(View.GONE);
                        musicViewHolder.selectedIndicator.setVisibility(View.GONE);
                        IconLoadManager.getInstance().updateCallback(1663.0f, musicViewHolder.playbackCallback, musicPath);
                    } else {
                        musicViewHolder.playingIndicator.setVisibility(View.GONE);
                        musicViewHolder.downloadButton.setVisibility(View.GONE);
                        musicViewHolder.selectedIndicator.setVisibility(View.VISIBLE);
                    }
                    // Only the row whose path equals playingPath becomes currentHolder and shows
                    // its controls. Every other row hides them, which clears controls a recycled
                    // holder showed for another song.
                    if (!TextUtils.isEmpty(musicPath) && musicPath.equals(MusicPickerFragment.getPlayingPath(MusicPickerFragment.this))) {
                        MusicPickerFragment.setCurrentHolder(MusicPickerFragment.this, musicViewHolder);
                        musicViewHolder.playButton.setVisibility(View.VISIBLE);
                        musicViewHolder.progressBar.setVisibility(View.VISIBLE);
                        if (MusicPickerFragment.getPlayer(MusicPickerFragment.this) != null) {
                            // The play button's selected state mirrors whether the player is
                            // playing right now.
                            musicViewHolder.playButton.setSelected(MusicPickerFragment.getPlayer(MusicPickerFragment.this).isPlaying());
                        }
                    } else {
                        musicViewHolder.playButton.setVisibility(View.GONE);
                        musicViewHolder.progressBar.setVisibility(View.GONE);
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            List<MusicBean> list = this.musicItems;
            return list != null ? list.size() : 0;
        }

        /**
         * Rebinds the row at position, so it shows its download and play state again. A position
         * outside the list (-1 before any selection) does nothing.
         */
        public void select(int position) {
            if (position >= 0 && position < getItemCount()) {
                notifyItemChanged(position);
            }
        }

        /**
         * Views and listeners are looked up and set once per created holder and reused across
         * binds. Each listener gets this holder and the adapter.
         */
        class MusicViewHolder extends RecyclerView.ViewHolder {
            public final MusicListAdapter adapter = MusicListAdapter.this;
            public AbstractEditor playbackCallback;
            public Recorder_em_HnwhzqfwUwtlwjxxAnjb playingIndicator;
            public View playButton;
            public SeekBar progressBar;
            public View selectedIndicator;
            public TextView downloadButton;
            public TextView durationView;
            public TextView titleView;
            public ThumbnailImageView thumbnail;

            public MusicViewHolder(View view) {
                super(view);
                // One DownloadProgressListener is created per holder and registered with
                // IconLoadManager whenever a bind finds the row's net url ready.
                this.playbackCallback = new DownloadProgressListener(this);
                this.thumbnail = (ThumbnailImageView) view.findViewById(R.id.record_em_r_nyjr_ufs);
                this.titleView = (TextView) view.findViewById(R.id.record_em_rya_ynyqj);
                this.durationView = (TextView) view.findViewById(R.id.record_em_rya_nskt);
                this.downloadButton = (TextView) view.findViewById(R.id.record_em_rf_ycy_fuuqd);
                this.selectedIndicator = view.findViewById(R.id.record_em_rf_nyjr_x_n);
                this.playingIndicator = (Recorder_em_HnwhzqfwUwtlwjxxAnjb) view.findViewById(R.id.record_em_rf_nyjr_uwtlwjxx);
                this.playButton = view.findViewById(R.id.record_em_rf_rzxnh_uqfd);
                this.progressBar = (SeekBar) view.findViewById(R.id.record_em_rf_rzxnh_uwtlwjxx);
                view.setOnClickListener(new MusicItemClickListener(this, MusicListAdapter.this, view));
                this.playButton.setOnClickListener(new PlayPauseClickListener(this, MusicListAdapter.this));
                this.progressBar.setOnSeekBarChangeListener(new VideoSeekListener(this, MusicListAdapter.this));
                this.downloadButton.setOnClickListener(new MusicClickListener(this, MusicListAdapter.this));
            }

            // Hands the holder's current position to a background task and returns that position.
            public static int submitPositionTask(MusicViewHolder musicViewHolder) {
                // getAdapterPosition gives -1 (RecyclerView.NO_POSITION) while the holder has no
                // position, and that value is passed on and returned as is.
                int position = musicViewHolder.getAdapterPosition();
                TaskExecutor.getExecutor().execute(new SaveMusicTask(musicViewHolder, position));
                return position;
            }
        }
    }
}
