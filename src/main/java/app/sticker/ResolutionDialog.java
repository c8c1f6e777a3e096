/*
 * A dialog anchored to the bottom of the screen that offers 720, 480 and 360 as size choices. Each
 * button is wired to its own option listener, which stores the choice, dismisses the dialog and
 * reports it. show slides the content up from 250 dp below its resting place.
 */
package app.sticker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import app.media2.ScreenMetrics;

import com.beauty.magic.videoeditor.bestvideo.R;

public class ResolutionDialog extends Dialog {
    public View contentView;
    public int offsetY;
    public TextView button720;
    public TextView button480;
    public TextView button360;



    /**
     * Stays 720 unless an option listener sets it. Closing with back or an outside tap leaves it
     * unchanged and reports nothing.
     */
    public int selectedSize = 720;
    public ResolutionListener listener;

    public ResolutionDialog(Context context, ResolutionListener listener) {
        super(context, R.style.record_em_InfqtlYmjrj);
        // Slide distance in pixels; for example, 250 dp is 750 px at density 3.
        offsetY = (int) ScreenMetrics.dpToPx(context, 250);
        this.listener = listener;
    }

    public static ResolutionListener getListener(ResolutionDialog dialog) {
        return dialog.listener;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentView = View.inflate(getContext(), R.layout.record_em_a_qfdtzy_vzfqnyd_infqtl, null);
        setContentView(contentView);
        button720 = (TextView) this.findViewById(R.id.record_em_vzfqnyd_tsj);
        button720.setOnClickListener(new Option720Listener(this));

        button480 = (TextView) this.findViewById(R.id.record_em_vzfqnyd_ybt);
        button480.setOnClickListener(new Option480Listener(this));

        button360 =(TextView) this.findViewById(R.id.record_em_vzfqnyd_ymwjj);
        button360.setOnClickListener(new Option360Listener(this));



        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog spans the full width at the bottom of the screen, and the window behind it is
        // dimmed by 0.8.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.8f;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void show() {
        super.show();
        // super.show() runs onCreate on the first show, so contentView is already inflated when
        // this check runs.
        if (contentView != null) {
            // Moves from offsetY pixels below to the final position over 300 ms, with x unchanged.
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, offsetY, 0);
            contentView.setAnimation(translateAnimation);
            translateAnimation.setDuration(300);
            translateAnimation.start();
        }
    }

    /**
     * Declares no methods. The option listeners cast the listener to QualityChoiceListener, so the
     * object passed in must implement that interface as well.
     */
    public interface ResolutionListener {

    }
}
