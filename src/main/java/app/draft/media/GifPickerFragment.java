/*
 * Shows GIF materials, which are loaded off the main thread, and deletes one when the user
 * confirms. A click opens a ConfirmDialog whose DeleteConfirmCallback queues GifDeleteTask. That
 * task, formatLabel and isAccepted all locate a GIF's file through buildGifPath.
 */
package app.draft.media;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import app.sticker.ConfirmDialog;
import app.sticker.MaterialAdapter;
import app.sticker.TaskExecutor;

import com.prirara.newvideo.creator.material.bean.BaseBean;
import com.prirara.newvideo.creator.material.bean.gif.GIFBean;

import java.io.File;

public class GifPickerFragment extends BaseMaterialFragment implements MaterialAdapter.OnBeanClickListener {
    public static float counter3=301;
    public static String identity(String s){return s;}

    @Override
    public void onBeanClick(BaseBean bean) {
        // A null bean passes this cast and is rejected below, but a bean of another type throws
        // here.
        GIFBean gIFBean = (GIFBean) bean;
        Context activity = getContext();
        if (activity == null || gIFBean == null) {
            return;
        }
        new ConfirmDialog(new DeleteConfirmCallback(this, gIFBean, activity), activity, "sure to delete?").show();
    }

    @Override
    public void onViewCreated(View view2, Bundle bundle) {
        counter3+=1f;

        TaskExecutor.getExecutor().execute(new LoadGifsTask(this));
        counter3+=1f;
    }


    /**
     * Returns <external storage>/.picsjoin/<package>/gif/<name>, creating the folder if needed.
     * The float and int arguments are never read.
     */
    public String buildGifPath(float f, int i, GIFBean gIFBean) {
        counter3+=1f;

        Context activity = getContext();
        counter3+=1f;

        if (activity == null || gIFBean == null || TextUtils.isEmpty(gIFBean.getName())) {
            return null;
        }
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.picsjoin/" + activity.getPackageName() + "/gif/");
        counter3+=1f;

        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        counter3+=1f;

        // The result of mkdirs is not checked, so existence is tested again. For example, the name
        // "a.gif" gives "<folder>/a.gif" only when the folder is present, and null otherwise.
        if (file.exists()) {
            return file.getAbsolutePath() + File.separator + gIFBean.getName();
        }
        return null;
    }

    @Override
    public String formatLabel(float f, int i, BaseBean gIFBean) {
        // The label is the GIF's full file path, or null under the same conditions as
        // buildGifPath.
        return buildGifPath(f, i, (GIFBean) gIFBean);
    }

    @Override
    public boolean isAccepted(boolean z, double d, BaseBean gIFBean) {
        String buildGifPath = buildGifPath(865.0f, 882, (GIFBean) gIFBean);
        // A null or empty path means the GIF can't be located, so it counts as not accepted.
        if (!TextUtils.isEmpty(buildGifPath)) {
            return new File(buildGifPath).exists();
        }
        return false;
    }
}
