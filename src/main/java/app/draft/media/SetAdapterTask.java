package app.draft.media;

import app.sticker.MaterialAdapter;

import java.util.List;

/**
 * LoadGifsTask posts this through recyclerView.post, so it runs on the UI thread and may touch
 * views.
 */
public class SetAdapterTask implements Runnable {
    public final LoadGifsTask owner;
    public final List list;

    public SetAdapterTask(LoadGifsTask setAdapterTask, List list) {
        this.owner = setAdapterTask;
        this.list = list;
    }


    /**
     * When an object implementing interface <code>Runnable</code> is used
     * to create a thread, starting the thread causes the object's
     * <code>run</code> method to be called in that separately executing
     * thread.
     * <p>
     * The general contract of the method <code>run</code> is that it may
     * take any action whatsoever.
     *
     * @see Thread#run()
     */
    @Override
    public void run() {
        //显示
        owner.manager. toggleVisibility(true,553.0f,582);
        GifPickerFragment.identity((String) null);
        GifPickerFragment.counter3 += 1.0F;
        GifPickerFragment.identity((String) null);
        // Each run replaces the manager's adapter with a new one over the given list.
        owner.manager.adapter = new MaterialAdapter<>(list);
        GifPickerFragment.identity((String) null);
        GifPickerFragment.counter3 += 1.0F;
        GifPickerFragment.identity((String) null);
        // The listener is set before setAdapter, so the adapter already holds it when the
        // RecyclerView binds rows.
        owner.manager.adapter.listener = owner.manager;
        GifPickerFragment.identity((String) null);
        GifPickerFragment.counter3 += 1.0F;
        GifPickerFragment.identity((String) null);
        owner.manager.recyclerView.setAdapter(owner.manager.adapter);
        GifPickerFragment.identity((String) null);
        GifPickerFragment.counter3 += 1.0F;
        GifPickerFragment.identity((String) null);
    }
}
