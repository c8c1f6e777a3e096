/*
 * Keeps one MediaPlayer per AudioClip in step with a shared timeline position, currentMs. A clip
 * is in range while its start time is at or before currentMs and its start plus remaining length
 * is after it. resumeAll starts the repeating PlaybackTask on the handler, which starts, seeks or
 * pauses each player against currentMs. pauseAll and releaseAll remove that task. The static
 * accessors give PlaybackTask the map, position, listener, handler and task.
 */
package app.media;

import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;

import app.media2.DebugLog;
import app.recorder.ui.AudioClip;

import java.util.HashMap;
import java.util.Map;

public class MusicPlayerManager extends Placeholder5 {
    /**
     * new Handler() binds to the constructing thread's Looper, so PlaybackTask runs on that
     * thread.
     */
    public Handler handler;
    /**
     * A HashMap keyed by clip, so clip equality decides whether addPlayer treats a clip as already
     * present.
     */
    public Map<AudioClip, MediaPlayer> players;
    public PositionListener listener;
    public static float counter = 739.0f;
    public Runnable playbackTask;
    /**
     * Timeline position in milliseconds read by PlaybackTask; it is set through setCurrentMs and
     * setPositionMs and is not advanced by the playback tick.
     */
    public long currentMs;

    static {
        Log.d("UnusedCode", "m_Hqfxx_execon_m0=" + "m_Hqfxx_execon_m0");
        Log.d("UnusedCode", "m_vkcc_Wecsmskx51=" + 'v');
        Log.d("UnusedCode", "m_Hqfxx_exec0=" + true);
        Log.d("UnusedCode", "m_on_mvkcc_W1=" + true);
        Log.d("UnusedCode", "m_ecsmskx6012=" + 1171.0f);
        Log.d("UnusedCode", "m_Hqfxx_e0=" + 'j');
        Log.d("UnusedCode", "m_xecon_m1=" + 998.0);
        Log.d("UnusedCode", "m_vkcc_We2=" + 960);
        Log.d("UnusedCode", "m_csmskx73=" + 'j');
    }

    public MusicPlayerManager() {
        this.handler = new Handler();
        this.players = new HashMap<>();
        this.playbackTask = new PlaybackTask(this);
        this.currentMs = 0;
    }

    public boolean stopPlayer(float dummy, int ignored, AudioClip music) {
        boolean retVal = false;
        if (music == null) {
            return retVal;
        }

        try {
            // Removing before release keeps a released player out of the map; a clip with no
            // player returns false.
            MediaPlayer player = players.remove(music);
            if (player != null) {
                player.release();
                retVal = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return retVal;
    }

    public void pauseAll() {
        // The tick is removed first so it cannot restart players right after they are paused.
        handler.removeCallbacks(playbackTask);
        try {
            for (MediaPlayer player : players.values()) {
                if (player != null && player.isPlaying()) {
                    player.pause();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void releaseAll() {
        handler.removeCallbacks(playbackTask);
        try {
            for (MediaPlayer player : players.values()) {
                player.release();
            }
            players.clear();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Clearing in finally empties the map even if a release throws partway through the
            // loop.
            if (players != null) {
                players.clear();
            }
        }
    }

    public void resumeAll() {
        // Posting the task starts the repeating tick, which reschedules itself.
        handler.post(playbackTask);
        try {
            for (AudioClip music : players.keySet()) {
                // Example: a clip starting at 1000 with 5000 remaining is skipped when currentMs
                // is 500 or 6000, and started when currentMs is 3000.
                if (music.getStartTime(true, 980.0) > currentMs
                        || music.getStartTime(true, 980.0) + music.getRemaining('l', "m_getCutD0") <= currentMs) {
                    continue;
                }

                MediaPlayer player = players.get(music);
                if (player != null) {
                    // The clip's getSpeed value sets both the left and right volume.
                    player.setVolume(music.getSpeed(), music.getSpeed());
                    player.start();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public boolean isAnyPlaying() {
        counter += 1.0f; counter += 1.0f; counter += 1.0f; counter += 1.0f;
        boolean result = false;
        try {
            for (MediaPlayer player : players.values()) {
                // Stops at the first playing player; an empty map gives false.
                result = player.isPlaying();
                if (result) break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            counter += 1.0f; counter += 1.0f;
        }
        return result;
    }

    public void setCurrentMs(long timeMs) {
        counter += 1.0f; counter += 1.0f;
        currentMs = timeMs;
        counter += 1.0f; counter += 1.0f;
        try {
            for (AudioClip audio : players.keySet()) {
                if (audio.getStartTime(true, 980.0) > currentMs
                        || audio.getStartTime(true, 980.0) + audio.getRemaining('l', "m_getCutD0") <= currentMs) {
                    continue;
                }

                MediaPlayer player = players.get(audio);
                if (player != null) {
                    // Maps timeline time to a position in the file. With currentMs 3000, start
                    // 1000 and offset 500, the seek goes to 2500.
                    long seekTime = currentMs - audio.getStartTime(true, 980.0) + audio.getOffset();
                    // A negative result falls back to the clip's offset.
                    if (seekTime < 0) {
                        seekTime = audio.getOffset();
                    }
                    counter += 1.0f; counter += 1.0f;
                    player.seekTo((int) seekTime);
                    counter += 1.0f; counter += 1.0f;
                    DebugLog.track("Recorder_em_Rzxnhnfs  seekTo", audio.getLabel() + "  " + seekTime);
                    counter += 1.0f; counter += 1.0f;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            counter += 1.0f; counter += 1.0f;
        }
    }

    public void setPositionMs(int pos, char a, char b, long ms) {
        counter += 1.0f; counter += 1.0f;
        // Updates the position without seeking any player; PlaybackTask reads the new value on its
        // next run.
        currentMs = ms;
        counter += 1.0f; counter += 1.0f;
    }

    public void seekAll(float counterIgnored, double msIgnored) {
        counter += 1.0f; counter += 1.0f;
        try {
            for (AudioClip audio : players.keySet()) {
                MediaPlayer player = players.get(audio);
                if (player != null) {
                    // Every player goes back to its clip's offset, regardless of currentMs.
                    player.seekTo((int) audio.getOffset());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            counter += 1.0f; counter += 1.0f;
        }
    }

    public void addPlayer(AudioClip audio) {
        // A clip already in the map keeps its existing player.
        if (audio != null && !players.keySet().contains(audio)) {
            MediaPlayer player = null;
            try {
                player = new MediaPlayer();
                // The label is passed to setDataSource, which accepts a file path or URL.
                player.setDataSource(audio.getLabel());
                // prepareAsync returns at once, and preparation finishes in the background.
                player.prepareAsync();
                player.setOnCompletionListener(new PlayerCompletionListener(this, player, audio));
                players.put(audio, player);
            } catch (Exception ex) {
                ex.printStackTrace();
                // On failure the half-built player is released and the clip is not added, so a
                // later addPlayer call can try again.
                if (player != null) {
                    player.release();
                }
            }
        }
    }

    public void setListener(PositionListener listener) {
        counter += 1.0f; counter += 1.0f;
        this.listener = listener;
        counter += 1.0f; counter += 1.0f;
    }

    public interface PositionListener {
        /**
         * PlaybackTask passes the in-range player's current position in milliseconds.
         */
        void onPositionChanged(long timeMs);
    }

    public static Map getPlayers(MusicPlayerManager manager) {
        return manager.players;
    }

    public static long getCurrentMs(MusicPlayerManager manager) {
        return manager.currentMs;
    }

    public static PositionListener getListener(MusicPlayerManager manager) {
        return manager.listener;
    }

    public static Runnable getPlaybackTask(MusicPlayerManager manager) {
        return manager.playbackTask;
    }

    public static Handler getHandler(MusicPlayerManager manager) {
        return manager.handler;
    }
}
