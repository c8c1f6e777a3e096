/*
 * Shows one fixed-width cell per MAINFUNC constant, each with that constant's label and icon, in
 * the order the enum declares them. The functions array fixes both the item count and the order of
 * cells. Each cell is one sixth-and-a-half of the screen width wide. Click handling is set up once
 * per cell, when its holder is created, and is given the holder, this adapter and the cell view.
 * The adapter keeps the FunctionClickListener passed to its constructor in a public field.
 */
package com.quanevex.screen.recorder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.GlStringUtil;
import app.media2.ScreenMetrics;
import app.sticker.MainFuncClickListener;

import com.beauty.magic.videoeditor.bestvideo.R;

/**
 * Uses the raw RecyclerView.Adapter type, so onBindViewHolder has to cast each holder back to
 * FunctionViewHolder.
 */
public class MainFuncAdapter extends RecyclerView.Adapter {
    /**
     * Incremented once for each holder created; the arithmetic is on a char, so it advances
     * through character codes.
     */
    public static char createCount = 's';

    /**
     * The constant order here is the cell order on screen, because functions is built from
     * values(). Each label matches its constant's name.
     */
    public enum MAINFUNC {
        TRIM("TRIM", R.mipmap.record_em_nhts_ywnr),
        MUSIC("MUSIC", R.mipmap.record_em_nhts_rzxnh),
        CROP("CROP", R.mipmap.record_em_nhts_hwtu),
        EFFECT("EFFECT", R.mipmap.record_em_nhts_jkkjhy),
        FILTER("FILTER", R.mipmap.record_em_nhts_knqyjw),
        TEXT("TEXT", R.mipmap.record_em_nhts_ycy),
        VOLUME("VOLUME", R.mipmap.record_em_nhts_atqzrj),
        FLIP("FLIP", R.mipmap.record_em_nhts_kqnu),
        ROTATE("ROTATE", R.mipmap.record_em_nhts_wtyfyj);

        public String label;
        public int iconRes;

        MAINFUNC(String label, int iconRes) {
            this.label = label;
            this.iconRes = iconRes;
        }

        /**
         * These static accessors read the fields directly, so a null argument throws
         * NullPointerException.
         */
        public static int getIconRes(MAINFUNC function) {
            return function.iconRes;
        }

        public static String getLabel(MAINFUNC function) {
            return function.label;
        }
    }

    /**
     * Kept exactly as passed to the constructor; it is not checked for null here.
     */
    public FunctionClickListener listener;

    public MainFuncAdapter(FunctionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return functions.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FunctionViewHolder viewHolder = (FunctionViewHolder) holder;
        // Out-of-range positions are skipped, and the recycled cell then keeps whatever it showed
        // before.
        if (position >= 0 && position < functions.length) {
            FunctionViewHolder.getTitleView(viewHolder).setText(MAINFUNC.getLabel(functions[position]));
            FunctionViewHolder.getIconView(viewHolder).setImageResource(MAINFUNC.getIconRes(functions[position]));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // Counts holder creations only, not binds, so it grows only while RecyclerView needs new
        // views.
        createCount++;
        View root = GlStringUtil.a(viewGroup, R.layout.record_em_fifuyjw_rfns_kzsh, viewGroup, false);
        // The float division result is truncated by the cast; for example, a 1080 px wide screen
        // gives 1080 / 6.5 = 166.15, so each cell is 166 px wide.
        int width = (int) (ScreenMetrics.getScreenWidth(viewGroup.getContext()) / 6.5f);
        return new FunctionViewHolder(root, width);
    }

    public interface FunctionClickListener {
        void onFunctionClick(MAINFUNC function);
    }

    /**
     * Field initialisers run before the constructor body, so this array is filled before
     * getItemCount can be called.
     */
    public MAINFUNC[] functions = MAINFUNC.values();

    /**
     * This is an inner class rather than a static one so it can hand MainFuncAdapter.this to the
     * click listener.
     */
    public class FunctionViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;

        public FunctionViewHolder(View v, int width) {
            super(v);
            // The width is fixed from the screen size, and MATCH_PARENT makes each cell as tall as
            // the RecyclerView.
            v.setLayoutParams(new RecyclerView.LayoutParams(width, RecyclerView.LayoutParams.MATCH_PARENT));
            icon = (ImageView) v.findViewById(R.id.record_em_rfns_kzsh_nhts);
            title = (TextView) v.findViewById(R.id.record_em_rfns_kzsh_sfrj);
            v.findViewById(R.id.record_em_kzs_sjb_nsin);
            // Created once per holder rather than on every bind, so it gets the holder itself
            // instead of a fixed position.
            v.setOnClickListener(new MainFuncClickListener(this, MainFuncAdapter.this, v));
        }

        public static ImageView getIconView(FunctionViewHolder viewHolder) {
            return viewHolder.icon;
        }

        public static TextView getTitleView(FunctionViewHolder viewHolder) {
            return viewHolder.title;
        }
    }
}
