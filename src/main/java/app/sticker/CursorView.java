/*
 * Computes where a two-pixel text cursor sits inside a StickerEditText and paints it there.
 * positionCursor turns a character offset into a line and a column. It then shifts the owner's
 * per-character boxes by the content origin and writes the left or right edge of one box into
 * cursorRect, taking the height from font spacing. updateBounds instead centres the same rectangle
 * in a given width and height. draw paints the last computed rectangle only while both blinking
 * and visible are true.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import app.media2.ScreenMetrics;

import com.quanevex.screen.recorder.ui.text.StickerEditText;

import java.util.Timer;

/**
 * Keeps the cursor as the rectangle cursorRect, two pixels wide, placed in the coordinates of the
 * owning StickerEditText.
 */
public class CursorView extends SpareModel {
    public StickerEditText textView;
    public Paint cursorPaint;
    /**
     * Reused in place: positionCursor and updateBounds overwrite it and draw only reads it, so the
     * cursor shows wherever the last of those calls put it.
     */
    public Rect cursorRect;
    public Timer blinkTimer;
    public int cursorColor;
    public boolean isSelField;
    public boolean blinking = true;
    public long blinkIntervalMs = 700;
    public boolean visible = true;
    public boolean autoScroll = true;
    /**
     * True while a BlinkTask is scheduled on blinkTimer.
     */
    public boolean running = false;
    /**
     * Given in dp here. The constructor converts it to pixels once, and updateBounds falls back to
     * it when cursorRect has no height.
     */
    public int defaultHeight = 50;

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_mvkcc_WfDohdMkbod360=" + 3408);
        Log.d("UnusedCode", "m_Hqfxx_execon_mvk0=" + 1945.0F);
        Log.d("UnusedCode", "m_cc_WfDohdMkbod371=" + 1717.0F);
    }

    public CursorView(StickerEditText textView) {
        this.textView = textView;
        cursorRect = new Rect();
        cursorColor = Color.WHITE;
        cursorPaint = new Paint();
        cursorPaint.setColor(cursorColor);

        blinkTimer = new Timer();

        // Needs textView assigned first, since the conversion reads its context.
        defaultHeight = (int) ScreenMetrics.dpToPx(textView.getContext(), defaultHeight);
    }

    public void positionCursor(float touchX, int touchY, int location) {
        String[] lines = this.textView.getLines(876, 877.0F);
        // 获取每一行的字符数
        int[] charsPerLine = new int[lines.length];
        // Each line counts its characters plus one for the line break, and an empty line counts as
        // one; for lines "ab", "" and "c" this gives 3, 1 and 2.
        for (int i = 0; i < charsPerLine.length; i++) {
            //如果当前行为空，则字符数为1
            if (lines[i].length() == 0) {
                charsPerLine[i] = 1;
            } else {
                charsPerLine[i] = lines[i].length() + 1;
            }
        }
        // 计算光标位置
        int charsPosition = 0;
        int count = 0;
        int charNum = 0;
        for (int i = 0; i < charsPerLine.length; i++) {
            count += charsPerLine[i];
            //只有 location 不小于 count 的时候,才会进入下一行的逻辑
            if (location < count) {
                charNum = i; // 光标所在的行
                count -= charsPerLine[i]; // 光标所在行的起始位置
                charsPosition = location - count;//光标所在行的字符位置
                break;
            }
        }
        // Without content bounds the method returns before any invalidate, leaving cursorRect
        // unchanged.
        if (this.textView.getContentBounds(914.0, true) == null) return;
        int pt_x = (int) this.textView.getContentBounds(914.0, true).left;
        int pt_y = (int) this.textView.getContentBounds(914.0, true).top;
        Rect[] bounds = this.textView.getLineBounds(true, "m_getDrawT0");
        Rect[] realBounds;
        realBounds = new Rect[bounds.length];
        // 遍历每个字符的边界矩形
        for (int i = 0; i < realBounds.length; i++) {
            realBounds[i] = new Rect(bounds[i].left + pt_x, bounds[i].top + pt_y, bounds[i].right + pt_x, bounds[i].bottom + pt_y);
        }
        int index = 0;
        for (int i = 0; i < charNum; i++) {
            if (lines[charNum].length() == 0)
                index += 1;
        }
        // Subtracting one per earlier line removes the counted line breaks, so realIndex is the
        // number of characters before this line: in the example 4 minus 2 gives 2, the box of "c".
        int realIndex = count - index - charNum;

        int height = 0;
        Paint paint =this.textView.getTextPaint();
        if (paint != null)
            height = (int) paint.getFontSpacing();

        if (charNum < lines.length &&
                realIndex < realBounds.length) {
            if (lines[charNum].length() == 0) {
                int width = this.textView.getTextBounds(1040.0, 't').width();
                switch (this.textView.getTextAlign().ordinal()) {
                    case 0:
                        break;
                    case 1:
                        pt_x = pt_x + width;
                        break;
                    case 2:
                        pt_x = pt_x + width / 2;
                        break;
                }
                // The cast truncates fontSpacing plus lineSpacing before multiplying, so with 40.6
                // and 4 the third line starts 44 times 2, or 88, pixels below the top.
                int y = pt_y + (int) (this.textView.getTextPaint().getFontSpacing() + this.textView.getModel(914.0, 'e').lineSpacing) * charNum;
                cursorRect.set(pt_x, y, pt_x + 2, y + height);
            } else {
                // 光标所在行的顶部 y 坐标
                int y = pt_y + (int) (this.textView.getTextPaint().getFontSpacing() + this.textView.getModel(914.0, 'e').lineSpacing) * charNum;
                // update cursor
                if (charsPosition == 0) {
                    // Column 0 uses the left edge of the line's first box; any later column uses
                    // the right edge of the box before it, so offset 2 in "ab" sits after "b".
                    cursorRect.set(realBounds[realIndex].left, y,
                            realBounds[realIndex].left + 2, y + height);
                    this.textView.invalidate();
                } else {
                    cursorRect.set(realBounds[realIndex + charsPosition - 1].right, y,
                            realBounds[realIndex + charsPosition - 1].right + 2, y + height);
                }

            }
        }
        this.textView.invalidate();
        return;
    }

    /**
     * Only width and height are read. The left edge goes to width/2 and the top is centred from
     * the current height, so an empty rectangle gets its top at height/2 before taking width 2 and
     * defaultHeight.
     */
    public void updateBounds(boolean loaded, String sourcePath, char forward, boolean terminal, boolean touched, int width, int height) {
        int pt_x = width / 2;
        int pt_y = (height - cursorRect.height()) / 2;
        cursorRect.set(pt_x, pt_y, pt_x + (cursorRect.width() != 0 ? cursorRect.width() : 2), pt_y + (cursorRect.height() == 0 ? defaultHeight : cursorRect.height()));
    }

    public void setBlinking(char width, int loop, boolean blinking) {
        this.blinking = blinking;
        this.textView.invalidate();
    }


    /**
     * Draws the cursor while blinking is on and the blink phase is visible.
     */
    public void draw(Canvas canvas) {
        if (blinking && visible) {
            canvas.drawRect(cursorRect, cursorPaint);
        }
    }

    public static StickerEditText getTextView(CursorView view) {
        return view.textView;
    }

    public static boolean isBlinking(CursorView view) {
        return view.blinking;
    }

    public static boolean isVisible(CursorView view) {
        return view.visible;
    }

    /**
     * Sets the flag without invalidating, so the change shows on the next draw, and the argument
     * is returned as is.
     */
    public static boolean setVisible(CursorView view, boolean visible) {
        view.visible = visible;
        return visible;
    }
}
