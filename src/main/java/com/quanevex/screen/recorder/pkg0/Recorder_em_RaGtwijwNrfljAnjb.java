package com.quanevex.screen.recorder.pkg0;

import android.content.Context;
import android.widget.ImageView;

/**
 * One colour swatch of the palette carousel; GalleryAdapter sets its size and background colour.
 */
public class Recorder_em_RaGtwijwNrfljAnjb extends ImageView {
    public Recorder_em_RaGtwijwNrfljAnjb(Context context) {
        super(context);
    }
}
