package com.quanevex.screen.recorder.pkg0.pkg2;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.GridView;

import app.draft.media.StickerRenderer;
import app.media.FontGridAdapter;
import app.media.PanelToggleListener;
import app.media.ShowAltPanelListener;
import app.media.ShowPanelListener;
import app.media.TogglePanelListener;
import app.media2.RecorderStartTask;
import app.media2.RecorderUpdateTask;
import app.media2.ScreenMetrics;
import app.media2.ViewShowTask;
import app.recorder.ui.TextRenderer;
import app.sticker.RecorderOverlay;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.editor.TextStylePanel;
import com.quanevex.screen.recorder.ui.text.StickerEditText;
import com.quanevex.screen.recorder.view.sticker.StickerView;
import com.quanevex.screen.recorder.widget.EditorLayout;
import com.quanevex.screen.recorder.widget.text.TextController;
import com.quanevex.screen.recorder.widget.text.TextDrawer;

import java.util.List;

/**
 * The text editor page over the editor screen. It writes a new text or edits the text of a text
 * sticker in its edit view, with three tabs: the keyboard (the default state), the font grid
 * (panel A) and the style page (panel C). Done hands a new text to the listener as a text
 * sticker, or redraws the sticker whose text was edited.
 */
public class Recorder_em_RaNsxyfYjcyAnjb8 extends FrameLayout {
    /**
     * The typefaces of the font grid, loaded by the editor and shared by every page.
     */
    public static List<Typeface> fonts;
    public static boolean flag = true;
    public static int counter = 0;

    public interface Listener {
        void onTextAdded(StickerRenderer sticker);
    }

    public Listener listener;
    public TextController controller;
    public StickerEditText textView;
    public EditorLayout editBox;
    public View tabA;
    public View tabB;
    public View tabC;
    public View panels;
    public GridView panelA;
    public TextStylePanel panelC;
    public FontGridAdapter fontAdapter;
    /**
     * The sticker whose text is edited, or null for a new text.
     */
    public RecorderOverlay overlay;
    public int state = 0;
    public int defaultState = 0;
    /**
     * True from opening a new text until its model is in the edit view; Done waits for it.
     */
    public boolean updating = false;

    public Recorder_em_RaNsxyfYjcyAnjb8(Context context) {
        super(context);
        init();
    }

    public Recorder_em_RaNsxyfYjcyAnjb8(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public final void init() {
        controller = new TextController(getContext(), this);
        addView(controller, new FrameLayout.LayoutParams(-1, -1));
        LayoutInflater.from(getContext()).inflate(R.layout.text_editor_page, controller, true);
        textView = (StickerEditText) controller.findViewById(R.id.text_page_edit);
        editBox = (EditorLayout) controller.findViewById(R.id.text_page_edit_box);
        tabA = controller.findViewById(R.id.text_page_tab_font);
        tabB = controller.findViewById(R.id.text_page_tab_keyboard);
        tabC = controller.findViewById(R.id.text_page_tab_style);
        panels = controller.findViewById(R.id.text_page_panels);
        panelA = (GridView) controller.findViewById(R.id.text_page_fonts);
        panelC = (TextStylePanel) controller.findViewById(R.id.text_page_style);
        panelC.setTextView(textView, editBox);
        editBox.setOnClickListener(new ShowPanelListener(this));
        tabA.setOnClickListener(new PanelToggleListener(this));
        tabB.setOnClickListener(new TogglePanelListener(this));
        tabC.setOnClickListener(new ShowAltPanelListener(this));
        controller.findViewById(R.id.text_page_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        controller.findViewById(R.id.text_page_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    public static List<Typeface> getFonts() {
        return fonts;
    }

    public TextController getTextController(float x, double y, char mode) {
        return controller;
    }

    public void setTextListener(int code, String tag, double weight, Listener listener) {
        this.listener = listener;
    }

    /**
     * Opens the page on a new, empty text.
     */
    public void showEditor(double weight, char mode) {
        overlay = null;
        controller.applyOverlay(0.0F, null);
        updating = true;
        open();
        post(new RecorderStartTask(this, new TextDrawer(getContext(), "")));
        post(new ViewShowTask(this));
    }

    /**
     * Opens the page on the text of a text sticker; Done redraws that sticker.
     */
    public void editText(RecorderOverlay sticker) {
        overlay = sticker;
        open();
        post(new RecorderUpdateTask(this, sticker.recorder));
        post(new ViewShowTask(this));
    }

    /**
     * Builds a text sticker from a saved model, as restoring a draft does, and puts it on the
     * sticker view with the saved matrices when all three are given.
     */
    public StickerRenderer addText(float x, double y, TextDrawer model, float[] transform, float[] size, float[] position) {
        if (model == null) {
            return null;
        }
        if (model.context == null) {
            model.context = getContext();
        }
        if (model.overlayHelper == null) {
            model.overlayHelper = new TextRenderer(model);
        }
        RecorderOverlay sticker = new RecorderOverlay(model, ScreenMetrics.getScreenWidth(getContext()));
        sticker.rebuildBitmap(0, 1.0F);
        placeSticker(sticker, transform, size, position);
        return sticker;
    }

    /**
     * Puts a text sticker on the sticker view, which gives it its id. Saved matrices place it as
     * StickerManager.createSticker places a saved GIF (size is the gesture matrix, transform the
     * position and position the fit); without them it is centred. Nothing is placed before the
     * controller is attached to a sticker view.
     */
    public final void placeSticker(RecorderOverlay sticker, float[] transform, float[] size, float[] position) {
        StickerView view = (StickerView) controller.stickerView;
        if (view == null) {
            return;
        }
        Matrix gesture = new Matrix();
        Matrix place = new Matrix();
        Matrix fit = new Matrix();
        if (size != null && size.length == 9 && transform != null && transform.length == 9 && position != null && position.length == 9) {
            gesture.setValues(size);
            place.setValues(transform);
            fit.setValues(position);
        } else {
            place.postTranslate((view.getWidth() - sticker.getScaledWidth()) / 2.0F, (view.getHeight() - sticker.getScaledHeight()) / 2.0F);
        }
        view.addSticker(sticker, gesture, place, fit);
        view.prepareDraw();
        view.invalidate();
    }

    /**
     * Puts the model back in the edit view and returns to typing.
     */
    public void applyModel(TextDrawer model) {
        textView.setModel(914.0, 'm', model);
        setState(this, defaultState);
        tabB.setSelected(true);
        textView.setCursorVisible('b', 1068, true);
    }

    /**
     * Shows the model's size and style: the edit box takes the size of its background frame,
     * and the style page its settings.
     */
    public void refreshStyle() {
        TextDrawer model = textView.getModel(914.0, 'e');
        if (model == null) {
            return;
        }
        editBox.updateLayout("m_extLayout01", 1273.0F, model.hasBackground, model.backgroundWidth, model.backgroundHeight);
        if (!model.hasBackground) {
            textView.setBackground(null);
        }
        panelC.refresh();
    }

    public final void open() {
        if (fontAdapter == null && fonts != null) {
            fontAdapter = new FontGridAdapter(getContext());
            fontAdapter.controller = textView;
            panelA.setAdapter(fontAdapter);
        }
        prepareStyle(this);
        setVisibility(View.VISIBLE);
    }

    public void confirm() {
        if (updating) {
            return;
        }
        TextDrawer model = textView.getModel(914.0, 'e');
        close();
        if (overlay != null) {
            controller.update(1.0F);
            return;
        }
        if (model == null || model.getText(932.0, 'e').length() == 0) {
            return;
        }
        RecorderOverlay sticker = new RecorderOverlay(model, ScreenMetrics.getScreenWidth(getContext()));
        sticker.rebuildBitmap(0, 1.0F);
        placeSticker(sticker, null, null, null);
        if (listener != null) {
            listener.onTextAdded(sticker);
        }
    }

    /**
     * A new text is dropped. An edited sticker keeps what was changed, since its model was
     * edited in place, and is redrawn.
     */
    public void cancel() {
        close();
        if (overlay != null) {
            controller.update(1.0F);
        }
    }

    public final void close() {
        hideKeyboard();
        textView.setCursorVisible('b', 1068, false);
        controller.setVisibility(View.GONE);
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    public static TextController getPreviewView(Recorder_em_RaNsxyfYjcyAnjb8 page) {
        return page.controller;
    }

    public static boolean setUpdating(Recorder_em_RaNsxyfYjcyAnjb8 page, boolean updating) {
        page.updating = updating;
        return updating;
    }

    /**
     * Returns the tabs and panels to the default state: typing, with the cursor shown.
     */
    public static void prepareStyle(Recorder_em_RaNsxyfYjcyAnjb8 page) {
        setLabels(page, "m_iews2", "m_lidV1", "m_inva0");
        setState(page, page.defaultState);
        page.tabB.setSelected(true);
        page.textView.setCursorVisible('b', 1068, true);
    }

    public static RecorderOverlay getOverlay(Recorder_em_RaNsxyfYjcyAnjb8 page) {
        return page.overlay;
    }

    public static StickerEditText getTextOverlay(Recorder_em_RaNsxyfYjcyAnjb8 page) {
        return page.textView;
    }

    public static View getTabA(Recorder_em_RaNsxyfYjcyAnjb8 page) {
        return page.tabA;
    }

    public static View getTabB(Recorder_em_RaNsxyfYjcyAnjb8 page) {
        return page.tabB;
    }

    public static View getTabC(Recorder_em_RaNsxyfYjcyAnjb8 page) {
        return page.tabC;
    }

    public static View getPanelA(Recorder_em_RaNsxyfYjcyAnjb8 page) {
        return page.panelA;
    }

    public static View getPanelC(Recorder_em_RaNsxyfYjcyAnjb8 page) {
        return page.panelC;
    }

    /**
     * Clears every tab and panel before one is chosen: no tab is selected, both panels are
     * hidden in a shown panel area, and the keyboard is put away.
     */
    public static void setLabels(Recorder_em_RaNsxyfYjcyAnjb8 page, String a, String b, String c) {
        page.hideKeyboard();
        page.tabA.setSelected(false);
        page.tabB.setSelected(false);
        page.tabC.setSelected(false);
        page.panelA.setVisibility(View.GONE);
        page.panelC.setVisibility(View.GONE);
        page.panels.setVisibility(View.VISIBLE);
    }

    /**
     * State 0, the default, is typing: the panel area is hidden and the keyboard shown.
     */
    public static int setState(Recorder_em_RaNsxyfYjcyAnjb8 page, int state) {
        page.state = state;
        if (state == 0) {
            page.panels.setVisibility(View.GONE);
            page.textView.requestFocus();
            InputMethodManager imm = (InputMethodManager) page.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(page.textView, 0);
            }
        }
        return state;
    }

    public static int getDefaultState(Recorder_em_RaNsxyfYjcyAnjb8 page) {
        return page.defaultState;
    }
}
