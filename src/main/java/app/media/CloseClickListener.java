package app.media;

import android.view.View;

import com.quanevex.screen.recorder.editor.EditorView;

public class CloseClickListener implements View.OnClickListener {
    public final EditorView owner;

    public CloseClickListener(EditorView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Ignores the clicked view and refreshes the owner.
        this.owner.refresh();
    }
}
