/*
 * Drives the editor with back presses and with its own button. With a panel open, a first back
 * removes the panel and brings the menu back without a dialog. With no panel open, back shows a
 * confirmation: one of its buttons finishes the editor and the other dismisses it. Two photos are
 * put on the device before each test so the editor has media to open with.
 */
package com.quanevex.screen.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.pkg0.Recorder_em_JkkjhyAnjb;
import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 13, leaving the editor: back first closes an open panel; with none open it asks, and only
 * a confirmation finishes the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveEditorTest {

    @Before
    public void device() throws Exception {
        // Adding the photos to the device's media is all that is needed from this object, so it is
        // not kept.
        EditorRoute media = new EditorRoute();
        media.addPhoto("Camera", "a.png", Color.RED);
        media.addPhoto("Camera", "b.png", Color.GREEN);
    }

    private static void pressBack(Recorder_em_AnijtRfnsFhynanyd editor) {
        // Only a key-down is sent, with no matching up event, so the editor has to act on the down
        // event alone.
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backClosesThePanelThenConfirmingLeaves() throws Exception {
        // Opening with EFFECT shows the effect panel and hides menuLayout, which is the state the
        // first back has to undo.
        Recorder_em_AnijtRfnsFhynanyd editor = EditorRoute.openEditor(MainFuncAdapter.MAINFUNC.EFFECT);
        Recorder_em_JkkjhyAnjb panel = editor.effectPanel;
        assertEquals(View.GONE, editor.menuLayout.getVisibility());

        pressBack(editor);
        // A removed panel has no parent, and this first back must raise no dialog.
        assertNull(panel.getParent());
        assertEquals(View.VISIBLE, editor.menuLayout.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(editor.isFinishing());

        pressBack(editor);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertFalse(editor.isFinishing());
        // In the confirm dialog, the button with this id is the one that finishes the editor.
        confirm.findViewById(R.id.record_em_htsknwr_gys).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void theBackButtonAsksAndCancelStays() throws Exception {
        Recorder_em_AnijtRfnsFhynanyd editor = EditorRoute.openEditor(null);
        // The editor's on-screen control with this id raises the same confirmation as back.
        editor.findViewById(R.id.record_em_gfhp_gys).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.record_em_hfshjq_gys).performClick();
        assertFalse(confirm.isShowing());
        assertFalse(editor.isFinishing());
    }
}
