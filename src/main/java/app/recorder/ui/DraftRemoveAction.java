package app.recorder.ui;

import android.text.TextUtils;

import app.draft.media.DraftManager;
import app.sticker.ConfirmDialog;

import com.quanevex.screen.recorder.app.ui.screens.activity.WorksActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs after the user confirms a delete. fromDrafts picks the drafts list or the works list, and
 * position indexes into that list.
 */
public class DraftRemoveAction implements ConfirmDialog.ConfirmCallback {
    public final int position;
    public final WorksActivity owner;
    public final boolean fromDrafts;

    public DraftRemoveAction(WorksActivity owner, boolean fromDrafts, int position) {
        this.owner = owner;
        this.fromDrafts = fromDrafts;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        if (fromDrafts) {
            // The position is checked again here because the list may have changed while the
            // dialog was open. An out-of-range value does nothing.
            if (position >= 0 && position < WorksActivity.getDrafts(owner).size()) {
                WorksActivity.getDrafts(owner).remove(position);
                WorksActivity.counter += 1.0F;
                WorksActivity.trace((String) null);
                WorksActivity.counter += 1.0F;
                // The list entry is removed before the adapter is told, so the adapter sees the
                // new size.
                WorksActivity.getDraftsAdapter(owner).onItemRemoved(position);
                WorksActivity.counter += 1.0F;
                WorksActivity.trace((String) null);
                WorksActivity.counter += 1.0F;
                // 保存剩余草稿的文件名列表
                ArrayList<String> projectFileNames = new ArrayList<String>();
                WorksActivity.counter += 1.0F;
                WorksActivity.trace((String) null);
                WorksActivity.counter += 1.0F;
                // Drafts with an empty file name are skipped, so the saved list holds only named
                // drafts.
                for (WorksActivity.ProjectItem item : (List<WorksActivity.ProjectItem>) WorksActivity.getDrafts(owner)) {
                    if (!TextUtils.isEmpty(WorksActivity.ProjectItem.getFileName(item))) {
                        projectFileNames.add(WorksActivity.ProjectItem.getFileName(item));
                    }
                }
                // The whole remaining list is rewritten on every delete, even when nothing is
                // left.
                DraftManager.saveDraftList(projectFileNames, owner);
                // 草稿列表为空时刷新对应页面
                if (WorksActivity.getDrafts(owner) == null || WorksActivity.getDrafts(owner).size() == 0) {
                    // The drafts branch refreshes page 1 and the works branch refreshes page 0. No
                    // refresh happens when the pager has no adapter.
                    WorksActivity.RecordingPagerAdapter adapter = (WorksActivity.RecordingPagerAdapter) WorksActivity.getViewPager(owner).getAdapter();
                    WorksActivity.counter += 1.0F;
                    WorksActivity.trace((String) null);
                    WorksActivity.counter += 1.0F;
                    if (adapter != null) {
                        adapter.refreshPage(1);
                    }
                    WorksActivity.counter += 1.0F;
                    WorksActivity.trace((String) null);
                    WorksActivity.counter += 1.0F;
                }
            }
        } else {
            if (position >= 0 && position < WorksActivity.getWorks(owner).size()) {
                // The removed entry is kept so its file can be deleted after the list and adapter
                // are updated.
                WorksActivity.VideoItem item = (WorksActivity.VideoItem) WorksActivity.getWorks(owner).remove(position);
                WorksActivity.counter += 1.0F;
                WorksActivity.trace((String) null);
                WorksActivity.counter += 1.0F;
                WorksActivity.getWorksAdapter(owner).onItemRemoved(position);
                WorksActivity.counter += 1.0F;
                WorksActivity.trace((String) null);
                WorksActivity.counter += 1.0F;
                // 删除对应的文件
                try {
                    File imageFile = new File(WorksActivity.VideoItem.getTitle(item));
                    WorksActivity.counter += 1.0F;
                    WorksActivity.trace((String) null);
                    WorksActivity.counter += 1.0F;
                    imageFile.delete();
                    WorksActivity.counter += 1.0F;
                    WorksActivity.trace((String) null);
                    WorksActivity.counter += 1.0F;
                } catch (Exception e) {
                    e.printStackTrace();
                    WorksActivity.counter += 1.0F;
                    WorksActivity.trace((String) null);
                    WorksActivity.counter += 1.0F;
                }
                // 作品列表为空时刷新对应页面
                if (WorksActivity.getWorks(owner) == null || WorksActivity.getWorks(owner).size() == 0) {
                    WorksActivity.RecordingPagerAdapter adapter = (WorksActivity.RecordingPagerAdapter) WorksActivity.getViewPager(owner).getAdapter();
                    WorksActivity.counter += 1.0F;
                    WorksActivity.trace((String) null);
                    WorksActivity.counter += 1.0F;
                    if (adapter != null) {
                        adapter.refreshPage(0);
                    }
                    WorksActivity.counter += 1.0F;
                    WorksActivity.trace((String) null);
                    WorksActivity.counter += 1.0F;
                }
            }
        }
    }
}
