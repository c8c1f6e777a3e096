/*
 * Checks the sticker package's ConfirmDialog, which takes a plain action and an Activity. Clicking
 * one button must run the action exactly once and close the dialog. Clicking the other must close
 * it without running the action. An AtomicInteger counts the runs through a method reference.
 */
package app.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.beauty.magic.videoeditor.bestvideo.R;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The delete question of the works screen: confirm runs the action once, cancel only closes. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void confirmRunsTheActionAndCloses() {
        AtomicInteger runs = new AtomicInteger();
        ConfirmDialog dialog = new ConfirmDialog(runs::incrementAndGet, activity);
        dialog.show();

        dialog.findViewById(R.id.record_em_i_i_djx).performClick();

        assertEquals(1, runs.get());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelClosesWithoutTheAction() {
        AtomicInteger runs = new AtomicInteger();
        ConfirmDialog dialog = new ConfirmDialog(runs::incrementAndGet, activity);
        dialog.show();

        dialog.findViewById(R.id.record_em_i_i_st).performClick();

        // A count of zero shows that the cancel button closed the dialog without ever invoking the
        // action.
        assertEquals(0, runs.get());
        assertFalse(dialog.isShowing());
    }
}
