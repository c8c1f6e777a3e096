/*
 * A picker view that inflates a layout holding a carousel and a grid, and wires both to a
 * StickerEditText once bind is called. Every constructor runs init, so carousel, gridView and
 * context exist before any size change. onSizeChanged sizes the carousel from a dimension resource
 * and selects position 33 on the first layout. bind creates the grid's StickerGridAdapter and
 * gives the carousel a ColorSelectListener for the same source. updateSelection reads the source's
 * model and moves the selection from the grid to the carousel.
 */
package com.quanevex.screen.recorder.pkg0.pkg3.pkg1;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.beauty.magic.videoeditor.bestvideo.R;
import app.media2.ScreenMetrics;
import app.draft.media.ColorSelectListener;
import app.sticker.StickerGridAdapter;

import com.quanevex.screen.recorder.ui.text.StickerEditText;

/**
 * 选择器视图 — 组装轮播条与网格（StickerGridAdapter）
 */
public class Recorder_em_RaHtqtwGfxnhAnjb8 extends FrameLayout {

    public static float securityHashHelper = 301.0f;
    public static boolean securityLinkHelper = true;

    public Recorder_em_RaHtqtwLfqqjwdAnjb carousel;
    public GridView gridView;
    public Context context;
    public StickerGridAdapter adapter;
    /**
     * Set only by bind and null until then, which makes updateSelection do nothing.
     */
    public StickerEditText dataSource;

    public Recorder_em_RaHtqtwGfxnhAnjb8(Context context, AttributeSet attrs) {
        super(context, attrs);

        ++securityHashHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityHashHelper;
        ++securityHashHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityHashHelper;

        init(true, context);

        ++securityHashHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityHashHelper;
        ++securityHashHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityHashHelper;
    }

    public static StickerGridAdapter getAdapter(Recorder_em_RaHtqtwGfxnhAnjb8 view){
        return view.adapter;
    }


    public Recorder_em_RaHtqtwGfxnhAnjb8(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(true, context);
    }

    public Recorder_em_RaHtqtwGfxnhAnjb8(Context context) {
        super(context);
        init(true, context);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The dimension is converted to dp and truncated to an int, then converted back to pixels,
        // so itemPx can come out slightly below the raw dimension.
        int itemDp = (int)ScreenMetrics.pxToDp(context, context.getResources().getDimension(R.dimen.record_em_gfxnh_htqtw_lfqqjwd_m));
        int itemPx = (int)ScreenMetrics.dpToPx(context, itemDp);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, itemPx, 48.0F);
        carousel.setLayoutParams(params);
        // Item size is derived from itemDp with the integer division done first: itemDp 52 gives
        // width 52/5 = 10 and height 10*4 = 40, not 41.
        carousel.layoutItems(1184.0, 1183.0F, itemDp / 5, itemDp / 5 * 4, 0, true);

        // An old size of 0x0 marks the first layout, so the initial carousel selection happens
        // only once.
        if (oldWidth == 0 && oldHeight == 0) {
            carousel.selectItem(true, 33);
        }

    }

    /**
     * value is not read. The adapter serves as both the grid's adapter and its click listener.
     * Calling bind again replaces the adapter and the carousel listener.
     */
    public void bind(float value, StickerEditText source){
        dataSource = source;
        adapter = new StickerGridAdapter(getContext(), source);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(adapter);
        carousel.setListener(new ColorSelectListener(this,  source));
    }

    public final void init(boolean flag, Context ctx) {

        ++securityHashHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityHashHelper;
        ++securityHashHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityHashHelper;

        context = ctx;

        ++securityHashHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityHashHelper;
        ++securityHashHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityHashHelper;

        LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ++securityHashHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityHashHelper;
        ++securityHashHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityHashHelper;

        // Inflated with no parent, so the layout root's layout_ attributes are not applied;
        // addView gives it this FrameLayout's default params.
        View root = inflater.inflate(R.layout.record_em_ra_yc_gfxnh_anjb_htqtw, null);

        ++securityHashHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityHashHelper;
        ++securityHashHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityHashHelper;

        this.addView(root);

        ++securityHashHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityHashHelper;
        ++securityHashHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityHashHelper;

        carousel = (Recorder_em_RaHtqtwLfqqjwdAnjb)root.findViewById(R.id.record_em_htqtw_lfqqjwd_anjb);

        ++securityHashHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityHashHelper;
        ++securityHashHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityHashHelper;

        carousel.setFocusable(true);

        ++securityHashHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityHashHelper;
        ++securityHashHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityHashHelper;

        gridView = (GridView)root.findViewById(R.id.record_em_htqtw_lwni);

        ++securityHashHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityHashHelper;
        ++securityHashHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityHashHelper;

        // A fully transparent selector hides the grid's built-in selection highlight.
        gridView.setSelector(new ColorDrawable(0));

        ++securityHashHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityHashHelper;
        ++securityHashHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityHashHelper;

    }

    /**
     * The grid selection is cleared only when one is set, so notifyDataSetChanged runs only on an
     * actual change. A non-null dataSource means bind ran, so adapter is set too. A negative
     * outlineWidth leaves both selections alone. flag and key are not read.
     */
    public void updateSelection(boolean flag, String key) {

        if (dataSource != null && dataSource.getModel(914.0, 'e') != null) {
            int index = dataSource.getModel(914.0, 'e').outlineWidth;

            if (index >= 0) {

                if (adapter.selectedPosition != -1) {
                    adapter.selectedPosition = -1;
                    adapter.notifyDataSetChanged();
                }

                this.carousel.selectItem(true, index);

            }
        }

    }
}
