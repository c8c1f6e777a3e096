/*
 * Toggles the fragment's player between paused and playing when the play button is tapped; nothing
 * happens while there is no player.
 */
package app.draft.media;

import android.view.View;

public class PlayPauseClickListener implements View.OnClickListener {
    public final MusicPickerFragment.MusicListAdapter.MusicViewHolder holder;

    public PlayPauseClickListener(MusicPickerFragment.MusicListAdapter.MusicViewHolder holder, MusicPickerFragment.MusicListAdapter adapter) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (MusicPickerFragment.getPlayer(holder.adapter.fragment) != null) {
            if (MusicPickerFragment.getPlayer(holder.adapter.fragment).isPlaying()) {
                MusicPickerFragment.pausePlayback(holder.adapter.fragment,"m_se4",469.0f,433.0f,true,"m_mu0");
            } else {
                MusicPickerFragment.resumePlayback(holder.adapter.fragment,true,648,698.0D);

            }
            // The selected state is read back from the player after the toggle, so the button
            // shows the resulting state rather than assuming the toggle worked.
            holder.playButton.setSelected(MusicPickerFragment.getPlayer(holder.adapter.fragment).isPlaying());
        }
    }
}
