/*
 * Builds TextDrawer objects through text(), which fixes a 40px size, a letter spacing of 5 and an
 * alignment, and checks the layout they compute. The checks cover the split lines, the
 * per-character bounds and their alignment offsets, and the lines drawn for each underline style,
 * captured by a Canvas that records drawLine calls. The last test carries a full style through a
 * RecorderParcel round trip.
 */
package com.quanevex.screen.recorder.widget.text;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;

import app.recorder.ui.RecorderParcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextDrawerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private TextDrawer text(String s, TextDrawer.TEXTALIGN align) {
        TextDrawer t = new TextDrawer(context, s);
        t.setTextSize(40f);
        t.setLetterSpacing(0f, 0, 5);
        t.setTextAlign(align);
        return t;
    }

    @Test
    public void linesKeepTrailingBreaksAndStackByFontSpacingPlusLineSpacing() {
        // The trailing break yields a third, empty line, and the 10 passed to setLineSpacing is
        // added to each step between lines.
        TextDrawer t = text("ab\nab\n", TextDrawer.TEXTALIGN.LEFT);
        t.setLineSpacing(0f, 10);
        assertArrayEquals(new String[]{"ab", "ab", ""}, t.getLines(0, 0f));
        assertTrue(t.isMultiLine(0, 0, true, 'c', 0));
        // Line breaks get no bounds; the second line sits one font spacing plus the line spacing
        // lower.
        assertEquals(4, t.charBounds.length);
        // charBounds[2] is the first letter of the second line, because the break got no entry.
        // Its top is the first line's top plus the font spacing truncated to int, plus 10.
        assertEquals(t.charBounds[0].top + (int) t.paint.getFontSpacing() + 10, t.charBounds[2].top);
    }

    @Test
    public void centreAlignmentMovesTheShorterLineHalfAsFarAsRightAlignment() {
        // charBounds[4] is the first letter of "ab", counting letters only. Centre alignment
        // shifts it by half the right-aligned shift, with integer division, while the longest
        // line, "abcd", starts at the same x under every alignment.
        int left = text("abcd\nab", TextDrawer.TEXTALIGN.LEFT).charBounds[4].left;
        int centre = text("abcd\nab", TextDrawer.TEXTALIGN.CENTER).charBounds[4].left;
        int right = text("abcd\nab", TextDrawer.TEXTALIGN.RIGHT).charBounds[4].left;
        assertTrue(right > left);
        assertEquals((right - left) / 2, centre - left);
        assertEquals(text("abcd\nab", TextDrawer.TEXTALIGN.LEFT).charBounds[0].left,
                text("abcd\nab", TextDrawer.TEXTALIGN.RIGHT).charBounds[0].left);
    }

    /** The y of every line drawn when the text is drawn at (0, 0) with the given style. */
    private List<Float> linesDrawn(TextDrawer.UNDERLINES_STYLE style) {
        TextDrawer t = text("ab", TextDrawer.TEXTALIGN.LEFT);
        t.setUnderlineStyle(0f, 0, style);
        final List<Float> ys = new ArrayList<>();
        // Only drawLine is overridden, so each line the drawer draws adds its start y to ys, while
        // text and other shapes still go to the bitmap.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                ys.add(startY);
            }
        };
        t.draw(true, canvas, 0, 0);
        return ys;
    }

    @Test
    public void underlineGoesBelowTheBaselineAndStrikethroughThroughTheLetters() {
        // NONE draws no line and DOUBLE draws two; SINGLE and STRIKETHROUGH draw one each, so
        // comparing their single ys isolates the two offsets.
        assertEquals(0, linesDrawn(TextDrawer.UNDERLINES_STYLE.NONE).size());
        assertEquals(2, linesDrawn(TextDrawer.UNDERLINES_STYLE.DOUBLE).size());
        List<Float> under = linesDrawn(TextDrawer.UNDERLINES_STYLE.SINGLE);
        List<Float> strike = linesDrawn(TextDrawer.UNDERLINES_STYLE.STRIKETHROUGH);
        assertEquals(1, under.size());
        assertEquals(1, strike.size());
        // 40px text: the underline is 4px below the baseline, the strikethrough 12px above it.
        assertEquals(16f, under.get(0) - strike.get(0), 0.01f);
    }

    @Test
    public void aStyleSurvivesTheParcelRoundTrip() {
        TextDrawer t = text("Hello\nworld", TextDrawer.TEXTALIGN.CENTER);
        t.setShadowAlign(0f, TextDrawer.SHADOWALIGN.RIGHT_BOTTOM);
        t.setUnderlineStyle(0f, 0, TextDrawer.UNDERLINES_STYLE.STRIKETHROUGH);
        t.italic = true;
        t.setLineSpacing(0f, 7);
        // Every setter called here takes its value as its last argument, and each value is read
        // back from the copy below.
        t.putInt(0, "", 0f, 2);
        t.setLeftMargin('f', "", 5);
        t.setOutlineWidth("", "", 'h', 'o', "", 9);
        t.setColor(0, 0f, 0xFF445566);
        t.fontPath = "fonts/DejaVuSansMono.ttf";

        Parcel parcel = Parcel.obtain();
        // RecorderParcel wraps the drawer for writing; CREATOR builds a new RecorderParcel whose
        // style field holds the rebuilt drawer.
        new RecorderParcel(t).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TextDrawer back = RecorderParcel.CREATOR.createFromParcel(parcel).style;
        parcel.recycle();

        assertEquals("Hello\nworld", back.getText(0, 'e'));
        assertEquals(TextDrawer.TEXTALIGN.CENTER, back.textAlign);
        assertEquals(TextDrawer.SHADOWALIGN.RIGHT_BOTTOM, back.shadowAlign);
        assertEquals(TextDrawer.UNDERLINES_STYLE.STRIKETHROUGH, back.getUnderlineStyle(0f, 0));
        assertTrue(back.italic);
        assertEquals(7, back.lineSpacing);
        assertEquals(5, back.getLetterSpacing(0f, 0));
        assertEquals(2, back.getTextLength(0, 'u'));
        assertEquals(5, back.getLeftMargin('f', ""));
        assertEquals(9, back.outlineWidth);
        assertEquals(0xFF445566, back.strokePaint.getColor());
        // The 40px size set in text() is carried as well, and the copy splits its text into the
        // same lines; fontPath comes back only as the same string.
        assertEquals(40f, back.paint.getTextSize(), 0f);
        assertArrayEquals(t.getLines(0, 0f), back.getLines(0, 0f));
        assertEquals("fonts/DejaVuSansMono.ttf", back.fontPath);
    }
}
