/*
 * Lists the image files of one folder in a four-column grid and hands a tapped file to the
 * listener. setPack refills the shared images list and tells the adapter, which loads each file
 * with Glide and sets its tap to call choose. The close label, and close itself, remove the panel
 * from its parent.
 */
package com.quanevex.screen.recorder.ui.editor.sticker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sticker.StickerFile;
import app.media2.ScreenMetrics;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The images of one downloaded sticker pack in a grid. A tap hands the image's file to the
 * listener, which puts it on the sticker view and the sticker track as a GIF from the store is put
 * there (a GifSticker read from the file, sourceType 1).
 */
public class StickerPackPanel extends FrameLayout {

    public interface Listener {
        void addGifSticker(String n, boolean r, String path, StickerFile file);
    }

    public final Listener listener;
    public final List<File> images = new ArrayList<>();
    public final RecyclerView grid;

    public StickerPackPanel(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        setBackgroundColor(0xFF222222);
        int padding = (int) ScreenMetrics.dpToPx(context, 8.0F);
        this.grid = new RecyclerView(context);
        this.grid.setLayoutManager(new GridLayoutManager(context, 4));
        this.grid.setAdapter(new ImageAdapter());
        // The 40 dp top padding leaves room for the close label drawn over the grid's top end.
        // Turning off clipping lets rows scroll through the padding.
        this.grid.setPadding(padding, (int) ScreenMetrics.dpToPx(context, 40.0F), padding, padding);
        this.grid.setClipToPadding(false);
        // The grid is full width and 240 dp high. The close label is added after it, so it draws
        // above the grid.
        addView(this.grid, new LayoutParams(-1, (int) ScreenMetrics.dpToPx(context, 240.0F)));
        TextView close = new TextView(context);
        close.setText(R.string.sticker_pack_close);
        close.setTextColor(Color.WHITE);
        close.setPadding(padding * 2, padding, padding * 2, padding);
        close.setOnClickListener(v -> close());
        addView(close, new LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
    }

    /**
     * Shows the images found in the pack's folder, in name order. Files that are not images and
     * sub-folders are left out; a missing folder shows nothing.
     */
    public void setPack(String dirPath) {
        this.images.clear();
        // listFiles gives null for a missing path or a non-folder, so the list stays empty and the
        // grid is cleared.
        File[] files = dirPath != null ? new File(dirPath).listFiles() : null;
        if (files != null) {
            // Files sort by pathname, which is name order inside one folder.
            Arrays.sort(files);
            for (File file : files) {
                // Locale.ROOT lowercasing lets ".PNG" or ".Jpeg" match the same way whatever the
                // device language.
                String name = file.getName().toLowerCase(Locale.ROOT);
                if (file.isFile() && (name.endsWith(".png") || name.endsWith(".gif") || name.endsWith(".jpg")
                        || name.endsWith(".jpeg") || name.endsWith(".webp"))) {
                    this.images.add(file);
                }
            }
        }
        // The adapter is told even when nothing was found, so a previous pack's images disappear.
        this.grid.getAdapter().notifyDataSetChanged();
    }

    public void choose(File image) {
        if (this.listener != null) {
            // Only the absolute path is passed; the StickerFile argument is null.
            this.listener.addGifSticker("m_addPack0", true, image.getAbsolutePath(), null);
        }
    }

    public void close() {
        // When the panel is already detached the parent is null, so calling close again does
        // nothing.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    public final class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            int size = (int) ScreenMetrics.dpToPx(parent.getContext(), 64.0F);
            // Each cell fills its column's width and is 64 dp high, and FIT_CENTER keeps the
            // image's proportions inside it.
            image.setLayoutParams(new RecyclerView.LayoutParams(-1, size));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            File file = images.get(position);
            Glide.with(holder.itemView.getContext()).load(file).into((ImageView) holder.itemView);
            // The tap listener is set again on each bind, because recycled holders would otherwise
            // open the file of an earlier position.
            holder.itemView.setOnClickListener(v -> choose(file));
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
