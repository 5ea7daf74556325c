/*
 * Starts whatever launcher activity the manifest declares, without naming its class in advance.
 * Prints its title and the text of every TextView on screen to standard output. It asserts
 * nothing, so it passes whenever the launcher screen can start.
 */
package com.bririza.emmanouil.spiritislandscorekeeper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here, from the manifest's launcher activity and
 * prints what the screen shows: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The package manager resolves the launcher intent from the manifest; its component names
        // the activity class, which is then loaded by reflection.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println(launcher.getSimpleName() + ": " + screen.getTitle());
        show(screen.findViewById(android.R.id.content));
    }

    private static void show(View view) {
        // A depth-first walk: each TextView prints its text and each ViewGroup recurses into its
        // children in order; Buttons print too, being TextViews.
        if (view instanceof TextView) System.out.println("  [" + ((TextView) view).getText() + "]");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) show(((ViewGroup) view).getChildAt(i));
        }
    }
}
