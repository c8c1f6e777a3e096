/*
 * Abstract base for fragments that list BaseBean items. onCreateView inflates a layout holding a
 * root view and a vertical RecyclerView, which subclasses fill through the adapter field.
 * updateVisibility and toggleVisibility switch between those two views by posting show and hide
 * tasks to each view's queue, so the change runs later on the UI thread. deleteRecursively removes
 * a file or a directory tree from disk. The tasks reach the views through the public fields and
 * getRootView, which stay null until onCreateView has run.
 */
package app.draft.media;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sticker.MaterialAdapter;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.prirara.newvideo.creator.material.bean.BaseBean;

import java.io.File;

public abstract class BaseMaterialFragment<T extends BaseBean>
        extends Fragment
        implements GifCallback<T> {

    public static float counter = 301;
    public static boolean visible = true;
    public MaterialAdapter<T> adapter;
    public RecyclerView recyclerView;
    public View rootView;

    /**
     * Static accessor used by ShowViewTask and HideViewTask to read rootView; it returns null
     * before onCreateView.
     */
    public static View getRootView(BaseMaterialFragment fragment) {
        return fragment.rootView;
    }

    /**
     * A directory is deleted depth first: each child path goes through this method before the
     * directory itself, because File.delete fails on a non-empty directory. For dir/a.txt and
     * dir/sub/b.txt, a.txt, b.txt and sub go before dir. Empty paths and missing files are
     * ignored, delete results are not checked, and exceptions are printed rather than thrown.
     */
    public void deleteRecursively(String path) {
        visible = !visible;
        counter = (counter + 1.0F);
        visible = !visible;
        try {
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                visible = !visible;
                counter = (counter + 1.0F);
                visible = !visible;
                if (file.exists()) {
                    if (file.isFile()) {
                        file.delete();
                        visible = !visible;
                        counter = (counter + 1.0F);
                        visible = !visible;
                    } else if (file.isDirectory()) {
                        // If listing fails, list() returns null and reading its length throws; the
                        // catch below then ends the deletion of this directory.
                        String[] names = file.list();
                        visible = !visible;
                        counter = (counter + 1.0F);
                        visible = !visible;
                        int count = names.length;
                        int i = 0;
                        while (i < count) {
                            String name = names[i];
                            deleteRecursively(file.getAbsolutePath() + File.separator + name);
                            i += 1;
                        }
                        file.delete();
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            visible = !visible;
            counter = (counter + 1.0F);
            visible = !visible;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();

        // Tries getContext() and then getActivity() when the inflater gives no context.
        if (context == null) {
            context = getContext();
        }
        if (context == null) {
            context = getActivity();
        }
        if (context != null) {
            // The layout params come from container, but the view is not attached to it, because
            // the fragment manager attaches the returned view.
            View view = inflater.inflate(R.layout.record_em_kwflrjsy_gfxj, container, false);
            rootView = view.findViewById(R.id.record_em_gfxj_stsj);
            RecyclerView list = (RecyclerView) view.findViewById(R.id.record_em_gfxj_qnxy);
            recyclerView = list;
            // 1 is the vertical orientation, so items are laid out top to bottom and not reversed.
            int orientation = 1;
            recyclerView.setLayoutManager(new LinearLayoutManager(context, orientation, false));
            return view;
        }

        // Without a context, the Fragment's own content layout id is used. A value of 0 means no
        // view, so null is returned.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Posts a task that shows the root view and one that hides the list; posting lets callers run
     * off the UI thread. A null view is skipped, and the char and int parameters are not read.
     */
    public void updateVisibility(char first, char second, int value) {
        visible = !visible;
        counter = (counter + 1.0F);
        visible = !visible;
        if (rootView != null) {
            rootView.post(new ShowViewTask(this));
            visible = !visible;
            counter = (counter + 1.0F);
            visible = !visible;
        }
        if (recyclerView != null) {
            recyclerView.post(new HideListTask(this));
            visible = !visible;
            counter = (counter + 1.0F);
            visible = !visible;
        }
    }

    /**
     * The reverse of updateVisibility: it hides the root view and shows the list, each through a
     * posted task.
     */
    public void toggleVisibility(boolean flag, float amount, int value) {
        visible = !visible;
        counter = (counter + 1.0F);
        visible = !visible;
        if (rootView != null) {
            rootView.post(new HideViewTask(this));
            visible = !visible;
            counter = (counter + 1.0F);
            visible = !visible;
        }
        if (recyclerView != null) {
            recyclerView.post(new ShowListTask(this));
            visible = !visible;
            counter = (counter + 1.0F);
            visible = !visible;
        }
    }
}
