package app.draft.media;

import android.widget.SeekBar;

public class VideoSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MusicPickerFragment.MusicListAdapter.MusicViewHolder owner;

    // The outer adapter parameter is unused.
    public VideoSeekListener(MusicPickerFragment.MusicListAdapter.MusicViewHolder owner, MusicPickerFragment.MusicListAdapter outerAdapter) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // No-op: progress changes are handled on touch release
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // No-op
    }

    /**
     * Seeks only on release, scaling the bar fraction to the player duration. For example,
     * progress 25 of max 100 on duration 200000 seeks to 50000.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int max = seekBar.getMax();
        int progress = seekBar.getProgress();
        float percent = progress / (float) max;

        // Apply seek position if player is still active
        if (MusicPickerFragment.getPlayer(owner.adapter.fragment) != null) {
            MusicPickerFragment.getPlayer(owner.adapter.fragment)
                    .seekTo((int) (percent * MusicPickerFragment.getPlayer(owner.adapter.fragment).getDuration()));
        }
    }
}
