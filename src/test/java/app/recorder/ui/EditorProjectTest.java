/*
 * Builds one EditorProject with every kind of list filled, then checks that it reads back field by
 * field after two round trips. The first goes through an Intent extra written to and read from a
 * Parcel. The second goes through DraftManager saving a draft file and reading it back as a
 * Parcel. assertSameProject is the shared check, so a field is covered only if it is asserted
 * there.
 */
package app.recorder.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;

import app.draft.media.DraftManager;
import app.media.FilterParams;
import app.sticker.StickerBase;
import app.sticker.StickerFile;

import com.quanevex.screen.recorder.ui.editor.component.widget.SegmentTrackView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The project the editor exports: one set of fields, all carried through the "param" extra to the
 * saver and through a draft file back to the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorProjectTest {

    private static EditorProject project() {
        EditorProject project = new EditorProject();
        project.outputPath = "/sdcard/VideoEditor/1700000000000.mp4";
        project.width = 720;
        project.height = 1280;
        project.duration = 4000;
        Effect video = new Effect();
        video.title = "/sdcard/DCIM/a.mp4";
        // The video runs from 500 to 3000 ms of its file, and getModifiedAt reads back 2500, the
        // span between the two.
        video.startTime = 500;
        video.endTime = 3000;
        ImageClip image = new ImageClip();
        image.title = "/sdcard/DCIM/b.jpg";
        image.modifiedAt = 1500;
        project.mediaList = new ArrayList<>(Arrays.asList(video, image));
        AudioClip music = new AudioClip();
        music.path = "/sdcard/Music/song.mp3";
        music.startTime = 1000;
        music.volume = 0.5f;
        project.audioClips = new ArrayList<>(Arrays.asList(music));
        StickerBase sticker = new StickerBase();
        sticker.path = "/sdcard/.VideoEditor/tmp/video_sticker_0.png";
        sticker.x = 10;
        sticker.y = 20;
        sticker.width = 300;
        sticker.height = 150;
        sticker.startMs = 0;
        sticker.endMs = 2000;
        project.stickers = new ArrayList<>(Arrays.asList(sticker));
        StickerFile gif = new StickerFile();
        gif.path = "gif/sparkle.gif";
        gif.sourceType = 0;
        gif.endMs = 4000;
        // The eight floats are compared element by element with no tolerance after the round trip.
        gif.vertices = new float[]{-1, -1, 0, -1, -1, 0, 0, 0};
        project.gifStickers = new ArrayList<>(Arrays.asList(gif));
        FilterParams effect = new FilterParams();
        effect.stamp = 1200;
        project.effects = new ArrayList<>(Arrays.asList(effect));
        SegmentTrackView.TrackSegment cover = new SegmentTrackView.TrackSegment(0xff00ff00);
        cover.start = 100;
        cover.end = 200;
        project.covers = new ArrayList<>(Arrays.asList(cover));
        return project;
    }

    private static void assertSameProject(EditorProject read) {
        assertEquals("/sdcard/VideoEditor/1700000000000.mp4", read.outputPath);
        assertEquals(720, read.width);
        assertEquals(1280, read.height);
        assertEquals(2, read.mediaList.size());
        Effect video = (Effect) read.mediaList.get(0);
        assertEquals("/sdcard/DCIM/a.mp4", video.title);
        assertEquals(2500, video.getModifiedAt());
        assertEquals(1500, ((ImageClip) read.mediaList.get(1)).getModifiedAt());
        assertEquals(1000, read.audioClips.get(0).getStartTime(true, 0));
        assertEquals(0.5f, read.audioClips.get(0).volume, 0f);
        StickerBase sticker = read.stickers.get(0);
        assertEquals("/sdcard/.VideoEditor/tmp/video_sticker_0.png", sticker.path);
        assertEquals(300, sticker.width);
        assertEquals(150, sticker.height);
        assertEquals(2000, sticker.endMs, 0f);
        // A sticker set without text must come back with textHolder still null.
        assertNull(sticker.textHolder);
        StickerFile gif = read.gifStickers.get(0);
        assertEquals(0, gif.sourceType);
        assertArrayEquals(new float[]{-1, -1, 0, -1, -1, 0, 0, 0}, gif.vertices, 0f);
        assertEquals(1200, read.effects.get(0).stamp);
        assertEquals(200, read.covers.get(0).end, 0f);
    }

    @Test
    public void theParamExtraCarriesEveryField() {
        Intent intent = new Intent().putExtra("param", project());
        Parcel parcel = Parcel.obtain();
        // Writing the whole Intent and reading it back from position 0 forces the extra through
        // parceling, instead of returning the same object.
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The extra's class loader has to be set before getParcelableExtra, or EditorProject
        // cannot be unmarshalled.
        received.setExtrasClassLoader(EditorProject.class.getClassLoader());

        assertSameProject((EditorProject) received.getParcelableExtra("param"));
    }

    @Test
    public void aDraftFileReadsBackTheSameProject() {
        Context context = RuntimeEnvironment.getApplication();
        // readDraft is called with the same name to get these bytes back as a Parcel.
        DraftManager.saveDraft(context, project(), "draft_1700000000000");

        Parcel parcel = DraftManager.readDraft(context, "draft_1700000000000");
        // A non-empty parcel shows the file was written and read.
        assertTrue(parcel.dataAvail() > 0);
        // EditorProject's Parcel constructor turns the draft bytes back into a project.
        assertSameProject(new EditorProject(parcel));
    }
}
