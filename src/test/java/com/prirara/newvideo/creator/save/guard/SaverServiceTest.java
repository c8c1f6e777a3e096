/*
 * Starts SaverService under Robolectric and reads the STATE extra of the last broadcast it sent,
 * through lastState. A start with no project must stop at once. A start with a one-image
 * EditorProject, whose image file is never written, must still end in the stopped state with
 * isStopService set once the main looper has run.
 */
package com.prirara.newvideo.creator.save.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.recorder.ui.EditorProject;
import app.recorder.ui.ImageClip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The saver reports each job's end to the result screen by broadcast; a job it cannot run ends as
 * STOPED.
 */
@RunWith(RobolectricTestRunner.class)
public class SaverServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private int lastState() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // If nothing was broadcast, get fails here, so a test fails when the service sent no
        // broadcast. The default of -1 marks a broadcast that lacks the STATE extra.
        Intent last = sent.get(sent.size() - 1);
        assertEquals(SaverService.ACTION_INTENT_RECEIVER, last.getAction());
        return last.getIntExtra(SaverService.STATE, -1);
    }

    @Test
    public void aStartWithoutAProjectStopsAtOnce() {
        ServiceController<SaverService> saver =
                Robolectric.buildService(SaverService.class, new Intent()).create().startCommand(0, 1);

        assertEquals(SaverService.INTENT_RECEIVER_STATE_STOPED, lastState());
        assertTrue(saver.get().isStopService);
        assertTrue(shadowOf(saver.get()).isStoppedBySelf());
    }

    @Test
    public void aProjectTheEncoderCannotRecordEndsStopped() {
        EditorProject project = new EditorProject();
        project.outputPath = app.getCacheDir() + "/out.mp4";
        project.width = 720;
        project.height = 1280;
        ImageClip image = new ImageClip();
        image.title = app.getCacheDir() + "/a.jpg";
        image.modifiedAt = 1000;
        project.mediaList = new ArrayList<>(Arrays.asList(image));

        ServiceController<SaverService> saver = Robolectric.buildService(SaverService.class,
                new Intent().putExtra("param", project)).create().startCommand(0, 1);
        // idle runs what the start posted to the main looper, so the final broadcast has been sent
        // before lastState reads it.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(SaverService.INTENT_RECEIVER_STATE_STOPED, lastState());
        assertTrue(saver.get().isStopService);
    }
}
