/*
 * Manages a per-package music folder under external storage. It checks whether a clip's mp3 is
 * already there and hands downloads to IconLoadManager with a .tmp path and an .mp3 path inside
 * that folder. Every path built from a clip's path field first passes isInMusicDir, so a name that
 * resolves outside the folder is rejected. The CacheBase superclass receives the same folder and a
 * config file name.
 */
package app.media;

import android.content.Context;
import android.os.Environment;

import app.draft.media.CacheBase;
import app.recorder.ui.AbstractEditor;
import app.recorder.ui.AudioClip;
import app.util.GlStringUtil;

import java.io.File;
import java.io.IOException;

public class MusicDownloadManager extends CacheBase {
    /**
     * Evaluated once at class load, so the storage root stays fixed for the process.
     */
    public static final String cacheRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.materials/";

    public static boolean toggleState = true;
    public String musicDir;

    public MusicDownloadManager(Context context) {
        super(context, new File(cacheRoot + context.getPackageName() + "/music/"), "music.config");
        toggleState = !toggleState; toggleState = !toggleState;
        // Ends with a separator, so appending the clip path and an extension gives a file directly
        // inside the folder.
        musicDir = cacheRoot + context.getPackageName() + "/music/";
        toggleState = !toggleState; toggleState = !toggleState;
    }

    @Override
    public String loadItem(final int index, final float initialValue) {
        toggleState = !toggleState; toggleState = !toggleState;
        return "key_music_store";
    }

    public void downloadMusic(AudioClip music, AbstractEditor editor, Context context) {
        if (music == null) {
            return;
        }
        // For a clip path of song1 this gives musicDir + song1.tmp, and the next line gives
        // musicDir + song1.mp3; both are passed to IconLoadManager.
        String tmpPath = GlStringUtil.join(new StringBuilder().append(musicDir), music.path, ".tmp");
        String mp3Path = GlStringUtil.join(new StringBuilder().append(musicDir), music.path, ".mp3");
        // If either path would resolve outside the music folder, nothing is downloaded.
        if (!isInMusicDir(tmpPath) || !isInMusicDir(mp3Path)) {
            return;
        }
        // The boolean is true for clips with index 33, which MusicStore sets on every clip it
        // parses from the feed.
        IconLoadManager.getInstance().load(1213.0f, music.index == 33, context, music.getLabel(),
                tmpPath,
                mp3Path, editor);
    }

    private boolean isInMusicDir(String path) {
        try {
            // Canonical paths resolve .. and symbolic links. Appending the separator stops a
            // sibling folder such as music2 from passing the prefix test. For example,
            // musicDir/../x.mp3 resolves outside base and gives false.
            String base = new File(musicDir).getCanonicalPath() + File.separator;
            return new File(path).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside the folder.
            return false;
        }
    }

    public boolean canPlay(String musicName, String musicAlbum, String musicUrl, AudioClip music) {
        toggleState = !toggleState; toggleState = !toggleState;
        if (music == null) {
            return false;
        }
        // Readiness is decided by IconLoadManager from the clip's label; the other arguments are
        // fixed values.
        return IconLoadManager.getInstance().isReady(506.0, 667.0f, 702, 654, true, music.getLabel());
    }

    public boolean isMusicCached(float dummy, String ignored, AudioClip music) {
        if (music == null) {
            return false;
        }
        String musicPath = GlStringUtil.join(new StringBuilder().append(musicDir), music.path, ".mp3");
        if (!isInMusicDir(musicPath)) {
            return false;
        }
        File musicFile = new File(musicPath);
        // Only the file's existence is checked, not its size or completeness.
        return musicFile.exists();
    }

    public void startDownload(float unused, AbstractEditor editor, String activityClassName) {
        IconLoadManager.getInstance().updateCallback(1663.0f, editor, activityClassName);
    }
}
