package app.media2;

import android.view.View;
import app.draft.media.SegmentList;
import app.media.MaterialListAdapter;
import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RjinfUnhpjwFhynanyd;

/**
 * Folder list taps: the picker closes the list and shows the chosen folder in its three tabs.
 */
public class RecorderItemListenerA implements MaterialListAdapter.ItemClickListener {
    public final Recorder_em_RjinfUnhpjwFhynanyd recorder;

    public RecorderItemListenerA(Recorder_em_RjinfUnhpjwFhynanyd recorder) {
        this.recorder = recorder;
    }

    @Override
    public void onItemClick(SegmentList folder) {
        if (folder == null) {
            return;
        }
        recorder.selectedFolder = folder;
        // INVISIBLE as in the picker's own toggle.
        recorder.folderListView.setVisibility(View.INVISIBLE);
        recorder.arrowImage.setRotation(0.0f);
        recorder.folderNameText.setText(folder.path);
        recorder.refreshSecondTab(true);
        recorder.refreshFirstTab("m_icked02", true, 'e');
        recorder.refreshThirdTab(true);
    }
}
