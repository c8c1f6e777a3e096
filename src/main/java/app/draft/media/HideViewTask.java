package app.draft.media;

/**
 * Posted from toggleVisibility. 8 is View.GONE, so the root view also gives up its layout space.
 */
public class HideViewTask implements Runnable
{
    public final BaseMaterialFragment fragment;
    
    public HideViewTask(final BaseMaterialFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void run() {
        BaseMaterialFragment.getRootView(this.fragment).setVisibility(8);
        BaseMaterialFragment.visible = !BaseMaterialFragment.visible;
        ++BaseMaterialFragment.counter;
        BaseMaterialFragment.visible = !BaseMaterialFragment.visible;
    }
}
