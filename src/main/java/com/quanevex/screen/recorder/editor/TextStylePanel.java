/*
 * Inflates a single style layout, looks up its controls in init, and makes them act on a
 * StickerEditText only after setTextView wires a listener or adapter to each one. Most listeners
 * are built around this panel; the grid adapters are built around the text view. refresh copies
 * the text view's model back onto the buttons and bars, so it only has an effect after
 * setTextView. Before that, textView is null and refresh returns at once. The static accessors
 * give other classes the text view, the buttons and the two change flags.
 */
package com.quanevex.screen.recorder.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.SeekBar;

import app.draft.media.ColorPickerAdapter;
import app.media.AlignCenterClickListener;
import app.media.AlignLeftClickListener;
import app.media.AlignRightClickListener;
import app.media.SeekBarListener;
import app.media.ShadowAlignToggleListenerA;
import app.media.ShadowAlignToggleListenerB;
import app.media.ShadowAlignToggleListenerC;
import app.media.ShadowAlignToggleListenerD;
import app.media.ShadowToggleAltListener;
import app.media.ShadowToggleListener;
import app.media.ToggleClickListener;
import app.media.TraceSelectListener;
import app.media2.FaceImageLoader;
import app.media2.ResultListAdapter;
import app.media2.ScreenMetrics;
import app.sticker.MaterialListAdapter;
import app.sticker.RecorderOpacitySeekListener;
import app.sticker.RecorderWidthSeekListener;
import app.sticker.StrikethroughToggleListener;
import app.sticker.UnderlineToggleListener;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.pkg0.pkg3.pkg1.Recorder_em_RaHtqtwGfxnhAnjb8;
import com.quanevex.screen.recorder.pkg0.pkg3.pkg1.Recorder_em_RaHtqtwLfqqjwdAnjb;
import com.quanevex.screen.recorder.ui.text.StickerEditText;
import com.quanevex.screen.recorder.widget.EditorLayout;
import com.quanevex.screen.recorder.widget.text.TextDrawer;

/**
 * The style page of the text editor: colour and texture, alignment, outline and its colour, the
 * six shadow directions, underline and strikethrough, opacity, line and letter spacing, and the
 * background colour boxes, frames and faces. Every control acts on the text view given to
 * setTextView.
 */
public class TextStylePanel extends FrameLayout {
    /**
     * Null until setTextView; refresh checks for that before reading the model.
     */
    public StickerEditText textView;
    public Recorder_em_RaHtqtwGfxnhAnjb8 colorPage;
    public View alignLeftButton;
    public View alignCenterButton;
    public View alignRightButton;
    public View highlightButton;
    public Recorder_em_RaHtqtwLfqqjwdAnjb highlightControl;
    public View leftTopButton;
    public View shadowButton;
    public View rightShadowButton;
    public View leftBottomButton;
    public View bottomButton;
    public View rightBottomButton;
    public View underlineButton;
    public View strikethroughButton;
    public SeekBar opacityBar;
    public SeekBar lineSpacingBar;
    public SeekBar letterSpacingBar;
    /**
     * The three grids get their adapters, which double as item click listeners, in setTextView.
     */
    public GridView boxGrid;
    public GridView frameGrid;
    public GridView faceGrid;
    /**
     * False until the outline colour carousel has reported its first selection, which only
     * comes from its own layout.
     */
    public boolean colorInitialized = false;
    /**
     * Set when a shadow direction is picked or cleared.
     */
    public boolean shadowChanged = false;
    /**
     * Set when underline or strikethrough is switched.
     */
    public boolean styleChanged = false;

    public TextStylePanel(Context context) {
        super(context);
        // Both constructors run the same init, so the panel is complete whether it is built in
        // code or from XML.
        init();
    }

    public TextStylePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        // Passing this as root with attachToRoot false gives the root view layout params for a
        // FrameLayout; addView then attaches it.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.text_style_panel, this, false);
        addView(root);
        // Each lookup assumes the id exists in the layout with this exact type. A wrong type
        // throws ClassCastException here, and a missing id leaves null for setTextView or refresh
        // to dereference.
        colorPage = (Recorder_em_RaHtqtwGfxnhAnjb8) root.findViewById(R.id.text_style_colors);
        alignLeftButton = root.findViewById(R.id.text_style_align_left);
        alignCenterButton = root.findViewById(R.id.text_style_align_center);
        alignRightButton = root.findViewById(R.id.text_style_align_right);
        highlightButton = root.findViewById(R.id.text_style_outline);
        highlightControl = (Recorder_em_RaHtqtwLfqqjwdAnjb) root.findViewById(R.id.text_style_outline_colors);
        leftTopButton = root.findViewById(R.id.text_style_shadow_left_top);
        shadowButton = root.findViewById(R.id.text_style_shadow_top);
        rightShadowButton = root.findViewById(R.id.text_style_shadow_right_top);
        leftBottomButton = root.findViewById(R.id.text_style_shadow_left_bottom);
        bottomButton = root.findViewById(R.id.text_style_shadow_bottom);
        rightBottomButton = root.findViewById(R.id.text_style_shadow_right_bottom);
        underlineButton = root.findViewById(R.id.text_style_underline);
        strikethroughButton = root.findViewById(R.id.text_style_strikethrough);
        opacityBar = (SeekBar) root.findViewById(R.id.text_style_opacity);
        lineSpacingBar = (SeekBar) root.findViewById(R.id.text_style_line_spacing);
        letterSpacingBar = (SeekBar) root.findViewById(R.id.text_style_letter_spacing);
        boxGrid = (GridView) root.findViewById(R.id.text_style_boxes);
        frameGrid = (GridView) root.findViewById(R.id.text_style_frames);
        faceGrid = (GridView) root.findViewById(R.id.text_style_faces);
        // The outline colours take the swatch size of the text colour carousel.
        int itemDp = (int) ScreenMetrics.pxToDp(getContext(), getResources().getDimension(R.dimen.record_em_gfxnh_htqtw_lfqqjwd_m));
        highlightControl.layoutItems(1184.0, 1183.0F, itemDp / 5, itemDp / 5 * 4, 0, true);
    }

    /**
     * Binds every control to the text view. layout is the box holding the text view, which a
     * background frame resizes.
     */
    public void setTextView(StickerEditText view, EditorLayout layout) {
        // Calling this again replaces every listener and adapter with new ones bound to the new
        // view; the old ones are dropped.
        textView = view;
        // The colour page gets the view directly rather than a listener on this panel.
        colorPage.bind(1.0F, view);
        alignLeftButton.setOnClickListener(new AlignLeftClickListener(this));
        alignCenterButton.setOnClickListener(new AlignCenterClickListener(this));
        alignRightButton.setOnClickListener(new AlignRightClickListener(this));
        highlightButton.setOnClickListener(new ToggleClickListener(this));
        highlightControl.setListener(new TraceSelectListener(this));
        leftTopButton.setOnClickListener(new ShadowAlignToggleListenerB(this));
        shadowButton.setOnClickListener(new ShadowToggleListener(this));
        rightShadowButton.setOnClickListener(new ShadowToggleAltListener(this));
        leftBottomButton.setOnClickListener(new ShadowAlignToggleListenerC(this));
        bottomButton.setOnClickListener(new ShadowAlignToggleListenerD(this));
        rightBottomButton.setOnClickListener(new ShadowAlignToggleListenerA(this));
        underlineButton.setOnClickListener(new UnderlineToggleListener(this));
        strikethroughButton.setOnClickListener(new StrikethroughToggleListener(this));
        opacityBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        lineSpacingBar.setOnSeekBarChangeListener(new RecorderOpacitySeekListener(this));
        letterSpacingBar.setOnSeekBarChangeListener(new RecorderWidthSeekListener(this));
        // The same adapter object renders the boxes and handles their taps, so both use the one
        // view it holds.
        ColorPickerAdapter boxes = new ColorPickerAdapter(getContext(), view);
        boxGrid.setAdapter(boxes);
        boxGrid.setOnItemClickListener(boxes);
        // layout goes only to the frames adapter; the box and face adapters get no container.
        ResultListAdapter frames = new ResultListAdapter(getContext(), view, layout);
        frameGrid.setAdapter(frames);
        frameGrid.setOnItemClickListener(frames);
        // The face adapter takes its loader from getInstance and gets the text view afterwards,
        // through setEditor, rather than in its constructor.
        MaterialListAdapter faces = new MaterialListAdapter(getContext(), FaceImageLoader.getInstance(getContext()));
        faces.setEditor(view);
        faceGrid.setAdapter(faces);
        faceGrid.setOnItemClickListener(faces);
    }

    /**
     * Shows the text model's current style on the buttons and bars. Moving the bars here runs
     * their listeners, which store the same values again.
     */
    public void refresh() {
        // A missing text view or a null model leaves every control as it was.
        TextDrawer model = textView != null ? textView.getModel(914.0, 'e') : null;
        if (model == null) {
            return;
        }
        // Each button compares against one alignment, so at most one of the three ends up
        // selected.
        TextDrawer.TEXTALIGN align = textView.getTextAlign();
        alignLeftButton.setSelected(align == TextDrawer.TEXTALIGN.LEFT);
        alignCenterButton.setSelected(align == TextDrawer.TEXTALIGN.CENTER);
        alignRightButton.setSelected(align == TextDrawer.TEXTALIGN.RIGHT);
        highlightButton.setSelected(model.italic);
        highlightControl.setFocusable(model.italic);
        // An alignment that matches none of the six values clears all six buttons.
        TextDrawer.SHADOWALIGN shadow = textView.getShadowAlign(2203.0F);
        leftTopButton.setSelected(shadow == TextDrawer.SHADOWALIGN.LEFT_TOP);
        shadowButton.setSelected(shadow == TextDrawer.SHADOWALIGN.TOP);
        rightShadowButton.setSelected(shadow == TextDrawer.SHADOWALIGN.RIGHT_TOP);
        leftBottomButton.setSelected(shadow == TextDrawer.SHADOWALIGN.LEFT_BOTTOM);
        bottomButton.setSelected(shadow == TextDrawer.SHADOWALIGN.BOTTOM);
        rightBottomButton.setSelected(shadow == TextDrawer.SHADOWALIGN.RIGHT_BOTTOM);
        // Underline and strikethrough come from one style value, so they are never both shown as
        // selected.
        TextDrawer.UNDERLINES_STYLE line = model.getUnderlineStyle(1213.0F, 1190.0);
        underlineButton.setSelected(line == TextDrawer.UNDERLINES_STYLE.SINGLE);
        strikethroughButton.setSelected(line == TextDrawer.UNDERLINES_STYLE.STRIKETHROUGH);
        // The bar is inverted: alpha 255 gives progress 0, and alpha 55 gives 200.
        opacityBar.setProgress(255 - model.paint.getAlpha());
        // The int cast truncates toward zero, and SeekBar.setProgress clamps the result to the
        // bar's range.
        lineSpacingBar.setProgress((int) ScreenMetrics.pxToDp(getContext(), model.lineSpacing));
        letterSpacingBar.setProgress((int) ScreenMetrics.pxToDp(getContext(), model.letterSpacing));
        // The colour page is updated last, after every button and bar already shows the model.
        colorPage.updateSelection(true, "m_ex014");
    }

    public static StickerEditText getTextView(TextStylePanel panel) {
        return panel.textView;
    }

    /**
     * Returns the value it stored, so a caller can set the flag inside an expression; tag is not
     * used.
     */
    public static boolean markShadowChanged(TextStylePanel panel, String tag, boolean changed) {
        panel.shadowChanged = changed;
        return changed;
    }

    /**
     * weight is not read; only the flag is stored and returned.
     */
    public static boolean notifyStyleChange(TextStylePanel panel, double weight, boolean changed) {
        panel.styleChanged = changed;
        return changed;
    }

    public static View getAlignLeftButton(TextStylePanel panel) {
        return panel.alignLeftButton;
    }

    public static View getAlignCenterButton(TextStylePanel panel) {
        return panel.alignCenterButton;
    }

    public static View getAlignRightButton(TextStylePanel panel) {
        return panel.alignRightButton;
    }

    public static View getHighlightButton(TextStylePanel panel) {
        return panel.highlightButton;
    }

    public static View getHighlightControl(TextStylePanel panel) {
        return panel.highlightControl;
    }

    public static View getLeftTopButton(TextStylePanel panel) {
        return panel.leftTopButton;
    }

    public static View getShadowButton(TextStylePanel panel) {
        return panel.shadowButton;
    }

    public static View getRightShadowButton(TextStylePanel panel) {
        return panel.rightShadowButton;
    }

    public static View getLeftBottomButton(TextStylePanel panel) {
        return panel.leftBottomButton;
    }

    public static View getBottomButton(TextStylePanel panel) {
        return panel.bottomButton;
    }

    public static View getRightBottomButton(TextStylePanel panel) {
        return panel.rightBottomButton;
    }

    public static View getUnderlineButton(TextStylePanel panel) {
        return panel.underlineButton;
    }

    public static View getStrikethroughButton(TextStylePanel panel) {
        return panel.strikethroughButton;
    }
}
