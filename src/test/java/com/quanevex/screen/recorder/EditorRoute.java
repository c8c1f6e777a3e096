package com.quanevex.screen.recorder;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RjinfUnhpjwFhynanyd;
import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The host's part of reaching the editor from the home, as a user on a device would: the device's
 * storage with photos and videos in its media tables, the user's taps and the permission answer.
 * Everything in between is the app's own code. Used by the tests and by AppStart.
 */
public final class EditorRoute {

    public static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final MatrixCursor images = new MatrixCursor(new String[]{"_id", "_data", "datetaken",
            "bucket_id", "bucket_display_name", "orientation", "date_added", "date_modified", "width", "height"});
    private final MatrixCursor videos = new MatrixCursor(new String[]{"_id", "_data", "datetaken",
            "bucket_id", "bucket_display_name", "duration", "date_added", "date_modified", "width", "height"});
    private int nextId = 1;

    /** Mounted shared storage with empty media tables. */
    public EditorRoute() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowContentResolver.registerProviderInternal("media", new MediaTables(images, videos));
        // The FileProvider keeps the storage root it read first; each test's storage is a new folder.
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A photo (a solid PNG) in folder DCIM/BUCKET of the shared storage, listed in the image table. */
    public File addPhoto(String bucket, String name, int color) throws IOException {
        File file = storageFile(bucket, name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        images.addRow(new Object[]{nextId++, file.getPath(), 0, bucket, bucket, 0, 0,
                1700000000L + nextId, 64, 48});
        return file;
    }

    /** A video file of DURATION ms in folder DCIM/BUCKET, listed in the video table. */
    public File addVideo(String bucket, String name, long duration) throws IOException {
        File file = storageFile(bucket, name);
        file.createNewFile();
        videos.addRow(new Object[]{nextId++, file.getPath(), 0, bucket, bucket, duration, 0,
                1700000000L + nextId, 160, 120});
        return file;
    }

    private static File storageFile(String bucket, String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/" + bucket);
        dir.mkdirs();
        return new File(dir, name);
    }

    /**
     * A new default EventBus: editors that earlier tests in this JVM left open stay registered on
     * the old one, out of this test's way.
     */
    public static void newEventBus() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user's answer to the storage request the home made. */
    public static void answerStorage(MainActivity home, boolean grant) {
        if (grant) {
            shadowOf(home.getApplication()).grantPermissions(STORAGE);
        } else {
            shadowOf(home.getApplication()).denyPermissions(STORAGE);
        }
        int result = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode,
                STORAGE, new int[]{result, result});
    }

    /** The next screen of this app the activity started, past the system's permission requests. */
    public static Intent nextScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /** Starts the screen the activity asked for, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        Intent next = nextScreen(from);
        if (next == null) {
            return null;
        }
        try {
            Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the picker's scan thread finish and its result reach the screen. */
    public static void awaitScan(Recorder_em_RjinfUnhpjwFhynanyd picker) throws InterruptedException {
        for (int i = 0; i < 250 && picker.folderInfo == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows the grid of this tab adapter shows. */
    public static ViewGroup[] rowsOf(Activity screen, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = find(screen.getWindow().getDecorView(), adapter);
        ViewGroup[] rows = new ViewGroup[list.getChildCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = (ViewGroup) list.getChildAt(i);
        }
        return rows;
    }

    private static RecyclerView find(View view, RecyclerView.Adapter<?> adapter) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() == adapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * From the home to the editor: FUNCTION's grid cell (or New edit when null), storage granted,
     * in the picker every item of the "All" tab selected, then Next. Runs the editor's first
     * frame, where the function opens.
     */
    public static Recorder_em_AnijtRfnsFhynanyd openEditor(MainFuncAdapter.MAINFUNC function)
            throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (function == null) {
            home.findViewById(R.id.main_new).performClick();
        } else {
            RecyclerView grid = home.findViewById(R.id.main_functions);
            grid.getChildAt(function.ordinal()).performClick();
        }
        answerStorage(home, true);
        Recorder_em_RjinfUnhpjwFhynanyd picker = follow(home);
        awaitScan(picker);
        picker.findViewById(R.id.record_em_fqqHtsyfnsjw).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (ViewGroup row : rowsOf(picker, picker.thirdMediaAdapter)) {
            row.findViewById(R.id.record_em_nrlAnjb).performClick();
        }
        picker.nextButton.performClick();
        Recorder_em_AnijtRfnsFhynanyd editor = follow(picker);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return editor;
    }

    /** The device's media tables: images for the image query, videos for the video query. */
    public static class MediaTables extends ContentProvider {
        private final MatrixCursor images;
        private final MatrixCursor videos;

        public MediaTables(MatrixCursor images, MatrixCursor videos) {
            this.images = images;
            this.videos = videos;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor table = uri.getPath().contains("/images/") ? images : videos;
            table.moveToPosition(-1);
            return table;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
