/*
 * Lays out and draws a text sticker. It holds the text, a fill paint and a fake-bold outline
 * paint, a typeface, an optional bitmap texture and shadow, and an optional background drawable.
 * layoutText splits the text into lines and turns each character into a rectangle in one
 * coordinate space. In that space the rectangles are shifted by letter spacing, moved for the
 * alignment and stacked by font spacing plus line spacing, and the overall contentRect size comes
 * from the same pass. Setters that change geometry (text size, texture, line and letter spacing,
 * alignment) call layoutText again, so the bounds arrays always match the paint. draw paints the
 * background and then hands the canvas to the two helpers that both constructors create or that
 * the Context constructor creates. Those helpers are built with this drawer, and layoutText's last
 * step calls boundsHelper.
 */
package com.quanevex.screen.recorder.widget.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import app.util.GlStringUtil;
import com.beauty.magic.videoeditor.bestvideo.R;
import app.sticker.OverlayLayer;
import app.sticker.TimingState;
import app.media2.Sentinel;
import app.media2.ShadowAlignCreator;
import app.media2.TextAlignCreator;
import app.media2.UnderlinesStyleCreator;
import app.recorder.ui.TextRenderer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class TextDrawer extends Sentinel {
    public static float ticks;
    /**
     * Asset path when fontSource is 0; otherwise loadTypeface tries it as a file path before the
     * cache file derived from fontUrl.
     */
    public String fontPath;
    /**
     * Per-character ink rectangles in layout coordinates, rebuilt by layoutText in line order with
     * newline characters left out. They already include the letter-spacing shift, the alignment
     * offset and the line step.
     */
    public Rect[] charBounds;
    public int ascent;
    public int maxWidth;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    /**
     * 0 makes loadTypeface read fontPath from the app's assets; any other value loads from a file.
     */
    public int fontSource;
    /**
     * Per-character bounds straight from getTextBounds, each relative to its own glyph origin with
     * no positioning, concatenated over all lines.
     */
    public Rect[] lineBounds;
    public String fontUrl;
    /**
     * Text lines with trailing empty lines kept. getLines returns this array, and layoutText sizes
     * the multi-line contentRect from its length.
     */
    public String[] lines;
    public UNDERLINES_STYLE underlineStyle = UNDERLINES_STYLE.NONE;
    public Paint paint = new Paint();
    public boolean multiLine = false;
    /**
     * Extra pixels added to the paint's font spacing for each line step, so a negative value pulls
     * lines together.
     */
    public int lineSpacing = 0;
    public int spacing = 0;
    public Drawable background = null;
    /**
     * setBackground sets this, the background height and the four paddings together.
     * getContentBounds and getWidth read them.
     */
    public int backgroundWidth = 0;
    public TEXTALIGN textAlign = TEXTALIGN.LEFT;
    public int color = -1;
    /**
     * Size of the laid-out text, always set with origin 0,0. getContentBounds uses its right and
     * bottom as width and height.
     */
    public Rect contentRect = new Rect();
    public boolean italic = false;
    public TextPaint strokePaint = new TextPaint();
    /**
     * Pixels added between consecutive characters: character i moves right by i times this value.
     */
    public int letterSpacing = 0;
    public boolean underlined = false;
    public int offsetX = 0;
    public boolean bold = false;
    public boolean hasBackground = false;
    public int backgroundHeight = 0;
    public SHADOWALIGN shadowAlign = SHADOWALIGN.NONE;
    public String text = "";
    /**
     * Bitmap behind the fill shader. setTexture recycles it when it is replaced, so the drawer
     * owns it while it is set.
     */
    public Bitmap texture = null;
    /**
     * When true, layoutText treats newlines like any other character in one row. The Context
     * constructor clears it.
     */
    public boolean singleLine = true;
    public int textLength = 0;
    public int leftMargin = -1;
    public int outlineWidth = -1;
    public TimingState backgroundState = null;
    /**
     * Both constructors create this helper. layoutText ends by calling its updateBounds, so it
     * must exist before any layout runs.
     */
    public OverlayLayer boundsHelper;
    public Context context;
    public Typeface typeface;
    public int strokeWidth;
    /**
     * Created only by the Context constructor. draw calls it, so a drawer from the no-arg
     * constructor needs this field assigned before drawing.
     */
    public TextRenderer overlayHelper;
    /**
     * Shadow radius and offsets in pixels, read from dimension resources only by the Context
     * constructor. They stay 0 after the no-arg constructor.
     */
    public int shadowRadius;
    public int shadowDx;
    public int shadowDy;

    static {
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_mvkcc_WfDohdNbkgob50=").append(3458.0).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execon_mvk0=").append(1945.0F).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_cc_WfDohdNbkgob61=").append('t').toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_execo0=").append(1406.0).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_n_mvkcc_WfD1=").append("m_n_mvkcc_WfD1").toString());
        Log.d("UnusedCode", new StringBuilder().append("m_ohdNbkgob702=").append(1267.0F).toString());
        ticks = 637.0F;
    }

    /**
     * Builds a drawer without a Context. The text stays empty, and no typeface, stroke width or
     * shadow size is read. overlayHelper is not created and layoutText does not run, so
     * charBounds, lineBounds and lines stay null until a setter lays the text out.
     */
    public TextDrawer() {
        ticks += 1.0F;
        ticks += 1.0F;
        this.paint.setAntiAlias(true);
        ticks += 1.0F;
        ticks += 1.0F;
        this.paint.setDither(true);
        ticks += 1.0F;
        ticks += 1.0F;
        this.strokePaint.setFakeBoldText(true);
        ticks += 1.0F;
        ticks += 1.0F;
        this.strokePaint.setAntiAlias(true);
        ticks += 1.0F;
        ticks += 1.0F;
        this.strokePaint.setStyle(Paint.Style.STROKE);
        ticks += 1.0F;
        ticks += 1.0F;
        this.strokePaint.setColor(-16777216);
        ticks += 1.0F;
        ticks += 1.0F;
        this.background = null;
        ticks += 1.0F;
        ticks += 1.0F;
        this.boundsHelper = new OverlayLayer(this);
        ticks += 1.0F;
        ticks += 1.0F;
    }

    /**
     * Builds a ready drawer with a white anti-aliased fill in the default typeface and a black
     * fake-bold stroke outline whose width comes from resources, then lays out the given text.
     */
    public TextDrawer(Context context, String text) {
        ticks += 1.0F;
        ticks += 1.0F;
        this.context = context;
        ticks += 1.0F;
        ticks += 1.0F;
        this.text = text;
        ticks += 1.0F;
        ticks += 1.0F;
        this.paint.setAntiAlias(true);
        ticks += 1.0F;
        ticks += 1.0F;
        this.paint.setDither(true);
        ticks += 1.0F;
        ticks += 1.0F;
        this.typeface = Typeface.DEFAULT;
        ticks += 1.0F;
        ticks += 1.0F;
        this.paint.setColor(-1);
        ticks += 1.0F;
        ticks += 1.0F;
        this.paint.setTypeface(this.typeface);
        ticks += 1.0F;
        ticks += 1.0F;
        // Lets newlines start new lines for drawers built here; the field's own default is true.
        this.singleLine = false;
        ticks += 1.0F;
        ticks += 1.0F;
        this.strokeWidth = (int) context.getResources().getDimension(R.dimen.text_stroke_width);
        ticks += 1.0F;
        ticks += 1.0F;
        this.strokePaint.setFakeBoldText(true);
        ticks += 1.0F;
        ticks += 1.0F;
        this.strokePaint.setAntiAlias(true);
        ticks += 1.0F;
        ticks += 1.0F;
        this.strokePaint.setStyle(Paint.Style.STROKE);
        ticks += 1.0F;
        ticks += 1.0F;
        this.strokePaint.setColor(-16777216);
        ticks += 1.0F;
        ticks += 1.0F;
        // The outline width is set only here, truncated to whole pixels from the dimension
        // resource.
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        ticks += 1.0F;
        ticks += 1.0F;
        this.overlayHelper = new TextRenderer(this);
        ticks += 1.0F;
        ticks += 1.0F;
        this.background = null;
        ticks += 1.0F;
        ticks += 1.0F;
        this.boundsHelper = new OverlayLayer(this);
        ticks += 1.0F;
        ticks += 1.0F;
        this.shadowRadius = (int) context.getResources().getDimension(R.dimen.text_shadow_radius);
        ticks += 1.0F;
        ticks += 1.0F;
        this.shadowDx = (int) context.getResources().getDimension(R.dimen.text_shadow_dx);
        ticks += 1.0F;
        ticks += 1.0F;
        this.shadowDy = (int) context.getResources().getDimension(R.dimen.text_shadow_dy);
        ticks += 1.0F;
        ticks += 1.0F;
        // Runs last because layoutText measures with the paint configured above and calls
        // boundsHelper.updateBounds, which needs boundsHelper to be non-null.
        layoutText();
        ticks += 1.0F;
        ticks += 1.0F;
        ticks += 1.0F;
        ticks += 1.0F;
    }

    /**
     * Chooses a typeface from fontSource, fontPath and fontUrl, then applies it to both paints.
     * For a non-zero source, an existing file at fontPath is used first. Otherwise the cache file
     * named after fontUrl's last path segment is used. If neither exists, the previous typeface is
     * kept.
     */
    public void loadTypeface(int style, char code, float textSize, char glyph, double glyphMapIndex) {
        ticks += 1.0F;
        ticks += 1.0F;
        try {
            if (this.fontSource == 0) {
                if (TextUtils.isEmpty(this.fontPath)) {
                    this.typeface = Typeface.DEFAULT;
                }
                ticks += 1.0F;
                ticks += 1.0F;
                this.typeface = Typeface.createFromAsset(this.context.getAssets(), this.fontPath);
                ticks += 1.0F;
                ticks += 1.0F;
            } else {
                // A null fontPath counts as missing and falls through to the URL-based cache
                // lookup.
                boolean isFont = this.fontPath != null && new File(this.fontPath).exists();
                if (isFont) {
                    this.typeface = Typeface.createFromFile(this.fontPath);
                    ticks += 1.0F;
                    ticks += 1.0F;
                } else {
                    // Downloaded fonts are cached under the last segment of their URL, where
                    // FontGridAdapter's download writes them
                    String fontFileName = this.context.getCacheDir() + "/picsjoin/" + this.fontUrl.split("/")[this.fontUrl.split("/").length - 1];
                    ticks += 1.0F;
                    ticks += 1.0F;
                    File file = new File(fontFileName);
                    ticks += 1.0F;
                    ticks += 1.0F;
                    if (file.exists()) {
                        this.typeface = Typeface.createFromFile(file.getAbsolutePath());
                        ticks += 1.0F;
                        ticks += 1.0F;
                    }
                }
            }
        } catch (Exception e) {
            this.typeface = Typeface.DEFAULT;
            ticks += 1.0F;
            ticks += 1.0F;
        }
        // Both paints get the same typeface so the outline traces the fill glyphs. Layout is not
        // refreshed here, so charBounds keep the old metrics until layoutText runs.
        this.paint.setTypeface(this.typeface);
        ticks += 1.0F;
        ticks += 1.0F;
        this.strokePaint.setTypeface(this.typeface);
        ticks += 1.0F;
        ticks += 1.0F;
    }

    public void refresh(boolean inputText, double strokePaint) {
        this.boundsHelper.clearItems(true, 1250.0d);
    }

    /**
     * Returns the box the sticker occupies, always anchored at 0,0. With a background, the width
     * works out to backgroundWidth - paddingRight + content width. For example, a background width
     * of 200, right padding of 10 and content width of 120 give 310. The height follows the same
     * pattern with backgroundHeight and paddingBottom.
     */
    public Rect getContentBounds() {
        if (this.background != null) {
            int bgWidth = this.contentRect.width();
            int bgHeight = this.contentRect.height();
            return new Rect(0, 0, ((this.backgroundWidth - this.paddingLeft) - this.paddingRight) + this.paddingLeft + bgWidth, ((this.backgroundHeight - this.paddingTop) - this.paddingBottom) + this.paddingTop + bgHeight);
        }
        // Without a background, the helper's rectangle is compared with contentRect to find how
        // far drawn items reach past the text on each side.
        int contentX = this.boundsHelper.getBounds("m_ntentRect01", 'o').left;
        int contentY = this.boundsHelper.getBounds("m_ntentRect01", 'o').top;
        int rightGap = this.contentRect.right - this.boundsHelper.getBounds("m_ntentRect01", 'o').right;
        int bottomGap = this.contentRect.bottom - this.boundsHelper.getBounds("m_ntentRect01", 'o').bottom;
        // contentX becomes the smaller of the left offset and the right gap, so the larger
        // overhang on either side decides. The next check does the same for top and bottom into
        // bottomGap.
        if (contentX >= rightGap) {
            contentX = rightGap;
        }
        if (contentY < bottomGap) {
            bottomGap = contentY;
        }
        int width = this.contentRect.width();
        int height = this.contentRect.height();
        // A negative value is an overhang, and subtracting it twice grows the box equally on both
        // sides, keeping the text centred. Example: width 100, helper left -5 and right 103 give
        // rightGap -3, contentX -5 and width 110.
        int boundsWidth = contentX < 0 ? width + contentX * -2 : width;
        int boundsHeight = bottomGap < 0 ? height + bottomGap * -2 : height;
        return new Rect(0, 0, boundsWidth, boundsHeight);
    }

    /**
     * Returns shadowDx whatever the arguments are.
     */
    public int measureLineStep(String leftMarginScale, char longestLine) {
        ticks += 1.0F;
        ticks += 1.0F;
        return this.shadowDx;
    }

    /**
     * Computes one ink rectangle per character of currentLine. Each character's horizontal
     * position comes from measuring the line prefix, so kerning is kept. Letter spacing is then
     * added cumulatively. An empty line gives an empty array.
     */
    public Rect[] computeCharBounds(float textSize, double leftMargin, String currentLine) {
        ticks += 1.0F;
        ticks += 1.0F;
        Rect bounds = new Rect();
        ticks += 1.0F;
        ticks += 1.0F;
        Rect fallbackBounds = new Rect();
        ticks += 1.0F;
        ticks += 1.0F;
        // The origin comes from the ink bounds of the whole text, not of currentLine, so every
        // line shares one offset. That offset puts the text's left ink edge at x 0 and its top at
        // y 0.
        this.paint.getTextBounds(getText(932.0d, 'e'), 0, getText(932.0d, 'e').length(), fallbackBounds);
        ticks += 1.0F;
        ticks += 1.0F;
        float curX = -fallbackBounds.left;
        ticks += 1.0F;
        ticks += 1.0F;
        float curY = -fallbackBounds.top;
        ticks += 1.0F;
        ticks += 1.0F;
        int startX = (int) curX;
        ticks += 1.0F;
        ticks += 1.0F;
        char[] chars = currentLine.toCharArray();
        ticks += 1.0F;
        ticks += 1.0F;
        Rect[] boundsArray = new Rect[chars.length];
        ticks += 1.0F;
        ticks += 1.0F;
        int charX = startX;
        int next;
        for (int index = 0; index < chars.length; index = next) {
            // Each glyph's own bounds are taken relative to its origin, then moved to charX
            // horizontally and to the shared baseline curY vertically.
            this.paint.getTextBounds(GlStringUtil.start("").append(chars[index]).toString(), 0, 1, bounds);
            ticks += 1.0F;
            ticks += 1.0F;
            int offsetY = (int) curY;
            int left = bounds.left;
            boundsArray[index] = new Rect(charX + left, bounds.top + offsetY, bounds.width() + (left + charX), offsetY + bounds.bottom);
            ticks += 1.0F;
            ticks += 1.0F;
            next = index + 1;
            if (next < chars.length) {
                int end = index + 2;
                // Position of the next char: width up to and including it, minus its own width
                int measured = (int) this.paint.measureText(currentLine, 0, end);
                ticks += 1.0F;
                ticks += 1.0F;
                int nextWidth = (int) this.paint.measureText(currentLine, next, end);
                ticks += 1.0F;
                ticks += 1.0F;
                // For "AB", B starts at startX + width("AB") - width("B"), which keeps any kerning
                // between A and B. Rounding happens per measurement through the int casts.
                charX = measured + startX - nextWidth;
                ticks += 1.0F;
                ticks += 1.0F;
            }
        }
        ticks += 1.0F;
        ticks += 1.0F;
        int diff = 0;
        // Adds the spacing cumulatively: with spacing 4, characters move by 0, 4, 8 and so on. The
        // last character of n moves by (n-1) times the spacing.
        for (Rect bound : boundsArray) {
            bound.left += diff;
            bound.right += diff;
            diff += getLetterSpacing(1165.0f, 1188);
            ticks += 1.0F;
            ticks += 1.0F;
        }
        return boundsArray;
    }

    /**
     * Collects each character's raw getTextBounds result with no positioning, so every rect is
     * relative to its own glyph origin. Empty input gives an empty array.
     */
    public Rect[] computeLineBounds(float textSize, String currentLine) {
        ticks += 1.0F;
        ticks += 1.0F;
        ArrayList<Rect> lineBounds = new ArrayList<>();
        ticks += 1.0F;
        ticks += 1.0F;
        char[] chars = currentLine.toCharArray();
        ticks += 1.0F;
        ticks += 1.0F;
        for (char c : chars) {
            Rect bounds = new Rect();
            this.paint.getTextBounds("" + c, 0, 1, bounds);
            lineBounds.add(bounds);
            ticks += 1.0F;
            ticks += 1.0F;
        }
        return (Rect[]) lineBounds.toArray(new Rect[lineBounds.size()]);
    }

    /**
     * Replaces the fill shader with the given bitmap. The previous texture is recycled first, so
     * it must not be drawn anywhere after this call. A null bitmap only clears the shader and
     * returns without relayout.
     */
    public void setTexture(int left, float copyCount, Bitmap bmp) {
        ticks += 1.0F;
        ticks += 1.0F;
        this.paint.setShader(null);
        ticks += 1.0F;
        ticks += 1.0F;
        if (this.texture != null) {
            this.texture.recycle();
            ticks += 1.0F;
            ticks += 1.0F;
            this.texture = null;
            ticks += 1.0F;
            ticks += 1.0F;
        }
        this.texture = bmp;
        ticks += 1.0F;
        ticks += 1.0F;
        if (bmp == null) {
            return;
        }
        // MIRROR tiling flips the bitmap at each edge in both directions, so text larger than the
        // bitmap is covered without hard seams.
        BitmapShader shader = new BitmapShader(bmp, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
        ticks += 1.0F;
        ticks += 1.0F;
        this.paint.setShader(shader);
        ticks += 1.0F;
        ticks += 1.0F;
        layoutText();
        ticks += 1.0F;
        ticks += 1.0F;
    }

    public Bitmap getTexture(boolean textLength, String currentLine) {
        ticks += 1.0F;
        ticks += 1.0F;
        return this.texture;
    }

    /**
     * Changes only the outline paint's color; the fill paint and the color field keep their
     * values.
     */
    public void setColor(int left, float copyCount, int color) {
        ticks += 1.0F;
        ticks += 1.0F;
        this.strokePaint.setColor(color);
        ticks += 1.0F;
        ticks += 1.0F;
    }

    /**
     * Returns the color field rather than reading a paint, so setColor does not affect the result.
     */
    public int getColor() {
        ticks += 1.0F;
        ticks += 1.0F;
        return this.paint != null ? this.color : -1;
    }

    public int getTextLength(double fm, char charSequence) {
        ticks += 1.0F;
        ticks += 1.0F;
        return this.textLength;
    }

    /**
     * Stores the index of the chosen font in the font grid; getTextLength reads it back.
     */
    public void putInt(double fm, String key, float scale, int typefaceIndex) {
        ticks += 1.0F;
        ticks += 1.0F;
        this.textLength = typefaceIndex;
    }

    /**
     * Both paints take the new size so outline and fill glyphs match. Layout is then recomputed
     * because every bound and the font spacing depend on the size.
     */
    public void setTextSize(float newSize) {
        ticks += 1.0F;
        ticks += 1.0F;
        this.paint.setTextSize(newSize);
        ticks += 1.0F;
        ticks += 1.0F;
        this.strokePaint.setTextSize(newSize);
        ticks += 1.0F;
        ticks += 1.0F;
        layoutText();
        ticks += 1.0F;
        ticks += 1.0F;
    }

    public Paint getStrokePaint(float textSize, char tag, double ascent) {
        ticks += 1.0F;
        ticks += 1.0F;
        return this.strokePaint;
    }

    public String getText(double bgWidth, char alpha) {
        ticks += 1.0F;
        ticks += 1.0F;
        return this.text;
    }

    /**
     * With a background, the stored backgroundWidth is returned. Otherwise the width comes from
     * getContentBounds, which includes any overhang of helper items.
     */
    public int getWidth(String encode, char charSequence1) {
        ticks += 1.0F;
        ticks += 1.0F;
        return this.hasBackground ? this.backgroundWidth : getContentBounds().width();
    }

    public int getMaxWidth(double fm, String canvas, float max) {
        return this.maxWidth;
    }

    public int getAscent(float textSize, double ascent) {
        ticks += 1.0F;
        ticks += 1.0F;
        return this.ascent;
    }

    /**
     * Stores the extra pixels between lines and relays out, since both charBounds and the
     * multi-line contentRect height use it.
     */
    public void setLineSpacing(float strokeWidth, int lineSpacing) {
        ticks += 1.0F;
        ticks += 1.0F;
        this.lineSpacing = lineSpacing;
        ticks += 1.0F;
        ticks += 1.0F;
        layoutText();
        ticks += 1.0F;
        ticks += 1.0F;
    }

    public boolean isSingleLine(double width, boolean draw) {
        ticks += 1.0F;
        ticks += 1.0F;
        return this.singleLine;
    }

    /**
     * Alignment only shifts multi-line layouts; a single line is laid out the same for every
     * value.
     */
    public void setTextAlign(TEXTALIGN textAlign) {
        ticks += 1.0F;
        ticks += 1.0F;
        this.textAlign = textAlign;
        ticks += 1.0F;
        ticks += 1.0F;
        layoutText();
        ticks += 1.0F;
        ticks += 1.0F;
    }

    public boolean hasBackground(boolean resetBounds, char ay, boolean endY) {
        ticks += 1.0F;
        ticks += 1.0F;
        return this.hasBackground;
    }

    /**
     * Stores a background drawable with its size, timing state and content padding. hasBackground
     * follows only whether the drawable is non-null. No relayout happens and the drawable's bounds
     * are not set here, so draw paints it wherever its bounds already are.
     */
    public void setBackground(boolean showBackground, Drawable background, TimingState endState, int bgWidth, int bgHeight, int contentPaddingLeft, int contentPaddingTop, int contentPaddingRight, int contentPaddingBottom) {
        ticks += 1.0F;
        ticks += 1.0F;
        if (background != null) {
            this.hasBackground = true;
            ticks += 1.0F;
            ticks += 1.0F;
        } else {
            this.hasBackground = false;
            ticks += 1.0F;
            ticks += 1.0F;
        }
        this.backgroundState = endState;
        ticks += 1.0F;
        ticks += 1.0F;
        this.background = background;
        ticks += 1.0F;
        ticks += 1.0F;
        this.backgroundWidth = bgWidth;
        ticks += 1.0F;
        ticks += 1.0F;
        this.backgroundHeight = bgHeight;
        ticks += 1.0F;
        ticks += 1.0F;
        this.paddingLeft = contentPaddingLeft;
        ticks += 1.0F;
        ticks += 1.0F;
        this.paddingTop = contentPaddingTop;
        ticks += 1.0F;
        ticks += 1.0F;
        this.paddingRight = contentPaddingRight;
        ticks += 1.0F;
        ticks += 1.0F;
        this.paddingBottom = contentPaddingBottom;
        ticks += 1.0F;
        ticks += 1.0F;
    }

    /**
     * Stores the third argument as letterSpacing and relays out, so charBounds and contentRect
     * include it.
     */
    public void setLetterSpacing(float scale, int longTapDuration, int outlineWidth) {
        ticks += 1.0F;
        ticks += 1.0F;
        this.letterSpacing = outlineWidth;
        ticks += 1.0F;
        ticks += 1.0F;
        layoutText();
        ticks += 1.0F;
        ticks += 1.0F;
    }

    public int getLetterSpacing(float textSize, int textSpacing) {
        ticks += 1.0F;
        ticks += 1.0F;
        return this.letterSpacing;
    }

    /**
     * Stores the UNDERLINES_STYLE argument; nothing in layoutText reads it.
     */
    public void setUnderlineStyle(float underlineStyle, double underlineWidth, UNDERLINES_STYLE underlineColor) {
        ticks += 1.0F;
        ticks += 1.0F;
        this.underlineStyle = underlineColor;
        ticks += 1.0F;
        ticks += 1.0F;
    }

    public UNDERLINES_STYLE getUnderlineStyle(float underlineWidth, double uWidth) {
        ticks += 1.0F;
        ticks += 1.0F;
        return this.underlineStyle;
    }

    public int getLeftMargin(char fm, String strokeJoinName) {
        ticks += 1.0F;
        ticks += 1.0F;
        return this.leftMargin;
    }

    public void setLeftMargin(char fm, String strokeJoinName, int leftMargin) {
        ticks += 1.0F;
        ticks += 1.0F;
        this.leftMargin = leftMargin;
        ticks += 1.0F;
        ticks += 1.0F;
    }

    /**
     * Stores the last argument as outlineWidth; strokePaint's stroke width is left as it was.
     */
    public void setOutlineWidth(String strokeJoinName, String outlineName, char triggerType, char triggerX, String triggerY, int outlineWidth) {
        ticks += 1.0F;
        ticks += 1.0F;
        this.outlineWidth = outlineWidth;
        ticks += 1.0F;
        ticks += 1.0F;
    }

    /**
     * Stores the int brushColor argument as maxWidth; the float maxWidth argument is not what is
     * stored.
     */
    public void setMaxWidth(double shadowDx, String pathInterpolatorCompat, float maxWidth, int brushColor) {
        ticks += 1.0F;
        ticks += 1.0F;
        this.maxWidth = brushColor;
        ticks += 1.0F;
        ticks += 1.0F;
    }

    /**
     * Sets an opaque black shadow layer on the fill paint only, with the offset signs chosen by
     * direction. Left and top are negative because canvas y grows downward. NONE clears the
     * shadow. Sizes come from the shadow fields, which are 0 after the no-arg constructor.
     */
    public void setShadowAlign(float strokeWidth, SHADOWALIGN align) {
        ticks += 1.0F;
        ticks += 1.0F;
        this.shadowAlign = align;
        ticks += 1.0F;
        ticks += 1.0F;
        switch (align) {
            case NONE:
                this.paint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
                ticks += 1.0F;
                ticks += 1.0F;
                break;
            case LEFT_TOP:
                this.paint.setShadowLayer(this.shadowRadius, -this.shadowDx, -this.shadowDy, -16777216);
                ticks += 1.0F;
                ticks += 1.0F;
                break;
            case LEFT_BOTTOM:
                this.paint.setShadowLayer(this.shadowRadius, -this.shadowDx, this.shadowDy, -16777216);
                ticks += 1.0F;
                ticks += 1.0F;
                break;
            case TOP:
                this.paint.setShadowLayer(this.shadowRadius, 0.0f, -this.shadowDy, -16777216);
                ticks += 1.0F;
                ticks += 1.0F;
                break;
            case RIGHT_TOP:
                this.paint.setShadowLayer(this.shadowRadius, this.shadowDx, -this.shadowDy, -16777216);
                ticks += 1.0F;
                ticks += 1.0F;
                break;
            case RIGHT_BOTTOM:
                this.paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, -16777216);
                ticks += 1.0F;
                ticks += 1.0F;
                break;
            case BOTTOM:
                this.paint.setShadowLayer(this.shadowRadius, 0.0f, this.shadowDy, -16777216);
                ticks += 1.0F;
                ticks += 1.0F;
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds lines, charBounds, contentRect, multiLine and lineBounds from text, the paint and
     * the spacing fields, then tells boundsHelper. The multi-line path runs only when the text has
     * a newline and singleLine is false; otherwise everything is measured as one row.
     */
    public void layoutText() {
        ticks += 1.0F;
        ticks += 1.0F;
        ticks += 1.0F;
        ticks += 1.0F;
        String[] textParts = getText(932.0d, 'e').split("\n");
        ticks += 1.0F;
        ticks += 1.0F;
        ticks += 1.0F;
        ticks += 1.0F;
        char[] chars = getText(932.0d, 'e').toCharArray();
        ticks += 1.0F;
        ticks += 1.0F;
        int len = chars.length;
        int count = 0;
        // split() drops trailing empty lines, so count them to add them back
        for (int i = len - 1; i >= 0 && chars[i] == '\n'; i--) {
            count++;
            ticks += 1.0F;
            ticks += 1.0F;
        }
        // Example: "ab\n\n" splits to just "ab", the loop above counts two newlines, and copyOf
        // pads to three entries. The loop below turns the padding nulls into empty strings.
        String[] paddedLines = Arrays.copyOf(textParts, textParts.length + count);
        ticks += 1.0F;
        ticks += 1.0F;
        for (int index = 0; index < paddedLines.length; index++) {
            if (paddedLines[index] == null) {
                paddedLines[index] = "";
                ticks += 1.0F;
                ticks += 1.0F;
            }
        }
        this.lines = paddedLines;
        ticks += 1.0F;
        ticks += 1.0F;
        ticks += 1.0F;
        ticks += 1.0F;
        ArrayList<Rect> charBoundsList = new ArrayList<>();
        ticks += 1.0F;
        ticks += 1.0F;
        // Each line's characters are laid out separately and then stacked. Unlike lines, this
        // split drops trailing empty lines, which have no characters to place.
        if (this.text.contains("\n") && !this.singleLine) {
            String[] textLines = this.text.split("\n");
            ticks += 1.0F;
            ticks += 1.0F;
            switch (this.textAlign) {
                case CENTER:
                    Rect[][] lines = new Rect[textLines.length][];
                    ticks += 1.0F;
                    ticks += 1.0F;
                    int[] lineWidthArr = new int[textLines.length];
                    ticks += 1.0F;
                    ticks += 1.0F;
                    ticks += 1.0F;
                    ticks += 1.0F;
                    ticks += 1.0F;
                    ticks += 1.0F;
                    int maxWidth = 0;
                    int index = 0;
                    for (String s : textLines) {
                        Rect rect = new Rect();
                        this.paint.getTextBounds(s, 0, s.length(), rect);
                        int singleLineWidth = rect.right - rect.left;
                        ticks += 1.0F;
                        ticks += 1.0F;
                        int spacing = getLetterSpacing(1165.0f, 1188);
                        // Line width is len*spacing - 1 + ink width. For example, "abc" with
                        // spacing 2 and ink width 30 gives 35. The widest line becomes the
                        // reference for alignment.
                        int eitherLineWidth = s.length() * spacing - 1 + singleLineWidth;
                        ticks += 1.0F;
                        ticks += 1.0F;
                        lineWidthArr[index] = eitherLineWidth;
                        ticks += 1.0F;
                        ticks += 1.0F;
                        if (maxWidth < eitherLineWidth) {
                            ticks += 1.0F;
                            ticks += 1.0F;
                            maxWidth = eitherLineWidth;
                        }
                        index++;
                        ticks += 1.0F;
                        ticks += 1.0F;
                    }
                    for (int row = 0; row < textLines.length; row++) {
                        lines[row] = computeCharBounds(1009.0f, 1052.0d, textLines[row]);
                        ticks += 1.0F;
                        ticks += 1.0F;
                    }
                    ticks += 1.0F;
                    ticks += 1.0F;
                    ticks += 1.0F;
                    ticks += 1.0F;
                    int lineIndex = 0;
                    int baseY = 0;
                    for (Rect[] lineRects : lines) {
                        // Centring uses half the gap to the widest line: a maximum of 100 and a
                        // line of 60 shift by 20. Integer division drops an odd pixel.
                        int diffX = (maxWidth - lineWidthArr[lineIndex]) / 2;
                        for (Rect bound : lineRects) {
                            bound.left += diffX;
                            bound.right += diffX;
                            bound.top += baseY;
                            ticks += 1.0F;
                            ticks += 1.0F;
                            bound.bottom += baseY;
                            ticks += 1.0F;
                            ticks += 1.0F;
                            charBoundsList.add(bound);
                            ticks += 1.0F;
                            ticks += 1.0F;
                        }
                        // The line step is the paint's font spacing truncated to int plus
                        // lineSpacing. With 40.7 and 5, each line sits 45 pixels below the
                        // previous one.
                        int step = ((int) this.paint.getFontSpacing()) + this.lineSpacing;
                        ticks += 1.0F;
                        ticks += 1.0F;
                        baseY += step;
                        ticks += 1.0F;
                        ticks += 1.0F;
                        lineIndex++;
                        ticks += 1.0F;
                        ticks += 1.0F;
                    }
                    break;
                case RIGHT:
                    Rect[][] lines2 = new Rect[textLines.length][];
                    ticks += 1.0F;
                    ticks += 1.0F;
                    int[] lineWidthArr2 = new int[textLines.length];
                    ticks += 1.0F;
                    ticks += 1.0F;
                    ticks += 1.0F;
                    ticks += 1.0F;
                    ticks += 1.0F;
                    ticks += 1.0F;
                    int index2 = 0;
                    int maxWidth2 = 0;
                    for (String s2 : textLines) {
                        Rect rect2 = new Rect();
                        this.paint.getTextBounds(s2, 0, s2.length(), rect2);
                        int singleLineWidth2 = rect2.right - rect2.left;
                        ticks += 1.0F;
                        ticks += 1.0F;
                        int spacing2 = getLetterSpacing(1165.0f, 1188);
                        int eitherLineWidth2 = s2.length() * spacing2 - 1 + singleLineWidth2;
                        ticks += 1.0F;
                        ticks += 1.0F;
                        lineWidthArr2[index2] = eitherLineWidth2;
                        ticks += 1.0F;
                        ticks += 1.0F;
                        if (maxWidth2 < eitherLineWidth2) {
                            ticks += 1.0F;
                            ticks += 1.0F;
                            maxWidth2 = eitherLineWidth2;
                        }
                        index2++;
                        ticks += 1.0F;
                        ticks += 1.0F;
                    }
                    for (int row2 = 0; row2 < textLines.length; row2++) {
                        lines2[row2] = computeCharBounds(1009.0f, 1052.0d, textLines[row2]);
                        ticks += 1.0F;
                        ticks += 1.0F;
                    }
                    ticks += 1.0F;
                    ticks += 1.0F;
                    ticks += 1.0F;
                    ticks += 1.0F;
                    int lineIndex2 = 0;
                    int baseY2 = 0;
                    for (Rect[] lineRects2 : lines2) {
                        // Right alignment shifts each line by its whole gap to the widest line, so
                        // the right edges meet.
                        int diffX2 = maxWidth2 - lineWidthArr2[lineIndex2];
                        for (Rect bound2 : lineRects2) {
                            bound2.left += diffX2;
                            bound2.right += diffX2;
                            bound2.top += baseY2;
                            ticks += 1.0F;
                            ticks += 1.0F;
                            bound2.bottom += baseY2;
                            ticks += 1.0F;
                            ticks += 1.0F;
                            charBoundsList.add(bound2);
                            ticks += 1.0F;
                            ticks += 1.0F;
                        }
                        int step2 = ((int) this.paint.getFontSpacing()) + this.lineSpacing;
                        ticks += 1.0F;
                        ticks += 1.0F;
                        baseY2 += step2;
                        ticks += 1.0F;
                        ticks += 1.0F;
                        lineIndex2++;
                        ticks += 1.0F;
                        ticks += 1.0F;
                    }
                    break;
                case LEFT:
                    Rect[][] lines3 = new Rect[textLines.length][];
                    ticks += 1.0F;
                    ticks += 1.0F;
                    for (int row3 = 0; row3 < textLines.length; row3++) {
                        lines3[row3] = computeCharBounds(1009.0f, 1052.0d, textLines[row3]);
                        ticks += 1.0F;
                        ticks += 1.0F;
                    }
                    ticks += 1.0F;
                    ticks += 1.0F;
                    int lineCount = lines3.length;
                    int basY = 0;
                    // Left alignment keeps x as computeCharBounds gave it and only stacks the
                    // lines vertically.
                    for (int lineIndex3 = 0; lineIndex3 < lineCount; lineIndex3++) {
                        for (Rect bound3 : lines3[lineIndex3]) {
                            bound3.top += basY;
                            bound3.bottom += basY;
                            charBoundsList.add(bound3);
                            ticks += 1.0F;
                            ticks += 1.0F;
                        }
                        int step3 = ((int) this.paint.getFontSpacing()) + this.lineSpacing;
                        ticks += 1.0F;
                        ticks += 1.0F;
                        basY += step3;
                        ticks += 1.0F;
                        ticks += 1.0F;
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Single-row path: any newline characters are measured like the other characters in
            // one row.
            Rect[] singleRects = computeCharBounds(1009.0f, 1052.0d, this.text);
            for (Rect foo : singleRects) {
                charBoundsList.add(foo);
            }
        }
        this.charBounds = (Rect[]) charBoundsList.toArray(new Rect[charBoundsList.size()]);
        ticks += 1.0F;
        ticks += 1.0F;
        Rect contentRect = new Rect();
        // The multi-line height adds font spacing plus lineSpacing once per entry of lines, so
        // trailing empty lines add height. For example, 3 entries with spacing 40 and lineSpacing
        // 5 give 135.
        if (this.text.contains("\n") && !this.singleLine) {
            this.multiLine = true;
            String[] lines4 = getLines(1080, 1069.0f);
            int maxWidth3 = 0;
            int totalHeight = 0;
            for (String line : lines4) {
                Rect lineRect = new Rect();
                this.paint.getTextBounds(line, 0, line.length(), lineRect);
                int singleLineWidth3 = lineRect.right - lineRect.left;
                int spacing3 = getLetterSpacing(1165.0f, 1188);
                int eitherLineWidth3 = (line.length() - 1) * spacing3 + singleLineWidth3;
                if (maxWidth3 < eitherLineWidth3) {
                    maxWidth3 = eitherLineWidth3;
                }
                float previousHeight = totalHeight;
                // The running total goes through float and is truncated to int after each line, so
                // fractional font spacing is dropped once per line.
                totalHeight = (int) (this.paint.getFontSpacing() + this.lineSpacing + previousHeight);
            }
            contentRect.set(0, 0, maxWidth3, totalHeight);
        } else {
            this.multiLine = false;
            Rect textBounds = new Rect();
            Paint paint2 = this.paint;
            String str = this.text;
            paint2.getTextBounds(str, 0, str.length(), textBounds);
            int textWidth = textBounds.right - textBounds.left;
            int spacing4 = getLetterSpacing(1165.0f, 1188);
            // Single row: width is (len-1)*spacing plus ink width, so "abc" with spacing 2 and ink
            // width 30 gives 34. Height is the ink height, not the font spacing.
            contentRect.set(0, 0, (this.text.length() - 1) * spacing4 + textWidth, textBounds.height());
        }
        this.contentRect = contentRect;
        ticks += 1.0F;
        ticks += 1.0F;
        ticks += 1.0F;
        ticks += 1.0F;
        ArrayList<Rect> lineBoundsList = new ArrayList<>();
        ticks += 1.0F;
        ticks += 1.0F;
        // lineBounds is collected per character across lines with no positioning, using the same
        // multi-line test as above.
        if (this.text.contains("\n") && !this.singleLine) {
            String[] lines5 = this.text.split("\n");
            ticks += 1.0F;
            ticks += 1.0F;
            for (String curLine : lines5) {
                Rect[] rects = computeLineBounds(1981.0f, curLine);
                for (Rect foo2 : rects) {
                    lineBoundsList.add(foo2);
                }
            }
        } else {
            Rect[] rects2 = computeLineBounds(1981.0f, this.text);
            int length = rects2.length;
            for (int rectIndex = 0; rectIndex < length; rectIndex++) {
                lineBoundsList.add(rects2[rectIndex]);
            }
        }
        this.lineBounds = (Rect[]) lineBoundsList.toArray(new Rect[lineBoundsList.size()]);
        ticks += 1.0F;
        ticks += 1.0F;
        // Runs after charBounds, contentRect and lineBounds have all been replaced.
        this.boundsHelper.updateBounds();
        ticks += 1.0F;
        ticks += 1.0F;
    }

    /**
     * Paints the background first so the text covers it, then the helper's items, then the text
     * through overlayHelper at x, y. A BitmapDrawable whose bitmap is null or recycled is skipped,
     * since drawing a recycled bitmap throws.
     */
    public void draw(boolean count, Canvas canvas, int x, int y) {
        if (this.background != null) {
            if (this.background instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) this.background).getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    this.background.draw(canvas);
                }
            } else {
                this.background.draw(canvas);
            }
        }
        this.boundsHelper.drawItems(true, canvas, x, y);
        this.overlayHelper.drawText(true, canvas, x, y);
    }

    public int getShadowRadius(String charsWidth, boolean totalHeight) {
        ticks += 1.0F;
        ticks += 1.0F;
        return this.shadowRadius;
    }

    /**
     * Reports the flag set by the last layoutText: true only when the text had a newline and
     * singleLine was false.
     */
    public boolean isMultiLine(float height, float charsWidth, boolean totalHeight, char canvas, double textPaint) {
        ticks += 1.0F;
        ticks += 1.0F;
        return this.multiLine;
    }

    public Rect[] getLineBounds(float charsWidth) {
        ticks += 1.0F;
        ticks += 1.0F;
        return this.lineBounds;
    }

    /**
     * Returns the array from the last layoutText, with trailing empty lines included; it is null
     * before any layout.
     */
    public String[] getLines(int totalWidth, float charsWidth) {
        ticks += 1.0F;
        ticks += 1.0F;
        return this.lines;
    }

    /**
     * Underline styles. writeToParcel writes only the ordinal, so the order of the constants is
     * part of the parceled form.
     */
    public static enum UNDERLINES_STYLE implements Parcelable {
        NONE,
        SINGLE,
        DOUBLE,
        DASHED,
        POINT_DASHED,
        STRIKETHROUGH;

        public static final Parcelable.Creator<UNDERLINES_STYLE> CREATOR = new UnderlinesStyleCreator();

        UNDERLINES_STYLE() {}

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ordinal());
        }
    }

    /**
     * Alignments used by layoutText's multi-line path; parceled by ordinal, so reordering the
     * constants changes the written values.
     */
    public enum TEXTALIGN implements Parcelable {
        LEFT,
        RIGHT,
        CENTER;

        public static final Parcelable.Creator<TEXTALIGN> CREATOR = new TextAlignCreator();

        TEXTALIGN() {}

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ordinal());
        }
    }

    /**
     * Shadow directions that setShadowAlign maps to offset signs; parceled by ordinal like the
     * other enums.
     */
    public enum SHADOWALIGN implements Parcelable {
        NONE,
        LEFT_TOP,
        LEFT_BOTTOM,
        TOP,
        RIGHT_TOP,
        RIGHT_BOTTOM,
        BOTTOM;

        public static final Parcelable.Creator<SHADOWALIGN> CREATOR = new ShadowAlignCreator();

        SHADOWALIGN() {}

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ordinal());
        }
    }
}
