/*
 * Scoring screen for a finished game. Three seek bars set the cards, Dahan and blight counts, and
 * a confirmed Score tap turns them into points through the shared MainActivity.spiritGame. Win or
 * loss comes from the static SetupGameActivity.victory, which is set before this screen starts and
 * picks labels and the result background. onCreate resets the view with ReadyResults and loads the
 * stored high score into prevHighscore before the listeners are attached. Victory scores are
 * written to the database after they are shown, and a separately confirmed action deletes all
 * stored scores.
 */
package com.bririza.emmanouil.spiritislandscorekeeper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public class ResultsActivity extends AppCompatActivity {

    TextView dahanTxt, blightTxt, cardsTxt, points;
    ImageView highImg, calcImg;
    /**
     * Mirrors of the seek bar positions, kept current by the listeners; MakePoints reads these
     * fields instead of the bars.
     */
    public int dahanRemain=0, blightRemain=0, cardsRemain=0;
    /**
     * Baseline for the high-score badge, loaded once in onCreate and set to 0 when scores are
     * deleted.
     */
    public int prevHighscore=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results);
        setTitle("Scoring");

        dahanTxt = findViewById(R.id.textView8);
        blightTxt = findViewById(R.id.textView7);
        cardsTxt = findViewById(R.id.textView9);
        points = findViewById(R.id.textView10);
        highImg = findViewById(R.id.imageView11);
        calcImg = findViewById(R.id.imageView16);

        // ReadyResults needs the views bound above, and both calls finish before any seek bar
        // listener can fire.
        ReadyResults();
        ReadHighScoreDatabase();

        //Seek Bars
        SeekBar seekerCards = findViewById(R.id.seekBar);
        seekerCards.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // On a loss the label reads "Cards Out: n", on a win only the number, matching the
                // starting text ReadyResults wrote.
                if (!SetupGameActivity.victory) cardsTxt.setText("Cards Out: "+i);
                else cardsTxt.setText(""+i);
                cardsRemain=i;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        SeekBar seekerDahan = findViewById(R.id.seekBar3);
        seekerDahan.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                dahanTxt.setText(""+i);
                dahanRemain=i;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        SeekBar seekerBlight = findViewById(R.id.seekBar4);
        seekerBlight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                blightTxt.setText(""+i);
                blightRemain=i;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * MakePoints runs only on YES; the dialog is not cancelable, so the back key cannot dismiss it
     * without an answer.
     */
    public void CalcPoints(View v){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Warning");
        builder.setMessage("Are you sure you want to Score your Game?");
        builder.setCancelable(false);
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                MakePoints();
            }
        });
        builder.show();
    }

    /**
     * Puts the screen into its unscored state: counts at zero, points hidden with the calculator
     * image shown, badge hidden. It reads victory, so that flag must be set before this runs.
     */
    public void ReadyResults(){

        dahanRemain=0; blightRemain=0; cardsRemain=0;

        dahanTxt.setText("0");
        blightTxt.setText("0");
        cardsTxt.setText("0");
        if (!SetupGameActivity.victory) cardsTxt.setText("Cards Out: 0");
        points.setVisibility(View.INVISIBLE);

        // The points background shows whether the game was won, and it is chosen before any score
        // exists.
        if (SetupGameActivity.victory) points.setBackgroundResource(R.drawable.ic_finalvictory);
        else points.setBackgroundResource(R.drawable.ic_finaldefeat);
        points.setText("0");

        highImg.setVisibility(View.INVISIBLE);
        calcImg.setVisibility(View.VISIBLE);
    }

    /**
     * Modal notice whose single OK button only dismisses it.
     */
    private void MyMessage(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Each database call is bracketed by open and close. Setting prevHighscore to 0 means any
     * later victory scoring above 0 shows the badge.
     */
    public void DeleteDatabaseScores(){
        final DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        databaseAccess.DeleteScores();
        databaseAccess.close();
        prevHighscore=0;
    }

    /**
     * Deletion happens only after YES in a dialog the back key cannot dismiss.
     */
    public void DeleteHighScores(View v){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Wait...");
        builder.setMessage("Are you sure you want to Delete all HighScores?");
        builder.setCancelable(false);
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                DeleteDatabaseScores();
            }
        });
        builder.show();
    }

    /**
     * Read only here; inserts made later by MakePoints do not update prevHighscore.
     */
    public void ReadHighScoreDatabase(){
        final DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
        databaseAccess.open();
        prevHighscore = databaseAccess.getHighScore();
        databaseAccess.close();
    }

    public void MakePoints(){

        if (dahanRemain>=0 && blightRemain>=0 && cardsRemain>=0) {
            // Arguments go in the order cards, Dahan, blight, then the win flag; the result is
            // shown unchanged.
            int finalpoints = MainActivity.spiritGame.CalculatePoints(cardsRemain, dahanRemain, blightRemain, SetupGameActivity.victory);
            // Swaps the calculator image for the score, reversing what ReadyResults set up.
            points.setVisibility(View.VISIBLE);
            calcImg.setVisibility(View.INVISIBLE);
            points.setText("" + finalpoints);

            if (SetupGameActivity.victory) {

                // The new score is compared with the high score read in onCreate, or 0 once the
                // high scores are deleted. The comparison is strictly greater, so a tie does not
                // show the badge. The score is inserted only after the comparison, and only for
                // victories.
                if (finalpoints > prevHighscore) highImg.setVisibility(View.VISIBLE);

                // Only victories reach this insert; a defeat's score is shown but never stored.
                DatabaseAccess databaseAccess = DatabaseAccess.getInstance(this);
                databaseAccess.open();
                databaseAccess.InsertNewScore(finalpoints);
                databaseAccess.close();
            }
        }
    }

}
