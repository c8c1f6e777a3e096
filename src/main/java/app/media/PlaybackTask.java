/*
 * Repeating tick that matches each of MusicPlayerManager's players to the shared timeline
 * position. It reposts itself every 40 ms on the manager's handler. For an in-range clip it seeks
 * a stopped player if needed, sets its volume, starts it, and reports the player position to the
 * listener. A playing player whose clip is out of range is paused. Manager state is read through
 * the manager's static accessors.
 */
package app.media;

import android.media.MediaPlayer;

import app.recorder.ui.AudioClip;
import app.media2.DebugLog;

import java.util.Set;

public class PlaybackTask implements Runnable {
    public final MusicPlayerManager manager;

    public PlaybackTask(MusicPlayerManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        for (AudioClip music : (Set<AudioClip>) MusicPlayerManager.getPlayers(this.manager).keySet()) {
            MediaPlayer player = (MediaPlayer) MusicPlayerManager.getPlayers(this.manager).get(music);

            StringBuilder log = new StringBuilder();
            log.append(music.getLabel()).append(": currentMs ").append(MusicPlayerManager.getCurrentMs(this.manager));

            if (music.getStartTime(true, 980.0) <= MusicPlayerManager.getCurrentMs(this.manager)
                    && music.getStartTime(true, 980.0) + music.getRemaining('l', "m_getCutD0") > MusicPlayerManager.getCurrentMs(this.manager)) {
                // Only a stopped player is seeked and started; a player that is already playing is
                // left alone.
                if (player != null && !player.isPlaying()) {
                    log.append("in and play");
                    // Converts the player position back to timeline time. Position 2500, offset
                    // 500 and start 1000 give 3000; any other result than currentMs triggers a
                    // seek.
                    if (player.getCurrentPosition() - music.getOffset() + music.getStartTime(true, 980.0) != MusicPlayerManager.getCurrentMs(this.manager)) {
                        long time = MusicPlayerManager.getCurrentMs(this.manager) - music.getStartTime(true, 980.0);
                        long pos = music.getOffset() + time;

                        // A negative position falls back to the clip's offset.
                        if (pos < 0) {
                            pos = music.getOffset();
                        }

                        player.seekTo((int) pos);
                        log.append(" Seek to::").append(pos);
                    }

                    player.setVolume(music.getSpeed(), music.getSpeed());
                    player.start();
                }

                if (player != null && MusicPlayerManager.getListener(this.manager) != null) {
                    // Reports the position within the file, which includes the clip's offset, not
                    // the timeline time.
                    MusicPlayerManager.getListener(this.manager).onPositionChanged((long) player.getCurrentPosition());
                }
            } else if (player != null && player.isPlaying()) {
                log.append("out and pause  currentMs");
                player.pause();
            }

            DebugLog.track("Recorder_em_Rzxnhnfs", log.toString());
        }

        // Reposting at the end keeps the loop going until removeCallbacks removes it; an exception
        // thrown earlier in run ends the loop.
        MusicPlayerManager.getHandler(this.manager).postDelayed(MusicPlayerManager.getPlaybackTask(this.manager), 40);
    }
}
