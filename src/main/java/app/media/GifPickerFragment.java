/*
 * Lists GIF groups fetched through an asynchronous MaterialApi request and handles a picked GIF.
 * If the GIF is already stored in a gif folder under external storage, its path is posted as a
 * sticky MusicLabel event and the activity finishes. Otherwise IconLoadManager loads it into that
 * folder. formatLabel derives the local path and isAccepted tests whether that file exists, so
 * both follow the same folder and name rules. The fragment stays registered with EventBus from
 * onCreate until onDestroy.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import app.draft.media.BaseMaterialFragment;
import app.draft.media.GifGroupAdapter;
import app.draft.media.MusicLabel;
import app.media2.AppCacheManager;
import app.recorder.ui.AbstractEditor;
import app.recorder.ui.AnalyticsHelper;
import app.recorder.ui.ValueHolder;
import app.sticker.GifListAdapter;
import app.util.GlStringUtil;

import com.prirara.newvideo.creator.material.bean.gif.GIFBean;
import com.prirara.newvideo.creator.material.bean.gif.GIFGroupBean;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GifPickerFragment extends BaseMaterialFragment<GIFBean> implements GifListAdapter.OnGifSelectedListener {

    public GifGroupAdapter groupAdapter;

    @Override
    public void onGifClick(GIFBean svgBean, AbstractEditor editor) {
        String gifPath = formatLabel(865f,882,svgBean);
        Context appContext = getContext();
        if (appContext != null && !TextUtils.isEmpty(gifPath)) {
            // When IconLoadManager.isReady returns true for this image, the click does nothing.
            if (!IconLoadManager.getInstance().isReady(506,667,702,654,true,svgBean.getImage())) {
                if (isAccepted(true,1082,svgBean)) {
                    int groupId = svgBean.getG_id();
                    try {
                        Context context = getContext();
                        if (context != null && groupAdapter != null && groupAdapter.getGroups() != null) {
                            // The analytics event carries the name of the group whose id matches
                            // the GIF's group id. Any failure here is printed and does not stop
                            // the selection.
                            for (GIFGroupBean bean : groupAdapter.getGroups()) {
                                if (bean.getId() == groupId) {
                                    AnalyticsHelper.logEvent(context, "MainFunc", "GIF", bean.getName());
                                    break;
                                }
                            }
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                    Activity activity = getActivity();
                    if (activity != null) {
                        // Because the event is sticky, it is also delivered to subscribers that
                        // register after it is posted.
                        EventBus.getDefault().postSticky(new MusicLabel(gifPath));
                        activity.finish();
                    }
                } else {
                    // The image is loaded with a .tmp variant of the final path given alongside
                    // the final path itself.
                    IconLoadManager.getInstance().load(1213,true,appContext,svgBean.getImage(), GlStringUtil.append(gifPath, ".tmp"),gifPath,editor);
                }
            }
        }
    }

    @Override
    public String formatLabel(float ud,int add, GIFBean svgBean) {
        Context context = getContext();
        if (context != null && svgBean != null && !TextUtils.isEmpty(svgBean.getName())) {
            // onCreate builds this same folder path, and the two must stay equal or the one-time
            // cleanup misses stored GIFs.
            File destFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ".picsjoin" + File.separator + context.getPackageName() + File.separator + "gif" + File.separator);
            if (!destFile.exists() || !destFile.isDirectory()) {
                destFile.mkdirs();
            }
            // A name that resolves outside the folder yields null. For example, ../x.gif fails the
            // check, while a.gif returns the folder path plus /a.gif.
            if (destFile.exists() && isInsideDir(destFile, new File(destFile, svgBean.getName()))) {
                return destFile.getAbsolutePath() + File.separator + svgBean.getName();
            }
        }
        return null;
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            // The trailing separator stops a sibling such as gif2 from matching the prefix of gif.
            // Canonical paths resolve any .. segments before the comparison.
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public boolean isAccepted(boolean agr,double qp, GIFBean svgBean) {
        String path = formatLabel(865f,882,svgBean);
        // A null or empty path, from a missing context or a rejected name, counts as not present.
        // An existing path counts whether it is a file or a folder.
        if (!TextUtils.isEmpty(path)) {
            File topic = new File(path);
            return topic.exists();
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // GifResponseCallback receives the response and holds a reference to this fragment.
        AppCacheManager.getInstance(getContext()).buildRetrofit("m_etrofit01",true).create(MaterialApi.class).getGroupGif().enqueue(new GifResponseCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        try {
            Context context = getContext();
            // The preference works as a run-once flag. The first time it is empty, the flag is
            // saved and the gif folder is deleted, so GIFs stored earlier are cleared once.
            if (TextUtils.isEmpty(AppPrefs.loadPreference(context, "vlog", "gif_ff"))&& context != null) {
                AppPrefs.savePreference(context,"vlog","gif_ff","gif_ff");
                File mModelDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ".picsjoin" + File.separator + context.getPackageName() + File.separator + "gif" + File.separator);
                if (mModelDir.exists()) {
                    deleteRecursively(mModelDir.getAbsolutePath());
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters from the event bus, pairing the registration in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(ValueHolder now) {
        // Only value 18 triggers a refresh, which runs on the main thread as the subscription
        // declares.
        if (now !=  null && now.value == 18) {
            if (groupAdapter != null) {
                groupAdapter.notifyDataSetChanged();
            }
        }
    }
}
