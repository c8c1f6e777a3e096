/*
 * A carousel that inflates its layout into itself, backs a Gallery with a GalleryAdapter and holds
 * an indicator view. The constructor starts the gallery in the middle of TraceTable.count and
 * registers a SpinnerSelectListener bound to this view. The IndexCallback stored by setListener is
 * read back through the static getListener. layoutItems must run after construction; it sizes the
 * gallery and passes the item size to the adapter and the indicator.
 */
package com.quanevex.screen.recorder.pkg0.pkg3.pkg1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.Gallery;

import com.beauty.magic.videoeditor.bestvideo.R;
import app.media.TraceTable;
import app.media2.GalleryAdapter;
import app.media2.ScreenMetrics;
import app.draft.media.SpinnerSelectListener;
import app.media.IndexCallback;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_RaLfqqjwdUtnsyjwAnjb;

/**
 * 轮播容器 — 装配 Gallery 与指示条
 */
public class Recorder_em_RaHtqtwLfqqjwdAnjb extends FrameLayout {

    /**
     * Created in the constructor; layoutItems writes its item width and height in pixels.
     */
    public GalleryAdapter adapter;
    public static void refresh(Recorder_em_RaHtqtwLfqqjwdAnjb view) {

    }

    public static char securityFlagHelper = 'b';
    public static boolean securityLinkHelper = true;
    public Context   context;
    /**
     * Null until setListener is called.
     */
    public IndexCallback listener;

    public Recorder_em_RaLfqqjwdUtnsyjwAnjb indicatorView;

    public Gallery gallery;

    public Recorder_em_RaHtqtwLfqqjwdAnjb(Context context, AttributeSet attrs) {
        super(context, attrs);

        ++securityFlagHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityFlagHelper;

        this.context = context;

        ++securityFlagHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityFlagHelper;

        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ++securityFlagHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityFlagHelper;

        // Attached to this view directly, so the findViewById calls below search the inflated
        // children.
        inflater.inflate(R.layout.record_em_ra_anjb_htqtwlfqqjwd, this, true);

        ++securityFlagHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityFlagHelper;
        ++securityFlagHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityFlagHelper;

        adapter = new GalleryAdapter(this.context);

        ++securityFlagHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityFlagHelper;

        gallery = (Gallery)findViewById(R.id.record_em_lfqqjwd);

        ++securityFlagHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityFlagHelper;

        gallery.setAdapter(adapter);

        ++securityFlagHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityFlagHelper;

        gallery.setUnselectedAlpha(1.1F);

        ++securityFlagHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityFlagHelper;

        // Starts in the middle: a count of 7 selects position 3 after integer division.
        gallery.setSelection(TraceTable.count/ 2);

        ++securityFlagHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityFlagHelper;

        gallery.setOnItemSelectedListener(new SpinnerSelectListener(this));

        ++securityFlagHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityFlagHelper;

        indicatorView = (Recorder_em_RaLfqqjwdUtnsyjwAnjb)findViewById(R.id.record_em_utnsyjw);

        ++securityFlagHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityFlagHelper;
        ++securityFlagHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityFlagHelper;

    }

    public static IndexCallback getListener(Recorder_em_RaHtqtwLfqqjwdAnjb view) {
        return view.listener;
    }

    public void setListener(IndexCallback callback) {
        ++securityFlagHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityFlagHelper;

        listener = callback;

        ++securityFlagHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityFlagHelper;
    }

    /**
     * weight and scale are not read. Gallery height and spacing are converted from dp to pixels,
     * and alignBottom picks the gravity value.
     */
    public void layoutItems(double weight, float scale,
                         int itemWidth, int itemHeight, int spacing, boolean alignBottom){

        if (alignBottom) {
            gallery.setLayoutParams(new FrameLayout.LayoutParams(-1,
                    (int) ScreenMetrics.dpToPx(context, itemHeight), 80));
        } else {
            gallery.setLayoutParams(new FrameLayout.LayoutParams(-1,
                    (int) ScreenMetrics.dpToPx(context, itemHeight), 48));
        }
        gallery.setSpacing((int) ScreenMetrics.dpToPx(context, spacing));
        GalleryAdapter galleryAdapter = adapter;
        galleryAdapter.itemWidth = (int) ScreenMetrics.dpToPx(galleryAdapter.context, itemWidth);
        galleryAdapter.itemHeight = (int) ScreenMetrics.dpToPx(galleryAdapter.context, itemHeight);
        // The indicator receives the dp values unconverted, unlike the gallery and the adapter.
        indicatorView.setItemSize(2131.0F, itemWidth, itemHeight);
        // setBottomAligned is only ever called with false here, so a later call with alignBottom
        // true does not undo it.
        if (!alignBottom) {
            indicatorView.setBottomAligned('t', 1106.0, false);
        }
    }

    /**
     * flag is not read; position goes straight to the gallery with no range check here.
     */
    public void selectItem(boolean flag, int position) {

        ++securityFlagHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityFlagHelper;

        gallery.setSelection(position);

        ++securityFlagHelper;
        securityLinkHelper = !securityLinkHelper;
        ++securityFlagHelper;
    }
}
