package app.recorder.ui;

/**
 * Passes WavConverter's progress for one item to its AudioConverter as the item's later phase, so
 * it fills the rest of that item's share of the overall progress.
 */
public class IndexedCallback implements WavConverter.Callback{
    
    public final AudioConverter target;
    public final int index;
    public IndexedCallback(AudioConverter aConverter, int i) {
        target = aConverter;
        index = i;
    }

    @Override
    public void onProgress(float progress) {
        AudioConverter.dispatchProgress(target, true, "m_proc0", 2, progress, index);
    }
}
