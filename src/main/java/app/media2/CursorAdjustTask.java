package app.media2;

import com.quanevex.screen.recorder.editor.text.TextEditView;

public class CursorAdjustTask implements Runnable {
    public final TextEditView editor;

    public CursorAdjustTask(TextEditView editor) {
        this.editor = editor;
    }

    @Override
    public void run() {
        TextEditView textArea = this.editor;

        // Ensure all components are properly initialized
        if (TextEditView.getModel(textArea) == null || TextEditView.getTextArea(textArea) == null) {
            // Without both the model and the text area, the task does nothing.
            return;
        }

        // One-time setup with the current view size
        if (!TextEditView.isDirty(textArea)) {
            // Runs only while the dirty flag is false; width and height are 0 before layout.
            TextEditView.getBlinker(textArea).init(true, "m_et3", 'f', true, true, textArea.getWidth(), textArea.getHeight());
            TextEditView.setDirty(textArea, true);
        }

        // Calculate and set content bounds
        TextEditView.setContentBounds(textArea,
                TextEditView.computeBounds(textArea, true, TextEditView.getTextArea(textArea),
                        TextEditView.getModel(textArea).getText(932.0, 'e')));

        // Move the cursor to the end of the selection
        textArea.setSelection(textArea.getSelectionEnd());
    }
}
