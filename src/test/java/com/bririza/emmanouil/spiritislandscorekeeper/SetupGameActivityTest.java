/*
 * Checks the setup screen reached from either menu button: how its arrows step through spirits,
 * adversaries and scenarios, and how the adversary flag and level bar follow the choice. It also
 * checks that the map image toggles and that a game can end only once a spirit is chosen. The
 * cycle helper counts the entries an arrow passes before the text wraps back to where it started.
 */
package com.bririza.emmanouil.spiritislandscorekeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SetupGameActivityTest extends AppTest {

    static SetupGameActivity setup(int menuButton) {
        return open(menu(), menuButton, SetupGameActivity.class);
    }

    /** Taps the arrow until the text comes back to where it began, collecting what it showed. */
    static List<String> cycle(SetupGameActivity setup, int arrow, int textView) {
        List<String> shown = new ArrayList<>();
        String start = text(setup, textView);
        // The do-while taps before the first comparison, so the starting text is reached last,
        // ends the list and counts once, making the size the number of entries. An arrow that
        // never comes back to its start would keep this loop running.
        do {
            click(setup, arrow);
            shown.add(text(setup, textView));
        } while (!text(setup, textView).equals(start));
        return shown;
    }

    @Test
    public void branchAndClawOffersTwelveSpiritsWhereTheBaseGameOffersTen() {
        // Ten base spirits plus the No Spirit entry make 11 stops.
        assertEquals(11, cycle(setup(R.id.buttonBaseGame), R.id.incrs1, R.id.textView).size());
        List<String> spirits = cycle(setup(R.id.buttonBranchClaw), R.id.incrs4, R.id.textView5);
        // The expansion adds two spirits, giving 13 entries; slot 4 starts empty, so the last
        // entry, the start itself, is No Spirit.
        assertEquals(13, spirits.size());
        assertEquals("SHARP FANGS BEHIND THE LEAVES", spirits.get(11));
        assertEquals("*** No Spirit ***", spirits.get(12));
    }

    @Test
    public void arrowsSkipASpiritAnotherSlotHolds() {
        SetupGameActivity setup = setup(R.id.buttonBaseGame);
        // Slot 2 takes the first spirit.
        click(setup, R.id.incrs2);
        assertEquals("RIVER SURGES IN SUNLIGHT", text(setup, R.id.textView3));
        // Slot 1 skips the spirit that slot 2 holds and lands on the next one.
        click(setup, R.id.incrs1);
        assertEquals("LIGHTNING'S SWIFT STRIKE", text(setup, R.id.textView));
        // Going back also skips the held spirit and returns to No Spirit.
        click(setup, R.id.decrs1);
        assertEquals("*** No Spirit ***", text(setup, R.id.textView));
        // Stepping slot 3 back from No Spirit wraps to the last base spirit, and stepping forward
        // wraps back.
        click(setup, R.id.decrs3);
        assertEquals("SERPENT SLUMBERING BENEATH THE ISLAND", text(setup, R.id.textView2));
        click(setup, R.id.incrs3);
        assertEquals("*** No Spirit ***", text(setup, R.id.textView2));
    }

    @Test
    public void nationsFlagsAndLevels() {
        SetupGameActivity base = setup(R.id.buttonBaseGame);
        View level = base.findViewById(R.id.seekBar2);
        // The screen opens with no adversary chosen, so the level bar starts hidden.
        assertEquals(View.INVISIBLE, level.getVisibility());
        // The base game cycles through four adversary entries, No Adversary included; the
        // expansion adds France.
        assertEquals(4, cycle(base, R.id.increaseNation, R.id.textView4).size());

        SetupGameActivity branch = setup(R.id.buttonBranchClaw);
        click(branch, R.id.decreaseNation);
        assertEquals("THE KINGDOM OF FRANCE (Base Level)", text(branch, R.id.textView4));
        assertEquals(R.drawable.ic_france, image(branch, R.id.imageView13));
        level = branch.findViewById(R.id.seekBar2);
        assertEquals(View.VISIBLE, level.getVisibility());
        // Moving the bar rewrites the adversary text with the level.
        slide(branch, R.id.seekBar2, 6);
        assertEquals("THE KINGDOM OF FRANCE (Level 6)", text(branch, R.id.textView4));
        click(branch, R.id.increaseNation);
        assertEquals("*** No Adversary ***", text(branch, R.id.textView4));
        assertEquals(R.drawable.ic_zeronation, image(branch, R.id.imageView13));
        // Choosing no adversary hides the bar again.
        assertEquals(View.INVISIBLE, level.getVisibility());
        click(branch, R.id.increaseNation);
        assertEquals("THE KINGDOM OF BRANDENBURG-PRUSSIA (Base Level)", text(branch, R.id.textView4));
        assertEquals(R.drawable.ic_prussia, image(branch, R.id.imageView13));
        // Changing the adversary resets the stored level from 6 to 0, the base level.
        assertEquals(0, MainActivity.spiritGame.selectedLevel);
    }

    @Test
    public void scenariosAndMap() {
        // Five scenario entries in the base game; the expansion run below shows nine.
        assertEquals(5, cycle(setup(R.id.buttonBaseGame), R.id.increaseScenario, R.id.textView6).size());
        SetupGameActivity setup = setup(R.id.buttonBranchClaw);
        List<String> scenarios = cycle(setup, R.id.decreaseScenario, R.id.textView6);
        assertEquals(9, scenarios.size());
        assertEquals("WARD THE SHORES", scenarios.get(0));
        // The map starts geographic, and each tap on its image flips between the two maps.
        assertEquals(R.drawable.ic_geography, image(setup, R.id.imageView12));
        click(setup, R.id.imageView12);
        assertEquals(R.drawable.ic_canonical, image(setup, R.id.imageView12));
        click(setup, R.id.imageView12);
        assertEquals(R.drawable.ic_geography, image(setup, R.id.imageView12));
    }

    @Test
    public void endingAGameNeedsASpirit() {
        SetupGameActivity setup = setup(R.id.buttonBaseGame);
        // With every slot empty, ending the game shows an error dialog and starts nothing.
        click(setup, R.id.buttonVictory);
        assertEquals("Error", shadowOf(dialog()).getTitle().toString());
        assertEquals("Please select at least one Spirit", shadowOf(dialog()).getMessage().toString());
        assertNull(shadowOf(setup).getNextStartedActivity());
        click(setup, R.id.incrs4);
        open(setup, R.id.buttonDefeat, ResultsActivity.class);
        // After starting the results screen, setup finishes itself.
        assertTrue(setup.isFinishing());
    }
}
