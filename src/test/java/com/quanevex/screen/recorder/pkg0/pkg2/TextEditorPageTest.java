/*
 * Robolectric tests for the text sticker page Recorder_em_RaNsxyfYjcyAnjb8. The first test types
 * text into the page's edit view and checks that the cursor sits at the model's character bounds.
 * It then checks that Done hides the controller and passes exactly one rendered sticker to the
 * listener. The second test swaps the static font list for three faces and checks how the font
 * adapter fills a recycled row. Each test hosts the page in a plain activity and idles the main
 * looper after steps that may post work.
 */
package com.quanevex.screen.recorder.pkg0.pkg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.draft.media.StickerRenderer;
import app.sticker.RecorderOverlay;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.ui.text.StickerEditText;
import com.quanevex.screen.recorder.widget.text.TextDrawer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextEditorPageTest {

    @Test
    public void aTypedTextBecomesATextStickerWithTheCursorAfterItsLastLetter() {
        // The activity only hosts the page; setup() drives it through its lifecycle so views
        // attach and posted tasks can run.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder_em_RaNsxyfYjcyAnjb8 page = new Recorder_em_RaNsxyfYjcyAnjb8(activity);
        activity.setContentView(page);
        final List<StickerRenderer> added = new ArrayList<>();
        // The listener collects every sticker passed to onTextAdded, so the test can count what
        // Done delivered; exactly one is expected.
        page.setTextListener(0, "", 0, new Recorder_em_RaNsxyfYjcyAnjb8.Listener() {
            @Override
            public void onTextAdded(StickerRenderer sticker) {
                added.add(sticker);
            }
        });

        // Robolectric's text measuring does not grow with the text size, so the edit box gets no
        // height: the edit view then keeps the model's text size instead of searching for one.
        page.editBox.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));

        page.showEditor(0, 'm');
        // Idling the main looper runs anything showEditor posted before the controller's
        // visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.controller.getVisibility());

        StickerEditText edit = page.findViewById(R.id.text_page_edit);
        edit.setText("ab");
        // The idle lets any layout or cursor update posted by the text change land before the
        // model and cursor are read.
        shadowOf(Looper.getMainLooper()).idle();
        TextDrawer model = edit.getModel(0, 'e');
        assertEquals("ab", model.getText(0, 'e'));
        // The cursor stands on the right edge of the last letter, in view coordinates.
        Rect b = model.charBounds[1];
        assertEquals((int) edit.contentBounds.left + b.right, edit.blinker.cursorRect.left);

        // No idle follows the click, so closing the controller and delivering the sticker must
        // both happen synchronously inside it.
        page.findViewById(R.id.text_page_done).performClick();
        assertEquals(View.GONE, page.controller.getVisibility());
        assertEquals(1, added.size());
        RecorderOverlay sticker = (RecorderOverlay) added.get(0);
        assertEquals("ab", sticker.recorder.getText(0, 'e'));
        // A non-null bitmap shows the sticker was drawn from the text, not only created.
        assertNotNull(sticker.getBitmap());
    }

    @Test
    public void aRecycledRowForTheLastOddFontLeavesItsRightCellEmpty() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // fonts is static, so the old list is kept and restored in finally; otherwise later tests
        // in the same process would see the three-font list.
        List<Typeface> old = Recorder_em_RaNsxyfYjcyAnjb8.fonts;
        // Three fonts make two rows of two cells: row 0 holds DEFAULT and SERIF, and row 1 holds
        // only MONOSPACE.
        Recorder_em_RaNsxyfYjcyAnjb8.fonts = new ArrayList<>(Arrays.asList(Typeface.DEFAULT, Typeface.SERIF, Typeface.MONOSPACE));
        try {
            Recorder_em_RaNsxyfYjcyAnjb8 page = new Recorder_em_RaNsxyfYjcyAnjb8(activity);
            activity.setContentView(page);
            page.showEditor(0, 'm');
            shadowOf(Looper.getMainLooper()).idle();
            // Row 1 reuses row 0's view and has only the third font, in its left cell.
            View row = page.fontAdapter.getView(0, null, page.panelA);
            // Passing row 0's view as the convert view forces reuse, so the right cell would still
            // hold SERIF's text and tag unless the adapter resets it.
            row = page.fontAdapter.getView(1, row, page.panelA);
            TextView right = row.findViewById(R.id.record_em_ktsy_sfrj7);
            // An empty text and a null tag show that the adapter reset the unused cell rather than
            // leaving row 0's values in it.
            assertEquals("", right.getText().toString());
            assertNull(right.getTag());
        } finally {
            Recorder_em_RaNsxyfYjcyAnjb8.fonts = old;
        }
    }
}
