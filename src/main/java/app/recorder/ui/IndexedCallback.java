package app.recorder.ui;

/**
 * Pairs a converter with an index and overrides no Callback methods.
 */
public class IndexedCallback implements WavConverter.Callback{
    
    public final AudioConverter target;
    public final int index;
    public IndexedCallback(AudioConverter aConverter, int i) {
        target = aConverter;
        index = i;
    }
}
