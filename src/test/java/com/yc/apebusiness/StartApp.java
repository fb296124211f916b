package com.yc.apebusiness;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way a launcher would, against the backend replacement (started in-process):
 * grants the permissions the app asks for, follows Splash to MainActivity, prints the texts on
 * screen and writes a screenshot.
 * Run: mvn -q test -Dtest=StartApp   (excluded from the default test run)
 * Another activity: mvn -q test -Dtest=StartApp -Dactivity=com.yc.apebusiness.ui.hierarchy.user.activity.LoginActivity
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        String className = System.getProperty("activity", "");
        Intent intent = className.isEmpty() ? null : new Intent().setClassName(RuntimeEnvironment.getApplication(), className);
        Activity activity = Backend.launch(intent);
        Backend.idleUntil(() -> false, 100);

        System.out.println("=== showing " + activity.getClass().getName() + " (application " + activity.getApplication().getClass().getName() + ")");
        printTexts(activity.getWindow().getDecorView());
        File png = Screenshots.save(activity, "start-app");
        System.out.println("=== screenshot " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                String id = view.getId() == View.NO_ID ? "" : "#" + view.getResources().getResourceEntryName(view.getId()) + " ";
                System.out.println("  " + view.getClass().getSimpleName() + " " + id + "\"" + text + "\"");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
