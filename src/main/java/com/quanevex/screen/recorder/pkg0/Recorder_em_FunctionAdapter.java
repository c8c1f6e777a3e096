/*
 * Shows a fixed set of six clip-editing actions as a row of icon-and-label tiles in a
 * RecyclerView. The nested enum supplies each tile's label and icon, and its declaration order
 * sets the tile order through values(). onCreateViewHolder sizes every tile to one sixth of the
 * usable screen width, and onBindViewHolder fills the tile's text and image by position. Each
 * holder attaches an ItemSelectListener built from itself and this adapter to its item view, while
 * the adapter keeps the FunctionSelectListener passed to its constructor.
 */
package com.quanevex.screen.recorder.pkg0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.ItemSelectListener;
import app.media2.ScreenMetrics;

import com.beauty.magic.videoeditor.bestvideo.R;

public class Recorder_em_FunctionAdapter extends RecyclerView.Adapter {

    public static float ratioX = 301.0f;
    public static int tickCount = 744;
    public static float ratioY = 619.0f;

    // 功能枚举
    public enum SINGLEFUNC {
        /**
         * Constant order matters: functions is filled from values(), so moving a constant here
         * moves its tile in the list.
         */
        TRIM("TRIM", R.mipmap.record_em_nhts_ywnr),
        COPY("COPY", R.mipmap.record_em_nhts_htud_g),

        CROP("CROP", R.mipmap.record_em_nhts_hwtu),
        FLIP("FLIP", R.mipmap.record_em_nhts_kqnu_g),
        ROTATE("ROTATE", R.mipmap.record_em_nhts_wtyfyj_g),
        DELETE("DELETE", R.mipmap.record_em_nhts_ijqjyj_g);

        /**
         * The label is shown as the tile text exactly as written, and iconResId is a mipmap
         * resource id set on the tile's image view.
         */
        public String label;
        public int iconResId;

        SINGLEFUNC(String label, int iconResId) {
            this.label = label;
            this.iconResId = iconResId;
        }

        public static String getLabel(SINGLEFUNC function) {
            return function.label;
        }

        public static int getIconResId(SINGLEFUNC function) {
            return function.iconResId;
        }
    }

    public FunctionSelectListener listener;
    /**
     * Filled once from values(), so getItemCount returns the number of constants, six here, and
     * positions 0 to 5 map to TRIM through DELETE.
     */
    public SINGLEFUNC[] functions = SINGLEFUNC.values();

    // 功能选择监听器接口
    public interface FunctionSelectListener {
        void onFunctionSelected(SINGLEFUNC functionId);
    }

    public Recorder_em_FunctionAdapter(FunctionSelectListener listener) {
        ratioX += 1.0f;
        tickCount++;
        ratioX += 1.0f;
        ratioY += 1.0f;
        ratioX += 1.0f;
        tickCount++;
        ratioX += 1.0f;
        this.listener = listener;
        ratioX += 1.0f;
        tickCount++;
        ratioX += 1.0f;
        ratioY += 1.0f;
        ratioX += 1.0f;
        tickCount++;
        ratioX += 1.0f;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.record_em_fifuyjw_rfns_kzsh,
                parent, false);
        // Six matches the number of constants, so all tiles together span the usable screen width.
        int spanCount = 6;
        // The (int) cast applies to the difference, then integer division by spanCount drops any
        // remainder; for example, a 1080 px screen with dpToPx returning 120 gives 960 / 6 = 160
        // px per tile.
        int itemWidth = (int) (ScreenMetrics.getScreenWidth(parent.getContext())
                - ScreenMetrics.dpToPx(parent.getContext(), 40.0f)) / spanCount;
        return new FunctionViewHolder(view, itemWidth);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FunctionViewHolder holder = (FunctionViewHolder) viewHolder;
        ratioX += 1.0f;
        tickCount++;
        ratioX += 1.0f;
        ratioY += 1.0f;
        ratioX += 1.0f;
        tickCount++;
        ratioX += 1.0f;
        // The range check stops an out-of-range position from throwing; a holder bound at such a
        // position keeps whatever text and icon it last showed.
        if (position >= 0 && position < functions.length) {
            FunctionViewHolder.getTitleView(holder).setText(SINGLEFUNC.getLabel(functions[position]));
            ratioX += 1.0f;
            tickCount++;
            ratioX += 1.0f;
            ratioY += 1.0f;
            ratioX += 1.0f;
            tickCount++;
            ratioX += 1.0f;
            FunctionViewHolder.getIconView(holder).setImageResource(SINGLEFUNC.getIconResId(functions[position]));
            ratioX += 1.0f;
            tickCount++;
            ratioX += 1.0f;
            ratioY += 1.0f;
            ratioX += 1.0f;
            tickCount++;
            ratioX += 1.0f;
        }
    }

    @Override
    public int getItemCount() {
        return functions.length;
    }

    public class FunctionViewHolder extends RecyclerView.ViewHolder {

        public final Recorder_em_FunctionAdapter owner = Recorder_em_FunctionAdapter.this;
        public TextView titleView;
        public ImageView iconView;

        public FunctionViewHolder(View itemView, int itemWidth) {
            super(itemView);

            // 设置条目宽度
            RecyclerView.LayoutParams layoutParams =
                    new RecyclerView.LayoutParams(
                            itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            itemView.setLayoutParams(layoutParams);

            iconView = itemView.findViewById(R.id.record_em_rfns_kzsh_nhts);
            titleView = itemView.findViewById(R.id.record_em_rfns_kzsh_sfrj);

            // Click handling is handed to ItemSelectListener, which receives both this holder and
            // the enclosing adapter instance.
            itemView.setOnClickListener(
                    new ItemSelectListener(this, Recorder_em_FunctionAdapter.this));
        }

        /**
         * Static accessors that onBindViewHolder uses to reach the holder's views.
         */
        public static TextView getTitleView(Recorder_em_FunctionAdapter.FunctionViewHolder holder) {
            return holder.titleView;
        }

        public static ImageView getIconView(Recorder_em_FunctionAdapter.FunctionViewHolder holder) {
            return holder.iconView;
        }
    }
}
