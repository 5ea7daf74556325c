/*
 * Checks that each menu button starts the screen it names and that Exit finishes the menu. Also
 * checks that the shared game state set by the expansion button goes back to base-game values when
 * the menu returns to the foreground.
 */
package com.bririza.emmanouil.spiritislandscorekeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTest {

    @Test
    public void menuOpensEveryScreenAndExits() {
        MainActivity main = menu();
        assertEquals("Spirit Island New Game", main.getTitle().toString());
        open(main, R.id.buttonBaseGame, SetupGameActivity.class);
        open(main, R.id.buttonBranchClaw, SetupGameActivity.class);
        open(main, R.id.buttonElements, ElementsActivity.class);
        open(main, R.id.buttonFaq, WebpageActivity.class);
        click(main, R.id.buttonExit);
        assertTrue(main.isFinishing());
    }

    @Test
    public void comingBackResetsBranchAndClaw() {
        // A controller is kept instead of using menu(), so the test can drive the activity's
        // lifecycle afterwards.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get(), R.id.buttonBranchClaw);
        assertTrue(MainActivity.spiritGame.IsBranchUsed());
        assertEquals(12, MainActivity.spiritGame.SpiritsNum);
        // Pausing and resuming mimics coming back to the menu; the expansion flag and the spirit
        // count must return to 10.
        controller.pause().resume();
        assertFalse(MainActivity.spiritGame.IsBranchUsed());
        assertEquals(10, MainActivity.spiritGame.SpiritsNum);
    }
}
