/*
 * Game setup screen. Arrow handlers cycle each of four spirit slots, the adversary nation with its
 * level seek bar, the scenario and the map type, and they write the choices into the shared
 * MainActivity.spiritGame and update the labels. PrepareData must run first, because it binds
 * every view and sets all slots, the nation and the scenario to their "none" values. Victory or
 * Defeat counts the chosen spirits through GatherData, stores the outcome in the static victory
 * flag that ResultsActivity reads, opens the results screen and closes this one.
 */
package com.bririza.emmanouil.spiritislandscorekeeper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Each of the 4 player slots holds a spirit index from 0 to SpiritsNum. SpiritsNum means an empty
 * slot and may appear in several slots at once. currNation runs from 0 to NationsNum, where
 * NationsNum means no adversary. currScenario runs from 0 to ScenariosNum.
 */
public class SetupGameActivity extends AppCompatActivity {

    /**
     * These zeros never show; PrepareData sets every slot to SpiritsNum before any handler can
     * run.
     */
    public int[] currSpirits = {0,0,0,0};
    public final int maxPlayers = 4;
    public int currNation = 0;
    public int currScenario = 0;
    public int currLevel = 0;
    /**
     * Static so ResultsActivity can read the outcome directly; PrepareData resets it to false for
     * each new setup.
     */
    public static boolean victory = false;

    TextView player1,player2,player3,player4,nationText,scenarioText;
    ImageView mapImg, nationImg;
    SeekBar seeker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_game);
        setTitle("Game Setup");

        PrepareData();
    }

    // Set all controls & start setup data
    public void PrepareData() {

        // Every view field is bound here, so all handlers below depend on PrepareData having run.
        nationImg = findViewById(R.id.imageView13);
        nationImg.setImageResource(R.drawable.ic_zeronation);

        player1 = findViewById(R.id.textView);
        player2 = findViewById(R.id.textView3);
        player3 = findViewById(R.id.textView2);
        player4 = findViewById(R.id.textView5);

        nationText = findViewById(R.id.textView4);
        scenarioText = findViewById(R.id.textView6);

        mapImg = findViewById(R.id.imageView12);
        mapImg.setImageResource(R.drawable.ic_geography);

        // All four slots start empty, which is why the duplicate checks below skip the empty
        // value.
        currSpirits[0]=MainActivity.spiritGame.SpiritsNum; currSpirits[1]=MainActivity.spiritGame.SpiritsNum; currSpirits[2]=MainActivity.spiritGame.SpiritsNum; currSpirits[3]=MainActivity.spiritGame.SpiritsNum;
        player1.setText(MainActivity.spiritGame.SpiritName(currSpirits[0]));
        player2.setText(MainActivity.spiritGame.SpiritName(currSpirits[1]));
        player3.setText(MainActivity.spiritGame.SpiritName(currSpirits[2]));
        player4.setText(MainActivity.spiritGame.SpiritName(currSpirits[3]));

        // Starts with no adversary, and the level seek bar stays hidden to match.
        currNation=MainActivity.spiritGame.NationsNum;
        nationText.setText(MainActivity.spiritGame.NationName(currNation));

        currScenario=MainActivity.spiritGame.ScenariosNum;
        scenarioText.setText(MainActivity.spiritGame.ScenarioName(currScenario));

        currLevel=0;
        victory=false;

        seeker = findViewById(R.id.seekBar2);
        seeker.setVisibility(View.INVISIBLE);
        // Each move stores the level and passes it to ChangeLevel, which ignores it while no
        // adversary is chosen.
        seeker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                currLevel=i;
                ChangeLevel(currLevel);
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
     * Calls UseGeoMap, then reads IsGeoMap back to pick the image, so the picture follows the
     * state spiritGame holds after the call.
     */
    public void ClickMap(View v) {
        MainActivity.spiritGame.UseGeoMap();
        if (MainActivity.spiritGame.IsGeoMap()) mapImg.setImageResource(R.drawable.ic_geography);
        else mapImg.setImageResource(R.drawable.ic_canonical);
    }

    public void DecreaseSpirit(View v) {

        // An unmatched id falls back to the first slot.
        int whichArrow=0;

        switch (v.getId()){
            case R.id.decrs1: whichArrow=0; break;
            case R.id.decrs2: whichArrow=1; break;
            case R.id.decrs3: whichArrow=2; break;
            case R.id.decrs4: whichArrow=3; break;
        }

        currSpirits[whichArrow]--;

        // Steps down past spirits held by other slots. The empty value is exempt from the check,
        // and the loop stops once the value is free or falls below 0. Example: with slots
        // {3,2,1,empty}, decreasing slot 0 tries 2 and 1, both taken, and stops at 0.
        boolean spiritSelected=true;

        while (spiritSelected) {
            spiritSelected = false;
            if (currSpirits[whichArrow] < MainActivity.spiritGame.SpiritsNum) {
                for (int i = 0; i < maxPlayers; i++) {
                    if (currSpirits[whichArrow] == currSpirits[i] && whichArrow != i) {
                        spiritSelected = true;
                        currSpirits[whichArrow]--;
                        break;
                    } //if
                }//for
            }//if
        }//while

        // Below spirit 0 the slot becomes empty rather than the top spirit; the next decrease then
        // starts from SpiritsNum minus 1.
        if (currSpirits[whichArrow]<0) currSpirits[whichArrow]=MainActivity.spiritGame.SpiritsNum;

        // All four labels are refreshed, though only one slot changed.
        player1.setText(MainActivity.spiritGame.SpiritName(currSpirits[0]));
        player2.setText(MainActivity.spiritGame.SpiritName(currSpirits[1]));
        player3.setText(MainActivity.spiritGame.SpiritName(currSpirits[2]));
        player4.setText(MainActivity.spiritGame.SpiritName(currSpirits[3]));

    }

    public void IncreaseSpirit(View v) {

        int whichArrow=0;

        switch (v.getId()){
            case R.id.incrs1: whichArrow=0; break;
            case R.id.incrs2: whichArrow=1; break;
            case R.id.incrs3: whichArrow=2; break;
            case R.id.incrs4: whichArrow=3; break;
        }

        currSpirits[whichArrow]++;

        // Past the empty value the slot wraps to spirit 0.
        if (currSpirits[whichArrow] > MainActivity.spiritGame.SpiritsNum) currSpirits[whichArrow]=0;

        boolean spiritSelected=true;

        // Steps up past taken spirits. Reaching SpiritsNum ends the loop, because the empty value
        // may be shared, so no wrap is needed afterward. Example: from SpiritsNum minus 2, with
        // SpiritsNum minus 1 held elsewhere, the slot becomes empty.
        while (spiritSelected) {
            spiritSelected = false;
            if (currSpirits[whichArrow] < MainActivity.spiritGame.SpiritsNum) {
                //if exists in other places inc
                for (int i = 0; i < maxPlayers; i++) {
                    if (currSpirits[whichArrow] == currSpirits[i] && whichArrow != i) {
                        spiritSelected = true;
                        currSpirits[whichArrow]++;
                        break;
                    } //if
                }//for
            }//if
        }//while

        player1.setText(MainActivity.spiritGame.SpiritName(currSpirits[0]));
        player2.setText(MainActivity.spiritGame.SpiritName(currSpirits[1]));
        player3.setText(MainActivity.spiritGame.SpiritName(currSpirits[2]));
        player4.setText(MainActivity.spiritGame.SpiritName(currSpirits[3]));

    }

    /**
     * Indexes 0 to 2 each have their own flag, and 3 has one only when IsBranchUsed is true; every
     * other value, NationsNum included, shows the neutral image.
     */
    public void SetFlag(int flag){

        if (flag==0) nationImg.setImageResource(R.drawable.ic_prussia);
        else if (flag==1) nationImg.setImageResource(R.drawable.ic_england);
        else if (flag==2) nationImg.setImageResource(R.drawable.ic_sweden);
        else {
            if (flag==3 && MainActivity.spiritGame.IsBranchUsed())
                nationImg.setImageResource(R.drawable.ic_france);
            else
              nationImg.setImageResource(R.drawable.ic_zeronation);
        }

    }

    public void DecreaseNation(View v) {
        // Wraps from 0 to NationsNum, meaning no adversary.
        currNation--;
        if (currNation<0) currNation=MainActivity.spiritGame.NationsNum;
        SetFlag(currNation);
        // Changing the nation resets both the bar and spiritGame's level to 0, so a level never
        // carries over to another nation. The label is written afterward, because setProgress may
        // already have fired the listener and ChangeLevel.
        seeker.setProgress(0);
        MainActivity.spiritGame.SetAdversaryLevel(0);
        if (currNation==MainActivity.spiritGame.NationsNum) {
            seeker.setVisibility(View.INVISIBLE);
            nationText.setText(MainActivity.spiritGame.NationName(currNation));
        }
        else {
            seeker.setVisibility(View.VISIBLE);
            nationText.setText(MainActivity.spiritGame.NationName(currNation) + " (Base Level)");
        }
    }

    public void IncreaseNation(View v) {
        currNation++;
        // Wraps past NationsNum back to the first nation, 0.
        if (currNation>MainActivity.spiritGame.NationsNum) currNation=0;
        SetFlag(currNation);
        seeker.setProgress(0);
        MainActivity.spiritGame.SetAdversaryLevel(0);
        if (currNation==MainActivity.spiritGame.NationsNum) {
            seeker.setVisibility(View.INVISIBLE);
            nationText.setText(MainActivity.spiritGame.NationName(currNation));
        }
        else {
            seeker.setVisibility(View.VISIBLE);
            nationText.setText(MainActivity.spiritGame.NationName(currNation) + " (Base Level)");
        }
    }

    /**
     * Does nothing while no adversary is selected. Otherwise level 0 reads "(Base Level)" and
     * level 3, for example, reads "(Level 3)".
     */
    public void ChangeLevel(int newlevel) {
        if (currNation!=MainActivity.spiritGame.NationsNum) {
            MainActivity.spiritGame.SetAdversaryLevel(newlevel);
            if (newlevel==0) nationText.setText(MainActivity.spiritGame.NationName(currNation) + " (Base Level)");
            else nationText.setText(MainActivity.spiritGame.NationName(currNation) + " (Level "+newlevel+")");
        }
    }

    public void DecreaseScenario(View v) {
        currScenario--;
        // The scenario wraps both ways between 0 and ScenariosNum.
        if (currScenario<0) currScenario=MainActivity.spiritGame.ScenariosNum;
        scenarioText.setText(MainActivity.spiritGame.ScenarioName(currScenario));
    }

    public void IncreaseScenario(View v) {
        currScenario++;
        if (currScenario>MainActivity.spiritGame.ScenariosNum) currScenario=0;
        scenarioText.setText(MainActivity.spiritGame.ScenarioName(currScenario));
    }

    /**
     * Counts the non-empty slots. With none chosen it returns -1 and leaves spiritGame untouched;
     * otherwise it passes the count, 1 to 4, to SpiritsPlaying and returns 0.
     */
    public int GatherData() {

        int howmanyspirits=0;

        for (int i=0; i<maxPlayers; i++) {
            if (currSpirits[i]<MainActivity.spiritGame.SpiritsNum) howmanyspirits++;
        }

        if (howmanyspirits==0) return -1;
        else {
            MainActivity.spiritGame.SpiritsPlaying(howmanyspirits);
        }

        return 0;
    }

    public void Victory(View v) {
        if (GatherData()==-1) MyMessage("Error","Please select at least one Spirit");
        else {
            // The flag is set before the results screen starts, because that screen reads it in
            // onCreate. finish removes setup, so going back from the results screen does not
            // return here.
            victory=true;
            Intent intent = new Intent(this, ResultsActivity.class);
            startActivity(intent);
            finish();
        }
    }

    public void Defeat(View v) {
        if (GatherData()==-1) MyMessage("Error","Please select at least one Spirit");
        else {
            // Same flow as Victory, but the flag is false, so the results screen shows the defeat
            // background and the "Cards Out" label.
            victory=false;
            Intent intent = new Intent(this, ResultsActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Modal notice with one OK button; here it reports that no spirit was chosen.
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

}
