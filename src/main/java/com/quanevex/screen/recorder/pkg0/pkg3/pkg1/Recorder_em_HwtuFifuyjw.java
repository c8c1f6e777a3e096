/*
 * RecyclerView adapter that shows every CROP aspect ratio as a sized, selectable tile.
 * onBindViewHolder scales a 45 dp base size by each ratio's width and height factors and marks the
 * tile at selectedIndex as selected. selectRatio picks the entry whose factor quotient matches a
 * given scale and refreshes the rows whose selection changed. Clicks are handed to a
 * CropItemClickListener that is given both the holder and this adapter.
 */
package com.quanevex.screen.recorder.pkg0.pkg3.pkg1;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.draft.media.CropItemClickListener;
import app.media2.ScreenMetrics;
import app.util.GlStringUtil;

import com.beauty.magic.videoeditor.bestvideo.R;

public class Recorder_em_HwtuFifuyjw extends RecyclerView.Adapter<Recorder_em_HwtuFifuyjw.CropViewHolder> {
    public CropRatioListener listener;


    /**
     * -1 means nothing is selected yet; selectRatio always leaves it at a valid index.
     */
    public int selectedIndex = -1;
    /**
     * Stays -1 until the first bind, because converting dp to px needs a Context from a view.
     */
    public int itemSizePx = -1;



    @Override
    public CropViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CropViewHolder(GlStringUtil.inflate(parent, R.layout.record_em_fifuyjw_hwtu_nyjr, parent, false));
    }


    /**
     * The enum declaration order is the list order, so index 0 is FREE.
     */
    public CROP[] ratios = CROP.values();

    /**
     * Only scale affects the result. The loop starts at 1, so FREE is never matched by shape, and
     * a later match overwrites an earlier one. For example, C43 gives 0.9 / 0.675 = 1.3333, which
     * matches scale 1.333 within 0.01 and selects index 6. If nothing matches, the result falls
     * back to 0.
     */
    public int selectRatio(double value, boolean flag, int start, int end, double extra, float scale) {

        if (selectedIndex != -1) {
            // Refreshes the old row so it redraws unselected.
            notifyItemChanged(selectedIndex);
        }
        selectedIndex = -1;
        for (int i = 1; i < ratios.length; i++) {
            float k = CROP.getWidthRatio(ratios[i]) /
                    CROP.getHeightRatio(ratios[i]);
            float temp = scale;
            if (Math.abs(k - temp) < 0.01f) {
                selectedIndex = i;
                notifyItemChanged(i);
            }
        }
        if (selectedIndex == -1) {
            selectedIndex = 0;
            notifyItemChanged(selectedIndex);
        }
        return selectedIndex;
    }


    @Override
    public void onBindViewHolder(final CropViewHolder holder, final int position) {

        // Computed once: 45 dp at density 2 gives 90 px, reused for every row.
        if (itemSizePx == -1) {
            itemSizePx = (int) ScreenMetrics.dpToPx(holder.itemView.getContext(), 45.0F);
        }
        CROP cropRatio = ratios[position];
        ViewGroup.LayoutParams params = holder.getRatioView(holder).getLayoutParams();
        if (params != null) {
            // For C169 at 90 px, the tile becomes 81 × 45 px; the int cast truncates any fraction.
            params.width = (int) (itemSizePx * CROP.getWidthRatio(cropRatio));
            params.height = (int) (itemSizePx * CROP.getHeightRatio(cropRatio));
            holder.getRatioView(holder).setLayoutParams(params);
            holder.getRatioView(holder).invalidate();
        }
        holder.getRatioView(holder).setBackgroundResource(CROP.getBackgroundRes(cropRatio));
        // Only the row equal to selectedIndex is drawn as selected; every other row is explicitly
        // cleared, so reused views never keep an old selection.
        if (selectedIndex == position) {
            holder.getRatioView(holder).setSelected(true);
        } else {
            holder.getRatioView(holder).setSelected(false);
        }

    }

    @Override
    public int getItemCount() {
        return ratios.length;
    }

    /**
     * Each constant holds a background drawable plus width and height factors relative to the base
     * tile. The quotient of the two factors is what selectRatio compares against. FREE and C11
     * share the same 0.8 × 0.8 square factors.
     */
    public enum CROP {
        FREE(R.drawable.record_em_i_hwtu_kwjj, 0.8f, 0.8f),
        C11(R.drawable.record_em_i_hwtu_h66, 0.8f, 0.8f),
        C45(R.drawable.record_em_i_hwtu_h90, 0.72f, 0.9f),
        C169(R.drawable.record_em_i_hwtu_h614, 0.9f, 0.5f),
        C916(R.drawable.record_em_i_hwtu_h461, 0.5f, 0.9f),
        C34(R.drawable.record_em_i_hwtu_h89, 0.675f, 0.9f),
        C43(R.drawable.record_em_i_hwtu_h98, 0.9f, 0.675f),
        C23(R.drawable.record_em_i_hwtu_h78, 0.5333f, 0.8f),
        C32(R.drawable.record_em_i_hwtu_h87, 0.8f, 0.5333f),
        C21(R.drawable.record_em_i_hwtu_h76, 0.8f, 0.4f),
        C12(R.drawable.record_em_i_hwtu_h67, 0.4f, 0.8f);

        CROP(int backgroundRes, float widthRatio, float heightRatio) {
            this.resId = backgroundRes;
            this.widthRatio = widthRatio;
            this.heightRatio = heightRatio;
        }

        // 宽比例
        public float widthRatio;
        // 高
        public float heightRatio;
        public int resId;

        public static float getWidthRatio(CROP ratio) {
            return ratio.widthRatio;
        }

        public static float getHeightRatio(CROP ratio) {
            return ratio.heightRatio;
        }

        public static int getBackgroundRes(CROP ratio) {
            return ratio.resId;
        }
    }

    public class CropViewHolder extends RecyclerView.ViewHolder {
        public final Recorder_em_HwtuFifuyjw outer = Recorder_em_HwtuFifuyjw.this;

        View getRatioView(CropViewHolder holder) {
            return ratioView;
        }

        public View ratioView;

        public CropViewHolder(View itemView) {
            super(itemView);
            ratioView = itemView.findViewById(R.id.record_em_nyjr_hwtu_anjb);
            // The listener receives both this holder and the adapter.
            itemView.setOnClickListener(new CropItemClickListener(this, Recorder_em_HwtuFifuyjw.this));
        }
    }

    /**
     * Callback taking a single float ratio.
     */
    public interface CropRatioListener {
        void onRatioChanged(float ratio);

    }
}
