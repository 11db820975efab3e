/*
 * Finds every activity in the app's package that answers a MAIN intent with the LAUNCHER category,
 * starts each one through Robolectric with that same intent, and prints the text of each visible
 * TextView in its window, walking the view tree depth first from the decor view.
 */
package com.telterix.testyourskills;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would, in Robolectric: each MAIN/LAUNCHER activity of the manifest,
 * printing the texts that its screen shows. Not part of the test suite; the README runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherExample {

    @Test
    public void launch() throws Exception {
        // setPackage limits the query to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0)) {
            Class<? extends Activity> start =
                    Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            System.out.println("== " + info.activityInfo.name);
            // setup takes the activity through create, start, resume and visible, so its window is
            // shown before the walk begins.
            print(Robolectric.buildActivity(start, main).setup().get().getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // A hidden view, or one with no on-screen area, is skipped together with everything under
        // it.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
