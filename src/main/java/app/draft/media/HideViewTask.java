package app.draft.media;

import android.view.View;

/**
 * Posted from toggleVisibility. With GONE the root view also gives up its layout space.
 */
public class HideViewTask implements Runnable
{
    public final BaseMaterialFragment fragment;
    
    public HideViewTask(final BaseMaterialFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        BaseMaterialFragment.getRootView(this.fragment).setVisibility(View.GONE);
        BaseMaterialFragment.visible = !BaseMaterialFragment.visible;
        ++BaseMaterialFragment.counter;
        BaseMaterialFragment.visible = !BaseMaterialFragment.visible;
    }
}
