package com.quanevex.screen.recorder;


import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_RjinfUnhpjwFhynanyd;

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
 * With -Dedit=FUNCTION (a grid function such as EFFECT, or "new" for New edit) it goes on as a
 * user would: the device holds two photos and a video (EditorRoute), the home's entry is tapped,
 * storage is allowed, every item of the picker's "All" tab is selected and Next opens the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static final String EDIT = System.getProperty("edit");

    private MaterialsServer materials;

    /** The materials stand-in, with the app's hosts pointed at it. */
    @Before
    public void startMaterials() throws Exception {
        materials = MaterialsServer.start(MaterialsServer.defaultLibrary());
        materials.pointHostsHere();
        System.out.println("== materials stand-in on 127.0.0.1:" + materials.port());
        if (EDIT != null) {
            EditorRoute device = new EditorRoute();
            device.addPhoto("Camera", "photo1.png", Color.RED);
            device.addPhoto("Camera", "photo2.png", Color.BLUE);
            device.addVideo("Camera", "video1.mp4", 5000);
        }
    }

    @After
    public void stopMaterials() {
        materials.stop();
    }

    @Test
    public void start() throws InterruptedException {
        Activity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        print(screen);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = EditorRoute.nextScreen(screen);
        while (next != null) {
            screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
            print(screen);
            if (EDIT != null) {
                act(screen);
            }
            next = EditorRoute.nextScreen(screen);
        }
    }

    /** The user's part on the way to the editor. */
    private static void act(Activity screen) throws InterruptedException {
        if (screen instanceof MainActivity) {
            if ("new".equals(EDIT)) {
                screen.findViewById(R.id.main_new).performClick();
            } else {
                RecyclerView grid = screen.findViewById(R.id.main_functions);
                grid.getChildAt(MainFuncAdapter.MAINFUNC.valueOf(EDIT).ordinal()).performClick();
            }
            EditorRoute.answerStorage((MainActivity) screen, true);
        } else if (screen instanceof Recorder_em_RjinfUnhpjwFhynanyd) {
            Recorder_em_RjinfUnhpjwFhynanyd picker = (Recorder_em_RjinfUnhpjwFhynanyd) screen;
            EditorRoute.awaitScan(picker);
            picker.findViewById(R.id.record_em_fqqHtsyfnsjw).performClick();
            ShadowLooper.idleMainLooper();
            for (ViewGroup row : EditorRoute.rowsOf(picker, picker.thirdMediaAdapter)) {
                row.findViewById(R.id.record_em_nrlAnjb).performClick();
            }
            print(picker);
            picker.nextButton.performClick();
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
