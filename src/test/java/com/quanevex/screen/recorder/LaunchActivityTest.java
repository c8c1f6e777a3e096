/*
 * Checks the launch screen with Robolectric: setup shows the policy text, a delayed task then
 * starts MainActivity and finishes the screen, and tearing the screen down before the delay runs
 * out keeps MainActivity from starting. Main-looper time is advanced by hand so that each check
 * lands just before or just after the expected 3000 ms mark.
 */
package com.quanevex.screen.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.widget.TextView;

import com.beauty.magic.videoeditor.bestvideo.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void showsThePolicyThenGoesHomeAfterTheTimerAndNotBefore() {
        // The timer is posted while the activity is set up, somewhere between these two times.
        long before = SystemClock.uptimeMillis();
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        long after = SystemClock.uptimeMillis();
        TextView policy = launch.findViewById(R.id.policy);
        assertTrue(policy.getText().toString().contains(launch.policy));

        // idleMainLooper takes a relative amount, so subtracting the current uptime gives the
        // absolute target before + 2999. For example, with before at 100 and the post at 104, the
        // task is due at 3104 but the clock stops at 3099.
        ShadowLooper.idleMainLooper(before + 2999 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(shadowOf(launch).getNextStartedActivity());

        // The clock now reaches after + 3000, which is at or past the due time of any post made
        // between before and after.
        ShadowLooper.idleMainLooper(after + 3000 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        Intent home = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void leavingBeforeTheTimerDoesNotGoHome() {
        ActivityController<LaunchActivity> controller =
                Robolectric.buildActivity(LaunchActivity.class).setup();
        controller.pause().stop().destroy();

        // Three seconds pass after the activity is destroyed, and no start may have been recorded.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
