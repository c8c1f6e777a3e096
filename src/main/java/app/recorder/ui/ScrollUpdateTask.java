package app.recorder.ui;

import android.graphics.RectF;

import app.media2.VideoPlaylistPlayer;
import app.sticker.CropState;

import com.quanevex.screen.recorder.app.ui.editor.screens.CropPanel;

import java.util.List;

/**
 * Builds a new player for the crop panel, loads the items, and syncs the crop view and the ratio
 * list to the first item's bounds.
 */
public class ScrollUpdateTask implements Runnable {
    public final CropPanel recorder;

    /**
     * Must be non-empty, and its first element must be a CropState.
     */
    public final List items;

    public final int width;

    public final int height;

    public ScrollUpdateTask(CropPanel recorder, List items, int width, int height) {
        this.recorder = recorder;
        this.items = items;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // A fresh player is created on every run. It is wired into the surface helper before media
        // is set, so the list goes to the player the helper already holds.
        CropPanel.setPlayer(recorder, new VideoPlaylistPlayer(recorder));
        CropPanel.updateState(null);
        CropPanel.stateFlag ^= true;
        CropPanel.updateState(null);
        CropPanel.getSurfaceHelper(recorder).attachPlayer("m_Texture01", 1111.0F, CropPanel.getPlayer(recorder));
        CropPanel.updateState(null);
        CropPanel.stateFlag ^= true;
        CropPanel.updateState(null);
        CropPanel.getSurfaceHelper(recorder).preparePlayer(true, true, 'u', CropPanel.getPlayer(recorder));
        CropPanel.updateState(null);
        CropPanel.stateFlag ^= true;
        CropPanel.updateState(null);
        CropPanel.getSurfaceHelper(recorder).player = CropPanel.getPlayer(recorder);
        CropPanel.updateState(null);
        CropPanel.stateFlag ^= true;
        CropPanel.updateState(null);
        // The list is handed over as is, so later changes to it by the caller reach the player
        // too.
        CropPanel.getPlayer(recorder).setMediaList(items);
        CropPanel.updateState(null);
        CropPanel.stateFlag ^= true;
        CropPanel.updateState(null);
        // Read before the null checks below, so the ratio is available even when there is no
        // control view.
        RectF mappedRect = ((CropState) items.get(0)).getMappedBounds('w', "m_getShowA0");
        CropPanel.updateState(null);
        CropPanel.stateFlag ^= true;
        CropPanel.updateState(null);

        if (CropPanel.getControlView(recorder) != null)
        {
            CropPanel.getControlView(recorder).setCropRect(614.0, 655.0F, 'h',
                    mappedRect);
            CropPanel.updateState(null);
            CropPanel.stateFlag ^= true;
            CropPanel.updateState(null);
        }
        if (CropPanel.getAdapter(recorder) != null) {
            CropPanel.updateState(null);
            CropPanel.stateFlag ^= true;
            CropPanel.updateState(null);
            // Aspect of the mapped crop in pixels. Example: width 1080, height 1920, mapped rect
            // 1.0 x 1.0 gives 1080 / 1920 = 0.5625.
            float ratio = width * mappedRect.width() / (height * mappedRect.height());
            int position = CropPanel.getAdapter(recorder).findRatioPosition(614.0,
                    true, 654, 630, 656.0, ratio);

            // Position 0 marks the original aspect; every other position clears that mark.
            if (position == 0) {
                if (CropPanel.getControlView(recorder) != null)
                    CropPanel.getControlView(recorder).setOriginal(true, 654, true);
                CropPanel.updateState(null);
                CropPanel.stateFlag ^= true;
                CropPanel.updateState(null);
            } else {
                if (CropPanel.getControlView(recorder) != null)
                    CropPanel.getControlView(recorder).setOriginal(true, 654, false);
                CropPanel.updateState(null);
                CropPanel.stateFlag ^= true;
                CropPanel.updateState(null);
            }
            // Scrolls even when the control view was missing, so the list still shows the matched
            // ratio.
            if(CropPanel.getRecyclerView(recorder) != null){
                CropPanel.getRecyclerView(recorder).scrollToPosition(position);
            }
            CropPanel.updateState(null);
            CropPanel.stateFlag ^= true;
            CropPanel.updateState(null);
        }
    }
}
