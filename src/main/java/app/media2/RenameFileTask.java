/*
 * Finishes a download on the main thread. It renames the source file to the output path and
 * extracts it when isAutoPlay is set and the tag is non-empty. It then calls release and sets
 * state 18. An exception from any step calls complete instead and sets state 17.
 */
package app.media2;

import android.text.TextUtils;

import java.io.File;

public class RenameFileTask implements Runnable {
    public final FolderEventListener owner;

    public RenameFileTask(FolderEventListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // File.renameTo signals failure by returning false rather than throwing, so a failed
        // rename does not reach the catch block.
        try {
            // The download went to the source path (the ".tmp" file); it becomes the output path.
            new File(FilterTask.getSourcePath(owner.host)).renameTo(new File(FilterTask.getOutputPath(owner.host)));
            // TextUtils.isEmpty is true for both null and "", so extraction needs a tag with at
            // least one character.
            if (FilterTask.isAutoPlay(owner.host) && !TextUtils.isEmpty(FilterTask.getTag(owner.host))) {
                ZipExtractor.unzip(FilterTask.getOutputPath(owner.host), FilterTask.getTag(owner.host));
            }

            if (FilterTask.getState(owner.host).callback != null) {
                FilterTask.getState(owner.host).callback.release(FilterTask.getState(owner.host));
            }
            // The state changes after the callback returns, so release sees the state from before
            // this step.
            FilterTask.getState(owner.host).state = 18;
        } catch (Exception e) {
            if (FilterTask.getState(owner.host).callback != null) {
                FilterTask.getState(owner.host).callback.complete(FilterTask.getState(owner.host));
            }
            FilterTask.getState(owner.host).state = 17;
        }
    }
}
