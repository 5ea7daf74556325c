/*
 * Plays whole games from the menu through setup to the results screen. The tests check the score
 * shown, its background, the new-record marker and what reaches the high-score table. The last
 * test calls the scoring object directly to pin down how adversary level, scenario, map and
 * expansion add up. Shared helpers build one fixed game of difficulty 11 and fill in the
 * end-of-game sliders.
 */
package com.bririza.emmanouil.spiritislandscorekeeper;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ResultsActivityTest extends AppTest {

    /**
     * A base game with two spirits against Brandenburg-Prussia at level 2 (difficulty 4), in Dahan
     * Insurrection (4), on the geographic map (+3): difficulty 11. It ends with Victory or Defeat.
     */
    static ResultsActivity endGame(int result) {
        SetupGameActivity setup = SetupGameActivityTest.setup(R.id.buttonBaseGame);
        // Each tap fills one spirit slot, giving two spirits.
        click(setup, R.id.incrs1);
        click(setup, R.id.incrs2);
        // One step forward from the opening No Adversary entry selects Brandenburg-Prussia.
        click(setup, R.id.increaseNation);
        slide(setup, R.id.seekBar2, 2);
        for (int i = 0; i < 4; i++) click(setup, R.id.increaseScenario);
        return open(setup, result, ResultsActivity.class);
    }

    /**
     * Ends the game, sets cards, Dahan and blight on the sliders, then confirms the calculation
     * dialog. The positive answer shows the score, and after a victory it also stores it.
     */
    static ResultsActivity score(int result, int cards, int dahan, int blight) {
        ResultsActivity results = endGame(result);
        slide(results, R.id.seekBar, cards);
        slide(results, R.id.seekBar3, dahan);
        slide(results, R.id.seekBar4, blight);
        click(results, R.id.buttonCalculate);
        answer(DialogInterface.BUTTON_POSITIVE);
        return results;
    }

    static int highScore() {
        // Opened and closed around the read, since DatabaseAccess needs open before any query.
        DatabaseAccess scores = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        scores.open();
        int high = scores.getHighScore();
        scores.close();
        return high;
    }

    static int visibility(ResultsActivity results, int id) {
        return results.findViewById(id).getVisibility();
    }

    @Test
    public void defeatIsScoredByTheDefeatRuleOnTheDefeatBackground() {
        ResultsActivity results = endGame(R.id.buttonDefeat);
        slide(results, R.id.seekBar, 3);
        assertEquals("Cards Out: 3", text(results, R.id.textView9));
        slide(results, R.id.seekBar3, 10);
        slide(results, R.id.seekBar4, 4);
        click(results, R.id.buttonCalculate);
        // Declining the dialog must leave the score hidden; only the positive answer shows it.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(View.INVISIBLE, visibility(results, R.id.textView10));
        click(results, R.id.buttonCalculate);
        answer(DialogInterface.BUTTON_POSITIVE);
        // 11 * 2 + 3 + 10 / 2 - 4 / 2
        assertEquals("28", text(results, R.id.textView10));
        assertEquals(View.VISIBLE, visibility(results, R.id.textView10));
        // After a defeat, imageView16 stays hidden.
        assertEquals(View.INVISIBLE, visibility(results, R.id.imageView16));
        assertEquals(R.drawable.ic_finaldefeat, background(results, R.id.textView10));
    }

    @Test
    public void victoriesKeepTheHighScoreUntilItIsDeleted() {
        // A defeat is scored but never stored, so the table stays empty and reads 0.
        assertEquals("28", text(score(R.id.buttonDefeat, 3, 10, 4), R.id.textView10));
        assertEquals(0, highScore());

        ResultsActivity best = score(R.id.buttonVictory, 3, 10, 4);
        // 10 + 11 * 5 + 3 * 2 + 10 / 2 - 4 / 2
        assertEquals("74", text(best, R.id.textView10));
        assertEquals(R.drawable.ic_finalvictory, background(best, R.id.textView10));
        // imageView11 shows for a victory that beats the saved scores and stays hidden for a lower
        // one.
        assertEquals(View.VISIBLE, visibility(best, R.id.imageView11));
        assertEquals(74, highScore());

        ResultsActivity lower = score(R.id.buttonVictory, 0, 0, 0);
        // With no cards, Dahan or blight, only 10 + 11 * 5 = 65 is left.
        assertEquals("65", text(lower, R.id.textView10));
        assertEquals(View.INVISIBLE, visibility(lower, R.id.imageView11));
        // MAX still gives 74 whether or not the 65 was stored.
        assertEquals(74, highScore());

        // Delete asks first: the negative answer keeps the scores, and the positive one empties
        // the table.
        click(lower, R.id.buttonDeleteHighScores);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(74, highScore());
        click(lower, R.id.buttonDeleteHighScores);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, highScore());
    }

    @Test
    public void franceAtLevelFourIsHarderThanAtLevelThree() {
        SetupGameActivity setup = SetupGameActivityTest.setup(R.id.buttonBranchClaw);
        click(setup, R.id.incrs1);
        // Stepping back from the opening No Adversary entry wraps to France, the last adversary
        // with the expansion.
        click(setup, R.id.decreaseNation);
        slide(setup, R.id.seekBar2, 4);
        ResultsActivity results = open(setup, R.id.buttonDefeat, ResultsActivity.class);
        // No cards, Dahan or blight are set, so the defeat score is just twice the difficulty.
        click(results, R.id.buttonCalculate);
        answer(DialogInterface.BUTTON_POSITIVE);
        // France at level 4 (8) on the geographic map with Branch & Claw (+1): 2 * 9
        assertEquals("18", text(results, R.id.textView10));
    }

    @Test
    public void difficultiesMapBonusAndSharesFollowTheRules() {
        SpiritElements game = new SpiritElements();
        game.ResetData();
        // Three spirits make the Dahan and blight shares divide by three, with integer division.
        game.SpiritsPlaying(3);
        game.NationName(0);
        game.SetAdversaryLevel(2);
        // Geographic map without Branch & Claw: 2 * (4 + 3) + 10 / 3 - 4 / 3
        assertEquals(16, game.CalculatePoints(0, 10, 4, false));
        // UseGeoMap toggles the map: this first call turns the geographic map off, dropping its +3
        // and leaving 2 * 4 = 8.
        game.UseGeoMap();
        assertEquals(8, game.CalculatePoints(0, 0, 0, false));
        // With the expansion set, the second toggle turns the map back on, now worth only +1: 2 *
        // (4 + 1) = 10.
        game.UseBranchClaw();
        game.UseGeoMap();
        assertEquals(10, game.CalculatePoints(0, 0, 0, false));
        // Scenario 2 adds 3: 2 * (4 + 1 + 3) = 16.
        game.ScenarioName(2);
        assertEquals(16, game.CalculatePoints(0, 0, 0, false));
        // Choosing no adversary and no scenario afterwards leaves only the map: 2 * 1
        game.NationName(4);
        game.ScenarioName(8);
        assertEquals(2, game.CalculatePoints(0, 0, 0, false));
    }
}
