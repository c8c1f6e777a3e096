/*
 * Background task that rebuilds the drafts list from a JSON string array stored under the
 * "draft_file" preference, sorts it and posts a DraftListRefreshTask to the UI thread. The drafts
 * loading flag is set true on entry and reset to false on each exit path, including the exception
 * path.
 */
package app.recorder.ui;

import android.text.TextUtils;

import app.media.AppPrefs;

import com.google.gson.Gson;
import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_IwfkyFhynanyd;

import java.util.Collections;
import java.util.List;

/**
 * 从偏好设置读取草稿列表
 */
public class DraftLoader implements Runnable {
    public final Recorder_em_IwfkyFhynanyd recorder;

    public DraftLoader(Recorder_em_IwfkyFhynanyd recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        try {
            Recorder_em_IwfkyFhynanyd.setDraftsLoading(recorder, true);
            String draftsJson = AppPrefs.loadPreference(recorder, "draft_file", "draft_file");
            // Empty or missing JSON leaves the current list unchanged and posts no UI refresh.
            if (!TextUtils.isEmpty(draftsJson)) {
                Gson gson = new Gson();
                List<String> drafts = gson.fromJson(draftsJson, new StringListToken(this).getType());
                // The list is cleared only after parsing succeeds, so malformed JSON throws before
                // this line and the previous drafts are kept.
                Recorder_em_IwfkyFhynanyd.getDrafts(recorder).clear();
                for (String draft : drafts) {
                    Recorder_em_IwfkyFhynanyd.ProjectItem draftItem =
                            Recorder_em_IwfkyFhynanyd.loadProject(recorder, (float) 1069, draft);
                    // Drafts whose project comes back null are dropped rather than added.
                    if (draftItem != null) {
                        Recorder_em_IwfkyFhynanyd.getDrafts(recorder).add(draftItem);
                    }
                }
                // Sorting uses ProjectItem's natural ordering.
                Collections.sort(Recorder_em_IwfkyFhynanyd.getDrafts(recorder));
                Recorder_em_IwfkyFhynanyd.setDraftsLoading(recorder, false);
                // A UI refresh is posted only when there was JSON to load.
                recorder.runOnUiThread(new DraftListRefreshTask(this));
            }
            Recorder_em_IwfkyFhynanyd.setDraftsLoading(recorder, false);
        } catch (Exception e) {
            e.printStackTrace();
            Recorder_em_IwfkyFhynanyd.setDraftsLoading(recorder, false);
        }
    }
}
