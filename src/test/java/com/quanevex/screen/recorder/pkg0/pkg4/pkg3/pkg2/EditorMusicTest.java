/*
 * Robolectric tests for music in the editor, which is started directly with one photo in the
 * static selection. One test adds a store clip through an EventBus TrackedRecord post and a local
 * clip through onClipChosen, then reads the labels of the music track's items. The other test
 * registers a playable file with the shadow media player, adds that clip, opens its panel through
 * editMusic and deletes it from the track.
 */
package com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.draft.media.MusicClipTrack;
import app.media.MusicDownloadManager;
import app.media2.TrackedRecord;
import app.recorder.ui.AudioClip;
import app.recorder.ui.ImageClip;
import app.sticker.CropState;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RjinfUnhpjwFhynanyd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Music in the editor: a clip posted by the store, or picked, joins the music track; a track clip is edited or deleted. */
@RunWith(RobolectricTestRunner.class)
public class EditorMusicTest {

    static AudioClip clip(String title, String file, int source) {
        // The helper puts the title in path and the file in label, and gives every clip a 4000 ms
        // duration.
        AudioClip clip = new AudioClip();
        clip.path = title;
        clip.label = file;
        clip.index = source;
        clip.setDuration(4000);
        return clip;
    }

    static Recorder_em_AnijtRfnsFhynanyd startEditor() {
        ImageClip image = new ImageClip();
        image.title = "/sdcard/DCIM/b.jpg";
        image.modifiedAt = 6000;
        // The selection must be set before the activity is built, since the editor reads it at
        // creation.
        Recorder_em_RjinfUnhpjwFhynanyd.selectedItems = new ArrayList<CropState>(Arrays.asList(image));
        Recorder_em_AnijtRfnsFhynanyd editor = Robolectric.buildActivity(Recorder_em_AnijtRfnsFhynanyd.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    @Test
    public void anOnlineClipPlaysItsDownloadAndALocalOneItsOwnFile() {
        Recorder_em_AnijtRfnsFhynanyd editor = startEditor();

        // No idle follows the post, so the track must already hold the clip when its items are
        // read.
        EventBus.getDefault().post(new TrackedRecord(clip("beep", "http://s3.materials.example/files/music/beep.wav", 33)));
        editor.onClipChosen(clip("Rain", "/sdcard/Music/rain.mp3", 35));

        List<MusicClipTrack> items = editor.musicTrack.copyItems(true, "", 'b');
        assertEquals(2, items.size());
        // The store clip's label becomes a file in the download manager's music dir, named from
        // its title plus .mp3, while the local clip keeps its own path.
        assertEquals(new MusicDownloadManager(editor).musicDir + "beep.mp3", items.get(0).clipSource.label);
        assertEquals("/sdcard/Music/rain.mp3", items.get(1).clipSource.label);
    }

    @Test
    public void aTrackClipTappedOpensItsTrimPanelWhoseDeleteTakesItOffTheTrack() {
        // The file plays: the editor takes a clip off the track only once its player is let go.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/Music/rain.mp3"), new ShadowMediaPlayer.MediaInfo(4000, 0));
        Recorder_em_AnijtRfnsFhynanyd editor = startEditor();
        editor.onClipChosen(clip("Rain", "/sdcard/Music/rain.mp3", 35));
        MusicClipTrack item = editor.musicTrack.copyItems(true, "", 'b').get(0);

        editor.editMusic(item);
        // Idling lets the panel finish opening before its visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, editor.musicPanel.findViewById(R.id.record_em_rzxnh_fiozxy_a).getVisibility());
        editor.musicPanel.findViewById(R.id.record_em_rzxnh_ijqjyj).performClick();

        // After the delete click the panel reference is cleared and the track holds no clips.
        assertNull(editor.musicPanel);
        assertEquals(0, editor.musicTrack.getCount());
    }
}
