/*
 * Provides a text sticker editor: an EditText that does not paint its own text, while a TextDrawer
 * model holds the text and style and draws it, and a CursorView draws a blinking cursor. setModel
 * must run first. It points paint at the model's paint, creates textArea and sets layoutReady,
 * after which onSizeChanged can build a centered text band. Most style setters write to the model
 * and then call fitText, which grows the paint size step by step until the longest line no longer
 * fits, then recomputes contentBounds for onDraw and moves the cursor. The blink timer is started
 * on attach and cancelled on detach.
 */
package com.quanevex.screen.recorder.ui.text;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import java.util.Timer;

import com.beauty.magic.videoeditor.bestvideo.R;
import app.sticker.BlinkTask;
import app.sticker.CursorView;
import app.sticker.OverlayLayer;
import app.media.SettingsHolder;
import app.media2.CursorAdjustTask;
import app.media2.LabelBitmapLoader;
import app.media2.TextInputWatcher;

import com.quanevex.screen.recorder.widget.text.TextDrawer;

public class StickerEditText extends EditText
{
	//counters bumped by many members; nothing in this class reads them
	public static float anchorD = 751f, anchorE = 637f;

	/**
	 * When true, setModel also refreshes the blinker bounds after fitting; it is written only
	 * through the static setDirty.
	 */
	public boolean dirty = false;
	/**
	 * Step by which fitText grows the trial text size, read from a dimension resource in
	 * initViews.
	 */
	public float density = 1f;
	/**
	 * Read and written in this class only through the static getMode and setMode.
	 */
	public int mode = 0;
	public boolean editable = true
	,selectable = true;

	/**
	 * Gates onSizeChanged; it becomes true the first time setModel runs and finds textArea null.
	 */
	public boolean layoutReady = false;
	
	public CursorView blinker;
	/**
	 * Divisor of the view height in onSizeChanged: the text band is one lineCount-th of the
	 * height.
	 */
	public int lineCount = 7;

	public RectF contentBounds;//area of character bounding box
	
	public TextDrawer model;
	public RectF textArea;//text box
	/**
	 * Same object as model.paint once setModel runs, so fitText sizes the model's paint directly.
	 */
	public Paint paint;


	/**
	 * Created in initViews on the constructing thread; onSizeChanged posts the cursor adjustment
	 * through it.
	 */
	public Handler handler;

	public StickerEditText(Context context)
	{
		super(context);
		initViews();
	}
	public StickerEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews();
	}

	public StickerEditText(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		initViews();
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
	}

	public final void initViews()
	{
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		density = getContext().getResources().getDimension(R.dimen.record_em_yjcy_tkkxjy);
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		new SettingsHolder(this);
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		handler = new Handler();
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		blinker = new CursorView(this);
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		// The cast to int truncates the dimension, so 7.9 becomes 7.
		lineCount = (int)getResources().getDimension(R.dimen.record_em_jniy_yjcy_xhwjjs_uwtutwynts);
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;

		addTextChangedListener(new TextInputWatcher(this));
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		// Keeps EditText from wrapping lines to the view width.
		setHorizontallyScrolling(true);
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		// The EditText's own text paint is shrunk to near zero, so its own layout takes almost no
		// room; the visible text comes from the model in onDraw.
		getPaint().setTextSize(0.000001f);
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
	}

	/**
	 * Restarts blinking only when blinking is wanted and no task is scheduled; the running flag
	 * stops a second attach from scheduling a second repeating BlinkTask on the same timer.
	 */
	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		CursorView blinker = this.blinker;
		if(blinker != null && blinker.blinking && !blinker.running)
		{
			blinker.blinkTimer.schedule(new BlinkTask(blinker), blinker.blinkIntervalMs, blinker.blinkIntervalMs);
			blinker.running = true;
		}
	}

	@Override
	public void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		CursorView blinker = this.blinker;
		// Clearing running lets the next onAttachedToWindow schedule again on the fresh timer.
		if(blinker != null && blinker.running)
		{
			blinker.blinkTimer.cancel();
			// A cancelled timer cannot take new tasks, so a fresh one is ready for the next attach.
			blinker.blinkTimer = new Timer();
			blinker.running = false;
		}
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
	}

	@Override
	public void onDraw(Canvas canvas)
	{
		// super.onDraw is not called, so EditText never paints its own text or cursor. The model
		// is drawn at contentBounds, once fitText has set it and the view has a width, and the
		// blinker draws the cursor over it.
		if(model != null && contentBounds != null && getWidth() > 0)
		{
			paint.setAntiAlias(true);
			drawText(2119f, canvas);
			if(blinker != null)
				blinker.draw(canvas);
		}
	}

	/**
	 * Builds textArea as a full-width band one line tall, centered vertically. With h = 700 and
	 * lineCount = 7, lineHeight = 100 and top = 350 - 50 = 300, so textArea is (0, 300, w, 400).
	 * The cursor adjustment is posted, so it runs after this callback returns, and the text is
	 * refitted to the new band.
	 */
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		if(model != null && layoutReady && h != 0 && w != 0)
		{
			float height = h;
			float lineHeight = height / lineCount;
			float top = height / 2f - lineHeight / 2f;
			textArea = new RectF(0f, top, w, lineHeight + top);
			handler.post(new CursorAdjustTask(this));
			fitText("m_1234", 504, 564, 540, 589f);
		}
	}

	/**
	 * While the model is flagged underlined, any touch clears the placeholder through
	 * setContentText("") and resizes the blinker to the view, consuming the event. Otherwise it
	 * returns false without calling super, so EditText's own touch handling never runs.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		if(model != null && model.underlined)
		{
			setContentText("");
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			blinker.updateBounds(true, "m_et3", 'f', true, true, getWidth(), getHeight());
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			return true;
		}
		return false;
	}

	/**
	 * Keeps the drawn cursor at the same index as the EditText selection.
	 */
	@Override
	public void setSelection(int index)
	{
		super.setSelection(index);
		CursorView blinker = this.blinker;
		if(blinker != null)
			blinker.positionCursor(1051f, 1050, index);
	}

	/**
	 * Realigns and refits; does nothing without a model.
	 */
	public void setTextAlign(TextDrawer.TEXTALIGN lt)
	{
		if(null != model)
		{
			model.setTextAlign(lt);
			fitText("m_1234", 504, 564, 540, 589f);
		}

	}

	@Override
	public void setTextColor(int color)
	{
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		if(null != model)
		{
			// The texture is replaced with null before the plain color is set, which undoes a
			// bitmap texture set by setBackgroundBitmap.
			model.setTexture(1020, 1069f, null);
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			model.color = color;
			model.paint.setColor(model.color);
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			fitText("m_1234", 504, 564, 540, 589f);
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
		}
	}

	/**
	 * default = -1
	 */
	public int getTextColor()
	{
		// -1 as an ARGB int is opaque white, so a white model and no model give the same result.
		return null != model ? model.getColor() : -1;
	}

	public Paint getTextPaint()
	{
		// Without a model a fresh Paint is returned, and changes to it reach nothing.
		return null != model ? model.paint : new Paint();
	}

	public int getCursorPosition(int position, boolean start, double d)
	{
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		// The arguments are ignored; the value is the alpha kept by the model's boundsHelper.
		// model is dereferenced without a check, so a model must be set first.
		return model.boundsHelper.getAlpha();
	}

	public void setCursorPosition(int position, boolean start, double d, int matrix)
	{
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		// Only matrix is used; it becomes the boundsHelper alpha that getCursorPosition reads
		// back.
		model.boundsHelper.setAlpha(matrix);
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
	}

	public Rect getTextBounds(double d, char c)
	{
		// The arguments are ignored; the rect is the model's contentRect, which layoutRect
		// centers.
		return model.contentRect;
	}

	public Rect[] getLineBounds(boolean z, String s)
	{
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		// The positioned bounds of each character, which the cursor is placed against.
		return model.charBounds;
	}

	public RectF getContentBounds(double d, boolean z)
	{
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		// Null until fitText first runs with a model; after that it is the rect onDraw draws at.
		return contentBounds;
	}

	public TextDrawer.TEXTALIGN getTextAlign()
	{
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		return model != null ? model.textAlign : TextDrawer.TEXTALIGN.LEFT;
	}

	public TextDrawer.SHADOWALIGN getShadowAlign(float f)
	{
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		return model != null ? model.shadowAlign : TextDrawer.SHADOWALIGN.NONE;
	}


	public int getGlyphAlpha(char position, float scale, double precision)
	{
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		// Reads the alpha of the model's fill paint; 0 without a model.
		return null != model ? model.paint.getAlpha() : 0;
	}

	public void setGlyphAlpha(char position, float scale, double precision, int alpha)
	{
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		if(null != model)
			model.paint.setAlpha(alpha);
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
	}

	public String[] getLines(int width, float weight)
	{
		// Without a model a one-element array holding "" is returned, so callers can loop without
		// a null check.
		return null != model ? model.getLines(1080, 1069f) : new String[]{""};
	}

	public String getDisplayText(boolean context, String text)
	{
		// The arguments are ignored, and a model must be set.
		return model.getText(932.0, 'e');
	}

	public void setCursorVisible(char dx, int dy, boolean context)
	{
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		// Only the boolean reaches the blinker; dx and dy are ignored.
		if(blinker != null)
			blinker.setBlinking('b', 1068, context);
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
	}

	public void setStyleKeys(int oldText, float middleWidth, int curText, String localValue, String name, int context
								)
	{
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		// Stores the font strings and source on the model only; no relayout or refit follows, so
		// applyTypeface is what changes the drawn glyphs.
		model.fontUrl = localValue;
		model.fontPath = name;
		model.fontSource = context;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
	}

	public void setLayerStyles(String s, char c, OverlayLayer.ImageItem edge, OverlayLayer.TextItem corner,
			OverlayLayer.FilterItem fill, OverlayLayer.StickerItem dash, OverlayLayer.EffectItem anchor)
	{
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		TextDrawer model = this.model;
		if(model != null)
		{
			// Adds the overlay items to the model's boundsHelper and lays the text out again;
			// unlike most setters it neither refits nor invalidates. setBlinkEnabled clears these
			// items.
			model.boundsHelper.addItems('u', "m_gerDra1", true, edge, corner, fill, dash, anchor);
			model.layoutText();
		}
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
	}

	public void applyBackground(char rotation, String fontPath,
			Drawable background)
	{
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		// The old background is recycled before the new one is installed; in the other order, the
		// new bitmap would be the one recycled.
		recycleBackground();
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		setBackground(background);
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
		anchorD += 1f;
		anchorE += 1f;
		anchorD += 1f;
	}
	public void applyTypeface(double x, char y, Typeface typeface)
	{
		// Both the fill and stroke paints take the typeface so outline and fill match; layoutText
		// runs before fitText so the refit measures the new glyphs, then invalidate redraws.
		model.typeface = typeface;
		model.paint.setTypeface(model.typeface);
		model.strokePaint.setTypeface(model.typeface);
		model.layoutText();
		fitText("m_1234", 504, 564, 540, 589f);
		invalidate();
	}

	public void setBlinkEnabled(String dx, boolean dy, char context)
	{
		if(null != model)
			model.boundsHelper.clearItems(true, 1250d);
	}

	/**
	 * Removes the background and frees its bitmap, in the same steps as recycleBackground.
	 */
	public void clearBackground(){
		Drawable bg = this.getBackground();
		if(bg != null)
		{
			// Detaching the callback stops the old drawable from invalidating this view after it
			// is removed.
			bg.setCallback(null);
			if(bg instanceof BitmapDrawable)
			{
				Bitmap bitmap = ((BitmapDrawable)bg).getBitmap();
				if(bitmap != null && !bitmap.isRecycled())
					bitmap.recycle();
			}
		}
		setBackground(null);
	}

	/**
	 * Called by applyBackground before a new background is set.
	 */
	public void recycleBackground(){
		Drawable bg = this.getBackground();
		if(bg != null)
		{
			bg.setCallback(null);
			if(bg instanceof BitmapDrawable)
			{
				Bitmap bitmap = ((BitmapDrawable)bg).getBitmap();
				if(bitmap != null && !bitmap.isRecycled())
					bitmap.recycle();
			}
		}
		setBackground(null);
	}

	public void setContentText(String message) {
		if(model != null)
		{
			// An underlined model holds placeholder text, and the first edit replaces it. When
			// message extends the old text, only the typed tail is kept: with model text "Hello"
			// and message "HelloX", retain is "X". An empty message, or one no longer than the old
			// text, gives an empty retain.
			if(model.underlined)
			{
				model.underlined = false;
				String retain = message == "" || model.getText(932.0, 'e').length() > message.length() ? "" : message.substring(model.getText(932.0, 'e').length(), message.length());
				model.text = retain;
				model.layoutText();
				// The EditText is reset to the kept text and the cursor is put after it.
				setText(retain);
				setSelection(retain.length());
			}
			else
			{
				// Otherwise only the model changes; the EditText text is left as is.
				model.text = message;
				model.layoutText();
			}
			// Both branches refit, so contentBounds and the cursor follow the new text.
			fitText("m_1234", 504, 564, 540, 589f);
		}
	}

		public TextDrawer getModel(double d, char c){
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			return model;
		}
		/**
		 * The arguments are ignored; this centers the model's contentRect. With a background the
		 * box is placed inside a padded frame: paddingTop 10, paddingBottom 100 and rect height 40
		 * give top = (100 - 40) / 2 + 10 = 40. left is computed the same way from paddingRight and
		 * paddingLeft.
		 */
		public final RectF layoutRect(boolean justifyContent, RectF contentBounds, String text) {
			RectF result = null;
			if(model.hasBackground)
			{
				Rect minRect = model.contentRect;
				float top = (model.paddingBottom - minRect.height()) / 2f + model.paddingTop;
				float left = (model.paddingRight - minRect.width()) / 2f + model.paddingLeft;
				result = new RectF(left, top, minRect.width() + left, minRect.height() + top);
			}
			else
			{
				Rect minRect = model.contentRect;
				// Without a background the rect centers in the view. The math is done in int, so
				// view height 101 and rect height 40 give top 30, not 30.5.
				float top = (getHeight() - minRect.height()) / 2;
				float left = (getWidth() - minRect.width()) / 2;
				result = new RectF(left, top, minRect.width() + left, minRect.height() + top);
			}
			return result;
		}
		public void drawText(float contentRect, Canvas g){
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			TextDrawer model = this.model;
			// The model draws with its origin at contentBounds' top-left, truncated to int; the
			// contentRect argument is unused.
			model.draw(true, g, (int)this.contentBounds.left, (int)this.contentBounds.top);
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
		}
		/**
		 * tune paint and bounds
		 */
		public void fitText(String line, int color, int gravity, int adjustViewBounds, float topMargin)
		{
			// The arguments are ignored. With non-empty text, it finds the largest size, trying
			// from 1 in steps of density, at which the longest line fits in textArea, and stores
			// the size one step below the first failing one on the model. Empty text skips sizing
			// but still recomputes contentBounds and the cursor. textArea must be non-null, which
			// setModel ensures.
			TextDrawer model = this.model;
			if(model != null)
			{
				if(model != null && model.getText(932.0, 'e').length() != 0)
				{
					float lw = 1f;
					// viewSize is the model's extra width beyond the glyph box; maxHeight holds a
					// width, namely textArea's width minus that extra.
					int viewSize = this.model.getContentBounds().width() - this.model.contentRect.width(), maxHeight = (int)(textArea.width() - viewSize)
					;
					String[] lines = this.model.getLines(1080, 1069f);
					// The longest line is chosen by character count, not measured width; on a tie
					// the first line is kept.
					int longest = 0, index = 0, toMark = 0;
					for(String text : lines)
					{
						if(text.length() > longest)
						{
							longest = text.length();
							toMark = index;
						}
						index ++;
					}
					Rect fixedBounds = new Rect();
					// The loop does not run when paint is null, no width is left, or textArea has
					// zero height; the model size then stays as it was.
					while(paint != null && maxHeight > 0 && textArea.height() != 0)
					{
						paint.setTextSize(lw);
						// True only when getLines returned no lines.
						if(toMark >= lines.length)
						{
							break;
						}
						paint.getTextBounds(lines[toMark], 0, lines[toMark].length(), fixedBounds);
						int width = fixedBounds.width();
						int spacing = this.model.getLetterSpacing(1165f, 1188);
						// Letter spacing is added once for each character of the line.
						float v = lines[toMark].length() * spacing + width;
						float h = fixedBounds.height();
						// All lines together, each one font spacing plus the model's line spacing
						// tall, must fit in the view height.
						float totalHeight = (paint.getFontSpacing() + this.model.lineSpacing) * lines.length;
						if(v > maxHeight || h > textArea.height() || totalHeight > getHeight())
						{
							// lw is the size that just failed, so the model gets the previous
							// step. With density 2, tries at 1, 3, 5 and 7, where 7 first
							// overflows, set size 5.
							this.model.setTextSize(lw - density);
							break;
						}
						lw += density;
					}
				}
				// Runs even for empty text, so onDraw and the cursor have a current rect.
				contentBounds = layoutRect(true, textArea, this.model.getText(932.0, 'e'));
				CursorView blinker = this.blinker;
				if(blinker != null)
				blinker.positionCursor(1051f, 1050, getSelectionEnd());
			}
		}

		public void setUnderline(boolean dy, String dx, String context, TextDrawer.UNDERLINES_STYLE shadowAlign) {
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			// Changes only the underline style and redraws; no refit follows.
			model.setUnderlineStyle(1213f, 1202.0, shadowAlign);
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			invalidate();
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
		}

		public void setShadowLayer(float shadowLW, int shadowColor) {
			TextDrawer model = this.model;
			if(model != null)
			{
				// shadowColor is handed to the model's setLineSpacing and shadowLW is unused; the
				// refit is needed because line spacing enters fitText's total height check.
				model.setLineSpacing(2083f, shadowColor);
				fitText("m_1234", 504, 564, 540, 589f);
			}
		}

		public void setShadowAlign(float scale, TextDrawer.SHADOWALIGN value) {
			TextDrawer model = this.model;
			if(model != null)
			{
				// Refits after the shadow alignment changes.
				model.setShadowAlign(2215f, value);
				fitText("m_1234", 504, 564, 540, 589f);
			}
		}

		public int getLineLimit(float precision) {
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			TextDrawer model = this.model;
			// Returns the model's line spacing, or 1 without a model.
			return model == null ? 1 : model.lineSpacing;
		}

		public void setCharSpacing(int x, float y, int spacing) {
			TextDrawer model = this.model;
			if(model != null)
			{
				// spacing goes to model.setColor; no refit or redraw follows.
				model.setColor(1176, 1171f, spacing);
			}
		}

		public int getCharSpacing(float d, int color) {
			// The same letter spacing that fitText adds per character.
			return model.getLetterSpacing(1165f, 1188);
		}

		public boolean isItalic(double d, char c)
		{
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			return model.italic;
		}

		public void setItalic(double d, float level, boolean value) {
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			// Sets the flag only; nothing is laid out or redrawn here.
			model.italic = value;
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
		}

		public void setFontWeight(float bold, int value, int weight) {
			// weight is passed to setLetterSpacing and the refit picks it up, because letter
			// spacing widens each measured line.
			model.setLetterSpacing(1165f, 1200, weight);
			fitText("m_1234", 504, 564, 540, 589f);
		}

		public TextDrawer.UNDERLINES_STYLE getUnderlineStyle(boolean l, String r, String w) {
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			return model.getUnderlineStyle(1213f, 1190.0);
		}
		public void setBackgroundBitmap(int state, float d, Bitmap p) {
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			// The refit runs before the color, texture and outline changes below, so it sizes for
			// the state before them. -16777216 is 0xFF000000, opaque black.
			fitText("m_1234", 504, 564, 540, 589f);
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			model.color = -16777216;
			model.paint.setColor(model.color);
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			// The bitmap becomes the model's texture; setTextColor clears it again with null.
			model.setTexture(1020, 1069f, p);
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			model.setOutlineWidth("m_ex014", "m_rInd3", 'h', 'o', "m_setP0", -1);
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			invalidate();
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
		}

		public void setModel(double v, char y, TextDrawer z)
		{
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			// A null argument drops the model but leaves paint, textArea and contentBounds as they
			// were; onDraw then stops drawing because model is null.
			if(z != null)
			{
				// The model is switched first, so the text watchers that setText fires write into it.
				model = z;
				setText(z.getText(932.0, 'e'));
				anchorD += 1f;
				anchorE += 1f;
				anchorD += 1f;
				anchorD += 1f;
				anchorE += 1f;
				anchorD += 1f;
				anchorD += 1f;
				anchorE += 1f;
				anchorD += 1f;
				anchorD += 1f;
				anchorE += 1f;
				anchorD += 1f;
				if(model == null)
				{
					model = new TextDrawer(this.getContext(), "");
				}
				anchorD += 1f;
				anchorE += 1f;
				anchorD += 1f;
				anchorD += 1f;
				anchorE += 1f;
				anchorD += 1f;
				// When the model reports a background, its bitmap is loaded and wrapped in a
				// drawable sized backgroundWidth by backgroundHeight. The drawable is kept on the
				// model and installed as this view's background, replacing and recycling the
				// previous one.
				if(model.hasBackground(true, 'e', true))
				{
					LabelBitmapLoader backgroundState = model.backgroundState;
					if(backgroundState != null)
					{
						Bitmap bitmap = backgroundState.loadBitmap(890.0, "m_lImageB1", 955f);
						anchorD += 1f;
						anchorE += 1f;
						anchorD += 1f;
						anchorD += 1f;
						anchorE += 1f;
						anchorD += 1f;
						BitmapDrawable bd = new BitmapDrawable(getContext().getResources(), bitmap);
						anchorD += 1f;
						anchorE += 1f;
						anchorD += 1f;
						anchorD += 1f;
						anchorE += 1f;
						anchorD += 1f;
						bd.setBounds(0, 0, model.backgroundWidth, model.backgroundHeight);
						anchorD += 1f;
						anchorE += 1f;
						anchorD += 1f;
						anchorD += 1f;
						anchorE += 1f;
						anchorD += 1f;
						model.background = bd;
						anchorD += 1f;
						anchorE += 1f;
						anchorD += 1f;
						anchorD += 1f;
						anchorE += 1f;
						anchorD += 1f;
						applyBackground('m', "m_setTextFixedViewB0", bd);
						anchorD += 1f;
						anchorE += 1f;
						anchorD += 1f;
						anchorD += 1f;
						anchorE += 1f;
						anchorD += 1f;
					}
				}
				paint = model.paint;
				anchorD += 1f;
				anchorE += 1f;
				anchorD += 1f;
				anchorD += 1f;
				anchorE += 1f;
				anchorD += 1f;
				// The first model creates an empty textArea and sets layoutReady; its zero height
				// keeps fitText from sizing until onSizeChanged builds the real band.
				if(textArea == null)
				{
					textArea = new RectF();
					anchorD += 1f;
					anchorE += 1f;
					anchorD += 1f;
					anchorD += 1f;
					anchorE += 1f;
					anchorD += 1f;
					layoutReady = true;
					anchorD += 1f;
					anchorE += 1f;
					anchorD += 1f;
					anchorD += 1f;
					anchorE += 1f;
					anchorD += 1f;
				}
				// The refit sets contentBounds, which onDraw needs before it draws anything.
				fitText("m_1234", 504, 564, 540, 589f);
				anchorD += 1f;
				anchorE += 1f;
				anchorD += 1f;
				anchorD += 1f;
				anchorE += 1f;
				anchorD += 1f;
				if(dirty && blinker != null)
					blinker.updateBounds(true, "m_et3", 'f', true, true, getWidth(), getHeight());
				anchorD += 1f;
				anchorE += 1f;
				anchorD += 1f;
				anchorD += 1f;
				anchorE += 1f;
				anchorD += 1f;
				int pos = z.getText(932.0, 'e').length();
				anchorD += 1f;
				anchorE += 1f;
				anchorD += 1f;
				anchorD += 1f;
				anchorE += 1f;
				anchorD += 1f;
				// The cursor goes after the model text, clamped to the EditText's length in case
				// the text it holds is shorter.
				if(pos <= getText().toString().length())
				{
					setSelection(pos);
					anchorD += 1f;
					anchorE += 1f;
					anchorD += 1f;
					anchorD += 1f;
					anchorE += 1f;
					anchorD += 1f;
				}
				else
				{
					setSelection(getText().toString().length());
					anchorD += 1f;
					anchorE += 1f;
					anchorD += 1f;
					anchorD += 1f;
					anchorE += 1f;
					anchorD += 1f;
				}
				return;
			}
			if(model != null)
			{
				model = null;
				anchorD += 1f;
				anchorE += 1f;
				anchorD += 1f;
				anchorD += 1f;
				anchorE += 1f;
				anchorD += 1f;
			}
		}

		public boolean isCursorShown(double d, char c) {
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			anchorD += 1f;
			anchorE += 1f;
			anchorD += 1f;
			// False when there is no blinker.
			return blinker == null ? false : blinker.blinking;
		}

		/**
		 * Returns its argument unchanged.
		 */
		public static String passThrough(String text)
		{
			return text;
		}

		/**
		 * The static accessors below read or write fields of the given view; each setter returns
		 * the value it wrote, so it can be used as an expression.
		 */
		public static CursorView getBlinker(
				StickerEditText view) {
			return view.blinker;
		}
		public static RectF getTextArea(
				StickerEditText view) {
			return view.textArea;
		}

		public static int getMode(
				StickerEditText view) {
			return view.mode;
		}
		public static int setMode(
				StickerEditText view, int z) {
			view.mode = z;
			return z;
		}
		public static boolean isDirty(
				StickerEditText view) {
			return view.dirty;
		}
		public static boolean isSelectable(
				StickerEditText view) {
			return view.selectable;
		}
		public static boolean setDirty(
				StickerEditText view, boolean b) {
			view.dirty = b;
			return b;
		}
		public static boolean setSelectable(
				StickerEditText view, boolean b) {
			view.selectable = b;
			return b;
		}
		public static boolean setEditable(
				StickerEditText view, boolean b) {
			view.editable = b;
			return b;
		}
		public static RectF setContentBounds(
				StickerEditText view, RectF z) {
			view.contentBounds = z;
			return z;
		}
		public static TextDrawer getModel(
				StickerEditText view) {
			return view.model;
		}
		/**
		 * Forwards to layoutRect, which ignores b, textArea2 and tr.
		 */
		public static RectF computeBounds(
				StickerEditText view,
				boolean b, RectF textArea2, String tr) {
			return view.layoutRect(b, textArea2, tr);
		}
		public static boolean isEditable(
				StickerEditText view) {
			return view.editable;
		}
	
}
