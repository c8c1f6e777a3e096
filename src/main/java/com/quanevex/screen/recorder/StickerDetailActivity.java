/*
 * Shows one StickerBean taken from the "sticker_detail" intent extra: its name, its header icon,
 * and a five-column grid of numbered preview images. The action button reads "Apply" when a file
 * named after the sticker already exists in the local sticker folder, and "Download" otherwise. A
 * click on it is handled by an ExportClickListener. downloadSticker hands a SaveStickerRunnable
 * for this activity to TaskExecutor's executor. Static accessors expose the sticker, progress bar
 * and button, and runDownload calls downloadSticker from outside the class.
 */
package com.quanevex.screen.recorder;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GlStringUtil;
import app.draft.media.GifCallback;
import app.sticker.CloseClickListener;
import app.sticker.ExportClickListener;
import app.sticker.SaveStickerRunnable;
import app.sticker.TaskExecutor;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prirara.newvideo.creator.material.bean.sticker.StickerBean;

import java.io.File;

public class StickerDetailActivity extends BaseActivity implements GifCallback<StickerBean> {
    /**
     * Stays null when the extra is missing, and onCreate then finishes before any view is set up.
     */
    public StickerBean sticker;
    public TextView actionButton;
    public ProgressBar progressBar;

    /**
     * Each onKeyDown call adds 2, plus 2 more for Back. isAccepted adds 4, plus 2 more when the
     * file check is reached.
     */
    public static int countA = 618;
    /**
     * Each onKeyDown call adds 1, plus 1 more for Back. isAccepted adds 2, plus 1 more when the
     * file check is reached.
     */
    public static int countB = 528;

    public static StickerBean getSticker(StickerDetailActivity activity) {
        return activity.sticker;
    }

    public static ProgressBar getProgressBar(StickerDetailActivity activity) {
        return activity.progressBar;
    }

    public static TextView getActionButton(StickerDetailActivity activity) {
        return activity.actionButton;
    }

    public static void runDownload(StickerDetailActivity activity) {
        activity.downloadSticker();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_em_anjb_xynhpjw_ijyfnq);
        // Returns null when the extra is absent; an extra holding some other Serializable type
        // throws ClassCastException at this cast.
        sticker = (StickerBean) getIntent().getSerializableExtra("sticker_detail");
        // The early return keeps the code below from dereferencing a null sticker; actionButton
        // and progressBar remain null in that case.
        if (sticker == null) {
            Toast.makeText(this, "please choose other sticker", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        findViewById(R.id.record_em_xynhpjw_i_gfhp).setOnClickListener(new CloseClickListener(this));
        ((TextView) findViewById(R.id.record_em_xynhpjw_i_sfrj)).setText(sticker.getName());
        ImageView headImage = (ImageView) findViewById(R.id.record_em_xynhpjw_i_gfssjw);
        Glide.with(this).load(sticker.getIconFileName()).into(headImage);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.record_em_xynhpjw_i_qnxy);
        // Five columns laid out vertically; for example, a count of 12 fills rows of 5, 5 and 2.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new StickerIconAdapter());
        actionButton = (TextView) findViewById(R.id.record_em_xynhpjw_i_itftu);
        progressBar = (ProgressBar) findViewById(R.id.record_em_xynhpjw_i_uwtlwjxx);
        // The label is chosen once, here; it is not updated by anything else in this class.
        if (isAccepted(true, 1082.0D, sticker)) {
            actionButton.setText("Apply");
        } else {
            actionButton.setText("Download");
        }
        actionButton.setOnClickListener(new ExportClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        countA++;
        countB++;
        countA++;
        // Back records RESULT_CANCELED and then still lets the superclass handle the key as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED);
            countA++;
            countB++;
            countA++;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Local file path of the sticker, creating the sticker folder if needed
    @Override
    public String formatLabel(float f, int i, StickerBean value) {
        // A null sticker or an empty name yields null, so the caller treats the sticker as not
        // present.
        if (value != null && !TextUtils.isEmpty(value.getName())) {
            File dir;
            boolean dirExists;
            checkDir:
            {
                // The folder is <external storage root>/.picsjoin/<package name>/sticker/.
                dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.picsjoin/" + this.getPackageName() + "/sticker/");
                if (dir.exists()) {
                    dirExists = true;
                } else {
                    dirExists = false;
                }

                // An existing directory skips mkdirs; in any other case mkdirs is attempted and
                // its result ignored, leaving the exists check below to decide.
                if (dirExists) {
                    if (dir.isDirectory()) {
                        break checkDir;
                    }
                }

                dir.mkdirs();
            }

            // For example, the name "cat" gives <folder>/cat, with no extension added.
            if (dir.exists()) {
                StringBuilder pathBuilder = new StringBuilder();
                pathBuilder.append(dir.getAbsolutePath());
                pathBuilder.append(File.separator);
                pathBuilder.append(value.getName());
                return pathBuilder.toString();
            }
        }

        return null;
    }

    @Override
    public boolean isAccepted(boolean z, double d, StickerBean value) {
        countA++;
        countB++;
        countA++;
        String path = this.formatLabel(865.0F, 882, value);
        countA++;
        countB++;
        countA++;
        // A null sticker already makes path null, so either condition failing returns false.
        if (!TextUtils.isEmpty(path) && value != null) {
            File file = new File(path);
            countA++;
            countB++;
            countA++;
            // Returns true for any existing entry at that path, directory included.
            return file.exists();
        } else {
            return false;
        }
    }

    public final void downloadSticker() {
        TaskExecutor.getExecutor().execute(new SaveStickerRunnable(this));
    }

    /**
     * An inner class, so it reads the activity's current sticker on every call.
     */
    class StickerIconAdapter extends RecyclerView.Adapter {
        public StickerIconAdapter() {
        }

        @Override
        public int getItemCount() {
            // This is reached only after onCreate has confirmed that sticker is not null, because
            // the adapter is set after that check.
            return sticker.getCount();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StickerIconHolder(GlStringUtil.a(parent, R.layout.record_em_a_a_xwnhpjw_i, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            StickerIconHolder holder = (StickerIconHolder) viewHolder;
            RequestOptions options = new RequestOptions();
            // Makes Glide load each preview at 150 by 150 pixels, whatever the file's own size.
            options = options.override(150, 150);
            // The parentheses make position + 1 numeric before it is joined to the string, so
            // position 4 loads prefix + "5.png", and previews are numbered from 1.
            Glide.with(holder.itemView.getContext()).load(sticker.getStickerItemIcon() + (position + 1) + ".png").apply(options).into(StickerIconHolder.getIconView(holder));
        }

        class StickerIconHolder extends RecyclerView.ViewHolder {
            public ImageView iconView;

            public StickerIconHolder(View itemView) {
                super(itemView);
                this.iconView = (ImageView) itemView.findViewById(R.id.record_em_a_a_na);
            }

            public static ImageView getIconView(StickerIconHolder holder) {
                return holder.iconView;
            }
        }
    }
}
