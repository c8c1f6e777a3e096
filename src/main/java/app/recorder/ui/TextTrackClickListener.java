package app.recorder.ui;

import android.view.View;

import app.media.StickerManager;
import app.sticker.RecorderOverlay;

import com.quanevex.screen.recorder.pkg0.pkg4.pkg3.pkg2.Recorder_em_AnijtRfnsFhynanyd;

/**
 * A tap on the text track opens the selected text sticker in the text editor page.
 */
public class TextTrackClickListener implements View.OnClickListener {
    public final Recorder_em_AnijtRfnsFhynanyd editor;

    public TextTrackClickListener(Recorder_em_AnijtRfnsFhynanyd editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        StickerManager manager = editor.stickerManager;
        if (manager != null && manager.selectedSticker instanceof RecorderOverlay && editor.textStickerView != null) {
            editor.textStickerView.editText((RecorderOverlay) manager.selectedSticker);
        }
    }
}
