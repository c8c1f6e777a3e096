package com.quanevex.screen.recorder;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.media.PermissionHelper;
import app.sticker.PermissionClickListener;
import app.sticker.ShareAppListener;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_IwfkyFhynanyd;

/**
 * The home screen: the function grid, the new-edit entry, the materials store, the works screen and
 * sharing the app. A grid tap keeps its function for the media picker's "pef" extra.
 */
public class MainActivity extends BaseActivity implements MainFuncAdapter.FunctionClickListener,
        PermissionHelper.PermissionResultCallback {

    public final PermissionHelper permissionHelper = new PermissionHelper(this);
    public MainFuncAdapter.MAINFUNC pendingFunction;

    public static PermissionHelper getPermissionHelper(MainActivity host) {
        return host.permissionHelper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RecyclerView functions = findViewById(R.id.main_functions);
        functions.setLayoutManager(new NoScrollGridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false));
        functions.setAdapter(new MainFuncAdapter(this));
        // New edit opens the picker with no function; a grid tap (onFunctionClick) passes its own.
        findViewById(R.id.main_new).setOnClickListener(view -> {
            pendingFunction = null;
            new PermissionClickListener(this).onClick(view);
        });
        findViewById(R.id.main_works).setOnClickListener(view -> startActivity(
                new Intent(this, Recorder_em_IwfkyFhynanyd.class)));
        // The store opens on its first tab (stickers); "material_page" picks the tab.
        findViewById(R.id.main_materials).setOnClickListener(view -> startActivity(
                new Intent(this, MaterialActivity.class).putExtra("material_page", 0)));
        findViewById(R.id.main_share).setOnClickListener(new ShareAppListener(this));
    }

    @Override
    public void onFunctionClick(MainFuncAdapter.MAINFUNC function) {
        pendingFunction = function;
        new PermissionClickListener(this).onClick(null);
    }

    /**
     * The storage request of PermissionClickListener: once granted, the same click runs again and
     * opens the picker with the pending function; denied keeps the home.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionHelper.requestCode && permissionHelper.hasPermissions(0, 'r')) {
            new PermissionClickListener(this).onClick(null);
        }
    }
}
