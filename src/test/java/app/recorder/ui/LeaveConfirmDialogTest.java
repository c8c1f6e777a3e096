/*
 * Checks, under Robolectric, that both buttons of ConfirmDialog close it and that only the confirm
 * button leads to the host Activity finishing. Each test builds a fresh dialog through showDialog
 * on the same started Activity and clicks one button by its resource id.
 */
package app.recorder.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.beauty.magic.videoeditor.bestvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The editor's leave confirmation: confirm finishes the screen, cancel keeps it. */
@RunWith(RobolectricTestRunner.class)
public class LeaveConfirmDialogTest {

    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The listener's onCancel does nothing, so any finishing seen in a test can only come from
     * onConfirm calling screen.finish().
     */
    private ConfirmDialog showDialog() {
        ConfirmDialog dialog = new ConfirmDialog(new ConfirmDialog.Listener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                screen.finish();
            }
        }, screen);
        dialog.show();
        return dialog;
    }

    @Test
    public void confirmFinishesTheScreen() {
        ConfirmDialog dialog = showDialog();
        dialog.findViewById(R.id.record_em_htsknwr_gys).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancelKeepsTheScreen() {
        ConfirmDialog dialog = showDialog();
        dialog.findViewById(R.id.record_em_hfshjq_gys).performClick();
        assertFalse(dialog.isShowing());
        // isFinishing staying false shows the cancel click never reached onConfirm, even though
        // the dialog still closed.
        assertFalse(screen.isFinishing());
    }
}
