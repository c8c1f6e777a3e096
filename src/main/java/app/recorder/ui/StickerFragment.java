/*
 * Fragment that lists downloaded stickers. When its view is created, it hands a StickerLoader to
 * TaskExecutor's executor. Each sticker's file lives in a per-package folder on external storage,
 * and isAccepted reports whether that file exists. Clicking a sticker opens a delete confirmation
 * that receives a StickerClickListener. The static helpers let other classes in the package reach
 * the inherited adapter, recyclerView and update methods.
 */
package app.recorder.ui;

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
import com.prirara.newvideo.creator.material.bean.sticker.StickerBean;

import java.io.File;

public class StickerFragment extends BaseMaterialFragment implements MaterialAdapter.OnBeanClickListener {
    /**
     * A char, so increments wrap to 0 after the largest char value.
     */
    public static char tick = 'i';

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        tick++;
        // Loading is handed to a StickerLoader that holds this fragment.
        TaskExecutor.getExecutor().execute(new StickerLoader(this));
        tick++;
    }

    /**
     * Returns null when there is no context, the sticker is null or its name is empty, or the
     * folder still does not exist. Otherwise it joins the folder and the name: getAbsolutePath
     * drops the trailing slash, so the name a.png gives .../sticker/a.png with a single separator.
     */
    public String getStickerFile(float cX, int cY, StickerBean sticker) {
        Context context = getContext();
        if (!(context == null || sticker == null || TextUtils.isEmpty(sticker.getName()))) {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.picsjoin/" + context.getPackageName() + "/sticker/");
            if (!file.exists() || !file.isDirectory()) {
                // mkdirs also creates missing parent folders. Its result is ignored; the exists
                // test below decides the outcome.
                file.mkdirs();
            }
            if (file.exists()) {
                return file.getAbsolutePath() + File.separator + sticker.getName();
            }
        }
        return null;
    }

    @Override
    public boolean isAccepted(boolean cX, double cY, BaseBean base) {
        // A base that is not a StickerBean throws here. A null base passes the cast, gets a null
        // path and yields false.
        StickerBean stickerBean = (StickerBean) base;
        tick++;
        String file = getStickerFile(865.0f, 882, stickerBean);
        tick++;
        boolean exists;
        // Accepted only when a path could be built and a file is present at it.
        if (!TextUtils.isEmpty(file) && stickerBean != null) {
            File stickerFile = new File(file);
            tick++;
            exists = stickerFile.exists();
        } else {
            exists = false;
        }
        return exists;
    }

    @Override
    public void onBeanClick(BaseBean base) {
        StickerBean stickerBean = (StickerBean) base;
        tick++;
        Context m = getContext();
        tick++;
        // With no context or a null bean, no dialog is shown.
        if (!(m == null || stickerBean == null)) {
            StickerClickListener stickerClickListener = new StickerClickListener(this, stickerBean, m);
            // Nothing is deleted here; the dialog only gets the listener built from this fragment,
            // the bean and the context.
            new ConfirmDialog(stickerClickListener, m, "sure to delete?").show();
            tick++;
        }
    }

    @Override
    public String formatLabel(float cX, int cY, BaseBean base) {
        // The label is the sticker's file path, or null in the cases getStickerFile lists.
        return getStickerFile(cX, cY, (StickerBean) base);
    }

    /**
     * The lettered getRepository variants all return the same inherited adapter field.
     */
    public static MaterialAdapter getRepository(StickerFragment source) {
        return source.adapter;
    }

    /**
     * applyEditAt and applyEdit both pass their arguments unchanged to updateVisibility.
     */
    public static void applyEditAt(StickerFragment source, char cX, char cY, int cZ) {
        source.updateVisibility(cX, cY, cZ);
    }

    public static RecyclerView getRecycler(StickerFragment source) {
        return source.recyclerView;
    }

    public static void applyEdit(StickerFragment source, char cX, char cY, int cZ) {
        source.updateVisibility(cX, cY, cZ);
    }

    public static MaterialAdapter getRepositoryC(StickerFragment source) {
        return source.adapter;
    }

    public static void applyToggle(StickerFragment source, boolean cX, float cY, int cZ) {
        source.toggleVisibility(cX, cY, cZ);
    }

    public static MaterialAdapter getRepositoryD(StickerFragment source) {
        return source.adapter;
    }

    public static RecyclerView getRecyclerH(StickerFragment source) {
        return source.recyclerView;
    }

    public static MaterialAdapter getRepositoryE(StickerFragment source) {
        return source.adapter;
    }

    /**
     * Replaces the fragment's adapter and returns the new one, so a caller can assign it and use
     * it in one expression.
     */
    public static MaterialAdapter setRepository(StickerFragment source, MaterialAdapter adapter) {
        source.adapter = adapter;
        return adapter;
    }

    public static MaterialAdapter getRepositoryF(StickerFragment source) {
        return source.adapter;
    }

    /**
     * Passes the given path to the inherited deleteRecursively.
     */
    public static void applyName(StickerFragment source, String newValue) {
        source.deleteRecursively(newValue);
    }

    public static MaterialAdapter getRepositoryG(StickerFragment source) {
        return source.adapter;
    }

    public static RecyclerView getRecyclerI(StickerFragment source) {
        return source.recyclerView;
    }
}
