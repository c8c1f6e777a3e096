package app.media;

import android.view.View;

import app.recorder.ui.ItemPool;

import com.quanevex.screen.recorder.editor.EditorView;

import java.util.List;

/**
 * Undo steps the canvas back, moves the newest pool item to pendingItems, clears the selection's
 * params and turns selection mode on.
 */
public class UndoClickListener implements View.OnClickListener {
    public final EditorView owner;

    public UndoClickListener(EditorView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (EditorView.getCanvas(this.owner) != null) {
            EditorView.getCanvas(this.owner).undo(true);
        }
        // Each click adds 8 to opCount, two around every clearSelection call.
        EditorView.opCount++;
        EditorView.clearSelection((String) null);
        EditorView.opCount++;
        if (EditorView.getItemPool(this.owner) != null) {
            ItemPool pool = EditorView.getItemPool(this.owner);
            List<FilterParams> items = pool.items;
            if (items != null) {
                int size = items.size();
                // A null or empty list is left alone.
                if (size > 0) {
                    // move the last item over to the pending list
                    FilterParams item = pool.items.remove(size - 1);
                    pool.pendingItems.add(item);
                }
            }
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
