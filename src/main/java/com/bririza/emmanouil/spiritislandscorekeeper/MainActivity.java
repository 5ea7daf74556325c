/*
 * Main menu of the app. It opens the setup, elements and web page screens, and it owns the static
 * spiritGame that the setup and results screens read and change. onResume resets that shared
 * state, so every new game starts from ResetData's values.
 */
package com.bririza.emmanouil.spiritislandscorekeeper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class MainActivity extends AppCompatActivity {

    /**
     * Static so SetupGameActivity and ResultsActivity can use the same game state without passing
     * it along.
     */
    public static SpiritElements spiritGame = new SpiritElements();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTitle("Spirit Island New Game");


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the menu comes back into view, so a finished or abandoned game's settings
        // are reset before the next one.
        spiritGame.ResetData();
    }

    public void OpenFaq(View view) {
        Intent next = new Intent(this, WebpageActivity.class);
        startActivity(next);
    }

    // Move to Setup Screen
    public void PlayBaseGame(View view){
        Intent intent = new Intent(this, SetupGameActivity.class);
        startActivity(intent);
    }

    public void OpenElements(View view) {
        Intent intent = new Intent(this, ElementsActivity.class);
        startActivity(intent);
    }

    public void PlayBaseAndBranch(View view){
        // Called after onResume's reset and before setup opens, so this choice applies to the game
        // about to be set up.
        spiritGame.UseBranchClaw();
        Intent intent = new Intent(this, SetupGameActivity.class);
        startActivity(intent);
    }

    public void ExitMyApp(View view) {
        finish();
    }

}
