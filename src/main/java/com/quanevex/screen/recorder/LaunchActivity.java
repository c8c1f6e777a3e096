/*
 * Splash screen that shows a policy notice with the policy phrase linked, then after three seconds
 * opens MainActivity and closes itself.
 */
package com.quanevex.screen.recorder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.blankj.utilcode.util.SpanUtils;

public class LaunchActivity extends BaseActivity {
    public String policyIntro = "By using the functions of the app,you are agreeing to ExampleApp's\n";
    public String policy = "Terms pf Service and Privacy Policy";
    public boolean isStarting = false;
    private final Handler handler = new Handler();

    /**
     * 显示隐私协议内容
     */
    public void showPolicy() {
        // startApp runs 3000 ms later unless onDestroy removes it first.
        handler.postDelayed(this::startApp, 3000);
        TextView tvPolicy = findViewById(R.id.policy);
        SpanUtils spanUtils = SpanUtils.with(tvPolicy);
        spanUtils.append((CharSequence) policyIntro);
        spanUtils.append((CharSequence) policy);
        // setUrl applies to the text appended just before it, so only the policy phrase becomes a
        // link.
        spanUtils.setUrl("https://policy.example/terms-and-privacy");
        // create() also sets the built text on tvPolicy.
        spanUtils.create();
    }

    public final void startApp() {
        // isStarting makes the launch happen once, even if startApp is called again.
        if (!isStarting) {
            isStarting = true;
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must replace BaseActivity's placeholder view before showPolicy looks up
        // R.id.policy.
        setContentView(R.layout.activity_launch);
        showPolicy();
        initExtras();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void initExtras() {

    }
}
