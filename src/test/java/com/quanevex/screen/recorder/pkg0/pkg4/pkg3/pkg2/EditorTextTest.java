/*
 * Robolectric tests of text on the editor. Each test starts the editor through
 * EditorStickerTest.startEditor (6 s photo, playhead at 2000 ms) and unregisters it from the
 * default EventBus. It then opens the text page by clicking child 5 of the editor's function
 * RecyclerView, types into its StickerEditText and presses Done. The tests check the TimedOverlay
 * added to textTrack together with the RecorderOverlay it carries, and that same renderer shown on
 * the preview's StickerView. Tests that compare text sizes either flatten the edit box or switch
 * to native graphics.
 */
package com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.sticker.RecorderOverlay;
import app.sticker.Sticker;
import app.sticker.TimedOverlay;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RaNsxyfYjcyAnjb8;
import com.quanevex.screen.recorder.ui.text.StickerEditText;
import com.quanevex.screen.recorder.view.sticker.StickerView;
import com.quanevex.screen.recorder.widget.text.TextDrawer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Text in the editor: TEXT opens the text page, Done puts the styled text on the video and the text track, a double-tap edits it. */
@RunWith(RobolectricTestRunner.class)
public class EditorTextTest {

    @Test
    public void aTextWrittenAndStyledOnThePageGoesOnTheTextTrackAndADoubleTapEditsIt() {
        // The edit box gets zero height, so the text keeps the model's size under Robolectric's
        // measuring.
        Recorder_em_AnijtRfnsFhynanyd editor = editorWithFlatEditBox();
        Recorder_em_RaNsxyfYjcyAnjb8 page = editor.textStickerView;

        RecyclerView functions = editor.findViewById(R.id.record_em_mtrj_rfns_kzsh);
        // Child 5 of the function list opens the text page, as the visibility check below shows.
        functions.getChildAt(5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.controller.getVisibility());
        StickerEditText edit = page.findViewById(R.id.text_page_edit);
        edit.setText("ab");
        // Right alignment and underline are set before Done, so the overlay must carry both.
        page.findViewById(R.id.text_style_align_right).performClick();
        page.findViewById(R.id.text_style_underline).performClick();
        page.findViewById(R.id.text_page_done).performClick();

        TimedOverlay item = editor.textTrack.items.get(0);
        RecorderOverlay sticker = (RecorderOverlay) item.source.dataStore;
        // Page index 2 marks a text item; stickers in EditorStickerTest use 3.
        assertEquals(2, item.source.pageIndex);
        // Like stickers, the text runs from the 2000 ms playhead to the photo's 6000 ms end.
        assertEquals(2000, item.getStartTime("m_artMs1", 'm'));
        assertEquals(6000, item.endTime);
        assertEquals(TextDrawer.TEXTALIGN.RIGHT, sticker.recorder.textAlign);
        assertEquals(TextDrawer.UNDERLINES_STYLE.SINGLE, sticker.recorder.getUnderlineStyle(0, 0));
        // The text is on the preview's sticker view, under the id its list item keeps.
        StickerView stickers = editor.stickerManager.recorder;
        Sticker shown = stickers.listener.getStickers(0, false).get(0);
        assertSame(sticker, shown.renderer);
        // The sticker's flags value equals the loadedCount of its list item, which ties the shown
        // sticker to that item.
        assertEquals(sticker.flags, item.source.loadedCount);

        float[] centre = shown.getCenter();
        // The three events have event times 0, 50 and 120 ms after their own clock reads, which
        // makes a double tap; no closing UP follows.
        tap(stickers, MotionEvent.ACTION_DOWN, centre, 0);
        tap(stickers, MotionEvent.ACTION_UP, centre, 50);
        tap(stickers, MotionEvent.ACTION_DOWN, centre, 120);
        // The page opens through posted work, so the looper runs before the visibility check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.controller.getVisibility());
        edit.setText("abc");
        page.findViewById(R.id.text_page_done).performClick();
        // Done after a double tap rewrites the same overlay's text instead of adding a second
        // item, so the count stays 1.
        assertEquals("abc", sticker.recorder.getText(0, 'e'));
        assertEquals(1, editor.textTrack.getCount());
    }

    @Test
    public void aSecondTextLeavesTheFirstItsWords() {
        Recorder_em_AnijtRfnsFhynanyd editor = editorWithFlatEditBox();
        Recorder_em_RaNsxyfYjcyAnjb8 page = editor.textStickerView;
        RecyclerView functions = editor.findViewById(R.id.record_em_mtrj_rfns_kzsh);
        StickerEditText edit = page.findViewById(R.id.text_page_edit);
        // Each pass reopens the page, types and presses Done, all through the same StickerEditText
        // instance.
        for (String words : new String[]{"one", "two"}) {
            functions.getChildAt(5).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            edit.setText(words);
            page.findViewById(R.id.text_page_done).performClick();
            // The looper runs between the passes, so the second opening starts after the first
            // text has been added.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Both texts are read from their own overlays, so the second Done must not have rewritten
        // the first.
        assertEquals("one", ((RecorderOverlay) editor.textTrack.items.get(0).source.dataStore).recorder.getText(0, 'e'));
        assertEquals("two", ((RecorderOverlay) editor.textTrack.items.get(1).source.dataStore).recorder.getText(0, 'e'));
    }

    /** Measured as a device does (native graphics), on a phone's screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    public void theTextPageHasTheEditorsHeightAndATypedTextKeepsItsSizeOverTheTabs() {
        // Uses the plain editor without the flattened edit box, because native graphics measure
        // text at its real size.
        Recorder_em_AnijtRfnsFhynanyd editor = EditorStickerTest.startEditor();
        EventBus.getDefault().unregister(editor);
        Recorder_em_RaNsxyfYjcyAnjb8 page = editor.textStickerView;
        ((RecyclerView) editor.findViewById(R.id.record_em_mtrj_rfns_kzsh)).getChildAt(5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StickerEditText edit = page.findViewById(R.id.text_page_edit);
        edit.setText("Hello world");
        shadowOf(Looper.getMainLooper()).idle();
        // The text page must be exactly as tall as the window's decor view.
        assertEquals(editor.getWindow().getDecorView().getHeight(), page.getHeight());
        float size = edit.getModel(0, 'e').paint.getTextSize();
        for (int tab : new int[]{R.id.text_page_tab_font, R.id.text_page_tab_style}) {
            page.findViewById(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // A delta of 0 requires the size to stay exactly the same after each tab switch.
            assertEquals(size, edit.getModel(0, 'e').paint.getTextSize(), 0f);
        }
    }

    @Test
    public void noFourthTextOpensWhereThreeTextsOverlapThePlayhead() {
        Recorder_em_AnijtRfnsFhynanyd editor = EditorStickerTest.startEditor();
        EventBus.getDefault().unregister(editor);
        for (int i = 0; i < 3; i++) {
            // Each text is added straight through addText and onTextAdded, bypassing the page, and
            // all three start at the 2000 ms playhead.
            editor.onTextAdded(editor.textStickerView.addText(0, 0, new TextDrawer(editor, "t" + i), null, null, null));
            // The track is laid out between two texts, as between two taps.
            shadowOf(Looper.getMainLooper()).idle();
        }

        RecyclerView functions = editor.findViewById(R.id.record_em_mtrj_rfns_kzsh);
        // The fourth opening at the same playhead is refused: the page stays GONE, a toast shows
        // and the track keeps three items.
        functions.getChildAt(5).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, editor.textStickerView.controller.getVisibility());
        assertEquals("can not add item in this position", ShadowToast.getTextOfLatestToast());
        assertEquals(3, editor.textTrack.getCount());
    }

    /**
     * Robolectric's text measuring does not grow with the text size: with no height the edit box
     * keeps the model's size instead of searching for one (as in TextEditorPageTest).
     */
    private static Recorder_em_AnijtRfnsFhynanyd editorWithFlatEditBox() {
        Recorder_em_AnijtRfnsFhynanyd editor = EditorStickerTest.startEditor();
        EventBus.getDefault().unregister(editor);
        // Width matches the parent and height is 0, which is the zero height the comment above
        // relies on.
        editor.textStickerView.editBox.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        return editor;
    }

    /**
     * Each event takes a fresh uptime as its down time, and its event time is that down time plus
     * the given offset.
     */
    private static void tap(View view, int action, float[] at, long after) {
        long down = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(down, down + after, action, at[0], at[1], 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
