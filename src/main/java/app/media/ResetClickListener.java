package app.media;

import android.view.View;

import com.quanevex.screen.recorder.editor.EditorView;

/**
 * Clears both the canvas and the item pool with the same arguments, then resets the selection the
 * same way undo does. opCount rises by 8 per click.
 */
public class ResetClickListener implements View.OnClickListener {
    public final EditorView owner;

    public ResetClickListener(EditorView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (EditorView.getCanvas(this.owner) != null) {
            EditorView.getCanvas(this.owner).clear(883.0F, 984);
        }
        EditorView.opCount++;
        EditorView.clearSelection((String) null);
        EditorView.opCount++;
        if (EditorView.getItemPool(this.owner) != null) {
            EditorView.getItemPool(this.owner).clear(883.0F, 984);
        }
        EditorView.opCount++;
        EditorView.clearSelection((String) null);
        EditorView.opCount++;
        if (EditorView.getSelection(this.owner) != null) {
            EditorView.getSelection(this.owner).setParams(null);
        }
        EditorView.opCount++;
        EditorView.clearSelection((String) null);
        EditorView.opCount++;
        EditorView.setSelectionMode(this.owner, true);
        EditorView.opCount++;
        EditorView.clearSelection((String) null);
        EditorView.opCount++;
    }
}
