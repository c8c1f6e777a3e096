package com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;

import app.draft.media.MusicLabel;
import app.recorder.ui.EditorProject;
import app.sticker.StickerFile;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.prirara.newvideo.creator.save.guard.SaverService;
import com.quanevex.screen.recorder.EditorRoute;
import com.quanevex.screen.recorder.ui.result.share.ShareActivity;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Save: in the editor reached from the home, the save button and resolution dialog hand the
 * project, its sticker PNGs written, to the result screen, which runs the saver (as far as the
 * host's codecs go).
 */
@RunWith(RobolectricTestRunner.class)
public class EditorSaveTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The editor reached from the home's New edit with one 64x48 photo, a GIF from the store on it. */
    static Recorder_em_AnijtRfnsFhynanyd editorWithAGif() throws Exception {
        new EditorRoute().addPhoto("Camera", "a.png", Color.RED);
        Recorder_em_AnijtRfnsFhynanyd editor = EditorRoute.openEditor(null);
        String gif = new File(EditorSaveTest.class.getResource("/media/two_frames.gif").toURI()).getPath();
        EventBus.getDefault().post(new MusicLabel(gif));
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    @Test
    public void saveHandsTheProjectToTheResultScreenWhichRunsTheSaver() throws Exception {
        Recorder_em_AnijtRfnsFhynanyd editor = editorWithAGif();

        editor.findViewById(R.id.record_em_xfaj_gys).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.record_em_vzfqnyd_ybt).performClick();

        Intent toResult = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), toResult.getComponent().getClassName());
        EditorProject project = toResult.getParcelableExtra("param");
        // 480 on the short side, the long side from the photo's 4:3.
        assertEquals(640, project.width);
        assertEquals(480, project.height);
        File videoDir = new File(Environment.getExternalStorageDirectory(), "VideoEditor");
        assertEquals(videoDir.getAbsolutePath(), new File(project.outputPath).getParent());
        assertTrue(project.outputPath.endsWith(".mp4"));
        assertEquals(1, project.mediaList.size());
        StickerFile gif = (StickerFile) project.gifStickers.get(0);
        assertTrue(gif.path.endsWith("two_frames.gif"));
        assertTrue(new File(Environment.getExternalStorageDirectory(), ".VideoEditor/tmp/video_sticker_0.png").isFile());

        ShareActivity result = Robolectric.buildActivity(ShareActivity.class, toResult).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toSaver = shadowOf(app).getNextStartedService();
        assertEquals(SaverService.class.getName(), toSaver.getComponent().getClassName());
        assertEquals(project.outputPath, ((EditorProject) toSaver.getParcelableExtra("param")).outputPath);

        // No H.264 encoder here: the saver stops, and its broadcast closes the result screen.
        Robolectric.buildService(SaverService.class, toSaver).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(result.isFinishing());
    }
}
