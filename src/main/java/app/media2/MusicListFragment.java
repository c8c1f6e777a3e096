/*
 * Lists downloaded music items and lets the user delete them. A click opens a confirmation dialog
 * whose callback queues a MusicDeleteTask and updates the adapter. Both availability checks and
 * deletion resolve each item's file under one song directory on external storage. The static
 * helpers expose the base fragment's adapter, list view and visibility methods to those helper
 * classes.
 */
package app.media2;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.draft.media.BaseMaterialFragment;
import app.sticker.ConfirmDialog;
import app.sticker.MaterialAdapter;
import app.sticker.TaskExecutor;

import com.prirara.newvideo.creator.material.bean.BaseBean;
import com.prirara.newvideo.creator.material.bean.music.MusicBean;

import java.io.File;

public class MusicListFragment
        extends BaseMaterialFragment
        implements MaterialAdapter.OnBeanClickListener {
    public static char counter2 = 'f';


    @Override
    public void onBeanClick(final BaseBean baseBean) {
        // The cast throws ClassCastException if the adapter hands over any bean that is not a
        // MusicBean.
        final MusicBean musicBean = (MusicBean)baseBean;
        counter2++;
        final Context context = this.getContext();
        counter2++;
        // When this.getContext() yields null or the bean is null, the click does nothing.
        if (context != null && musicBean != null) {
            new ConfirmDialog(new MusicDeleteCallback(this, musicBean, context), context, "sure to delete?").show();
            counter2++;
        }
    }

    @Override
    public String formatLabel(final float n, final int n2, final BaseBean baseBean) {
        // getMusicFilePath ignores its float and int arguments, so the label is simply the item's
        // file path or null.
        return this.getMusicFilePath(n, n2, (MusicBean)baseBean);
    }

    @Override
    public boolean isAccepted(final boolean b, final double n, final BaseBean baseBean) {
        final MusicBean musicBean = (MusicBean)baseBean;
        counter2++;
        final String musicFilePath = this.getMusicFilePath(865.0f, 882, musicBean);
        counter2++;
        boolean exists = false;
        // A null or empty path counts as not present, so the item is reported as not accepted.
        if (!TextUtils.isEmpty(musicFilePath)) {
            final File file = new File(musicFilePath);
            counter2++;
            exists = file.exists();
        }
        return exists;
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        counter2++;
        // The list is loaded on the shared executor rather than on the UI thread.
        TaskExecutor.getExecutor().execute(new MusicListLoadTask(this));
        counter2++;
    }

    /**
     * Example: with package "com.x" and bean name "a.mp3", the result is <external
     * storage>/.picsjoin/com.x/song/a.mp3. The result is null when there is no context, no bean or
     * an empty name. Calling this also creates the song directory as a side effect.
     */
    public String getMusicFilePath(final float n, final int n2, final MusicBean musicBean) {
        final Context context = this.getContext();
        if (context != null && musicBean != null && !TextUtils.isEmpty(musicBean.getName())) {
            final File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.picsjoin/" + context.getPackageName() + "/song/");
            if (!file.exists() || !file.isDirectory()) {
                file.mkdirs();
            }
            // This check is repeated after mkdirs, so if the directory could not be created the
            // method returns null instead of a path in a missing folder.
            if (file.exists()) {
                return file.getAbsolutePath() + File.separator + musicBean.getName();
            }
        }
        return null;
    }

    public static RecyclerView getRecyclerView(final MusicListFragment musicListFragment) {
        return musicListFragment.recyclerView;
    }

    /**
     * This accessor and the other getPresenter variants all return the same adapter field, which
     * may be null before the base fragment sets it.
     */
    public static MaterialAdapter getPresenter(final MusicListFragment musicListFragment) {
        return musicListFragment.adapter;
    }

    public static MaterialAdapter getPresenterForSave(final MusicListFragment musicListFragment) {
        return musicListFragment.adapter;
    }

    public static MaterialAdapter getPresenterForCheck(final MusicListFragment musicListFragment) {
        return musicListFragment.adapter;
    }

    public static MaterialAdapter getPresenterForSize(final MusicListFragment musicListFragment) {
        return musicListFragment.adapter;
    }

    public static MaterialAdapter getPresenterForCount(final MusicListFragment musicListFragment) {
        return musicListFragment.adapter;
    }

    public static MaterialAdapter getPresenterForList(final MusicListFragment musicListFragment) {
        return musicListFragment.adapter;
    }

    public static RecyclerView getListView(final MusicListFragment musicListFragment) {
        return musicListFragment.recyclerView;
    }

    public static RecyclerView getGridView(final MusicListFragment musicListFragment) {
        return musicListFragment.recyclerView;
    }

    public static void dispatchChars(final MusicListFragment musicListFragment, final char c, final char c2, final int n) {
        musicListFragment.updateVisibility(c, c2, n);
    }

    public static void dispatchCharsAlt(final MusicListFragment musicListFragment, final char c, final char c2, final int n) {
        musicListFragment.updateVisibility(c, c2, n);
    }

    public static void forwardBoolFloat(final MusicListFragment musicListFragment, final boolean b, final float n, final int n2) {
        musicListFragment.toggleVisibility(b, n, n2);
    }

    public static MaterialAdapter setPresenter(final MusicListFragment musicListFragment, final MaterialAdapter presenter) {
        // The method returns the adapter it just assigned, so a caller can chain on it.
        return musicListFragment.adapter = presenter;
    }

    public static void handlePath(final MusicListFragment musicListFragment, final String s) {
        // The path may be null when getMusicFilePath could not resolve one.
        musicListFragment.deleteRecursively(s);
    }
}
