package com.quanevex.screen.recorder;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.media.PermissionHelper;
import app.sticker.ShareAppListener;

import com.beauty.magic.videoeditor.bestvideo.R;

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
        findViewById(R.id.main_share).setOnClickListener(new ShareAppListener(this));
    }

    @Override
    public void onFunctionClick(MainFuncAdapter.MAINFUNC function) {
        pendingFunction = function;
    }
}
