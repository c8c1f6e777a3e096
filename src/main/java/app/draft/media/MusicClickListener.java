package app.draft.media;

import android.app.Activity;
import android.view.View;

import app.media2.TrackedRecord;
import app.recorder.ui.AudioClip;

import com.prirara.newvideo.creator.material.bean.music.MusicBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Click listener for music items. Packages the selected music bean into an
 * {@link AudioClip}, posts it wrapped in a {@link TrackedRecord} event and
 * finishes the hosting activity.
 */
public class MusicClickListener implements View.OnClickListener {

    public final MusicPickerFragment.MusicListAdapter.MusicViewHolder owner;

    public MusicClickListener(MusicPickerFragment.MusicListAdapter.MusicViewHolder owner,
                              MusicPickerFragment.MusicListAdapter outerAdapter) {
        this.owner = owner;
        // The outer adapter parameter is unused
    }

    @Override
    public void onClick(View v) {
        // The guard below drops clicks whose position no longer matches the list.
        int position = owner.getPosition();
        List<MusicBean> list = owner.adapter.musicItems;

        // Guard against invalid/empty list states
        if (list == null || position < 0 || position >= list.size()) {
            return;
        }

        MusicBean selectedMusic = owner.adapter.musicItems.get(position);

        // Build the local audio clip representation
        AudioClip audioClip = new AudioClip();
        // The bean's name becomes path, its icon file name becomes name, and the resolved music
        // path becomes label.
        audioClip.path = selectedMusic.getName();
        // getTime is multiplied by 1000, so 30 becomes 30000.
        audioClip.setDuration(selectedMusic.getTime() * 1000);
        audioClip.name = selectedMusic.getIconFileName();
        audioClip.label = owner.adapter.fragment.formatLabel(865.0f, 882, selectedMusic);
        // The music path is a file on the device, so the clip is marked local (35) and the editor
        // plays it from there rather than from its own download folder.
        audioClip.index = 35;

        // Post the selected clip, sticky so the next editor takes it
        EventBus.getDefault().postSticky(new TrackedRecord(audioClip));

        // Pass the selected group id to the fragment
        MusicPickerFragment.reportGroup(owner.adapter.fragment, true, selectedMusic.getG_id());

        // Close the hosting activity
        Activity activity = owner.adapter.fragment.getActivity();
        if (activity != null) {
            // Without an attached activity, the event and group report still go out but nothing
            // closes.
            activity.finish();
        }
    }
}
