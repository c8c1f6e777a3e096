package app.draft.media;

import android.view.View;

/**
 * Posted from updateVisibility. With GONE the list also gives up its layout space.
 */
public class HideListTask implements Runnable
{
    public final BaseMaterialFragment fragment;
    
    public HideListTask(final BaseMaterialFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        this.fragment.recyclerView.setVisibility(View.GONE);
        BaseMaterialFragment.visible = !BaseMaterialFragment.visible;
        ++BaseMaterialFragment.counter;
        BaseMaterialFragment.visible = !BaseMaterialFragment.visible;
    }
}
