package app.media2;

import com.quanevex.screen.recorder.ui.text.StickerEditText;

public class CursorAdjustTask implements Runnable {
    public final StickerEditText editor;

    public CursorAdjustTask(StickerEditText editor) {
        this.editor = editor;
    }

    @Override
    public void run() {
        StickerEditText textArea = this.editor;

        // Ensure all components are properly initialized
        if (StickerEditText.getModel(textArea) == null || StickerEditText.getTextArea(textArea) == null) {
            // Without both the model and the text area, the task does nothing.
            return;
        }

        // One-time setup with the current view size
        if (!StickerEditText.isDirty(textArea)) {
            // Runs only while the dirty flag is false; width and height are 0 before layout.
            StickerEditText.getBlinker(textArea).updateBounds(true, "m_et3", 'f', true, true, textArea.getWidth(), textArea.getHeight());
            StickerEditText.setDirty(textArea, true);
        }

        // Calculate and set content bounds
        StickerEditText.setContentBounds(textArea,
                StickerEditText.computeBounds(textArea, true, StickerEditText.getTextArea(textArea),
                        StickerEditText.getModel(textArea).getText(932.0, 'e')));

        // Move the cursor to the end of the selection
        textArea.setSelection(textArea.getSelectionEnd());
    }
}
