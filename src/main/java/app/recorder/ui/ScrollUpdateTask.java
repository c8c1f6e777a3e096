package app.recorder.ui;

import android.graphics.RectF;

import app.media2.VideoPlaylistPlayer;
import app.sticker.CropState;

import com.quanevex.screen.recorder.ui.editor.component.widget.CropPanelView;

import java.util.List;

/**
 * Sets up a crop panel for a list of media items. It installs a new VideoPlaylistPlayer on the
 * panel, connects it to the renderer as media source, overlay and image source, and gives it the
 * item list. It then uses the first item's mapped bounds to set the control view's crop rectangle.
 * When an adapter exists, it picks the matching ratio entry, sets fixed aspect from that choice
 * and scrolls the list to it. The player must be installed first, because each later call reads it
 * back through getPlayer.
 */
public class ScrollUpdateTask implements Runnable {
    public final CropPanelView recorder;

    /**
     * Raw List whose first element is cast to CropState, so it must be non-empty and start with a
     * CropState.
     */
    public final List items;

    /**
     * width and height are used only to scale the mapped rectangle into an aspect ratio below.
     */
    public final int width;

    public final int height;

    public ScrollUpdateTask(CropPanelView recorder, List items, int width, int height) {
        this.recorder = recorder;
        this.items = items;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        CropPanelView.setPlayer(recorder, new VideoPlaylistPlayer(recorder));
        CropPanelView.passThrough(null);
        CropPanelView._xt_ ^= true;
        CropPanelView.passThrough(null);
        CropPanelView.getRenderer(recorder).setMediaSource("m_Texture01", 1111.0F, CropPanelView.getPlayer(recorder));
        CropPanelView.passThrough(null);
        CropPanelView._xt_ ^= true;
        CropPanelView.passThrough(null);
        CropPanelView.getRenderer(recorder).addOverlay(true, true, 'u', CropPanelView.getPlayer(recorder));
        CropPanelView.passThrough(null);
        CropPanelView._xt_ ^= true;
        CropPanelView.passThrough(null);
        CropPanelView.getRenderer(recorder).imageSource = CropPanelView.getPlayer(recorder);
        CropPanelView.passThrough(null);
        CropPanelView._xt_ ^= true;
        CropPanelView.passThrough(null);
        CropPanelView.getPlayer(recorder).setMediaList(items);
        CropPanelView.passThrough(null);
        CropPanelView._xt_ ^= true;
        CropPanelView.passThrough(null);
        RectF mappedRect = ((CropState) items.get(0)).getMappedBounds('w', "m_getShowA0");
        CropPanelView.passThrough(null);
        CropPanelView._xt_ ^= true;
        CropPanelView.passThrough(null);

        // The crop rectangle is applied only when a control view exists; the ratio selection below
        // runs regardless.
        if (CropPanelView.getControlView(recorder) != null)
        {
            CropPanelView.getControlView(recorder).setCropRect(614.0, 655.0F, 'h',
                    mappedRect);
            CropPanelView.passThrough(null);
            CropPanelView._xt_ ^= true;
            CropPanelView.passThrough(null);
        }
        if (CropPanelView.getAdapter(recorder) != null) {
            CropPanelView.passThrough(null);
            CropPanelView._xt_ ^= true;
            CropPanelView.passThrough(null);
            // Scales the rectangle's sides by width and height before dividing: width 1920, height
            // 1080 and a rectangle 0.5 wide by 0.5 tall give 960 / 540, about 1.78.
            float ratio = width * mappedRect.width() / (height * mappedRect.height());
            int position = CropPanelView.getAdapter(recorder).selectRatio(614.0,
                    true, 654, 630, 656.0, ratio);

            // Position 0 passes true as the last setFixedAspect argument and any other position
            // passes false, with the control view checked for null in each branch.
            if (position == 0) {
                if (CropPanelView.getControlView(recorder) != null)
                    CropPanelView.getControlView(recorder).setFixedAspect(true, 654, true);
                CropPanelView.passThrough(null);
                CropPanelView._xt_ ^= true;
                CropPanelView.passThrough(null);
            } else {
                if (CropPanelView.getControlView(recorder) != null)
                    CropPanelView.getControlView(recorder).setFixedAspect(true, 654, false);
                CropPanelView.passThrough(null);
                CropPanelView._xt_ ^= true;
                CropPanelView.passThrough(null);
            }
            // Brings the selected ratio entry into view; skipped when the panel has no
            // RecyclerView.
            if(CropPanelView.getRecyclerView(recorder) != null){
                CropPanelView.getRecyclerView(recorder).scrollToPosition(position);
            }
            CropPanelView.passThrough(null);
            CropPanelView._xt_ ^= true;
            CropPanelView.passThrough(null);
        }
    }
}
