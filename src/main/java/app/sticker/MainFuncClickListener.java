/*
 * Sends a click on a function tile to the adapter's listener with the function at the holder's
 * current position. For the function whose icon matches one specific mipmap, it also stores a
 * preference value once.
 */
package app.sticker;

import android.text.TextUtils;
import android.view.View;

import app.media.AppPrefs;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.MainFuncAdapter;

public class MainFuncClickListener implements View.OnClickListener {

    public final MainFuncAdapter.FunctionViewHolder listener;
    public final View view;
    private final MainFuncAdapter outer;

    public MainFuncClickListener(MainFuncAdapter.FunctionViewHolder listener, MainFuncAdapter outer, View view) {
        this.listener = listener;
        this.outer = outer;
        this.view = view;
    }

    @Override
    public void onClick(View view) {

        int position = listener.getAdapterPosition();
        // Out-of-range positions return before anything is dispatched.
        if (position < 0 || position >= outer.functions.length)
            return;

        if (outer.listener != null) {

            outer.listener.onFunctionClick(outer.functions[position]);

            if (MainFuncAdapter.MAINFUNC.getIconRes(outer.functions[position]) == R.mipmap.record_em_nhts_rzxnh) {

                // Uses the view given to the constructor, not the clicked one; the value is
                // written only while none is stored, so later clicks leave it alone.
                String hasTipShown = AppPrefs.loadPreference(this.view.getContext(), "newfun", "home_music");

                if (TextUtils.isEmpty(hasTipShown))
                    AppPrefs.savePreference(this.view.getContext(), "newfun", "home_music", "home_music");

            }

        }

    }

}
