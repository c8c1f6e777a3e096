/*
 * Shows sticker materials in the inherited material list and opens a detail screen when one is
 * clicked. onCreate runs a one-time cleanup of a sticker folder on external storage, guarded by a
 * "sticker_ff" value in the "vlog" preferences. onViewCreated requests the sticker groups over
 * Retrofit and hands the response to a StickerCallback built with this fragment. The static
 * helpers give other classes access to the inherited recycler view and visibility methods.
 */
package app.sticker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.draft.media.BaseMaterialFragment;
import app.media.AppPrefs;
import app.media.MaterialApi;
import app.media2.AppCacheManager;

import com.prirara.newvideo.creator.material.bean.sticker.StickerBean;
import com.quanevex.screen.recorder.StickerDetailActivity;

import java.io.File;

public class StickerFragment extends BaseMaterialFragment<StickerBean> implements
        StickerAdapter.StickerClickListener {
    /**
     * Static char counters bumped throughout the class. Each block adds 4 to clickCounterA and 1
     * to clickCounterB, and both wrap at 65536.
     */
    public static char clickCounterA = 'k';
    public static char clickCounterB = 'h';

    /**
     * The cleanup runs only when the flag is empty and a context is attached. With no context,
     * nothing is written, so the check repeats on the next creation. Any exception is printed and
     * swallowed, so fragment creation continues.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clickCounterA++;
        clickCounterA++;
        clickCounterB++;
        clickCounterA++;
        clickCounterA++;

        try {
            Context context = getContext();
            clickCounterA++;
            clickCounterA++;
            clickCounterB++;
            clickCounterA++;
            clickCounterA++;

            String id = AppPrefs.loadPreference(context, "vlog", "sticker_ff");
            clickCounterA++;
            clickCounterA++;
            clickCounterB++;
            clickCounterA++;
            clickCounterA++;

            // First run only: mark as done and clear the old sticker folder
            if (TextUtils.isEmpty(id) && context != null) {
                // The flag is saved before the delete, so if the deletion fails the cleanup is not
                // retried.
                AppPrefs.savePreference(context, "vlog", "sticker_ff", "sticker_ff");
                clickCounterA++;
                clickCounterA++;
                clickCounterB++;
                clickCounterA++;
                clickCounterA++;

                // The folder is <external storage>/.picsjoin/<package name>/sticker/, and it is
                // deleted only if it exists.
                File stickerDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.picsjoin/"
                        + context.getPackageName() + "/sticker/");
                clickCounterA++;
                clickCounterA++;
                clickCounterB++;
                clickCounterA++;
                clickCounterA++;

                if (stickerDir.exists()) {
                    deleteRecursively(stickerDir.getAbsolutePath());
                }
                clickCounterA++;
                clickCounterA++;
                clickCounterB++;
                clickCounterA++;
                clickCounterA++;
            }

        } catch (Exception e) {
            e.printStackTrace();
            clickCounterA++;
            clickCounterA++;
            clickCounterB++;
            clickCounterA++;
            clickCounterA++;
        }

    }

    /**
     * Returns null for every bean.
     */
    @Override
    public String formatLabel(float s, int selectedId, StickerBean materialBean) {
        return null;
    }

    /**
     * enqueue returns at once, and StickerCallback receives the result later, so the list is
     * filled after this method has returned.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        clickCounterA++;
        clickCounterA++;
        clickCounterB++;
        clickCounterA++;
        clickCounterA++;

        AppCacheManager.getInstance(getContext())
                .buildRetrofit("m_etrofit01", true)
                .create(MaterialApi.class)
                .getGroupStickers()
                .enqueue(new StickerCallback(this));

        clickCounterA++;
        clickCounterA++;
        clickCounterB++;
        clickCounterA++;
        clickCounterA++;
    }

    /**
     * Lets other classes reach the fragment's recyclerView; getRecyclerViewAlt returns the same
     * field.
     */
    public static RecyclerView getRecyclerView(StickerFragment fragment) {
        return fragment.recyclerView;
    }

    /**
     * Returns false for every bean.
     */
    @Override
    public boolean isAccepted(boolean applySticker, double s, StickerBean stickerBean) {
        clickCounterA++;
        clickCounterA++;
        clickCounterB++;
        clickCounterA++;
        clickCounterA++;

        return false;
    }

    /**
     * Opens StickerDetailActivity with the bean under the extra "sticker_detail". Nothing happens
     * for a null bean or when the fragment has no activity. The options bundle passed is null.
     */
    @Override
    public void openRecorder(StickerBean s) {
        clickCounterA++;
        clickCounterA++;
        clickCounterB++;
        clickCounterA++;
        clickCounterA++;

        if (s != null && getActivity() != null) {
            startActivity(new Intent(getActivity(), StickerDetailActivity.class).putExtra("sticker_detail", s), null);
            clickCounterA++;
            clickCounterA++;
            clickCounterB++;
            clickCounterA++;
            clickCounterA++;
        }
    }

    public static RecyclerView getRecyclerViewAlt(StickerFragment fragment) {
        return fragment.recyclerView;
    }

    /**
     * Passes its arguments unchanged to toggleVisibility.
     */
    public static void applyOptions(StickerFragment fragment, boolean flag, float val, int len) {
        fragment.toggleVisibility(flag, val, len);
    }

    /**
     * Returns its argument unchanged.
     */
    public static String identity(String v) {
        return v;
    }

    /**
     * Forwards to updateVisibility; applyCharsAlt does exactly the same.
     */
    public static void applyChars(StickerFragment fragment, char param, char the, int number) {
        fragment.updateVisibility(param, the, number);
    }

    public static void applyCharsAlt(StickerFragment fragment, char param, char the, int number) {
        fragment.updateVisibility(param, the, number);
    }
}
