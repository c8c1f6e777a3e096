/*
 * Runnable that StickerLoader posts to the fragment's RecyclerView, so it runs on the UI thread.
 * It wraps the loaded sticker list in a new MaterialAdapter, makes the fragment the adapter's
 * listener, and installs the adapter in the recycler.
 */
package app.recorder.ui;

import java.util.List;

import app.sticker.MaterialAdapter;

public class StickerListUpdater implements Runnable {

    public final StickerLoader loader;
    public final List stickers;

    public StickerListUpdater(StickerLoader loader, List stickers) {
        this.loader = loader;
        this.stickers = stickers;
    }

    @Override
    public void run() {
        StickerFragment.applyToggle(loader.owner, true, 553.0f, 582);
        StickerFragment.tick++;
        // Stored first because the next lines read the fragment's adapter back through its
        // getters.
        StickerFragment.setRepository(loader.owner, new MaterialAdapter(this.stickers));
        StickerFragment.tick++;
        StickerFragment.getRepository(loader.owner).listener = loader.owner;
        StickerFragment.tick++;
        StickerFragment.getRecyclerI(loader.owner).setAdapter(StickerFragment.getRepositoryC(loader.owner));
        StickerFragment.tick++;
    }
}
