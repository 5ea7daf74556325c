/*
 * Keeps the setup of one game and turns it into a score. Index lookups return display names.
 * NationName and ScenarioName also record the chosen index, while SetAdversaryLevel and
 * SpiritsPlaying record the rest. CalculatePoints first calls ReadyOverallDifficulty to rebuild
 * the difficulty from those choices, then applies the scoring formula. NationsNum, ScenariosNum
 * and SpiritsNum bound which indexes count as valid: ResetData lowers them and UseBranchClaw
 * raises them again. spiritsPlaying and BranchClawUsed are static, so every instance shares them.
 */
package com.bririza.emmanouil.spiritislandscorekeeper;

public class SpiritElements {

    
    /**
     * Shared by all instances. CalculatePoints divides Dahan and blight by it with integer
     * division, so 7 Dahan with 2 spirits counts as 3.
     */
    public static int spiritsPlaying=0;
    public static boolean BranchClawUsed=false;

    // One row per nation, one column per adversary level
    public static int[][] levelDifficulties = {
              {1,                 2,                      4,              6,                      7,                          9,                  10},

              {1,                 3,                      4,              6,                      7,                          9,                  10},

              {1,                 2,                      3,              5,                      6,                          7,                  8},

              {2,                 3,                      5,              7,                      8,                          9,                  10}                        };

    /**
     * Entry i is the extra difficulty of Scenarios[i], so index 2 adds 3.
     */
    public static int[] scenarioDifficulty = {0,0,3,4,1,3,0,2};
    
    public static String[] Nations   = {"THE KINGDOM OF BRANDENBURG-PRUSSIA",
                                                            "THE KINGDOM OF ENGLAND",
                                                            "THE KINGDOM OF SWEDEN",
                                                            "THE KINGDOM OF FRANCE"};
    
    public static String[] Scenarios = {"GUARD THE ISLE'S HEART",
                                                                "BLITZ",
                                                                "RITUALS OF TERROR",
                                                                "DAHAN INSURRECTION",
                                                                "POWERS LONG FORGOTTEN",
                                                                "RITUALS OF THE DESTROYING FLAME",
                                                                "SECOND WAVE",
                                                                "WARD THE SHORES"};
    
    public static String[] Spirits   = {"RIVER SURGES IN SUNLIGHT",              
                                                            "LIGHTNING'S SWIFT STRIKE",              
                                                            "VITAL STRENGTH OF THE EARTH",              
                                                            "SHADOWS FLICKER LIKE FLAME",              
                                                            "THUNDERSPEAKER",              
                                                            "A SPREAD OF RAMPANT GREEN",              
                                                            "BRINGER OF DREAMS AND NIGHTMARES",              
                                                            "OCEAN'S HUNGRY GRASP",              
                                                            "HEART OF THE WILDFIRE",              
                                                            "SERPENT SLUMBERING BENEATH THE ISLAND",              
                                                            "KEEPER OF THE FORBIDDEN WILDS",              
                                                            "SHARP FANGS BEHIND THE LEAVES"};
    
    
    /**
     * These are exclusive upper bounds on valid indexes for the lookups and the difficulty.
     * ResetData sets them to 3, 4 and 10, and UseBranchClaw sets them to 4, 8 and 12.
     */
    public int NationsNum = 4;
    public int ScenariosNum = 8;
    public int SpiritsNum = 12;
    public boolean GeoMap=true;

    //The main variable to count Overall Difficulty among Adversary Difficulty & Scenario Difficulty
    public int OverallDifficulty=0;
    public int AdversaryDifficulty=0;
    public int ScenarioDifficulty=0;
    
    /**
     * Starting a selection at its count puts it out of range. The lookups and
     * ReadyOverallDifficulty treat that as no adversary or no scenario.
     */
    public int selectedNation=NationsNum;
    public int selectedLevel=0;
    public int selectedScenario=ScenariosNum;
    public int AdversaryLevel=0;

    
    /**
     * This also resets the static spirit count and Branch flag, so creating any instance clears
     * them for existing instances too. The three counts keep their initial values of 4, 8 and 12.
     */
    public SpiritElements(){
        OverallDifficulty=0;
        AdversaryDifficulty=0;
        ScenarioDifficulty=0;
        AdversaryLevel=0;
        
        BranchClawUsed=false;
        spiritsPlaying=0;
                
        selectedNation=NationsNum;
        selectedLevel=0;
        selectedScenario=ScenariosNum;
        GeoMap=true;
    }

    public void ResetData(){
        OverallDifficulty=0;
        AdversaryDifficulty=0;
        ScenarioDifficulty=0;
        AdversaryLevel=0;
        
        BranchClawUsed=false;
        spiritsPlaying=0;
        
        // The selections take the counts before those counts are lowered below, so they end up at
        // or beyond the new bounds.
        selectedNation=NationsNum;
        selectedLevel=0;
        selectedScenario=ScenariosNum;
        
        NationsNum = 3;
        ScenariosNum = 4;
        SpiritsNum = 10;
        GeoMap=true;
    }
    
    public void UseBranchClaw(){
        BranchClawUsed = true;
        NationsNum = 4;
        ScenariosNum = 8;
        SpiritsNum = 12;
    }
    
    public void UseGeoMap(){
        // Each call flips the flag, so two calls restore the original state.
        if (GeoMap==true)
        {
            GeoMap=false;
        }
        else
        {
            GeoMap=true;
        }
    }
    
    public boolean IsGeoMap(){
        return this.GeoMap;
    }
    
    public boolean IsBranchUsed(){
        return BranchClawUsed;
    }
    
    public String NationName(int idx){
        // The index is stored even when it is out of range, so the difficulty uses whichever
        // nation was looked up last.
        selectedNation=idx;
        return (idx>=0 && idx<NationsNum) ? Nations[idx]:"*** No Adversary ***";
    }
    
    public String ScenarioName(int idx){        
        selectedScenario=idx;
        return (idx>=0 && idx<ScenariosNum) ? Scenarios[idx]:"*** No Scenario ***";
    }

    public String SpiritName(int idx){        
        return (idx>=0 && idx<SpiritsNum) ? Spirits[idx]:"*** No Spirit ***";
    }

    public void SpiritsPlaying(int howmany){
            spiritsPlaying=howmany;
    }

    public void SetAdversaryLevel(int setlevel){
            // The level is only stored here. It becomes the column into levelDifficulties when a
            // nation index is in range.
            selectedLevel=setlevel;
    }

    /**
     * An out-of-range nation or scenario means none is selected, so its difficulty is zero.
     */
    public void ReadyOverallDifficulty(){
        
        if (selectedNation>=0 && selectedNation<NationsNum){ 
            // For example, nation 1 at level 2 reads row 1, column 2, which gives 4.
            AdversaryDifficulty=levelDifficulties[selectedNation][selectedLevel]; 
        }
        else { AdversaryDifficulty=0; }
        
        if (selectedScenario>=0 && selectedScenario<ScenariosNum)
        {
            ScenarioDifficulty=scenarioDifficulty[selectedScenario];
        }
        else { ScenarioDifficulty=0; }
        
        OverallDifficulty=AdversaryDifficulty+ScenarioDifficulty;
        
        // The map bonus depends on the Branch flag: GeoMap adds 1 with it and 3 without it. Nation
        // 1 at level 2 (4) plus scenario 2 (3) gives 7, which becomes 8 with Branch and GeoMap.
        if (BranchClawUsed==true){ 
            if (GeoMap==true) {OverallDifficulty++;} 
        }
        else{
            if (GeoMap==true) {OverallDifficulty+=3;}
        }
    }

    public int CalculatePoints(int cardsremain,int dahan,int blight,boolean victory){
        // The difficulty is recomputed from the current selections on every call, so changes made
        // since the last call are included.
        ReadyOverallDifficulty();
        // Victory score: with difficulty 8, 3 cards left, 10 Dahan, 4 blight and 2 spirits, the
        // result is 10+40+6+5-2 = 59.
        int finalpoints=10+(OverallDifficulty*5)+(cardsremain*2)+(dahan/spiritsPlaying)-(blight/spiritsPlaying);
        if (victory==false){
            // Defeat replaces the whole formula, dropping the base 10 and lowering both
            // multipliers. The same inputs give 16+3+5-2 = 22.
            finalpoints=(OverallDifficulty*2)+(cardsremain*1)+(dahan/spiritsPlaying)-(blight/spiritsPlaying);
        }
        
        return finalpoints;
    }
    
}
