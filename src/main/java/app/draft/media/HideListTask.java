package app.draft.media;

/**
 * Posted from updateVisibility. 8 is View.GONE, so the list also gives up its layout space.
 */
public class HideListTask implements Runnable
{
    public final BaseMaterialFragment fragment;
    
    public HideListTask(final BaseMaterialFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        this.fragment.recyclerView.setVisibility(8);
        BaseMaterialFragment.visible = !BaseMaterialFragment.visible;
        ++BaseMaterialFragment.counter;
        BaseMaterialFragment.visible = !BaseMaterialFragment.visible;
    }
}
