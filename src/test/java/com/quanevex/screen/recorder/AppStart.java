package com.quanevex.screen.recorder;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import materials.MaterialsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start with Robolectric as its host: RecorderApplication and LaunchActivity are
 * created, the 3-second timer passes, and each screen reached is printed with the texts it shows.
 * Run it with the README's start command; the test suite leaves it out (its name is no test's).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private MaterialsServer materials;

    /** The materials stand-in, with the app's hosts pointed at it. */
    @Before
    public void startMaterials() throws Exception {
        materials = MaterialsServer.start(MaterialsServer.defaultLibrary());
        materials.pointHostsHere();
        System.out.println("== materials stand-in on 127.0.0.1:" + materials.port());
    }

    @After
    public void stopMaterials() {
        materials.stop();
    }

    @Test
    public void start() {
        Activity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        print(screen);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null) {
            screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
            print(screen);
            next = shadowOf(screen).getNextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
