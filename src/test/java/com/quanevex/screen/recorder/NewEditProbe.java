package com.quanevex.screen.recorder;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RjinfUnhpjwFhynanyd;
import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class NewEditProbe {
    @Test
    public void probe() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        File pics = home.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File photo = new File(pics, "a.png");
        Bitmap bmp = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
        File photo2 = new File(pics, "b.png");
        try (FileOutputStream out = new FileOutputStream(photo2)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
        MatrixCursor images = new MatrixCursor(new String[]{"_id", "_data", "datetaken", "bucket_id",
                "bucket_display_name", "orientation", "date_added", "date_modified", "width", "height"});
        MatrixCursor videos = new MatrixCursor(new String[]{"_id", "_data", "datetaken", "bucket_id",
                "bucket_display_name", "duration", "date_added", "date_modified", "width", "height"});
        ShadowContentResolver.registerProviderInternal("media", new Tables(images, videos));

        ((androidx.recyclerview.widget.RecyclerView) home.findViewById(R.id.main_functions)).getChildAt(3).performClick();
        System.out.println("requested " + shadowOf(home).getLastRequestedPermission());
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.onRequestPermissionsResult(18, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent next = shadowOf(home).getNextStartedActivity();
        System.out.println("next " + next);
        Recorder_em_RjinfUnhpjwFhynanyd picker = Robolectric.buildActivity(Recorder_em_RjinfUnhpjwFhynanyd.class, next).setup().get();
        for (int i = 0; i < 100 && picker.folderInfo == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("folder " + picker.folderInfo + " sel " + picker.selectedFolder + " " + (picker.selectedFolder == null ? "" : picker.selectedFolder.allSegments.size()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        java.util.List<android.view.View> rows = new java.util.ArrayList<>();
        collect(picker.viewPager, rows);
        System.out.println("rows " + rows.size() + " first " + picker.firstMediaAdapter.getItemCount() + " second " + picker.secondMediaAdapter.getItemCount() + " third " + picker.thirdMediaAdapter.getItemCount());
        for (android.view.View r : rows) r.performClick();
        System.out.println("selected " + picker.selectedMediaAdapter.getItemCount() + " next " + picker.nextButton.isEnabled());
        picker.nextButton.performClick();
        Intent toEditor = shadowOf(picker).getNextStartedActivity();
        System.out.println("editor intent " + toEditor + " pef " + (toEditor == null ? null : toEditor.getSerializableExtra("pef")));
        Recorder_em_AnijtRfnsFhynanyd editor = Robolectric.buildActivity(Recorder_em_AnijtRfnsFhynanyd.class, toEditor).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        System.out.println("editor media " + editor.mediaList + " player " + editor.player + " effect " + editor.effectPanel + " clip " + editor.clipPanel);
    }

    static void collect(android.view.View v, java.util.List<android.view.View> out) {
        if (v.getId() == R.id.record_em_nrlAnjb && v.isShown()) out.add(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    static class Tables extends ContentProvider {
        final Cursor images, videos;
        Tables(Cursor images, Cursor videos) { this.images = images; this.videos = videos; }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return uri.getPath().contains("/images/") ? images : videos; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
