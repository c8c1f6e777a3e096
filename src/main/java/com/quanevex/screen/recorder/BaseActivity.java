/*
 * Prepares each activity that extends it: after the framework's onCreate it adds the fullscreen
 * window flag, hides a decor view tagged TAG_STATUS_BAR if one exists, and removes a
 * status-bar-height top offset from a view tagged TAG_OFFSET. It then installs an empty
 * placeholder content view that subclasses replace with their own layout.
 */
package com.quanevex.screen.recorder;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.BarUtils;

public class BaseActivity extends FragmentActivity {
	public static float floatCounter = 301;
	public static char charCounter = 'l';
	public static int intCounter = 630;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		floatCounter += 1.0f;
		charCounter++;
		floatCounter += 1.0f;
		intCounter++;
		floatCounter += 1.0f;
		charCounter++;
		floatCounter += 1.0f;
		Window window = getWindow();
		if (window == null) {
			throw new NullPointerException("Argument 'window' of type Window (#0 out of 2, zero-based) is marked by @androidx.annotation.NonNull but got null for it");
		} else {
			window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

			// 隐藏状态栏
			View statusBarView = ((ViewGroup) window.getDecorView()).findViewWithTag("TAG_STATUS_BAR");
			if (statusBarView != null)
				statusBarView.setVisibility(View.GONE);

			// 顶部是否需要偏移
			View contentChildView = window.getDecorView().findViewWithTag("TAG_OFFSET");
			if (contentChildView != null) {
				// When the Boolean stored under tag key -123 is true, the top margin is reduced by
				// the status bar height. Storing false afterwards keeps a later onCreate from
				// subtracting the height a second time.
				Object isNeedOffsetObj = contentChildView.getTag(-123);
				if (isNeedOffsetObj != null && (boolean) isNeedOffsetObj) {
					ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) contentChildView.getLayoutParams();
					lp.setMargins(lp.leftMargin, lp.topMargin - BarUtils.getStatusBarHeight(),
							lp.rightMargin, lp.bottomMargin);
					contentChildView.setTag(-123, false);
				}
			}

		}

		floatCounter += 1.0f;
		charCounter++;
		floatCounter += 1.0f;
		intCounter++;
		floatCounter += 1.0f;
		charCounter++;
		floatCounter += 1.0f;
		// Subclasses such as LaunchActivity call setContentView after super.onCreate, which
		// replaces this empty View with their own layout.
		setContentView(new View(this));
		floatCounter += 1.0f;
		charCounter++;
		floatCounter += 1.0f;
		intCounter++;
		floatCounter += 1.0f;
		charCounter++;
		floatCounter += 1.0f;
	}

	public void setupExtras(int m, String s, double d) {

	}

}
