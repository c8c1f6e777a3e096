/*
 * Runs a function handed in through the owner activity's intent under the "pef" extra, clearing
 * that extra before passing the value to onFunctionClick.
 */
package app.recorder.ui;

import com.quanevex.screen.recorder.MainFuncAdapter;

import java.io.Serializable;

public class MainFuncLauncher implements Runnable {
    public final AttachListener activity;

    public MainFuncLauncher(AttachListener listener) {
        this.activity = listener;
    }

    @Override
    public void run() {
        MainFuncAdapter.MAINFUNC mainfunc = (MainFuncAdapter.MAINFUNC) this.activity.owner.getIntent().getSerializableExtra("pef");
        if (mainfunc != null) {
            try {
                // Clearing first means a later run on the same intent finds null and does nothing.
                // If clearing throws, the trace is printed and the call still goes ahead.
                this.activity.owner.getIntent().putExtra("pef", (Serializable) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.activity.owner.onFunctionClick(mainfunc);
        }
    }
}
