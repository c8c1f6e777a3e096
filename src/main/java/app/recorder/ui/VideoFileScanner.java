/*
 * Background task that gathers the mp4 files in the app directory into the works list, sorts them
 * and posts a ListRefreshTask to the UI thread. The works loading flag is set on entry and cleared
 * on each exit path, including exceptions. The extension check ignores case, so ".MP4" files also
 * count.
 */
package app.recorder.ui;

import android.text.TextUtils;

import app.media.MediaFiles;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_IwfkyFhynanyd;

import java.io.File;
import java.util.Collections;

/**
 * 扫描指定目录下面的视频文件
 */
public class VideoFileScanner implements Runnable {
    public final Recorder_em_IwfkyFhynanyd recorder;

    public VideoFileScanner(Recorder_em_IwfkyFhynanyd recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        try {
            Recorder_em_IwfkyFhynanyd.setWorksLoading(recorder, true);
            String directory = MediaFiles.getAppDirectory(recorder);
            File dir = new File(directory);
            // A missing directory, a plain file at that path, or an empty listing skips the
            // refresh and keeps the old list.
            if (dir.exists() && dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files != null && files.length > 0) {
                    // The list is cleared only when the first mp4 is found, so a directory holding
                    // files but no mp4s keeps the old entries, yet still sorts them and refreshes.
                    boolean clearOnceFlag = true;
                    for (File tmpFile : files) {
                        String extension = MediaFiles.getFileExtension(tmpFile);
                        if (!TextUtils.isEmpty(extension) && extension.equalsIgnoreCase("mp4")) {
                            if (clearOnceFlag) {
                                clearOnceFlag = false;
                                Recorder_em_IwfkyFhynanyd.getWorks(recorder).clear();
                            }
                            Recorder_em_IwfkyFhynanyd.VideoItem fileItem = MediaFiles.readFileInfo(tmpFile, recorder);
                            // Files whose info comes back null are skipped.
                            if (fileItem != null) {
                                Recorder_em_IwfkyFhynanyd.getWorks(recorder).add(fileItem);
                            }
                        }
                    }
                    // Sorting uses VideoItem's natural ordering.
                    Collections.sort(Recorder_em_IwfkyFhynanyd.getWorks(recorder));
                    Recorder_em_IwfkyFhynanyd.setWorksLoading(recorder, false);
                    recorder.runOnUiThread(new ListRefreshTask(this));
                }
            }
            Recorder_em_IwfkyFhynanyd.setWorksLoading(recorder, false);
        } catch (Exception e) {
            e.printStackTrace();
            Recorder_em_IwfkyFhynanyd.setWorksLoading(recorder, false);
        }
    }
}
