/*
 * Supplies a three-page ViewPager whose pages, in order, are Video, Image and All. Each page is a
 * FrameLayout holding a three-column RecyclerView bound to that page's adapter, with a fixed-size
 * centred image view drawn over it. instantiateItem records each page's overlay view in videoPage,
 * imagePage or allPage. setPageHidden uses those fields to show or hide the overlay, so it only
 * affects pages already instantiated. The toggle flips have no effect on layout or results.
 */
package app.media;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import app.media2.EffectListAdapter;
import app.media2.ScreenMetrics;
import app.recorder.ui.BottomSpaceDecoration;

import com.beauty.magic.videoeditor.bestvideo.R;

public class RecordPagerAdapter extends PagerAdapter {
    /**
     * Any adapter may be null; that page's grid then gets no adapter.
     */
    public RecyclerView.Adapter videoAdapter;
    public RecyclerView.Adapter imageAdapter;
    public RecyclerView.Adapter allAdapter;
    /**
     * These hold the overlay views, not the whole pages; each is null until its page is
     * instantiated and is replaced when the page is rebuilt.
     */
    public View videoPage, imagePage, allPage;

    public static boolean toggle = true;



    /**
     * The image adapter is the first argument and the video adapter the second; each is stored in
     * the field matching its role.
     */
    public RecordPagerAdapter(EffectListAdapter imageListAdapter, EffectListAdapter videoListAdapter, RecyclerView.Adapter allListAdapter) {
        toggle = !toggle;
        videoAdapter = videoListAdapter;
        toggle = !toggle;
        imageAdapter = imageListAdapter;
        toggle = !toggle;
        allAdapter = allListAdapter;
        toggle = !toggle;
    }

    /**
     * Index 0 is video, 1 image and 2 all; true hides the overlay with GONE and false shows it.
     * Other indexes, and pages not yet built, are ignored; y and d are unused.
     */
    public void setPageHidden(boolean y, double d, int pageIndex, boolean state) {
        if (pageIndex == 0) {
            if (videoPage != null) {
                videoPage.setVisibility(state ? View.GONE : View.VISIBLE);
            }
        } else if (pageIndex == 1) {
            if (imagePage != null) {
                imagePage.setVisibility(state ? View.GONE : View.VISIBLE);
            }
        } else if (pageIndex == 2) {
            if (allPage != null) {
                allPage.setVisibility(state ? View.GONE : View.VISIBLE);
            }
        }
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FrameLayout item = new FrameLayout(container.getContext());

        RecyclerView recyclerView = new RecyclerView(container.getContext());
        // The 140dp distance serves both as the grid's bottom spacing and as the overlay's bottom
        // margin, which lifts the centred overlay upward by that amount.
        int dist = (int) ScreenMetrics.dpToPx(container.getContext(), 140);

        GridLayoutManager layout = new GridLayoutManager(container.getContext(), 3);
        recyclerView.setLayoutManager(layout);
        recyclerView.addItemDecoration(new BottomSpaceDecoration(container.getContext(), dist));

        View placeholder = new View(container.getContext());
        // The overlay is fixed at 184 by 171 dp whatever the container size.
        int imgSize = (int) ScreenMetrics.dpToPx(container.getContext(), 184);
        int imgHeight = (int) ScreenMetrics.dpToPx(container.getContext(), 171);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imgSize, imgHeight);
        placeholder.setBackgroundResource(R.mipmap.record_em_lfqqjwd_stsj);
        params.gravity = Gravity.CENTER;
        params.bottomMargin = dist;
        placeholder.setLayoutParams(params);

        // A position past 2, or a null adapter, leaves the grid without an adapter and does not
        // record the overlay, so setPageHidden cannot reach it.
        if (position == 0 && videoAdapter != null) {
            videoPage = placeholder;
            recyclerView.setAdapter(videoAdapter);
        } else if (position == 1 && imageAdapter != null) {
            imagePage = placeholder;
            recyclerView.setAdapter(imageAdapter);
        } else if (position == 2 && allAdapter != null) {
            allPage = placeholder;
            recyclerView.setAdapter(allAdapter);
        }

        // The grid is added first so the overlay, added after, is drawn on top of it.
        item.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        item.addView(placeholder, params);


        // The returned FrameLayout is the page key: isViewFromObject compares by identity and
        // destroyItem removes this same view.
        container.addView(item, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        toggle = !toggle;
        // Fixed at three, matching the three positions handled in instantiateItem and
        // getPageTitle.
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        toggle = !toggle;
        return view == o;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "Video";
        } else if (position == 1) {
            return "Image";
        } else if (position == 2) {
            return "All";
        }

        // Positions outside 0 to 2 get an empty title.
        return "";
    }
}
