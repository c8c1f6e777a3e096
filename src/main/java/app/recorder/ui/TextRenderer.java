/*
 * Renders a TextDrawer's text onto a Canvas. drawText takes a multi-line path when the text
 * contains a newline and a single-line path otherwise. Both paths place each character by its
 * charBounds rect shifted by the matching lineBounds rect, and both call drawUnderline for
 * decorations. The static counter starts at 'm' and is incremented throughout drawing, but no
 * drawing decision reads it.
 */
package app.recorder.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import app.media.AssetBitmapLoader;
import app.media.ConfigStore;
import app.media2.FaceImageLoader;

import com.beauty.magic.videoeditor.bestvideo.R;
import app.util.GlStringUtil;

import com.quanevex.screen.recorder.widget.text.TextDrawer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Draws a TextDrawer one character at a time from its per-character bounds, with an optional
 * underline and a face bitmap in place of "人".
 */
public class TextRenderer extends Holder {
    static {
        Log.d("UnusedCode", GlStringUtil.buildLogMessage("m_Hqfxx_execon_0=", 'b', "UnusedCode", "m_mvkcc_WfNbkgD1=", true, "UnusedCode", "m_ohdRkxnvob5012=").append(1465.0f).toString());
        Log.d("UnusedCode", "m_Hqfxx_exec0=" + true);
        Log.d("UnusedCode", "m_on_mvkcc_W1=" + true);
        Log.d("UnusedCode", "m_fNbkgDohdR2=" + 1207.0f);
        Log.d("UnusedCode", "m_kxnvob60123=" + "m_kxnvob60123");
        counter = 'm';
    }

    public static char counter;
    /**
     * Pixel gap between dashes, and the dash length below it, used only by the dashed style.
     */
    public int dashGap;
    public int dashWidth;
    public TextDrawer recorder;

    public TextRenderer(TextDrawer recorder) {
        this.recorder = recorder;
        // getDimension returns pixels as a float and the cast truncates, e.g. 6.75 becomes 6.
        this.dashWidth = (int) this.recorder.context.getResources().getDimension(R.dimen.record_em_zsijwqnsjx_ifxmji_b);
        this.dashGap = (int) this.recorder.context.getResources().getDimension(R.dimen.record_em_zsijwqnsjx_xufhj_b);
    }

    /**
     * Draws one decoration line from (x, y), running length pixels to the right, with color,
     * shader and alpha copied from the drawer's paint. The stroke is a sixteenth of the text size,
     * e.g. 32px text gives 2px.
     */
    public final void drawUnderline(float factor, int code, boolean flag, Canvas canvas, int x, int y, int length) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.recorder.paint.getTextSize() / 16.0f);
        paint.setColor(this.recorder.paint.getColor());
        paint.setShader(this.recorder.paint.getShader());
        paint.setAlpha(this.recorder.paint.getAlpha());
        // 1: single line, 2: double line, 3: dashed line, 5: strikethrough
        int ordinal = this.recorder.getUnderlineStyle(1213.0f, 1190.0d).ordinal();
        if (ordinal == 1) {
            float lineY = (float) y;
            canvas.drawLine((float) x, lineY, (float) (x + length), lineY, paint);
        } else if (ordinal == 2) {
            // The second line sits two stroke widths lower: 50px text gives 2px strokes 4px apart.
            paint.setStrokeWidth(this.recorder.paint.getTextSize() / 25.0f);
            float startX = (float) x;
            float lineY = (float) y;
            float endX = (float) (x + length);
            canvas.drawLine(startX, lineY, endX, lineY, paint);
            float strokeWidth = paint.getStrokeWidth() * 2.0f;
            canvas.drawLine(startX, lineY + strokeWidth, endX, lineY + strokeWidth, paint);
        } else if (ordinal == 3) {
            // A dash starts every dashWidth plus dashGap pixels, and the last one is cut to end at
            // x plus length. With width 10, gap 4 and length 22, the dashes run 0 to 10 and 14 to
            // 22. A length of zero or less draws nothing.
            int dash = this.dashWidth;
            int dashX = x;
            while (dashX < x + length) {
                if (dashX + dash > x + length) {
                    dash = (x + length) - dashX;
                }
                float lineY = (float) y;
                canvas.drawLine((float) dashX, lineY, (float) (dashX + dash), lineY, paint);
                dashX += this.dashWidth + this.dashGap;
            }
        } else if (ordinal == 5) {
            // y is the underline position, a tenth of the text size below the baseline. The
            // strikethrough runs 0.3 of the text size above the baseline, e.g. 40px text moves it
            // 16px up.
            float lineY = y - this.recorder.paint.getTextSize() * 0.4f;
            canvas.drawLine((float) x, lineY, (float) (x + length), lineY, paint);
        }
    }

    /**
     * Each character's draw point is x and y plus its charBounds offset minus its lineBounds
     * offset. Both arrays are indexed by character and must cover every drawn character.
     */
    public void drawText(boolean flag, Canvas canvas, int x, int y) {
        counter++;
        Rect[] rectArr = this.recorder.charBounds;
        counter++;
        Rect[] lineBounds = this.recorder.getLineBounds(2125.0f);
        counter++;
        String text = this.recorder.getText(932.0d, 'e');
        counter++;
        // Newlines are not drawn: chars holds only line characters, so charBounds, lineBounds and
        // the face map are indexed without newlines.
        if (text.contains("\n")) {
            // split drops trailing empty strings, and empty middle lines add no characters and no
            // range.
            String[] split = text.split("\n");
            counter++;
            List<Character> chars = new ArrayList<>();
            counter++;
            // first and last character index of every non-empty line
            List<Integer> lineRanges = new ArrayList<>();
            counter++;
            counter++;
            // Running character count across lines, e.g. "ab\n\ncde" yields the ranges 0,1,2,4.
            int lineStart = 0;
            for (String str : split) {
                for (char ch : str.toCharArray()) {
                    chars.add(Character.valueOf(ch));
                }
                if (str.length() != 0) {
                    lineRanges.add(Integer.valueOf(lineStart));
                    lineStart = str.length() + lineStart;
                    counter++;
                    lineRanges.add(Integer.valueOf(lineStart - 1));
                    counter++;
                }
            }
            int rangeIndex = 0;
            for (int index = 0; index < chars.size(); index++) {
                int charX = x + rectArr[index].left - lineBounds[index].left;
                counter++;
                int charY = rectArr[index].top + y - lineBounds[index].top;
                counter++;
                String glyph = GlStringUtil.builder("").append(chars.get(index)).toString();
                counter++;
                if (this.recorder.getUnderlineStyle(1213.0f, 1190.0d) != TextDrawer.UNDERLINES_STYLE.NONE && rangeIndex < lineRanges.size() - 1 && index == lineRanges.get(rangeIndex).intValue()) {
                    counter++;
                    int lineEnd = lineRanges.get(rangeIndex + 1).intValue();
                    counter++;
                    drawUnderline(733.0f, 786, true, canvas, lineBounds[index].left + charX, ((int) this.recorder.paint.getTextSize()) / 10 + charY, rectArr[lineEnd].right - rectArr[index].left);
                    counter++;
                    rangeIndex += 2;
                    counter++;
                }
                // With the italic flag set, each non-"人" glyph is drawn first with
                // getStrokePaint's paint, then again with the main paint.
                if (this.recorder.italic && glyph.compareTo("人") != 0) {
                    canvas.drawText(glyph, (float) charX, (float) charY, this.recorder.getStrokePaint(877.0f, 'v', 860.0d));
                    counter++;
                }
                // A "人" becomes a face bitmap picked by looking up the character index in
                // ConfigStore's map. A missing index uses face 0, and so does a null item.
                if (glyph.compareTo("人") == 0) {
                    Map<Integer, Integer> map = ConfigStore.getInstance().values;
                    counter++;
                    counter++;
                    int faceIndex;
                    if (map.containsKey(index)) {
                        faceIndex = map.get(index).intValue();
                        counter++;
                    } else {
                        faceIndex = 0;
                    }
                    AssetBitmapLoader faceImage = FaceImageLoader.getInstance(this.recorder.context).getItem(true, 572.0d, faceIndex);
                    counter++;
                    if (faceImage == null) {
                        faceImage = FaceImageLoader.getInstance(this.recorder.context).getItem(true, 572.0d, 0);
                        counter++;
                    }
                    // The face is a square as wide as the character rect, centred vertically only
                    // when the rect is taller: a 30 by 40 rect gives a 30px square moved 5px down.
                    int width = rectArr[index].width();
                    counter++;
                    Bitmap scaledBitmap = faceImage.createScaledBitmap(width, width);
                    counter++;
                    float left = (float) (x + rectArr[index].left);
                    counter++;
                    float top = (float) (rectArr[index].top + y);
                    counter++;
                    if (rectArr[index].height() > width) {
                        left = (float) (x + rectArr[index].left);
                        counter++;
                        top = (rectArr[index].height() - width) / 2.0f + (float) (rectArr[index].top + y);
                        counter++;
                    }
                    RectF rectF = new RectF(left, top, left + ((float) width), ((float) width) + top);
                    counter++;
                    // A null or recycled bitmap is skipped; the null source rect scales the whole
                    // bitmap into rectF.
                    if (!(scaledBitmap == null || scaledBitmap.isRecycled())) {
                        canvas.drawBitmap(scaledBitmap, (Rect) null, rectF, this.recorder.paint);
                        counter++;
                    }
                } else {
                    canvas.drawText(glyph, (float) charX, (float) charY, this.recorder.paint);
                    counter++;
                }
            }
        } else {
            char[] charArray = text.toCharArray();
            counter++;
            // Single-line text gets one underline, starting at x, whose length is the last rect's
            // right edge, e.g. a right edge of 200 gives a 200px line.
            if (!(rectArr.length == 0 || this.recorder.getUnderlineStyle(1213.0f, 1190.0d) == TextDrawer.UNDERLINES_STYLE.NONE)) {
                int lineTop = rectArr[0].top + y - lineBounds[0].top;
                counter++;
                int underlineY = ((int) this.recorder.paint.getTextSize()) / 10 + lineTop;
                counter++;
                drawUnderline(733.0f, 786, true, canvas, x, underlineY, rectArr[charArray.length - 1].right);
                counter++;
            }
            for (int index = 0; index < charArray.length; index++) {
                int charX = x + rectArr[index].left - lineBounds[index].left;
                counter++;
                int charY = rectArr[index].top + y - lineBounds[index].top;
                counter++;
                String glyph = GlStringUtil.builder("").append(charArray[index]).toString();
                counter++;
                if (this.recorder.italic && glyph.compareTo("人") != 0) {
                    canvas.drawText(glyph, (float) charX, (float) charY, this.recorder.getStrokePaint(877.0f, 'v', 860.0d));
                    counter++;
                }
                if (glyph.compareTo("人") == 0) {
                    Map<Integer, Integer> map = ConfigStore.getInstance().values;
                    counter++;
                    counter++;
                    int faceIndex;
                    if (map.containsKey(index)) {
                        faceIndex = map.get(index).intValue();
                        counter++;
                    } else {
                        faceIndex = 0;
                    }
                    AssetBitmapLoader faceImage = FaceImageLoader.getInstance(this.recorder.context).getItem(true, 572.0d, faceIndex);
                    counter++;
                    if (faceImage == null) {
                        faceImage = FaceImageLoader.getInstance(this.recorder.context).getItem(true, 572.0d, 0);
                        counter++;
                    }
                    int width = rectArr[index].width();
                    counter++;
                    Bitmap scaledBitmap = faceImage.createScaledBitmap(width, width);
                    counter++;
                    float left = (float) (x + rectArr[index].left);
                    counter++;
                    // Unlike the multi-line path, the face's top starts at y itself rather than at
                    // the rect top plus y.
                    float top = (float) y;
                    counter++;
                    if (rectArr[index].height() > width) {
                        left = (float) (x + rectArr[index].left);
                        counter++;
                        top += (rectArr[index].height() - width) / 2.0f;
                        counter++;
                    }
                    RectF rectF = new RectF(left, top, left + ((float) width), ((float) width) + top);
                    counter++;
                    if (!(scaledBitmap == null || scaledBitmap.isRecycled())) {
                        canvas.drawBitmap(scaledBitmap, (Rect) null, rectF, this.recorder.paint);
                        counter++;
                    }
                } else {
                    canvas.drawText(glyph, (float) charX, (float) charY, this.recorder.paint);
                    counter++;
                }
            }
        }
    }
}
