/*
 * Runnable posted by updateVisibility that makes the fragment's root view, read via getRootView,
 * VISIBLE on the UI thread.
 */
package app.draft.media;

import android.view.View;

public class ShowViewTask implements Runnable
{
    public final BaseMaterialFragment view;
    
    public ShowViewTask(final BaseMaterialFragment view) {
        this.view = view;
    }
    
    @Override
    public void run() {
        BaseMaterialFragment.getRootView(this.view).setVisibility(View.VISIBLE);
        BaseMaterialFragment.visible = !BaseMaterialFragment.visible;
        ++BaseMaterialFragment.counter;
        BaseMaterialFragment.visible = !BaseMaterialFragment.visible;
    }
}
