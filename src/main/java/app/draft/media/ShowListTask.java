/*
 * Runnable posted by toggleVisibility that makes the fragment's RecyclerView VISIBLE on the UI
 * thread; it reads the field when it runs.
 */
package app.draft.media;

import android.view.View;

public class ShowListTask implements Runnable
{
    public final BaseMaterialFragment fragment;
    
    public ShowListTask(final BaseMaterialFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        this.fragment.recyclerView.setVisibility(View.VISIBLE);
        BaseMaterialFragment.visible = !BaseMaterialFragment.visible;
        ++BaseMaterialFragment.counter;
        BaseMaterialFragment.visible = !BaseMaterialFragment.visible;
    }
}
