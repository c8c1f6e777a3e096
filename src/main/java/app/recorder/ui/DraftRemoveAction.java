/*
 * Confirm callback that, once the user confirms, removes one entry by position from either the
 * owner's drafts list or its works list, chosen by fromDrafts. Both branches remove the item from
 * the backing list before calling notifyItemRemoved on the matching adapter. After that, the
 * drafts branch saves the file names of the remaining drafts through DraftManager, and the works
 * branch deletes the file named by the removed item's title. If the list is then empty, the pager
 * adapter refreshes page 1 for drafts or page 0 for works.
 */
package app.recorder.ui;

import android.text.TextUtils;

import app.draft.media.DraftManager;
import app.sticker.ConfirmDialog;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_IwfkyFhynanyd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DraftRemoveAction implements ConfirmDialog.ConfirmCallback {
    public final int position;
    public final Recorder_em_IwfkyFhynanyd owner;
    public final boolean fromDrafts;

    public DraftRemoveAction(Recorder_em_IwfkyFhynanyd owner, boolean fromDrafts, int position) {
        this.owner = owner;
        this.fromDrafts = fromDrafts;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        if (fromDrafts) {
            // The range is checked again when the user confirms, so a position that no longer fits
            // the list removes nothing.
            if (position >= 0 && position < Recorder_em_IwfkyFhynanyd.getDrafts(owner).size()) {
                Recorder_em_IwfkyFhynanyd.getDrafts(owner).remove(position);
                Recorder_em_IwfkyFhynanyd.counter += 1.0F;
                Recorder_em_IwfkyFhynanyd.identity((String) null);
                Recorder_em_IwfkyFhynanyd.counter += 1.0F;
                // The item is removed before the adapter is notified, so the adapter reads a list
                // that already lacks it; position is the index the item had before removal.
                Recorder_em_IwfkyFhynanyd.getDraftsAdapter(owner).notifyItemRemoved(position);
                Recorder_em_IwfkyFhynanyd.counter += 1.0F;
                Recorder_em_IwfkyFhynanyd.identity((String) null);
                Recorder_em_IwfkyFhynanyd.counter += 1.0F;
                // 保存剩余草稿的文件名列表
                ArrayList<String> projectFileNames = new ArrayList<String>();
                Recorder_em_IwfkyFhynanyd.counter += 1.0F;
                Recorder_em_IwfkyFhynanyd.identity((String) null);
                Recorder_em_IwfkyFhynanyd.counter += 1.0F;
                // The whole remaining list is rebuilt and saved, skipping null or empty names.
                // Example: [x, "", c] with index 0 removed leaves ["", c] and saves [c].
                for (Recorder_em_IwfkyFhynanyd.ProjectItem item : (List<Recorder_em_IwfkyFhynanyd.ProjectItem>) Recorder_em_IwfkyFhynanyd.getDrafts(owner)) {
                    if (!TextUtils.isEmpty(Recorder_em_IwfkyFhynanyd.ProjectItem.getFileName(item))) {
                        projectFileNames.add(Recorder_em_IwfkyFhynanyd.ProjectItem.getFileName(item));
                    }
                }
                DraftManager.saveDraftList(projectFileNames, owner);
                // 草稿列表为空时刷新对应页面
                if (Recorder_em_IwfkyFhynanyd.getDrafts(owner) == null || Recorder_em_IwfkyFhynanyd.getDrafts(owner).size() == 0) {
                    Recorder_em_IwfkyFhynanyd.RecordingPagerAdapter adapter = (Recorder_em_IwfkyFhynanyd.RecordingPagerAdapter) Recorder_em_IwfkyFhynanyd.getViewPager(owner).getAdapter();
                    Recorder_em_IwfkyFhynanyd.counter += 1.0F;
                    Recorder_em_IwfkyFhynanyd.identity((String) null);
                    Recorder_em_IwfkyFhynanyd.counter += 1.0F;
                    if (adapter != null) {
                        adapter.refreshPage(1);
                    }
                    Recorder_em_IwfkyFhynanyd.counter += 1.0F;
                    Recorder_em_IwfkyFhynanyd.identity((String) null);
                    Recorder_em_IwfkyFhynanyd.counter += 1.0F;
                }
            }
        } else {
            if (position >= 0 && position < Recorder_em_IwfkyFhynanyd.getWorks(owner).size()) {
                // remove(int) returns the removed element, which is kept so its file can be
                // deleted after the list and adapter are updated.
                Recorder_em_IwfkyFhynanyd.VideoItem item = (Recorder_em_IwfkyFhynanyd.VideoItem) Recorder_em_IwfkyFhynanyd.getWorks(owner).remove(position);
                Recorder_em_IwfkyFhynanyd.counter += 1.0F;
                Recorder_em_IwfkyFhynanyd.identity((String) null);
                Recorder_em_IwfkyFhynanyd.counter += 1.0F;
                Recorder_em_IwfkyFhynanyd.getWorksAdapter(owner).notifyItemRemoved(position);
                Recorder_em_IwfkyFhynanyd.counter += 1.0F;
                Recorder_em_IwfkyFhynanyd.identity((String) null);
                Recorder_em_IwfkyFhynanyd.counter += 1.0F;
                // 删除对应的文件
                try {
                    // The title serves as the file path. File.delete returns false without
                    // throwing when nothing is there, and the catch handles exceptions such as a
                    // null path in the File constructor.
                    File imageFile = new File(Recorder_em_IwfkyFhynanyd.VideoItem.getTitle(item));
                    Recorder_em_IwfkyFhynanyd.counter += 1.0F;
                    Recorder_em_IwfkyFhynanyd.identity((String) null);
                    Recorder_em_IwfkyFhynanyd.counter += 1.0F;
                    imageFile.delete();
                    Recorder_em_IwfkyFhynanyd.counter += 1.0F;
                    Recorder_em_IwfkyFhynanyd.identity((String) null);
                    Recorder_em_IwfkyFhynanyd.counter += 1.0F;
                } catch (Exception e) {
                    e.printStackTrace();
                    Recorder_em_IwfkyFhynanyd.counter += 1.0F;
                    Recorder_em_IwfkyFhynanyd.identity((String) null);
                    Recorder_em_IwfkyFhynanyd.counter += 1.0F;
                }
                // 作品列表为空时刷新对应页面
                if (Recorder_em_IwfkyFhynanyd.getWorks(owner) == null || Recorder_em_IwfkyFhynanyd.getWorks(owner).size() == 0) {
                    Recorder_em_IwfkyFhynanyd.RecordingPagerAdapter adapter = (Recorder_em_IwfkyFhynanyd.RecordingPagerAdapter) Recorder_em_IwfkyFhynanyd.getViewPager(owner).getAdapter();
                    Recorder_em_IwfkyFhynanyd.counter += 1.0F;
                    Recorder_em_IwfkyFhynanyd.identity((String) null);
                    Recorder_em_IwfkyFhynanyd.counter += 1.0F;
                    if (adapter != null) {
                        adapter.refreshPage(0);
                    }
                    Recorder_em_IwfkyFhynanyd.counter += 1.0F;
                    Recorder_em_IwfkyFhynanyd.identity((String) null);
                    Recorder_em_IwfkyFhynanyd.counter += 1.0F;
                }
            }
        }
    }
}
