/*
 * Activity screen where the user gathers videos and images from device folders, the camera or the
 * gallery into a horizontal strip, then passes them on to the next screen. onCreate binds the
 * views, sets up the folder list, the strip and three grid adapters inside a ViewPager, and starts
 * a background preview load with a listener bound to this activity. onFolderLoaded takes a
 * FolderManager, chooses the folder to show and fills the grids, and the tab clicks reload each
 * grid from the shared selectedFolder. Selections flow into selectedMediaAdapter, and
 * updateSelectionBar recounts them after every change. onNextClicked turns the strip into
 * CropState objects in the static selectedItems list and opens the next activity.
 */
package com.quanevex.screen.recorder.pkg0.pkg2;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.draft.media.SegmentList;
import app.media.MaterialListAdapter;
import app.media.MediaScanner;
import app.media.RecordPagerAdapter;
import app.media2.ClipAdapter;
import app.media2.EffectListAdapter;
import app.media2.FolderManager;
import app.media2.RecorderBinding;
import app.media2.RecorderItemListenerA;
import app.media2.RecorderItemListenerB;
import app.media2.RecorderPageChangeListener;
import app.media2.RecorderSelectListenerA;
import app.media2.RecorderSelectListenerB;
import app.media2.RecorderSelectListenerC;
import app.media2.ScreenMetrics;
import app.recorder.ui.AnalyticsHelper;
import app.recorder.ui.BottomSpaceDecoration;
import app.recorder.ui.Effect;
import app.recorder.ui.ImageClip;
import app.recorder.ui.PreviewLoader;
import app.recorder.ui.PreviewManager;
import app.recorder.ui.SwipeCallback;
import app.sticker.CropState;
import app.sticker.MediaInfo;
import app.sticker.MediaInfoReader;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.google.android.material.tabs.TabLayout;
import com.quanevex.screen.recorder.BaseActivity;
import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Recorder_em_RjinfUnhpjwFhynanyd extends BaseActivity implements View.OnClickListener {
    /**
     * Result list for the next screen, assigned only in onNextClicked and only when at least one
     * item was converted; otherwise it keeps whatever an earlier run stored.
     */
    public static List<CropState> selectedItems;
    public RecyclerView folderListView;
    public MaterialListAdapter folderAdapter;
    public ViewPager viewPager;
    public String capturePath;
    public TextView secondTabTitle;
    public View secondTabIndicator;
    public View selectionBar;
    public TextView folderNameText;
    public FolderManager folderInfo;
    public ClipAdapter selectedMediaAdapter;
    public RecordPagerAdapter pagerAdapter;
    public View nextButton;
    public TextView thirdTabTitle;
    public View thirdTabIndicator;
    public View bottomBar;
    public RecyclerView selectedListView;
    public EffectListAdapter firstMediaAdapter;
    public EffectListAdapter secondMediaAdapter;
    public EffectListAdapter thirdMediaAdapter;
    public ImageView arrowImage;
    public Uri captureUri;
    public TextView firstTabTitle;
    public View firstTabIndicator;
    public View emptyView;
    public TextView selectionCountText;
    /**
     * defaultColor keeps this literal, while accentColor is overwritten from a color resource in
     * onCreate.
     */
    public int defaultColor = -14737633;
    public int accentColor = -181962;
    /**
     * Null until onFolderLoaded picks a folder; every refresh method checks for null and clears
     * its grid instead.
     */
    public SegmentList selectedFolder = null;

    /**
     * Static accessors that return this instance's field for code holding a reference to the
     * activity.
     */
    public static ViewPager getViewPager(Recorder_em_RjinfUnhpjwFhynanyd instance) {
        return instance.viewPager;
    }

    public static RecordPagerAdapter getPagerAdapter(Recorder_em_RjinfUnhpjwFhynanyd instance) {
        return instance.pagerAdapter;
    }

    public static ImageView getArrowImage(Recorder_em_RjinfUnhpjwFhynanyd instance) {
        return instance.arrowImage;
    }

    /**
     * Prepares a fresh empty file in a hidden folder under external storage, deleting any earlier
     * capture, and then asks a camera app to write into it. If any step of preparing the file
     * throws, the method returns before launching the camera.
     */
    public void captureImage() {
        try {
            File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/.tmpb/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File imageFile = new File(dir, "Capture_image.jpg");
            if (imageFile.exists()) {
                imageFile.delete();
            }
            imageFile.createNewFile();

            if (Build.VERSION.SDK_INT >= 24) {
                captureUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile);
            } else {
                captureUri = Uri.fromFile(imageFile);
            }
            // Saved so that onActivityResult can read the photo back for request 513, since the
            // camera returns no path of its own.
            capturePath = imageFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", captureUri);
            intent.setFlags(3);
            // The request code must match the 513 branch in onActivityResult.
            startActivityForResult(intent, 513);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Loads the folder's allSegments into the third grid, or empties it when no folder is chosen,
     * then sets page 2's flag to whether that list has any items; the flag is left alone when the
     * folder or its list is null.
     */
    public void refreshThirdTab(boolean action) {
        if (selectedFolder != null) {
            thirdMediaAdapter.setItems(666, 't', 'n', selectedFolder.allSegments);
        } else {
            thirdMediaAdapter.setItems(666, 't', 'n', null);
        }
        if (pagerAdapter != null && selectedFolder != null) {
            List<MediaInfo> items = selectedFolder.allSegments;
            if (items != null) {
                pagerAdapter.setPageHidden(true, 1070.0, 2, items.size() > 0);
            }
        }
    }

    // 512: picked from the gallery, 513: taken with the camera
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // path stays null for any other request or result code, and the block at the bottom is
        // skipped then.
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        if (requestCode == 512 && resultCode == -1) {
            Uri uri = data.getData();
            try {
                // Plain content URIs are resolved through the _data column. Document URIs are
                // rewritten by authority, and a URI from any other authority is left as it is.
                if (!DocumentsContract.isDocumentUri(this, uri)) {
                    if ("content".equalsIgnoreCase(uri.getScheme())) {
                        uri = Uri.fromFile(new File(getFilePathFromUri(this, uri, null)));
                    }
                } else {
                    String documentId = DocumentsContract.getDocumentId(uri);
                    if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                        // The document id has the form kind:number; the part after the colon
                        // becomes the _id selection on the images table, so an id of image:42
                        // gives "_id=42".
                        String selection = "_id=" + documentId.split(":")[1];
                        uri = Uri.fromFile(new File(getFilePathFromUri(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection)));
                    } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                        // The downloads document id is parsed as a long and appended to the public
                        // downloads URI; a non-numeric id throws here.
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
                        uri = Uri.fromFile(new File(getFilePathFromUri(this, contentUri, null)));
                    }
                }
            } catch (Exception e) {
                // On any exception, such as new File(null) when the query finds no row, uri keeps
                // its last value and its path is used as is.
                e.printStackTrace();
            }
            path = uri.getPath();
        } else if (requestCode == 513 && resultCode == -1) {
            path = this.capturePath;
        }
        // Both request codes meet here only when resultCode is -1, so a cancelled pick or capture
        // adds nothing.
        if (resultCode == -1 && (requestCode == 512 || requestCode == 513)) {
            MediaInfo mediaInfo = new MediaInfo();
            mediaInfo.setTitle(path);
            // enabled false marks the item as an image, so updateSelectionBar counts it as an
            // image and onNextClicked turns it into an ImageClip.
            mediaInfo.enabled = false;
            // A bounds-only decode gives the photo's size: typeId holds the width, position the
            // height, as the scan sets them for listed photos.
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);
            mediaInfo.typeId = opts.outWidth;
            mediaInfo.position = opts.outHeight;
            // The item goes straight into the strip, without passing through toggleItemSelection,
            // and the bar is then recounted.
            selectedMediaAdapter.addItem(998.0, 'r', mediaInfo);
            updateSelectionBar(true, 806.0);
        }
    }

    /**
     * Shows a page and highlights its tab: page 0 is the first title's, 1 the second's, 2 the
     * third's.
     */
    public void showPage(int page) {
        viewPager.setCurrentItem(page);
        firstTabTitle.setTextColor(page == 0 ? accentColor : defaultColor);
        secondTabTitle.setTextColor(page == 1 ? accentColor : defaultColor);
        thirdTabTitle.setTextColor(page == 2 ? accentColor : defaultColor);
        // 0 and 4 are the values of View.VISIBLE and View.INVISIBLE, so exactly one indicator
        // stays shown.
        firstTabIndicator.setVisibility(page == 0 ? 0 : 4);
        secondTabIndicator.setVisibility(page == 1 ? 0 : 4);
        thirdTabIndicator.setVisibility(page == 2 ? 0 : 4);
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. Each tab button first reloads its grid from selectedFolder and
        // then switches page; refreshSecondTab loads priorSegments, whose page flag is index 0, so
        // it pairs with showPage(0), and refreshFirstTab's normalSegments pair with page 1.
        int id = view.getId();
        if (id == R.id.record_em_rjinf_unhpjw_sjcy_gys) {
            onNextClicked("m_01234", 662.0, 644.0, true, "m_onNe0");
        } else if (id == R.id.record_em_anijtHtsyfnsjw) {
            refreshSecondTab(true);
            showPage(0);
        } else if (id == R.id.record_em_nrfljHtsyfnsjw) {
            refreshFirstTab("m_icked02", true, 'e');
            showPage(1);
        } else if (id == R.id.record_em_fqqHtsyfnsjw) {
            refreshThirdTab(true);
            showPage(2);
        } else if (id == R.id.record_em_rjinf_unhpjw_ijqjyj_fqq) {
            resetAdapters(1280.0, true);
        } else if (id == R.id.record_em_ytuInwHtsyfnsjw) {
            toggleFolderList(true, 1070.0, true);
        } else if (id == R.id.record_em_ytuLfqqjwdGys) {
            openGalleryPicker(853.0f, 854.0);
        } else if (id == R.id.record_em_ytuHfrjwfGys) {
            captureImage();
        } else if (id == R.id.record_em_ytuGfhpGys) {
            handleBack('m', "m_onTopBac0");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_em_fhynanyd_rjinf_unhpjw);
        nextButton = findViewById(R.id.record_em_rjinf_unhpjw_sjcy_gys);
        nextButton.setOnClickListener(this);
        firstTabTitle = (TextView) findViewById(R.id.record_em_anijtYjcyAnjb);
        secondTabTitle = (TextView) findViewById(R.id.record_em_nrfljYjcyAnjb);
        thirdTabTitle = (TextView) findViewById(R.id.record_em_fqqYjcyAnjb);
        firstTabIndicator = findViewById(R.id.record_em_anijtYjcyGtyytrAnjb);
        secondTabIndicator = findViewById(R.id.record_em_nrfljYjcyGtyytrAnjb);
        thirdTabIndicator = findViewById(R.id.record_em_fqqYjcyGtyytrAnjb);
        emptyView = findViewById(R.id.record_em_xjqjhyYnux);
        selectionBar = findViewById(R.id.record_em_rjinf_unhpjw_yjcy_htsyfnsjw);
        bottomBar = findViewById(R.id.record_em_xbnyhmYnux);
        selectionCountText = (TextView) findViewById(R.id.record_em_rjinf_unhpjw_xjq_yjcyAnjb);
        folderNameText = (TextView) findViewById(R.id.record_em_ytuInwYjcyAnjb);
        RecyclerView imageListView = (RecyclerView) findViewById(R.id.record_em_nrlWjhdhqjwAnjb);
        selectedListView = (RecyclerView) findViewById(R.id.record_em_xjqjhyWjhdhqjwAnjb);
        folderListView = (RecyclerView) findViewById(R.id.record_em_inwWjhdhqjwAnjb);
        findViewById(R.id.record_em_anijtHtsyfnsjw).setOnClickListener(this);
        findViewById(R.id.record_em_nrfljHtsyfnsjw).setOnClickListener(this);
        findViewById(R.id.record_em_fqqHtsyfnsjw).setOnClickListener(this);
        findViewById(R.id.record_em_rjinf_unhpjw_ijqjyj_fqq).setOnClickListener(this);
        findViewById(R.id.record_em_ytuInwHtsyfnsjw).setOnClickListener(this);
        findViewById(R.id.record_em_ytuLfqqjwdGys).setOnClickListener(this);
        findViewById(R.id.record_em_ytuHfrjwfGys).setOnClickListener(this);
        findViewById(R.id.record_em_ytuGfhpGys).setOnClickListener(this);
        accentColor = getResources().getColor(R.color.record_em_rjinft_unhpjw_rfns_htqtw);
        ContextCompat.getColor(getApplicationContext(), R.color.record_em_rjinft_unhpjw_lwfd_htqtw);
        // Next stays disabled until updateSelectionBar finds at least one item in the strip.
        nextButton.setEnabled(false);
        firstTabTitle.setTextColor(defaultColor);
        secondTabTitle.setTextColor(defaultColor);
        thirdTabTitle.setTextColor(defaultColor);
        // All tabs are reset first, then only the first tab is highlighted.
        firstTabIndicator.setVisibility(View.INVISIBLE);
        secondTabIndicator.setVisibility(View.INVISIBLE);
        thirdTabIndicator.setVisibility(View.INVISIBLE);
        firstTabTitle.setTextColor(accentColor);
        firstTabIndicator.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.INVISIBLE);
        selectionBar.setVisibility(View.INVISIBLE);
        emptyView.setVisibility(View.VISIBLE);

        LinearLayoutManager vertLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // 1 is LinearLayoutManager.VERTICAL, so the folder list scrolls up and down.
        vertLayout.setOrientation(1);
        folderListView.setLayoutManager(vertLayout);
        folderAdapter = new MaterialListAdapter(this);
        folderListView.setAdapter(folderAdapter);
        folderAdapter.setClickListener(1910.0, 1843.0f, new RecorderItemListenerA(this));

        LinearLayoutManager horizLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The layout is built vertical and then switched to 0, LinearLayoutManager.HORIZONTAL, so
        // the strip scrolls sideways.
        horizLayout.setOrientation(0);
        selectedListView.setLayoutManager(horizLayout);
        selectedMediaAdapter = new ClipAdapter(this);
        selectedListView.setAdapter(selectedMediaAdapter);
        SwipeCallback swipeCallback = new SwipeCallback(selectedMediaAdapter);
        // The swipe helper works on the strip only, through the same adapter that the selection
        // code adds to and removes from.
        new ItemTouchHelper(swipeCallback).attachToRecyclerView(selectedListView);
        selectedMediaAdapter.listener = new RecorderItemListenerB(this);

        // three thumbnails per row; the leftover width is split into the margin
        int spaceDp = (int) ScreenMetrics.dpToPx(this, 8.0f);
        int thumbSize = ScreenMetrics.getScreenWidth(this);
        // If dpToPx yields 24 px on a 1080 px screen, a cell is (1080 - 48) / 3 = 344 and 48 px
        // are left over, giving a margin of 24.
        int thumbSingle = (thumbSize - spaceDp * 2) / 3;
        int thumbLeftover = thumbSize - thumbSingle * 3;
        int extraMargin = thumbLeftover / 2;
        // With an odd leftover the half is rounded up: for a 1081 px width the leftover is 49, 49
        // / 2 = 24, and since 49 > 48 the margin becomes 25.
        if (thumbLeftover > extraMargin * 2) { extraMargin++; }

        int footerHeight = (int) ScreenMetrics.dpToPx(this, 140.0f);
        new GridLayoutManager(this, 3);
        new BottomSpaceDecoration(this, footerHeight);

        // All three grids share the same cell size and margin, so their pages line up.
        firstMediaAdapter = new EffectListAdapter(this, thumbSingle, extraMargin);
        secondMediaAdapter = new EffectListAdapter(this, thumbSingle, extraMargin);
        thirdMediaAdapter = new EffectListAdapter(this, thumbSingle, extraMargin);
        firstMediaAdapter.listener = new RecorderSelectListenerA(this);
        secondMediaAdapter.listener = new RecorderSelectListenerB(this);
        thirdMediaAdapter.listener = new RecorderSelectListenerC(this);

        arrowImage = (ImageView) findViewById(R.id.record_em_itbs_fwwtb);
        viewPager = (ViewPager) findViewById(R.id.record_em_lfqqjwd_ufljw);
        // A limit of 3 keeps all three pages alive off screen, so each grid adapter stays attached
        // while another page is showing.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter = new RecordPagerAdapter(firstMediaAdapter, secondMediaAdapter, thirdMediaAdapter);
        viewPager.setAdapter(pagerAdapter);
        ((TabLayout) findViewById(R.id.record_em_lfqqjwd_yfg)).setupWithViewPager(viewPager);

        viewPager.addOnPageChangeListener(new RecorderPageChangeListener(this));

        MediaScanner scanner = new MediaScanner(0);
        // PreviewManager is a process-wide singleton, created lazily with this activity and a
        // fresh scanner only the first time.
        if (PreviewManager.instance == null) {
            PreviewManager.instance = new PreviewManager(this, scanner);
        }
        PreviewManager manager = PreviewManager.instance;
        // When a prior executor exists, it is shut down and the manager's context is cleared
        // before a new single-thread executor replaces it, so each onCreate runs its load on its
        // own executor.
        if (manager.executor != null) {
            ExecutorService execSvc = manager.executor;
            if (execSvc != null) {
                execSvc.shutdown();
            }
            manager.context = null;
        }
        manager.executor = Executors.newFixedThreadPool(1);
        PreviewManager.createdCount += 1;
        PreviewManager manager2 = PreviewManager.instance;
        // The listener is set before the loader is submitted, so a result produced by the loader
        // has a listener bound to this activity to report to.
        manager2.setListener(true, new RecorderBinding(this));
        manager2.executor.submit(new PreviewLoader(manager2));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the folder list is open, Back only closes it and stays on this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && folderListView != null && folderListView.getVisibility() == View.VISIBLE) {
            folderListView.setVisibility(View.INVISIBLE);
            arrowImage.setRotation(0.0f);
            return true;
        }
        // In every other case the key goes to the default handling, which for Back leaves the
        // screen.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static forwarders give code holding only the activity reference a way to call its instance
     * methods; each passes its arguments through unchanged.
     */
    public static void applySelectionStatic(Recorder_em_RjinfUnhpjwFhynanyd outer, boolean flag1, boolean flag2, char listId, boolean action, int indexDelta, MediaInfo mediaItem) {
        outer.applySelection(flag1, flag2, listId, action, indexDelta, mediaItem);
    }

    public static void updateSelectionBarStatic(Recorder_em_RjinfUnhpjwFhynanyd instance, boolean show, double unused) {
        instance.updateSelectionBar(show, unused);
    }

    public static boolean toggleItemStatic(Recorder_em_RjinfUnhpjwFhynanyd instance, float unused, MediaInfo mediaItem) {
        return instance.toggleItemSelection(unused, mediaItem);
    }

    public static void onFolderLoaded(Recorder_em_RjinfUnhpjwFhynanyd instance, float unused, FolderManager manager) {
        // Stores the manager and then picks the folder: its recorderItem, else its recentItem,
        // else the first entry in itemsByKey iteration order, where a candidate counts as empty
        // when it is null, has a null allSegments, or has zero segments.
        String displayPath;
        instance.folderInfo = manager;
        if (instance.folderInfo != null) {
            instance.selectedFolder = instance.folderInfo.recorderItem;
            if (instance.selectedFolder == null || instance.selectedFolder.allSegments == null || instance.selectedFolder.allSegments.size() == 0) {
                instance.selectedFolder = instance.folderInfo.recentItem;
            }
            if (instance.selectedFolder == null || instance.selectedFolder.allSegments == null || instance.selectedFolder.allSegments.size() == 0) {
                FolderManager folderInfo = instance.folderInfo;
                SegmentList firstFolder = null;
                Iterator<String> iter = folderInfo.itemsByKey.keySet().iterator();
                // The first folder is taken even if it is empty; if itemsByKey has no keys,
                // selectedFolder ends up null and the else branch below clears everything.
                if (iter.hasNext()) { firstFolder = folderInfo.itemsByKey.get(iter.next()); }
                instance.selectedFolder = firstFolder;
            }
            // Closing the folder list and resetting the arrow keeps them in the same state as
            // toggleFolderList and handleBack.
            instance.folderListView.setVisibility(View.INVISIBLE);
            instance.arrowImage.setRotation(0.0f);
            if (instance.selectedFolder != null) {
                // Only one grid is filled here: priorSegments take precedence and open page 0,
                // otherwise normalSegments open page 1; the other grid is filled later, when its
                // tab is clicked.
                if (instance.selectedFolder.priorSegments.size() > 0) {
                    instance.secondMediaAdapter.setItems(666, 't', 'n', instance.selectedFolder.priorSegments);
                    if (instance.viewPager != null) { instance.viewPager.setCurrentItem(0); }
                } else if (instance.selectedFolder.normalSegments.size() > 0) {
                    instance.firstMediaAdapter.setItems(666, 't', 'n', instance.selectedFolder.normalSegments);
                    if (instance.viewPager != null) { instance.viewPager.setCurrentItem(1); }
                }
                displayPath = instance.selectedFolder.path;
                if (instance.pagerAdapter != null && instance.selectedFolder.normalSegments != null) {
                    // Flags for pages 1 and 0 record whether their lists have items; page 2's flag
                    // is set only by refreshThirdTab or by the no-folder branch.
                    instance.pagerAdapter.setPageHidden(true, 1070.0, 1, instance.selectedFolder.normalSegments.size() > 0);
                }
                if (instance.pagerAdapter != null && instance.selectedFolder.priorSegments != null) {
                    instance.pagerAdapter.setPageHidden(true, 1070.0, 0, instance.selectedFolder.priorSegments.size() > 0);
                }
            } else {
                instance.firstMediaAdapter.setItems(666, 't', 'n', null);
                instance.secondMediaAdapter.setItems(666, 't', 'n', null);
                instance.thirdMediaAdapter.setItems(666, 't', 'n', null);
                if (instance.pagerAdapter != null) {
                    instance.pagerAdapter.setPageHidden(true, 1070.0, 1, false);
                    instance.pagerAdapter.setPageHidden(true, 1070.0, 0, false);
                    instance.pagerAdapter.setPageHidden(true, 1070.0, 2, false);
                }
                // With no folder at all, every grid is emptied, all three page flags are set to
                // false, and the title shows this prompt.
                displayPath = "Select Directory";
            }
            instance.folderNameText.setText(displayPath);
        }
        // The folder list receives the manager even when it is null, so it mirrors whatever the
        // load returned.
        instance.folderAdapter.setItems(true, instance.folderInfo);
    }

    public final void updateSelectionBar(boolean action, double unused) {
        // A null or empty strip shows the empty view, hides both bars and disables Next.
        if (selectedMediaAdapter == null || selectedMediaAdapter.getItemCount() <= 0) {
            emptyView.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.INVISIBLE);
            selectionBar.setVisibility(View.INVISIBLE);
            ContextCompat.getColor(getApplicationContext(), R.color.record_em_rjinft_unhpjw_lwfd_htqtw);
            nextButton.setEnabled(false);
        } else {
            bottomBar.setVisibility(View.VISIBLE);
            selectionBar.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);
            ClipAdapter adapter = selectedMediaAdapter;
            int count = 0;
            // Enabled items are counted as videos and the rest as images, so a strip of two videos
            // and one photo reads "Select 2 video / 1 image".
            for (int i = 0; i < adapter.items.size(); i++) {
                if (adapter.items.get(i).enabled) { count++; }
            }
            int photoCount = 0;
            for (int i = 0; i < adapter.items.size(); i++) {
                if (!adapter.items.get(i).enabled) { photoCount++; }
            }
            String label = String.format("Select %d video / %d image", Integer.valueOf(count), Integer.valueOf(photoCount));
            selectionCountText.setText(label);
            ContextCompat.getColor(getApplicationContext(), R.color.record_em_rjinft_unhpjw_rfns_htqtw);
            nextButton.setEnabled(true);
        }
    }

    /**
     * Loads the folder's priorSegments into the second grid, or clears it, and sets page 0's flag
     * to whether that list has items.
     */
    public void refreshSecondTab(boolean unused) {
        if (selectedFolder != null) {
            secondMediaAdapter.setItems(666, 't', 'n', selectedFolder.priorSegments);
        } else {
            secondMediaAdapter.setItems(666, 't', 'n', null);
        }
        if (pagerAdapter != null && selectedFolder != null && selectedFolder.priorSegments != null) {
            pagerAdapter.setPageHidden(true, 1070.0, 0, selectedFolder.priorSegments.size() > 0);
        }
    }

    /**
     * Opens a picker on the external images table; request code 512 routes the chosen URI into
     * onActivityResult, and a failure to start it is only printed.
     */
    public void openGalleryPicker(float unused, double delay) {
        try {
            Intent pickIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pickIntent, 512);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the item full size: a video (enabled) in a video player, an image in an image viewer,
     * through the same file provider as the camera. Without such an app nothing opens.
     */
    public final void applySelection(boolean updateUi, boolean notify, char listId, boolean action, int indexDelta, MediaInfo mediaItem) {
        boolean enabled = mediaItem.enabled;
        try {
            // The title is treated as a file path; getUriForFile throws IllegalArgumentException
            // for a file outside the provider's configured paths, which the catch below swallows
            // along with a missing viewer app.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(mediaItem.getTitle()));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, enabled ? "video/*" : "image/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onNextClicked(String flag, double unused1, double unused2, boolean unused3, String unused4) {
        Log.i("Test", "NextBtnClicked!");
        // The strip's own list is read directly, so conversion follows the order in which items
        // were added.
        List<MediaInfo> allItems = selectedMediaAdapter.items;
        List<MediaInfo> pending = new ArrayList<>();
        List<CropState> effectItems = new ArrayList<>();
        if (allItems != null) {
            for (MediaInfo item : allItems) {
                if (item.enabled) { pending.add(item); }
            }
            // Only the video items are passed in, and this runs before the loop below, which reads
            // startTime from those same items.
            MediaInfoReader.readAllMetadata(pending);
            // cleared as soon as an item of the other kind is met
            boolean onlyImages = true;
            boolean onlyVideos = true;
            for (MediaInfo item : allItems) {
                CropState state;
                // Each video becomes an Effect timed from its startTime; each image becomes an
                // ImageClip with a fixed modifiedAt.
                if (item.enabled) {
                    state = new Effect();
                    state.modifiedAt = item.startTime;
                    onlyImages = false;
                } else {
                    state = new ImageClip();
                    state.modifiedAt = 4000L;
                    onlyVideos = false;
                }
                MediaInfo.tickChar++; MediaInfo.tickInt++; MediaInfo.tickChar++;
                state.path = item.subtitle;
                // typeId and position carry the width and height, as set for camera and gallery
                // photos in onActivityResult.
                state.width = item.typeId;
                state.height = item.position;
                state.title = item.getTitle();
                MediaInfo.tickChar++; MediaInfo.tickInt++; MediaInfo.tickChar++;
                // Each state is rotated by the item's index value before it is added.
                state.rotate(item.index);
                effectItems.add(state);
            }
            // At most one event is logged. An empty strip leaves both flags true, so none of the
            // three conditions holds and nothing is logged.
            if (!onlyImages && !onlyVideos) {
                AnalyticsHelper.logEvent(this, "gallery", "media", "both");
            }
            if (onlyImages && !onlyVideos) {
                AnalyticsHelper.logEvent(this, "gallery", "media", "allImage");
            }
            if (!onlyImages && onlyVideos) {
                AnalyticsHelper.logEvent(this, "gallery", "media", "allVideo");
            }
        }
        // The next screen opens only when something was converted; the "pef" extra this activity
        // received is passed on unchanged.
        if (effectItems.size() > 0) {
            selectedItems = effectItems;
            Intent toPreview = new Intent(this, Recorder_em_AnijtRfnsFhynanyd.class);
            toPreview.putExtra("pef", getIntent().getSerializableExtra("pef"));
            startActivity(toPreview);
        }
    }

    /**
     * Returns the item's new selected state. An item already in the strip, found by contains and
     * so by equals, is unmarked, removed and reported as false; otherwise it is marked, appended,
     * scrolled into view and reported as true.
     */
    public final boolean toggleItemSelection(float unused, MediaInfo mediaItem) {
        if (mediaItem == null) { return false; }
        if (selectedMediaAdapter.items.contains(mediaItem)) {
            mediaItem.selected = false;
            selectedMediaAdapter.removeItem(2083.0f, mediaItem);
            updateSelectionBar(true, 806.0);
            return false;
        }
        mediaItem.selected = true;
        selectedMediaAdapter.addItem(998.0, 'r', mediaItem);
        if (selectedMediaAdapter.getItemCount() > 0) {
            // Scrolls to the last position, where addItem is expected to have placed the new item.
            selectedListView.smoothScrollToPosition(selectedMediaAdapter.getItemCount() - 1);
        }
        updateSelectionBar(true, 806.0);
        return true;
    }

    /**
     * Empties the strip and recounts it, which disables Next, then redraws all three grids so
     * their items are bound again after the strip change.
     */
    public void resetAdapters(double unused, boolean action) {
        selectedMediaAdapter.clearItems("m_diaItemRes01", 'i');
        updateSelectionBar(true, 806.0);
        if (firstMediaAdapter != null) { firstMediaAdapter.notifyDataSetChanged(); }
        if (secondMediaAdapter != null) { secondMediaAdapter.notifyDataSetChanged(); }
        if (thirdMediaAdapter != null) { thirdMediaAdapter.notifyDataSetChanged(); }
    }

    /**
     * Mirrors onKeyDown for the on-screen back button: an open folder list is closed first, and
     * only when it is already hidden does the activity finish.
     */
    public void handleBack(char flag, String tag) {
        if (folderListView != null && folderListView.getVisibility() == View.VISIBLE) {
            folderListView.setVisibility(View.INVISIBLE);
            arrowImage.setRotation(0.0f);
        } else {
            finish();
        }
    }

    /**
     * Loads the folder's normalSegments into the first grid, or clears it, and sets page 1's flag
     * to whether that list has items.
     */
    public void refreshFirstTab(String flag, boolean action, char listId) {
        if (selectedFolder != null) {
            firstMediaAdapter.setItems(666, 't', 'n', selectedFolder.normalSegments);
        } else {
            firstMediaAdapter.setItems(666, 't', 'n', null);
        }
        if (pagerAdapter != null && selectedFolder != null && selectedFolder.normalSegments != null) {
            pagerAdapter.setPageHidden(true, 1070.0, 1, selectedFolder.normalSegments.size() > 0);
        }
    }

    /**
     * Flips the folder list's visibility; the arrow turns to 180 degrees while the list is open
     * and back to 0 when it closes, matching the resets in onKeyDown, handleBack and
     * onFolderLoaded.
     */
    public void toggleFolderList(boolean force, double unused, boolean action) {
        if (folderListView.getVisibility() == View.VISIBLE) {
            folderListView.setVisibility(View.INVISIBLE);
            arrowImage.setRotation(0.0f);
        } else {
            folderListView.setVisibility(View.VISIBLE);
            arrowImage.setRotation(180.0f);
        }
    }

    /**
     * Queries the URI with the optional selection and returns the _data column of the first row,
     * or null when the cursor is null or has no rows; the cursor is closed in every case,
     * including when reading the column throws.
     */
    public static String getFilePathFromUri(Context ctx, Uri uri, String selection) {
        String filePath = null;
        Cursor cursor = ctx.getContentResolver().query(uri, null, selection, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                filePath = cursor.getString(cursor.getColumnIndex("_data"));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return filePath;
    }
}
