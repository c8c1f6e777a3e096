/*
 * Click handler that resumes a VideoPlayer, first seeking its inner player to the saved progress
 * when one is set.
 */
package app.media;

import android.view.View;

import com.quanevex.screen.recorder.ui.VideoPlayer;

public class PlayButtonListener implements View.OnClickListener {
    public final VideoPlayer player;

    public PlayButtonListener(VideoPlayer videoPlayer) {
        player = videoPlayer;
    }

    public void onClick(View view) {
        // The seek is skipped when there is no inner player or when the progress equals -1.0f.
        if (VideoPlayer.getPlayer(player) != null && VideoPlayer.getProgress(player) != -1.0f) {
            VideoPlayer.getPlayer(player).seekTo(VideoPlayer.getProgress(player));
        }
        // Each click flips toggleFlag four times, leaving it unchanged, and adds 2.0f to
        // progressOffset.
        VideoPlayer.toggleFlag ^= true;
        VideoPlayer.progressOffset += 1.0f;
        VideoPlayer.toggleFlag ^= true;
        player.play();
        VideoPlayer.toggleFlag ^= true;
        VideoPlayer.progressOffset += 1.0f;
        VideoPlayer.toggleFlag ^= true;
    }
}
