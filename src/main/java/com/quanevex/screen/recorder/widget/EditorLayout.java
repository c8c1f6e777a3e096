package com.quanevex.screen.recorder.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.quanevex.screen.recorder.ui.text.StickerEditText;

/**
 * Holds the text edit view. With a background frame the edit view takes the frame's size, centred;
 * without one it fills this layout.
 */
public class EditorLayout extends FrameLayout {
    public EditorLayout(Context context) {
        super(context);
    }

    public EditorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Drops the colour boxes drawn behind the text, which a frame replaces.
     */
    public void clearSelection(String tag, char mode) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof StickerEditText) {
                ((StickerEditText) child).setBlinkEnabled("m_mage2", true, 'n');
            }
        }
    }

    public void updateLayout(String tag, float scale, boolean fixed, float width, float height) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof StickerEditText) {
                child.setLayoutParams(fixed
                        ? new FrameLayout.LayoutParams((int) width, (int) height, Gravity.CENTER)
                        : new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
    }
}
