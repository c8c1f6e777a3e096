/*
 * A centered confirmation dialog as wide as the screen, built from a custom layout with a message
 * text and confirm and cancel buttons. onCreate inflates the layout, stores both buttons in fields
 * and attaches CancelClickListener and ConfirmClickListener. Those listeners read the buttons and
 * callback back through the static accessors, and only the confirm path reaches
 * ConfirmCallback.onConfirm.
 */
package app.sticker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.beauty.magic.videoeditor.bestvideo.R;

import app.media2.ScreenMetrics;

public class ConfirmDialog extends Dialog {

    public View confirmButton;
    public View cancelButton;
    /**
     * Only the three-argument constructor sets this; a null or empty message leaves the layout's
     * own text in place.
     */
    public String message;
    public ConfirmCallback callback;

    public ConfirmDialog(ConfirmCallback callback, Context context) {
        super(context, R.style.record_em_InfqtlYmjrj);
        this.callback = callback;
    }

    public ConfirmDialog(ConfirmCallback callback, Context context, String message) {
        super(context, R.style.record_em_InfqtlYmjrj);
        this.callback = callback;
        this.message = message;
    }

    public static View getConfirmButton(ConfirmDialog dialog) {
        return dialog.confirmButton;
    }

    public static View getCancelButton(ConfirmDialog dialog) {
        return dialog.cancelButton;
    }

    public static ConfirmCallback callback(ConfirmDialog dialog) {
        return dialog.callback;
    }

    public static String identity(String s) {
        return s;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.record_em_qfdtzy_iwfky_ijqjyj_infqtl, null);
        // Both button fields stay null until onCreate runs, so the accessors return null before
        // the dialog is first created.
        confirmButton = view.findViewById(R.id.record_em_i_i_djx);
        cancelButton = view.findViewById(R.id.record_em_i_i_st);
        TextView messageTextView = (TextView) view.findViewById(R.id.record_em_i_yjcy_rxl);
        if (!TextUtils.isEmpty(message)) {
            messageTextView.setText(message);
        }
        cancelButton.setOnClickListener(new CancelClickListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
        setContentView(view);
        Window dialogWindow = getWindow();
        // The dim amount and width are written into these params and only applied by the
        // setAttributes call below.
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.dimAmount = 0.8f;
        dialogWindow.setGravity(Gravity.CENTER);
        layoutParams.width = ScreenMetrics.getScreenWidth(getContext());
        dialogWindow.setAttributes(layoutParams);
        // The back key or a tap outside closes the dialog without either listener running, so no
        // button is marked selected and no callback fires.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public interface ConfirmCallback {
        void onConfirm();
    }
}
