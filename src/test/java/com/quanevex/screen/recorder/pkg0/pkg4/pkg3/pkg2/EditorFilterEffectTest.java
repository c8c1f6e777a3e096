/*
 * Robolectric tests for the editor's filter and effect panels, reached through EditorRoute with
 * two photos. Frames are simulated by draining the renderer's pending task queue. After that, the
 * pipeline's last filter (the clip's look) and its fourth filter (the effect group) are inspected.
 * Effects are recorded by holding an effect button for a set time. The project from the intent
 * that export starts is checked for per-clip filters and the effects that are kept.
 */
package com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.FilterParams;
import app.media.SwirlFilter;
import app.recorder.ui.EditorProject;
import app.sticker.FilterGroup;
import app.sticker.FilterGroup2;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.EditorRoute;
import com.quanevex.screen.recorder.editor.filter.FilterType;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 6 and 7 from the editor's function strip (3 EFFECT, 4 FILTER): a filter chosen for a clip,
 * effects held over a time range. The renderer's queued frame tasks are run by hand, as the GL
 * thread draws nothing here.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorFilterEffectTest {

    /** The editor reached from the home's New edit with two photos picked, as a user gets there. */
    static Recorder_em_AnijtRfnsFhynanyd startEditor() throws Exception {
        // Two photos give two clips, so each clip can carry a different filter.
        EditorRoute device = new EditorRoute();
        device.addPhoto("Camera", "a.png", Color.RED);
        device.addPhoto("Camera", "b.png", Color.BLUE);
        Recorder_em_AnijtRfnsFhynanyd editor = EditorRoute.openEditor(null);
        // idle(0) runs everything already due without advancing the clock.
        idle(0);
        return editor;
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void function(Recorder_em_AnijtRfnsFhynanyd editor, int position) {
        RecyclerView strip = editor.findViewById(R.id.record_em_mtrj_rfns_kzsh);
        // There is no scroll, so positions 3 and 4 must already be laid out on the strip, or the
        // holder lookup returns null.
        strip.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(0);
    }

    /** Runs what the renderer queued for its next frame. */
    static void frame(Recorder_em_AnijtRfnsFhynanyd editor) {
        Runnable task;
        // The loop checks the queue again until poll returns null, so a task queued by another
        // task in the same frame also runs.
        while ((task = editor.renderer.pendingTasks.poll()) != null) {
            task.run();
        }
    }

    static FilterGroup look(Recorder_em_AnijtRfnsFhynanyd editor) {
        // The look is taken as the last filter, so the index follows the pipeline's current size.
        return (FilterGroup) editor.renderer.renderPipeline.getFilters().get(editor.renderer.renderPipeline.getFilters().size() - 1);
    }

    static FilterGroup2 effects(Recorder_em_AnijtRfnsFhynanyd editor) {
        // The effect group is read at the fixed index 3 of the pipeline.
        return (FilterGroup2) editor.renderer.renderPipeline.getFilters().get(3);
    }

    /** Holds the effect button at position for ms, as a finger would. */
    static void hold(Recorder_em_AnijtRfnsFhynanyd editor, int position, long ms) {
        touch(editor, position, MotionEvent.ACTION_DOWN);
        // The clock advances by ms between down and up, and the recorded press span is measured
        // against this clock.
        idle(ms);
        touch(editor, position, MotionEvent.ACTION_UP);
    }

    static void touch(Recorder_em_AnijtRfnsFhynanyd editor, int position, int action) {
        RecyclerView list = editor.effectPanel.findViewById(R.id.effect_panel_list);
        View button = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.effect_preview);
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
    }

    static EditorProject exported(Recorder_em_AnijtRfnsFhynanyd editor) {
        // The export starts the next activity within the call, so its "param" extra can be read
        // without idling.
        editor.export(true, "m_saveM0", 540);
        return shadowOf(editor).getNextStartedActivity().getParcelableExtra("param");
    }

    @Test
    public void aFilterChosenInThePanelGoesToTheClipAndTheRenderer() throws Exception {
        Recorder_em_AnijtRfnsFhynanyd editor = startEditor();
        function(editor, 4);
        RecyclerView list = editor.filterPanel.findViewById(R.id.record_em_knqyjw_qnxy);
        assertEquals(27, list.getAdapter().getItemCount());
        // Glide's thumbnail (the filtered asset) replaces the placeholder resource.
        for (int i = 0; i < 100 && shadowOf(((ImageView) list.getChildAt(0).findViewById(R.id.record_em_knqyjw_nrl)).getDrawable()).getCreatedFromResId() != -1; i++) {
            Thread.sleep(20);
            idle(0);
        }
        ImageView thumb = list.getChildAt(0).findViewById(R.id.record_em_knqyjw_nrl);
        assertEquals(-1, shadowOf(thumb.getDrawable()).getCreatedFromResId());
        // Draining the queue before the pick clears setup's tasks, so the next frame reflects only
        // the choice.
        frame(editor);

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The pick is stored on the current clip at once; the renderer sees it only after the next
        // frame runs.
        assertEquals(FilterType.TYPE_C2, editor.player.getCurrentMedia(781, 870).shape);
        frame(editor);
        assertSame(FilterType.TYPE_C2, look(editor).source);
        // A tap on the preview plays or pauses the panel's own preview of the photo.
        boolean playing = editor.filterPanel.isPlaying();
        editor.findViewById(R.id.record_em_anijt_xzwkfhj).performClick();
        idle(100);
        // The tap toggles, so after 100 ms the panel's playing state is the opposite of what it
        // was.
        assertEquals(!playing, editor.filterPanel.isPlaying());

        editor.filterPanel.findViewById(R.id.record_em_knqyjw_xzwj).performClick();
        assertNull(editor.filterPanel);
    }

    @Test
    public void eachClipKeepsItsOwnFilterInPlaybackAndInTheExportedProject() throws Exception {
        Recorder_em_AnijtRfnsFhynanyd editor = startEditor();
        function(editor, 4);
        RecyclerView list = editor.filterPanel.findViewById(R.id.record_em_knqyjw_qnxy);
        // Position 1 goes to the first photo; the export later shows it as TYPE_C1 on clip 0.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        editor.filterPanel.findViewById(R.id.record_em_knqyjw_xzwj).performClick();

        // Playing into the second photo hands the renderer that photo's own (original) look.
        if (!editor.player.isPlaying()) {
            // play() is called only when needed, because the player may already be running once
            // the panel closes.
            editor.player.play();
        }
        // 4500 ms of playback moves past the first photo, so the player's current clip becomes the
        // second.
        idle(4500);
        frame(editor);
        assertSame(editor.mediaList.get(1), editor.player.getCurrentMedia(781, 870));
        assertSame(FilterType.TYPE_ORI, look(editor).source);

        EditorProject project = exported(editor);
        // Each clip exports its own filter: TYPE_C1 from the pick on clip 0 and the untouched
        // TYPE_ORI on clip 1.
        assertEquals(FilterType.TYPE_C1, project.mediaList.get(0).shape);
        assertEquals(FilterType.TYPE_ORI, project.mediaList.get(1).shape);
    }

    @Test
    public void anEffectHeldOverATimeRangeReachesTheRendererUndoDropsItAndTheExportKeepsTheRest() throws Exception {
        Recorder_em_AnijtRfnsFhynanyd editor = startEditor();
        function(editor, 3);
        hold(editor, 2, 1150);
        FilterParams swirl = editor.effectPool.items.get(0);
        // Held 1150 ms, of which the first 150 ms only make it a hold.
        assertEquals(1000, swirl.offset - swirl.stamp, 40);
        frame(editor);
        // The next frame turns the one recorded effect into one filter in the group.
        assertEquals(1, effects(editor).filters.size());
        assertTrue(effects(editor).filters.get(0) instanceof SwirlFilter);

        // A second effect from button 0 is held for 650 ms and then undone, leaving only the
        // swirl.
        hold(editor, 0, 650);
        editor.effectPanel.findViewById(R.id.effect_panel_undo).performClick();
        frame(editor);
        assertEquals(1, effects(editor).filters.size());
        assertTrue(effects(editor).filters.get(0) instanceof SwirlFilter);

        EditorProject project = exported(editor);
        assertEquals(1, project.effects.size());
        assertSame(swirl, project.effects.get(0));
        // The export carries one cover alongside the one kept effect.
        assertEquals(1, project.covers.size());
    }

    @Test
    public void aSecondPressWhileAnEffectIsHeldAddsNothing() throws Exception {
        Recorder_em_AnijtRfnsFhynanyd editor = startEditor();
        function(editor, 3);
        // Button 2 is pressed and held; button 0 is held for 400 ms in the meantime, then button 2
        // is released.
        touch(editor, 2, MotionEvent.ACTION_DOWN);
        idle(400);
        hold(editor, 0, 400);
        touch(editor, 2, MotionEvent.ACTION_UP);
        assertEquals(1, editor.effectPool.items.size());
        FilterParams held = editor.effectPool.items.get(0);
        // Only the first press is recorded: 400 + 400 ms down, minus the 150 ms that make a hold,
        // is about 650.
        assertEquals(650, held.offset - held.stamp, 40);
    }

    @Test
    public void effectsOutliveThePanelUntilResetAfterWhichTheExportCarriesNone() throws Exception {
        Recorder_em_AnijtRfnsFhynanyd editor = startEditor();
        function(editor, 3);
        hold(editor, 3, 650);
        // Closing the panel detaches its view, but the pool keeps the effect, so undo after
        // reopening still finds it.
        editor.effectPanel.findViewById(R.id.effect_panel_close).performClick();
        assertNull(editor.effectPanel.getParent());

        function(editor, 3);
        editor.effectPanel.findViewById(R.id.effect_panel_undo).performClick();
        assertEquals(0, editor.effectPool.items.size());
        frame(editor);
        assertEquals(0, effects(editor).filters.size());

        hold(editor, 1, 650);
        // Reset empties the pool, and the exported project then has null effect and cover lists
        // rather than empty ones.
        editor.effectPanel.findViewById(R.id.effect_panel_reset).performClick();
        EditorProject project = exported(editor);
        assertNull(project.effects);
        assertNull(project.covers);
    }
}
