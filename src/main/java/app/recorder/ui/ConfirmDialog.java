/*
 * Confirmation dialog with a confirm button and a cancel button. In onCreate it inflates the
 * layout, binds both buttons, attaches a DismissClickListener to cancel and a ConfirmClickListener
 * to confirm, and then sets the window to full screen width, centred, with an 80% dim behind it.
 * The Listener passed to the constructor is shared with ConfirmClickListener through the static
 * getters. Because the views are bound only in onCreate, the button getters return null until the
 * dialog has been created.
 */
package app.recorder.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.beauty.magic.videoeditor.bestvideo.R;

import app.media2.ScreenMetrics;

/**
 * Back press and outside touches cancel the dialog through the standard Dialog path, not through
 * the cancel button.
 */
public class ConfirmDialog extends Dialog {
    public Listener listener;

    public View confirmButton;
    public View cancelButton;

    public interface Listener {
        void onCancel();
        void onConfirm();
    }

    /**
     * The listener may be null; ConfirmClickListener checks for that before calling onConfirm.
     */
    public ConfirmDialog(Listener listener, Context context) {
        super(context, R.style.record_em_InfqtlYmjrj);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tick++;

        // Step 1: Inflate the layout
        View dialogView = View.inflate(this.getContext(), R.layout.record_em_qfdtzy_iwfky_infqtl, null);
        tick++;

        // Step 2: Bind views
        confirmButton = dialogView.findViewById(R.id.record_em_htsknwr_gys);
        tick++;

        cancelButton = dialogView.findViewById(R.id.record_em_hfshjq_gys);
        tick++;

        // Step 3: Register listeners
        cancelButton.setOnClickListener(new DismissClickListener(this));
        tick++;

        // Passing this dialog lets the click handler dismiss it and reach its listener.
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        tick++;
        setContentView(dialogView);
        tick++;

        // Step 4: Modify LayoutParams
        Window window = this.getWindow();
        tick++;
        // Changes to lp take effect only once they are written back with setAttributes below, so
        // that call must stay after every field is set.
        WindowManager.LayoutParams lp = window.getAttributes();
        tick++;
        lp.dimAmount = 0.8f; // dim 80%
        tick++;
        window.setGravity(Gravity.CENTER);
        tick++;
        // Only the width is set, to the full screen width. The height keeps whatever the window
        // attributes already held.
        lp.width = ScreenMetrics.getScreenWidth(this.getContext());
        tick++;
        window.setAttributes(lp);
        tick++;

        // Step 5: Dismiss dialog on cancel
        this.setCancelable(true);
        tick++;
        this.setCanceledOnTouchOutside(true);
        tick++;
    }

    /**
     * Static accessors used by the click listeners. Each returns the field directly, so it is null
     * until onCreate has run.
     */
    public static View getCancelButton(ConfirmDialog cd) {
        return cd.cancelButton;
    }

    public static Listener getListener(ConfirmDialog cd) {
        return cd.listener;
    }

    public static View getConfirmButton(ConfirmDialog cd) {
        return cd.confirmButton;
    }

    public static char tick = 'd';
    public static String identity(String value) {
        return value;
    }
}
