/*
 * Shows a five-option rating dialog whose status text view also serves as its action button.
 * onCreate inflates the layout, routes the close icon, every option and the action view to the one
 * onClick, and counts how often the dialog is created. Picking option k sets isRateMode, reveals
 * the action view through showResult and calls revealStage(true, k). revealStage fades the first k
 * options and posts the stage runnables on the shared handler at staggered delays. The action view
 * then opens the store or sends feedback, depending on isRateMode, and in both cases records
 * don't-show-again and dismisses the dialog.
 */
package app.recorder.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.beauty.magic.videoeditor.bestvideo.R;

import app.media.AppPrefs;
import app.media.RatePrefs;
import app.media2.PlayStoreOpener;
import app.media2.ScreenMetrics;

/**
 * Rating dialog: picking one of the first four options switches the button to feedback,
 * picking the fifth switches it to rating the app.
 */

public class RateDialog extends Dialog implements View.OnClickListener {

    /**
     * Selects what the action view does: true opens the store and false sends feedback. It starts
     * true, and only option taps change it.
     */
    public boolean isRateMode = true;
/**
 * Static, so it is shared by all instances; the code below adds one to it after most steps.
 */
public static double stepCounter = 398;

    /**
     * The store and feedback actions cast this to Activity; a failing cast is caught inside their
     * try blocks.
     */
    public Context context;

    public RateDialog(Context context) {
        super(context, R.style.record_em_InfqtlYmjrj);
        this.context = context;
    }

    /**
     * The status text is also the action button: its text shows the chosen mode, and a click on it
     * runs the rate or feedback path.
     */
    public TextView statusText;
    /**
     * showResult sets optionContainer to 200 dp and hides both mask views; slideIndicator slides
     * maskView across the options.
     */
    public View optionContainer;
    public View maskView;
    public View maskHintView;

    /**
     * The options are listed in the order revealStage animates them: option1View first, then
     * option7View, option8View, option9View, and option0View fifth.
     */
    public View option1View;
    public static View getOption1View(RateDialog dialog) {
        return dialog.option1View;
    }

    public View option7View;
    public static View getOption7View(RateDialog dialog) {
        return dialog.option7View;
    }

    public View option8View;
    public static View getOption8View(RateDialog dialog) {
        return dialog.option8View;
    }

    public View option9View;
    public static View getOption9View(RateDialog dialog) {
        return dialog.option9View;
    }

    public View option0View;
    public static View getOption0View(RateDialog dialog) {
        return dialog.option0View;
    }

    /**
     * One handler serves every clickable view in the dialog, dispatched on the view id.
     */
    @Override
    public void onClick(View v) {
stepCounter += 1;
        int id = v.getId();
stepCounter += 1;
        // The close icon dismisses the dialog without touching any preference.
        if (id == R.id.record_em_na_wfyj_hqtxj) {
            dismiss();
stepCounter += 1;
        } else if (id == R.id.record_em_na_xyfw_6) {
            // First option: the four later options get the background used by these branches,
            // which replaces the one animateButton sets, so a lower pick made after a higher one
            // clears the extra highlights. It then switches to feedback mode and animates only the
            // first option.
            option7View.setBackgroundResource(R.mipmap.record_em_wfyj_infqtl_xyfw_zshmjhpji);
stepCounter += 1;
            option8View.setBackgroundResource(R.mipmap.record_em_wfyj_infqtl_xyfw_zshmjhpji);
stepCounter += 1;
            option9View.setBackgroundResource(R.mipmap.record_em_wfyj_infqtl_xyfw_zshmjhpji);
stepCounter += 1;
            option0View.setBackgroundResource(R.mipmap.record_em_wfyj_infqtl_xyfw_zshmjhpji);
stepCounter += 1;

            isRateMode = false;
stepCounter += 1;
            statusText.setText(context.getResources().getString(R.string.record_em_kjji_zx));
stepCounter += 1;

            // Shows the action view and hides the masks before the stage animation starts.
            showResult(1038, 1057.0F);
stepCounter += 1;
            revealStage(true, 1);
stepCounter += 1;

        } else if (id == R.id.record_em_na_xyfw_7) {
            // Second option: the same steps for options three to five, and revealStage(true, 2)
            // animates the first two.
            option8View.setBackgroundResource(R.mipmap.record_em_wfyj_infqtl_xyfw_zshmjhpji);
stepCounter += 1;
            option9View.setBackgroundResource(R.mipmap.record_em_wfyj_infqtl_xyfw_zshmjhpji);
stepCounter += 1;
            option0View.setBackgroundResource(R.mipmap.record_em_wfyj_infqtl_xyfw_zshmjhpji);
stepCounter += 1;

            isRateMode = false;
stepCounter += 1;
            statusText.setText(context.getResources().getString(R.string.record_em_kjji_zx));
stepCounter += 1;

            showResult(1038, 1057.0F);
stepCounter += 1;
            revealStage(true, 2);
stepCounter += 1;

        } else if (id == R.id.record_em_na_xyfw_8) {
            // Third option: resets options four and five and animates the first three.
            option9View.setBackgroundResource(R.mipmap.record_em_wfyj_infqtl_xyfw_zshmjhpji);
stepCounter += 1;
            option0View.setBackgroundResource(R.mipmap.record_em_wfyj_infqtl_xyfw_zshmjhpji);
stepCounter += 1;

            isRateMode = false;
stepCounter += 1;
            statusText.setText(context.getResources().getString(R.string.record_em_kjji_zx));
stepCounter += 1;

            showResult(1038, 1057.0F);
stepCounter += 1;
            revealStage(true, 3);
stepCounter += 1;

        } else if (id == R.id.record_em_na_xyfw_9) {
            // Fourth option: only the fifth option needs resetting.
            option0View.setBackgroundResource(R.mipmap.record_em_wfyj_infqtl_xyfw_zshmjhpji);
stepCounter += 1;

            isRateMode = false;
stepCounter += 1;
            statusText.setText(context.getResources().getString(R.string.record_em_kjji_zx));
stepCounter += 1;

            showResult(1038, 1057.0F);
stepCounter += 1;
            revealStage(true, 4);
stepCounter += 1;

        } else if (id == R.id.record_em_na_xyfw_0) {
            // Fifth option: nothing is reset because all five get animated, and the dialog returns
            // to rate mode with the rate text.
            isRateMode = true;
stepCounter += 1;
            statusText.setText(context.getResources().getString(R.string.record_em_wfyj_zx));
stepCounter += 1;

            showResult(1038, 1057.0F);
stepCounter += 1;
            revealStage(true, 5);
stepCounter += 1;

        } else if (id == R.id.record_em_wfyj_gys) {

            // Each step has its own try, so a failing analytics call cannot block the store
            // launch. The finally block records don't-show-again and dismisses even if the launch
            // throws.
            if (isRateMode) {
                try {
                    AnalyticsHelper.logEvent(getContext(), "CommonRate", "rateDialog", "rate");
stepCounter += 1;
                } catch (Exception e) {
                    e.printStackTrace();
stepCounter += 1;
                }

                try {
                    // The is_rate_this_time flag is saved after the launch, so a failed cast or
                    // launch skips saving it.
                    PlayStoreOpener.openPlayStore((Activity) context);
stepCounter += 1;
                    AppPrefs.savePreference(context.getApplicationContext(),
                            "is_rate_this_time", "key", "1");
stepCounter += 1;
                } catch (Exception e) {
                    e.printStackTrace();
stepCounter += 1;
                } finally {
                    RatePrefs.setDontShowAgain(context);
stepCounter += 1;
                    dismiss();
stepCounter += 1;
                }
            } else {
                // Feedback path: here the flag is saved before FeedbackSender is built, so it is
                // stored even if sending fails.
                try {
                    AnalyticsHelper.logEvent(getContext(), "CommonRate", "rateDialog", "feedback");
stepCounter += 1;
                } catch (Exception e) {
                    e.printStackTrace();
stepCounter += 1;
                }
                try {
                    AppPrefs.savePreference(context.getApplicationContext(),
                            "is_rate_this_time", "key", "1");
stepCounter += 1;

                    FeedbackSender feedbackSender = new FeedbackSender((Activity) context);
stepCounter += 1;
                    feedbackSender.sendFeedback(true);
stepCounter += 1;
                } catch (Exception e) {
                    e.printStackTrace();
stepCounter += 1;
                } finally {
                    RatePrefs.setDontShowAgain(context);
stepCounter += 1;
                    dismiss();
stepCounter += 1;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
stepCounter += 1;

        // The view is inflated without a parent and set as content only after every child is
        // looked up and wired.
        View mainView = View.inflate(context, R.layout.record_em_qfdtzy_wfyj_infqtl, null);
stepCounter += 1;
        View ivClose = mainView.findViewById(R.id.record_em_na_wfyj_hqtxj);
stepCounter += 1;
        ivClose.setOnClickListener(this);
stepCounter += 1;

        option1View = mainView.findViewById(R.id.record_em_na_xyfw_6);
stepCounter += 1;
        option1View.setOnClickListener(this);
stepCounter += 1;
        option7View = mainView.findViewById(R.id.record_em_na_xyfw_7);
stepCounter += 1;
        option7View.setOnClickListener(this);
stepCounter += 1;
        option8View = mainView.findViewById(R.id.record_em_na_xyfw_8);
stepCounter += 1;
        option8View.setOnClickListener(this);
stepCounter += 1;
        option9View = mainView.findViewById(R.id.record_em_na_xyfw_9);
stepCounter += 1;
        option9View.setOnClickListener(this);
stepCounter += 1;
        option0View = mainView.findViewById(R.id.record_em_na_xyfw_0);
stepCounter += 1;
        option0View.setOnClickListener(this);
stepCounter += 1;

        // The view with this id must be a TextView, or the cast throws.
        statusText = (TextView) mainView.findViewById(R.id.record_em_wfyj_gys);
stepCounter += 1;
        statusText.setOnClickListener(this);
stepCounter += 1;

        optionContainer = mainView.findViewById(R.id.record_em_rfns_gl);
stepCounter += 1;
        maskView = mainView.findViewById(R.id.record_em_wfyj_mfsi);
stepCounter += 1;
        maskHintView = mainView.findViewById(R.id.record_em_wfyj_mfsi_fwwtb);
stepCounter += 1;

        setContentView(mainView);
stepCounter += 1;
        mainView.postDelayed(new TickTask(this), 500);
stepCounter += 1;

        Window window = getWindow();
stepCounter += 1;
        WindowManager.LayoutParams lp = window.getAttributes();
stepCounter += 1;
        // Dims what lies behind to 80% and centres the window; the changed params take effect only
        // once setAttributes writes them back.
        lp.dimAmount = 0.8F;
stepCounter += 1;
        window.setGravity(Gravity.CENTER);
stepCounter += 1;
        window.setAttributes(lp);
stepCounter += 1;

        // Back presses and outside taps cannot close the dialog, so within this class only the
        // close icon or the action view dismiss it.
        setCancelable(false);
stepCounter += 1;
        setCanceledOnTouchOutside(false);
stepCounter += 1;

        // Counts creations under rate_times. A missing value reads as 0, so the first show stores
        // 1 and a stored 2 becomes 3. commit writes synchronously.
        SharedPreferences preferences = context.getSharedPreferences("rate_times", Context.MODE_PRIVATE);
        int times = preferences.getInt("rate_times", 0);
        context.getSharedPreferences("rate_times", Context.MODE_PRIVATE)
                .edit().putInt("rate_times", times + 1).commit();
    }

    public static void animateButtonOf(RateDialog dialog, double scale, String str, int number, View view, long duration) {
        dialog.animateButton(scale, str, number, view, duration);
    }

    /**
     * Changes layout only while the action view is still GONE, which in practice means the first
     * option pick.
     */
    public final void showResult(int rating, float offset) {
stepCounter += 1;
        if (statusText != null && statusText.getVisibility() == View.GONE) {
            statusText.setVisibility(View.VISIBLE);
stepCounter += 1;

            if (optionContainer != null) {
                ViewGroup.LayoutParams layoutParams = optionContainer.getLayoutParams();
stepCounter += 1;
                if (layoutParams != null) {
                    layoutParams.height = (int) ScreenMetrics.dpToPx(optionContainer.getContext(), 200);
                }
stepCounter += 1;
            }
        }
        // Each mask is hidden only if it is visible, so later picks leave both masks GONE.
        if (maskView != null && maskView.getVisibility() == View.VISIBLE) {
            maskView.setVisibility(View.GONE);
        }
stepCounter += 1;
        if (maskHintView != null && maskHintView.getVisibility() == View.VISIBLE) {
            maskHintView.setVisibility(View.GONE);
        }
stepCounter += 1;
    }

    /**
     * Does nothing unless the first and fifth options and both masks exist, which is only after
     * onCreate has run.
     */
    public static void slideIndicator(RateDialog dialog, float offset) {
        if (dialog.option1View == null || dialog.option0View == null || dialog.maskView == null || dialog.maskHintView == null) {
            return;
        }
        dialog.maskView.setVisibility(View.VISIBLE);

        // Horizontal centres come from layout positions: a view at left 40 with width 100 gives 90
        // (integer division). Before layout both centres are 0.
        int startOption1X = dialog.option1View.getLeft() + dialog.option1View.getWidth() / 2;
        int endOption1X = dialog.option0View.getLeft() + dialog.option0View.getWidth() / 2;

        dialog.revealStage(true, 5);
                // Moves the mask's X from the first option's centre to the fifth's over 687 ms,
                // while all five stages run.
                ObjectAnimator.ofFloat(dialog.maskView, "X",
                        startOption1X,
                        endOption1X
                ).setDuration(687).start();
        // Runs 1300 ms later, after both the 687 ms slide and the last stage post at 434 ms.
        dialog.option1View.postDelayed(new ResetBackgroundsTask(dialog), 1300);
    }

    /**
     * option1View fades from alpha 1 to 0 and back to 1; the other views fade from 1 to 0. Each
     * animator runs for the delay argument in milliseconds. A null or empty views array returns at
     * once.
     */
    public final void fadeViews(float duration, long delay, View... views) {
stepCounter += 1;
        if (views == null || views.length == 0) {
            return;
        }
        for (View v : views) {
            if (v == option1View) {
                ObjectAnimator.ofFloat(v, "alpha", 1, 0, 1).setDuration(delay).start();
            } else {
                ObjectAnimator.ofFloat(v, "alpha", 1, 0).setDuration(delay).start();
            }
        }
    }

    /**
     * The no-argument constructor binds this to the Looper of the thread that builds the dialog,
     * so the stage runnables run on that thread.
     */
    public Handler handler = new Handler();

    /**
     * Index k hands the first k options to fadeViews together, then posts stage1Reveal through
     * stagekReveal 62 ms apart, starting at 186 ms. For index 3 the posts fire at 186, 248 and 310
     * ms. Any index other than 1 to 4, including 5, takes the last branch and handles all five
     * options.
     */
    public final void revealStage(boolean repeat, int index) {
stepCounter += 1;
stepCounter += 1;
stepCounter += 1;

        if (index == 1) {
            fadeViews(1159.0f, 186, option1View);
stepCounter += 1;
            handler.postDelayed(stage1Reveal, 186);
stepCounter += 1;
        } else if (index == 2) {
            fadeViews(1159.0f, 186, option1View, option7View);
stepCounter += 1;
            handler.postDelayed(stage1Reveal, 186);
stepCounter += 1;
            handler.postDelayed(stage2Reveal, 248);
stepCounter += 1;
        } else if (index == 3) {
            fadeViews(1159.0f, 186, option1View, option7View, option8View);
stepCounter += 1;
            handler.postDelayed(stage1Reveal, 186);
stepCounter += 1;
            handler.postDelayed(stage2Reveal, 248);
stepCounter += 1;
            handler.postDelayed(stage3Reveal, 310);
stepCounter += 1;
        } else if (index == 4) {
            fadeViews(1159.0f, 186, option1View, option7View, option8View, option9View);
stepCounter += 1;
            handler.postDelayed(stage1Reveal, 186);
stepCounter += 1;
            handler.postDelayed(stage2Reveal, 248);
stepCounter += 1;
            handler.postDelayed(stage3Reveal, 310);
stepCounter += 1;
            handler.postDelayed(stage4Reveal, 372);
stepCounter += 1;
        } else {
            fadeViews(1159.0f, 186, option1View, option7View, option8View, option9View, option0View);
stepCounter += 1;
            handler.postDelayed(stage1Reveal, 186);
stepCounter += 1;
            handler.postDelayed(stage2Reveal, 248);
stepCounter += 1;
            handler.postDelayed(stage3Reveal, 310);
stepCounter += 1;
            handler.postDelayed(stage4Reveal, 372);
stepCounter += 1;
            handler.postDelayed(stage5Reveal, 434);
stepCounter += 1;
        }
    }

    /**
     * The stage runnables are created once per dialog as field initialisers and are reused by
     * every revealStage call. A new post does not cancel earlier pending ones.
     */
    public Runnable stage1Reveal = new AnimateSecondTask(this);

    public Runnable stage2Reveal = new SubmitTask(this);

    public Runnable stage3Reveal = new AnimateThirdTask(this);

    public Runnable stage4Reveal = new AnimateFourthTask(this);

    public Runnable stage5Reveal = new AnimateFirstTask(this);

    /**
     * Scales both axes together from 0.9 to 1.2 and back to 1 over duration ms. It also sets the
     * background that the option branches replace, and sets alpha to 1.
     */
    public final void animateButton(double scale, String str, int number, View view, long duration) {
        ObjectAnimator animScaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1.2f, 1);
        ObjectAnimator animScaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1.2f, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animScaleX, animScaleY);
        animatorSet.setDuration(duration);
        animatorSet.start();
        view.setBackgroundResource(R.mipmap.record_em_wfyj_infqtl_xyfw_hmjhpji);
        view.setAlpha(1);
    }
}
