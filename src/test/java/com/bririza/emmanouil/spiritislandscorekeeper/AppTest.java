/*
 * Base class for the app's Robolectric tests, with one-line helpers to start the menu, tap a view,
 * follow the screen a tap starts, read texts and drawable ids, move seek bars and answer the
 * latest alert dialog. Each tap drains the main looper, so work the tap posted is done before the
 * next assertion. A reset before each test drops the database singleton.
 */
package com.bririza.emmanouil.spiritislandscorekeeper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Drives the app as a user does: from the launcher screen, through the views the layouts bind. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    // Each test has a new application and data folder, so the shared instance must not outlive it.
    @Before
    public void forgetDatabase() throws Exception {
        // Reflection reaches the private static field, and setting it to null makes the next
        // getInstance build a helper bound to this test's application.
        Field instance = DatabaseAccess.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static MainActivity menu() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs what the click posted to the main thread, so the caller sees its outcome.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view and returns the screen that it starts. */
    static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        click(from, id);
        // Robolectric records started intents instead of launching them; the test takes the next
        // one and fails if it names another class.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The screen is built from that same intent, so it sees whatever the tap sent.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int image(Activity activity, int id) {
        // Gives the resource id the drawable was loaded from, which tests compare with R.drawable
        // constants.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static int background(Activity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * Setting progress from code still calls the bar's change listener, with fromUser false.
     */
    static void slide(Activity activity, int id, int progress) {
        ((SeekBar) activity.findViewById(id)).setProgress(progress);
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /**
     * The button is a DialogInterface.BUTTON_ constant, and the looper is drained as in click.
     */
    static void answer(int button) {
        dialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }
}
