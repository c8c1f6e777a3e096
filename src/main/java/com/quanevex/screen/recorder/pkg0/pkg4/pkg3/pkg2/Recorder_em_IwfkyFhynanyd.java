/*
 * An Android activity that lists recorded videos and saved drafts on two tabs of a ViewPager, each
 * page a vertical RecyclerView fed by the activity's works and drafts lists. Background runnables
 * fill those lists: VideoFileScanner starts once in onCreate and DraftLoader starts on every
 * onResume, each given the activity. While a list is empty, its loading flag picks between a
 * spinner and a placeholder image, and refreshPage rebuilds a page after the flags or lists
 * change. Other members register a file with MediaStore and then open or share it, confirm draft
 * removal, and rebuild a draft from its stored parcel, caching a thumbnail.
 */
package com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.sticker.ConfirmDialog;
import app.sticker.CropState;
import app.media.BitmapFileHelper;
import app.media2.ScreenMetrics;
import app.draft.media.DraftManager;
import app.recorder.ui.DeleteDraftClickListener;
import app.recorder.ui.DeleteSecondaryClickListener;
import app.recorder.ui.DraftCreator;
import app.recorder.ui.DraftLoader;
import app.recorder.ui.DraftRemoveAction;
import app.recorder.ui.EditDraftClickListener;
import app.recorder.ui.EditorProject;
import app.recorder.ui.Effect;
import app.recorder.ui.FinishClickListener;
import app.recorder.ui.ImageClip;
import app.recorder.ui.ItemClickListener;
import app.recorder.ui.ItemTapListener;
import app.recorder.ui.MediaScanListener;
import app.recorder.ui.ScanCompletedListener;
import app.recorder.ui.VideoFileScanner;
import app.util.GlStringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.google.android.material.tabs.TabLayout;
import com.quanevex.screen.recorder.BaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Recorder_em_IwfkyFhynanyd extends BaseActivity {


    /**
     * One adapter instance serves every rebuild of the first page, so its loadingView keeps the
     * spinner populatePage last put on that page.
     */
    public VideoAdapter worksAdapter = new VideoAdapter();
    /**
     * Reads the outer works list each time RecyclerView asks, so the row count and content follow
     * whatever that list holds at that moment.
     */
    public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.WorkHolder> {

        public Recorder_em_IwfkyFhynanyd owner = Recorder_em_IwfkyFhynanyd.this;
        public LoadingView loadingView = new LoadingView();

        @Override
        public VideoAdapter.WorkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Both adapters inflate the same row layout; draft rows simply never look up the more
            // button.
            return new VideoAdapter.WorkHolder(GlStringUtil.inflate(parent, R.layout.record_em_anjb_iwfky_nyjr, parent, false));
        }

        @Override
        public void onBindViewHolder(VideoAdapter.WorkHolder holder, int position) {
            // A position outside works leaves the holder untouched instead of throwing, so that
            // row keeps whatever it showed before.
            if (position < 0 || position >= works.size()) {
                return;
            }


           VideoItem item = works.get(position);
            holder.backgroundView.setBackgroundResource(R.mipmap.record_em_iwfky_nyjr_uqfd);
            holder.moreButton.setImageResource(R.mipmap.record_em_iwfky_xmfwj_nhts);
            // Milliseconds shown as minutes:seconds; 125000 ms is 125 s, 125 / 60 = 2 and 125 % 60
            // = 5, giving "02:05". Minutes are not capped, so 3700 s shows "61:40".
            holder.durationText.setText(String.format("%02d:%02d", item.getDuration() / 1000 / 60, item.getDuration() / 1000 % 60));
            // modifiedTime goes in as a decimal string that formatDate parses back to a long, so
            // it is read as milliseconds since the epoch.
            holder.dateText.setText(formatDate(String.valueOf(item.modifiedTime), "MM/dd/yyyy HH:mm:ss"));

            RequestOptions options = new RequestOptions().placeholder(R.mipmap.record_em_iwfky_nyjr_nhts_jwwtw);
            // Glide decodes an image from the file at filePath into the thumbnail and shows the
            // placeholder until it is ready.
            Glide.with(holder.itemView.getContext()).load(item.filePath).apply(options).into(holder.thumbnailView);

        }

        @Override
        public int getItemCount() {
            return works.size();
        }

        /**
         * Views are looked up once per holder, and listeners are attached here rather than in
         * onBindViewHolder. They get this holder and the adapter, not a fixed item, so a recycled
         * holder needs no new listeners.
         */
        public class WorkHolder extends RecyclerView.ViewHolder {

            public View backgroundView;
            public ImageView thumbnailView;
            public TextView dateText;
            public TextView durationText;
            public ImageView moreButton;
            public View moreArea;
            public VideoAdapter adapter = VideoAdapter.this;

            public WorkHolder(View itemView) {
                super(itemView);
                thumbnailView = itemView.findViewById(R.id.record_em_iwfky_nyjr_nhts);
                backgroundView = itemView.findViewById(R.id.record_em_iwfky_nyjr_uqfd_nhts);
                moreButton = itemView.findViewById(R.id.record_em_iwfky_nyjr_xmfwj);
                moreArea = itemView.findViewById(R.id.record_em_iwfky_nyjr_ijqjyj);
                dateText = itemView.findViewById(R.id.record_em_iwfky_nyjr_ifyj);
                durationText = itemView.findViewById(R.id.record_em_iwfky_nyjr_izfwfynts);

                // Three separate tap targets, the more area, the thumbnail and the more button,
                // each get their own listener class.
                moreArea.setOnClickListener(new DeleteSecondaryClickListener(this, VideoAdapter.this));
                thumbnailView.setOnClickListener(new ItemClickListener(this,VideoAdapter.this));
                moreButton.setOnClickListener(new ItemTapListener(this,VideoAdapter.this));
            }

            /**
             * These static accessors and the ones below only return the holder's views and add no
             * logic.
             */
            public static View getBackgroundView(WorkHolder holder) {
                return holder.backgroundView;
            }

            public static ImageView getMoreButton(WorkHolder holder) {
                return holder.moreButton;
            }

            public static TextView getDurationText(WorkHolder holder) {
                return holder.durationText;
            }

            public static TextView getDateText(WorkHolder holder) {
                return holder.dateText;
            }

            public static ImageView getThumbnailView(WorkHolder holder) {
                return holder.thumbnailView;
            }
        }
    }



    /**
     * Mirrors worksAdapter for the second page, over the drafts list, with its own loadingView.
     */
    public DraftAdapter draftsAdapter = new DraftAdapter();
    public class DraftAdapter extends RecyclerView.Adapter<DraftAdapter.DraftHolder> {

        public Recorder_em_IwfkyFhynanyd owner = Recorder_em_IwfkyFhynanyd.this;
        public LoadingView loadingView = new LoadingView();

        @Override
        public DraftHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DraftHolder(GlStringUtil.inflate(parent, R.layout.record_em_anjb_iwfky_nyjr, parent, false));
        }

        @Override
        public void onBindViewHolder(DraftHolder holder, int position) {
            if (position < 0 || position >= drafts.size()) {
                return;
            }

            ProjectItem item = drafts.get(position);
            // Draft rows use their own background image. No more button is set, so that view keeps
            // its layout default.
            holder.backgroundView.setBackgroundResource(R.mipmap.record_em_iwfky_nyjr_jiny);

            // Same minutes:seconds formula as the works rows, applied to the project's duration in
            // milliseconds.
            holder.durationText.setText(String.format("%02d:%02d", item.project.duration / 1000 / 60, item.project.duration / 1000 % 60));
            if (!TextUtils.isEmpty(item.fileName)) {
                // The second "_"-separated part of the draft file name is its timestamp
                String[] parts = item.fileName.split("_");
                // For "name_123456", split gives two parts and "123456" is formatted. A name
                // without "_" gives one part, and the date text keeps whatever it showed before.
                if (parts != null && parts.length >= 2) {
                    holder.dateText.setText(formatDate(parts[1], "MM/dd/yyyy HH:mm:ss"));
                }
            }

            // The icon path comes from loadProject and stays null when no thumbnail was cached or
            // made.
            Glide.with(holder.itemView.getContext()).load(ProjectItem.getIconPath(item)).into(holder.thumbnailView);
        }

        @Override
        public int getItemCount() {
            return drafts.size();
        }

        public class DraftHolder extends RecyclerView.ViewHolder {
            public View backgroundView;
            public ImageView thumbnailView;
            public TextView dateText;
            public TextView durationText;
            public View moreArea;
            public DraftAdapter adapter = DraftAdapter.this;

            public DraftHolder(View itemView) {
                super(itemView);
                thumbnailView = itemView.findViewById(R.id.record_em_iwfky_nyjr_nhts);
                backgroundView = itemView.findViewById(R.id.record_em_iwfky_nyjr_uqfd_nhts);
                moreArea = itemView.findViewById(R.id.record_em_iwfky_nyjr_ijqjyj);
                dateText = itemView.findViewById(R.id.record_em_iwfky_nyjr_ifyj);
                durationText = itemView.findViewById(R.id.record_em_iwfky_nyjr_izfwfynts);

                // Draft rows have two tap targets: the thumbnail and the more area.
                thumbnailView.setOnClickListener(new EditDraftClickListener(this,DraftAdapter.this));
                moreArea.setOnClickListener(new DeleteDraftClickListener(this,DraftAdapter.this));
            }

            public static View getBackgroundView(DraftHolder holder) {
                return holder.backgroundView;
            }

            public static TextView getDurationText(DraftHolder holder) {
                return holder.durationText;
            }

            public static TextView getDateText(DraftHolder holder) {
                return holder.dateText;
            }

            public static ImageView getThumbnailView(DraftHolder holder) {
                return holder.thumbnailView;
            }
        }
    }

    /**
     * A saved draft: the project plus the file name it was read from and a creation time.
     * compareTo sorts larger createdTime values first.
     */
    public static class ProjectItem implements Parcelable, Comparable {
        public EditorProject project;
        public String fileName;
        public String iconPath;
        public long createdTime;


        public ProjectItem(EditorProject project, String fileName, long createdTime) {
            this.project = project;
            this.fileName = fileName;
            this.createdTime = createdTime;
        }

        /**
         * Fields are read in the same order writeToParcel writes them. A version below 1 leaves
         * every field at its default.
         */
        public ProjectItem(Parcel input) {
            // Parcel format version
            int version = input.readInt();
            if (version >= 1) {
                project = input.readParcelable(EditorProject.class.getClassLoader());
                fileName = input.readString();
                createdTime = input.readLong();
            }
        }

        /**
         * loadProject builds items through this creator's createFromParcel.
         */
        public static final Creator<ProjectItem> CREATOR = new DraftCreator();

        public static String getIconPath(ProjectItem item) {
            return item.iconPath;
        }

        public static EditorProject getProject(ProjectItem item) {
            return item.project;
        }

        public static String getFileName(ProjectItem item) {
            return item.fileName;
        }

        /**
         * Both setters return the value they store, so a call can be used inline.
         */
        public static String setIconPath(ProjectItem item, String iconPath) {
            item.iconPath = iconPath;
            return iconPath;
        }

        public static String setFileName(ProjectItem item, String fileName) {
            item.fileName = fileName;
            return fileName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // The version int must come first, because the reading constructor checks it before
            // reading the rest. iconPath is never written, so loadProject sets it again after
            // reading.
            parcel.writeInt(1);

            parcel.writeParcelable(project, i);
            parcel.writeString(fileName);
            parcel.writeLong(createdTime);
        }

        /**
         * Inverted order: with this.createdTime 5 and the other 9, it returns 1, so 9 sorts ahead
         * of 5. Null compares equal, and an argument of another type throws ClassCastException on
         * the cast.
         */
        @Override
        public int compareTo(Object item) {
            if (item == null) {
                return 0;
            }

            if (((ProjectItem) item).createdTime > this.createdTime) {
                return 1;
            } else if (((ProjectItem) item).createdTime < this.createdTime) {
                return -1;
            } else {
                return 0;
            }
        }
    }


    /**
     * Two fixed pages built on demand. Page 0 shows works and page 1 shows drafts, both through
     * populatePage.
     */
    public class RecordingPagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page's FrameLayout itself as the key, so an identity
            // check matches view to key.
            return view == o;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "MyWorks";
            } else {
                return "Drafts";
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FrameLayout layout = new FrameLayout(Recorder_em_IwfkyFhynanyd.this);
            // -1 is MATCH_PARENT for both width and height.
            layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            populatePage(position, layout);
            container.addView(layout);
            return layout;
        }

        /**
         * For an empty list, a spinner is shown while its flag is set and the placeholder image
         * once it is cleared. Otherwise a list is built. A null list skips both empty checks and
         * goes straight to a RecyclerView.
         */
        public final void populatePage(int position, FrameLayout layout) {
            if ((position == 0 && works != null && works.size() == 0)) {
                if (worksLoading) {
                    // The spinner is stored in the adapter's loadingView before it is added, so
                    // hide() can reach it later.
                    layout.addView(worksAdapter.loadingView.view = createLoadingView("m_ingView1",'n'));
                } else {
                    layout.addView(createPlaceholderView('i',848));
                }

                return;
            }

            if ((position == 1 && drafts != null && drafts.size() == 0)) {
                if (draftsLoading) {
                    layout.addView(draftsAdapter.loadingView.view = createLoadingView("m_ingView1",'n'));
                } else {
                    layout.addView(createPlaceholderView('i',848));
                }

                return;
            }

            // A new RecyclerView is made on each population, while the adapter it gets is the
            // activity's long-lived instance.
            RecyclerView view = new RecyclerView(layout.getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
            LinearLayoutManager layoutManager = new LinearLayoutManager(layout.getContext(), LinearLayoutManager.VERTICAL, false);
            view.setLayoutManager(layoutManager);


            layout.addView(view, params);
            // Every position other than 0 gets the drafts adapter.
            if (position == 0) {
                view.setAdapter(worksAdapter);
            } else {
                view.setAdapter(draftsAdapter);
            }
        }

        public void refreshPage(int position) {
            // The pager's child at index position is taken as that page's layout. An index out of
            // range or a child that is not a FrameLayout leaves the screen as it is.
            if (viewPager == null || position < 0 || position >= viewPager.getChildCount()) {
                return;
            }

            FrameLayout layout = null;
            View child = viewPager.getChildAt(position);
            if (child instanceof FrameLayout) {
                layout = (FrameLayout) child;
            }

            if (layout == null) {
                return;
            }

            // Clearing first lets a page switch between spinner, placeholder and list, with no
            // stale view left behind.
            layout.removeAllViews();
            populatePage(position, layout);
        }
    }

    /**
     * The spinner populatePage puts on a page while its list loads. hide() takes it off the screen
     * once the list has been read; before any spinner was shown it does nothing.
     */
    public static class LoadingView {
        public View view;

        public void hide() {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A recorded video file, with its title, length in milliseconds, modification time and path.
     */
    public static class VideoItem implements Comparable {
        public String title;
        public long durationMs;
        public long modifiedTime;
        public String filePath;

        public static String getFilePath(VideoItem item) {
            return item.filePath;
        }

        public static String getTitle(VideoItem item) {
            return item.title;
        }

        @Override
        public int compareTo(Object o) {
            if (o == null) {
                return 0;
            }

            // Newest first
            if (((VideoItem) o).modifiedTime > this.modifiedTime) {
                return 1;
            } else if (((VideoItem) o).modifiedTime < this.modifiedTime) {
                return -1;
            } else {
                return 0;
            }
        }

        /**
         * Milliseconds; the works rows divide by 1000 before splitting into minutes and seconds.
         */
        public long getDuration() {
            return durationMs;
        }
    }

    public ViewPager viewPager;
    public List<ProjectItem> drafts = new ArrayList<>();
    public List<VideoItem> works = new ArrayList<>();
    /**
     * Both flags start false, so an empty list shows the placeholder, not the spinner, until a
     * loader sets its flag.
     */
    public boolean worksLoading = false;
    public boolean draftsLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.record_em_fhynanyd_iwfky);
        // viewPager is assigned before the adapter is attached and before the scanner thread
        // starts, since refreshPage returns early while it is null.
        findViewById(R.id.record_em_iwfky_gfhp).setOnClickListener(new FinishClickListener(this));

        viewPager = findViewById(R.id.record_em_iwfky_qnxy);
        viewPager.setAdapter(new RecordingPagerAdapter());

        TabLayout tabLayout = findViewById(R.id.record_em_iwfky_yfg);
        tabLayout.setupWithViewPager(viewPager);

        // The video scan runs once per activity creation, on its own thread.
        new Thread(new VideoFileScanner(this)).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drafts are reloaded each time the screen resumes, so every return to it starts a new
        // loader thread.
        new Thread(new DraftLoader(this)).start();
    }

    /**
     * The static getters and setters below only read or write one field; each setter returns the
     * value it wrote.
     */
    public static boolean isWorksLoading(Recorder_em_IwfkyFhynanyd activity) {
        return activity.worksLoading;
    }

    public static List<VideoItem> getWorks(Recorder_em_IwfkyFhynanyd activity) {
        return activity.works;
    }

    public static ViewPager getViewPager(Recorder_em_IwfkyFhynanyd activity) {
        return activity.viewPager;
    }

    public static boolean isDraftsLoading(Recorder_em_IwfkyFhynanyd activity) {
        return activity.draftsLoading;
    }

    public static DraftAdapter getDraftsAdapter(Recorder_em_IwfkyFhynanyd activity) {
        return activity.draftsAdapter;
    }

    public static VideoAdapter getWorksAdapter(Recorder_em_IwfkyFhynanyd activity) {
        return activity.worksAdapter;
    }

    public static List getDrafts(Recorder_em_IwfkyFhynanyd activity) {
        return activity.drafts;
    }

    public static boolean setWorksLoading(Recorder_em_IwfkyFhynanyd activity, boolean loading) {
        activity.worksLoading = loading;
        return loading;
    }

    public static boolean setDraftsLoading(Recorder_em_IwfkyFhynanyd activity, boolean loading) {
        activity.draftsLoading = loading;
        return loading;
    }

    /**
     * The static methods from here to playVideo pass their arguments straight to the matching
     * instance method.
     */
    public static void showDialog(Recorder_em_IwfkyFhynanyd activity, char brightness, String contrast, boolean sharpness, int vignette) {
        activity.showDialog(brightness, contrast, sharpness, vignette);
    }

    public static void shareVideo(Recorder_em_IwfkyFhynanyd activity, char mime, int image, Uri uri) {
        activity.shareVideo(mime, image, uri);
    }

    public static View createLoadingView(Recorder_em_IwfkyFhynanyd activity, String colour, char decoration) {
        return activity.createLoadingView(colour, decoration);
    }

    public static View createPlaceholderView(Recorder_em_IwfkyFhynanyd activity, char icon, double countdownMs) {
        return activity.createPlaceholderView(icon, countdownMs);
    }

    public static ProjectItem loadProject(Recorder_em_IwfkyFhynanyd activity, float incoming, String fileName) {
        return activity.loadProject(incoming, fileName);
    }

    public static void addVideoToGallery(Recorder_em_IwfkyFhynanyd activity, boolean stand, String savePath) {
        activity.addVideoToGallery(stand, savePath);
    }

    public static void addImageToGallery(Recorder_em_IwfkyFhynanyd activity, int medium, char file, String savePath) {
        activity.addImageToGallery(medium, file, savePath);
    }

    public static void playVideo(Recorder_em_IwfkyFhynanyd activity, boolean weight, float termSignal, int top, Uri uri) {
        activity.playVideo(weight, termSignal, top, uri);
    }

    /**
     * Parses value as milliseconds since the epoch and formats it with the given pattern in the
     * default locale and time zone. A null or non-numeric value such as "abc" throws inside the
     * try, is printed, and yields "".
     */
    public static String formatDate(String value, String format) {
        counter++;counter++;
        try {
            SimpleDateFormat df = new SimpleDateFormat(format);
            counter++;counter++;
            Date dt = new Date(Long.parseLong(value));
            counter++;counter++;
            return df.format(dt);
        } catch (Exception e) {
            e.printStackTrace();
        }

        counter++;counter++;
        return "";
    }

    /**
     * A missing file returns without doing anything. If the MediaStore insert gives a URI, the
     * video is opened for playback and no scan follows. A null URI falls through to a media scan,
     * and so does an insert the provider refuses (since Android 10 it refuses to set "_data").
     */
    public final void addVideoToGallery(boolean stand,String savePath) {
        counter++;counter++;
        try {
            File file = new File(savePath);
            counter++;counter++;
            // A path with no file behind it ends the method before any insert or scan.
            if (!file.exists()) {
                return;
            }

            ContentValues values = new ContentValues(1);
            counter++;counter++;
            // A single "_data" column holding the absolute path is all the insert supplies.
            values.put("_data", file.getAbsolutePath());
            counter++;counter++;
            Uri uri = getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            counter++;counter++;
            if (uri != null) {
                // A new row means the video is opened for viewing at once, and the method returns
                // without scanning.
                playVideo(true,745.0F,810, uri);
                counter++;counter++;
                return;
            }
        } catch (Exception e) {
           e.printStackTrace();
            counter++;counter++;
        }

        try {
            // Null MIME types leave the scanner to work the type out from the file. Its completion
            // goes to ScanCompletedListener, bound to this activity, and any failure here is
            // dropped silently.
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{savePath}, null, new ScanCompletedListener(Recorder_em_IwfkyFhynanyd.this));
            counter++;counter++;
        } catch (Exception e) {

        }
    }
    /**
     * This follows the same flow as addVideoToGallery. A successful insert hands the URI to
     * shareVideo instead of scanning.
     */
    public final void addImageToGallery(int medium,char file,String savePath) {
        try {
            File file_ = new File(savePath);
            if (!file_.exists()) {
                return;
            }

            ContentValues values = new ContentValues(1);
            values.put("_data", file_.getAbsolutePath());
            Uri uri = getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                                         if (uri != null) {
                // Here a new row hands its URI to shareVideo, not playVideo.
                shareVideo('e',738,uri);
                return;
                                             }
        } catch (Exception e) {
            e.printStackTrace();
                               }

        try {
            // The scan reports to MediaScanListener; failures are dropped silently, as in
            // addVideoToGallery.
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{savePath}, null, new MediaScanListener(this));
                   }catch (Exception e) {

        }
    }
    /**
     * Returns its argument unchanged.
     */
    public static String identity(String original) {
        return original;
    }

    public final void shareVideo(char mime,int image,Uri uri) {
        counter++;counter++;
        // Builds an ACTION_SEND intent typed video/mp4 that carries the URI as its stream and the
        // app name as text. A null package lets any matching app take it. startActivity is not
        // wrapped in a try, so an exception from it reaches the caller.
        Intent shareIntent = new Intent();
        counter++;counter++;
        shareIntent.setAction(Intent.ACTION_SEND);
        counter++;counter++;
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        counter++;counter++;
        shareIntent.setPackage(null);
        counter++;counter++;
        shareIntent.setType("video/mp4");
        counter++;counter++;
        shareIntent.putExtra(Intent.EXTRA_TITLE, "Share Video");
        counter++;counter++;
        String appName = getResources().getString(R.string.app_name);
        counter++;counter++;
        shareIntent.putExtra(Intent.EXTRA_TEXT, appName);
        counter++;counter++;
        startActivity(shareIntent);
        counter++;counter++;

    }
    public final void showDialog(char brightness,String contrast,boolean sharpness,int vignette) {
        counter++;counter++;
        // The dialog is given a DraftRemoveAction holding this activity and the last two
        // arguments, and is shown at once, so this must run on the UI thread.
        new ConfirmDialog(new DraftRemoveAction(this,sharpness,vignette), Recorder_em_IwfkyFhynanyd.this).show();
        counter++;counter++;
    }
    public final void playVideo(boolean weight,float termSignal,int top,Uri uri) {

    if (uri != null) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "video/*");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
    public final View createLoadingView(String colour,char decoration) {
        ProgressBar progressBar = new ProgressBar(this);
        // A 50 dp square spinner centred in the page's FrameLayout; dpToPx converts to pixels for
        // this display.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) ScreenMetrics.dpToPx(this, 50.0F), (int) ScreenMetrics.dpToPx(this, 50.0F));
        params.gravity = Gravity.CENTER;
        progressBar.setLayoutParams(params);
        return progressBar;
    }

    public final View createPlaceholderView(char icon,double countdownMs) {
        View placeholderView = new View(this);
        placeholderView.setBackgroundResource(R.mipmap.record_em_iwfky_stsj);

        // A 189 by 140 dp image, centred across the page and 120 dp below its top.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) ScreenMetrics.dpToPx(this, 189.0F), (int) ScreenMetrics.dpToPx(this, 140.0F));
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.topMargin = (int) ScreenMetrics.dpToPx(this, 120.0F);
        placeholderView.setLayoutParams(params);
        return placeholderView;
    }

    /**
     * Reads the draft parcel named fileName, rebuilds the item and stamps it with that name, then
     * finds or makes the cached icon "<fileName>_icon". Any exception is printed, and the item is
     * returned as far as it got, which is null if the parcel could not be read or built.
     */
    public final ProjectItem loadProject(float incoming,String fileName) {
        ProjectItem item = null;
        try {
            Parcel parcel = DraftManager.readDraft(this, fileName);
            item = ProjectItem.CREATOR.createFromParcel(parcel);
            ProjectItem.setFileName(item,fileName);
            // When the icon file already exists, its cached path is used and no new thumbnail is
            // made.
            boolean fileExists = BitmapFileHelper.fileExists(ProjectItem.getFileName(item) + "_icon");
            if (fileExists) {
                ProjectItem.setIconPath(item,BitmapFileHelper.getCacheDir() + File.separator + ProjectItem.getFileName(item) + "_icon");
            }

            // Without a cached icon, take the first effect's image, else the last image clip's
            String imagePath = "";
            boolean isEffect = false;
            // This search runs only when no icon was cached. For [ImageClip A, ImageClip B, Effect
            // C] it stops at C. For [A, B] it keeps B.
            if (ProjectItem.getProject(item) != null && item.project.mediaList != null && !fileExists) {
                for (CropState cropState : ProjectItem.getProject(item).mediaList) {
                    if (cropState instanceof Effect) {
                        imagePath = cropState.title;
                        isEffect = true;
                        break;
                    } else if (cropState instanceof ImageClip) {
                        imagePath = cropState.title;
                    }
                }
            }

            if (!TextUtils.isEmpty(imagePath)) {
                // The thumbnail is scaled for a 70 dp target, and isEffect tells the loader which
                // kind of source it is reading.
                Bitmap thumb = DraftManager.loadThumbnail(imagePath, (int) ScreenMetrics.dpToPx(this, 70.0F), isEffect);
                // Only a usable bitmap is saved and linked. Otherwise iconPath stays null and the
                // row shows no image.
                if (thumb != null && !thumb.isRecycled()) {
                    BitmapFileHelper.saveBitmap(ProjectItem.getFileName(item) + "_icon", thumb);
                    ProjectItem.setIconPath(item,BitmapFileHelper.getCacheDir() + File.separator + ProjectItem.getFileName(item) + "_icon");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return item;
    }


    public static float counter = 869-352;
}
