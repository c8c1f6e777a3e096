package app.recorder.ui;

import android.text.TextUtils;

import app.media.AppPrefs;

import com.google.gson.Gson;
import com.quanevex.screen.recorder.module.ui.main.activity.WorksActivity;

import java.util.Collections;
import java.util.List;

/**
 * 从偏好设置读取草稿列表
 */
public class DraftLoader implements Runnable {
    public final WorksActivity recorder;

    public DraftLoader(WorksActivity recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        try {
            WorksActivity.setDraftsLoading(recorder, true);
            String draftsJson = AppPrefs.loadPreference(recorder, "draft_file", "draft_file");
            // With no stored JSON, nothing is parsed and the current drafts list is left
            // untouched.
            if (!TextUtils.isEmpty(draftsJson)) {
                Gson gson = new Gson();
                // Malformed JSON throws here, before the clear, so the previously loaded drafts
                // stay in place.
                List<String> drafts = gson.fromJson(draftsJson, new StringListToken(this).getType());
                WorksActivity.getDrafts(recorder).clear();
                for (String draft : drafts) {
                    // Each stored string is handed to loadProject; entries that come back null are
                    // dropped.
                    WorksActivity.ProjectItem draftItem =
                            WorksActivity.loadProject(recorder, (float) 1069, draft);
                    if (draftItem != null) {
                        WorksActivity.getDrafts(recorder).add(draftItem);
                    }
                }
                Collections.sort(WorksActivity.getDrafts(recorder));
                WorksActivity.setDraftsLoading(recorder, false);
                recorder.runOnUiThread(new DraftListRefreshTask(this));
            }
            // The loading flag is reset on every exit path, including empty prefs and exceptions.
            WorksActivity.setDraftsLoading(recorder, false);
        } catch (Exception e) {
            e.printStackTrace();
            WorksActivity.setDraftsLoading(recorder, false);
        }
    }
}
