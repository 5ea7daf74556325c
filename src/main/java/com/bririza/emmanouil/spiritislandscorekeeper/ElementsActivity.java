/*
 * Tracks eight element counters on one screen. onCreate loads the layout, then ReadyTexts binds
 * each counter to its TextView and sets it to zero. ElementClicked cycles one counter from 0
 * through 6 and back to 0, and ClearAllElements zeroes every counter. The elements array and
 * textList share indexes, so ReadyTexts must run before any click handler touches textList.
 */
package com.bririza.emmanouil.spiritislandscorekeeper;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ElementsActivity extends AppCompatActivity {

    /**
     * ReadyTexts clears this list before refilling, so index i always matches elements[i] for the
     * views currently on screen.
     */
    public List<TextView> textList = new ArrayList<TextView>();
    /**
     * One counter per element, indexed 0 to 7; maxElements takes its size from this array.
     */
    Integer [] elements = {0,0,0,0,0,0,0,0};
    public int maxElements = elements.length;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elements);
        setTitle("Elements Tracker");
        ReadyTexts();

    }

    public void ReadyTexts() {

        textList.clear();

        for (int i=0; i<maxElements; i++)
        {
            // Views are found by name, element1 to element8, so the layout ids must follow that
            // pattern for index i to reach the right view.
            String textid = "element"+(i+1);
            int resID = getResources().getIdentifier(textid, "id", getPackageName());
            elements[i]=0;
            textList.add(findViewById(resID));
            textList.get(i).setText(""+elements[i]);
        }


    }

    public void ClearAllElements(View v) {
        for (int i=0; i<maxElements; i++){
            elements[i]=0;
            textList.get(i).setText("0");
        }
    }

    public void ElementClicked(View v) {
        // An id that matches no case leaves 0, so such a click bumps the first counter.
        int whichElement=0;
        switch (v.getId()) {
            case R.id.elemimg8: whichElement=7; break;
            case R.id.elemimg6: whichElement=5; break;
            case R.id.elemimg7: whichElement=6; break;
            case R.id.elemimg5: whichElement=4; break;
            case R.id.elemimg4: whichElement=3; break;
            case R.id.elemimg3: whichElement=2; break;
            case R.id.elemimg2: whichElement=1; break;
            case R.id.elemimg1: whichElement=0; break;
        }

        elements[whichElement]++;
        // Counters wrap after 6: a counter at 6 becomes 7 here, then resets to 0.
        if (elements[whichElement]>6) elements[whichElement]=0;
        textList.get(whichElement).setText(""+elements[whichElement]);
    }


}
