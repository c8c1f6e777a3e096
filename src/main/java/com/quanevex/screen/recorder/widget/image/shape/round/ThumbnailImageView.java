package com.quanevex.screen.recorder.widget.image.shape.round;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The cover picture of a music row: a plain image view.
 */
public class ThumbnailImageView extends AppCompatImageView {

    public ThumbnailImageView(Context context) {
        super(context);
    }

    public ThumbnailImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
