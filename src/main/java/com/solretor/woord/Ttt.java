/*
 * Runs one screen of a timed word game played on a 3×3 board of letter tiles. onCreate opens the
 * WordDao store, copies the saved settings into fields and shows a random headline. It then calls
 * populateTiles, which draws a weighted letter and a capped bonus square for each of the nine
 * tiles, and attaches one listener object per tile, per powerup slot and for submit and hint.
 * Those listener classes get Ttt.this and share all game state with this activity through its
 * fields. The rollPowerup tables fill three slot buttons whose 97/101 state feeds
 * computeComboState, and startRoundTimer, addFiftyPoints and scheduleLabelFade drive the countdown
 * and the score labels. The lifecycle callbacks close and reopen the store and cancel whatever
 * timers the fields hold.
 */
package com.solretor.woord;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/**
 * Every piece of round state lives in plain instance fields rather than in objects passed between
 * methods. The bind methods give each listener Ttt.this, so a field here can be written by a
 * listener and read by a method of this class, or the other way round. Before changing a field's
 * meaning, check every listener class that is constructed below with this activity.
 */
public class Ttt extends Activity {

    final Context context = this;
    
    /**
     * Text sizes in scaled pixels, applied with COMPLEX_UNIT_SP. largeTextSize is used for the
     * single letters in vowel and consonant slots and for the II on the hint button. smallTextSize
     * is used for the +5s, -3s and -6s slot labels. tinyTextSize is used for every other slot
     * label and for the +50pts popup shown by addFiftyPoints.
     */
    int largeTextSize = 24;
    int mediumTextSize = 22;
    int smallTextSize = 20;
    int tinyTextSize = 18;
    
    /**
     * updateHintButton reads hintCount. At 1 or more the hint button is enabled and this number is
     * shown beside it; at 0 or below both views are blanked and whitened. It starts at 2, so the
     * first updateHintButton call in onCreate leaves the button enabled.
     */
    int hintCount = 2;
    int tapCount = 0;
    int wordCount = 0;
    
    /**
     * timeLeftMs is the base to which startRoundTimer adds its bonus, and maxTimeMs is the ceiling
     * on the sum. Both are in milliseconds, like the 100 ms tick that startRoundTimer passes to
     * the countdown.
     */
    long timeLeftMs;
    long maxTimeMs = 30000L;
    long startTimeMs = 59000L;

    /**
     * Per-board counts of bonus squares already placed. rollBonusSquare reads them as caps: at
     * most one TW, one DW, two TL and two DL. populateTiles only ever increments them and
     * resetRoundState is what zeroes them, so calling populateTiles a second time without a reset
     * keeps the first board's counts and can block every bonus band.
     */
    int doubleLetterCount = 0;
    int tripleLetterCount = 0;
    int doubleWordCount = 0;
    int tripleWordCount = 0;

    /**
     * emptySlot is the number of the first free powerup slot, 1 to 3, as worked out by
     * computeComboState, or 0 when all three are full. Every rollPowerup miss also writes 0 here,
     * whatever slot it was asked to fill.
     */
    int emptySlot = 0;
    
    // Powerup slot states: 97 = empty, 101 = holding a powerup.
    int slot1State = 97;
    int slot2State = 97;
    int slot3State = 97;
    
    int tileDelayMs = 400;

    int roundRating = 1;
    
    /**
     * Letters of the nine tiles by grid position. populateTiles keeps them equal to the text on
     * the tile buttons. The starting 7 is replaced as soon as the first board is drawn.
     */
    String topRightLetter = "7";
    String topMiddleLetter = "7";
    String topLeftLetter = "7";

    String midRightLetter = "7";
    String midMiddleLetter = "7";
    String midLeftLetter = "7";

    String botRightLetter = "7";
    String botMiddleLetter = "7";
    String botLeftLetter = "7";

    /**
     * onDestroy sets this to 1 as its last step, after the store is closed and the timers are
     * cancelled.
     */
    int gameOver = 0;
    
    int tapLimit = 8;
    
    int score = 0;
    int wordScore = 0;
    /**
     * scoreMode picks the points table in populateTiles. A value of 1 or 2 uses
     * currentLetterPoints and currentLetterValue, and 3 uses the alternate pair. Any other value
     * still colors the tiles and sets their bonus flags, but gives no score to DL and TL tiles and
     * leaves the value labels with whatever text they had.
     */
    int scoreMode = 1;

    
    String currentWord = "";
    
    /**
     * Per-tile bonus flags, set to 1 when populateTiles gives that tile the bonus. tile1 is the
     * top-left button tr_l, and the numbers count along each row to tile9 at br_r. One
     * populateTiles sets at most one of a tile's four flags. A plain roll sets none of them back
     * to 0, so only resetRoundState clears flags left over from an earlier board.
     */
    int tile1DoubleLetter = 0;
    int tile1DoubleWord = 0;
    int tile1TripleLetter = 0;
    int tile1TripleWord = 0;

    int tile2DoubleLetter = 0;
    int tile2DoubleWord = 0;
    int tile2TripleLetter = 0;
    int tile2TripleWord = 0;

    int tile3DoubleLetter = 0;
    int tile3DoubleWord = 0;
    int tile3TripleLetter = 0;
    int tile3TripleWord = 0;

    int tile4DoubleLetter = 0;
    int tile4DoubleWord = 0;
    int tile4TripleLetter = 0;
    int tile4TripleWord = 0;

    int tile5DoubleLetter = 0;
    int tile5DoubleWord = 0;
    int tile5TripleLetter = 0;
    int tile5TripleWord = 0;
    
    int tile6DoubleLetter = 0;
    int tile6DoubleWord = 0;
    int tile6TripleLetter = 0;
    int tile6TripleWord = 0;

    int tile7DoubleLetter = 0;
    int tile7DoubleWord = 0;
    int tile7TripleLetter = 0;
    int tile7TripleWord = 0;

    int tile8DoubleLetter = 0;
    int tile8DoubleWord = 0;
    int tile8TripleLetter = 0;
    int tile8TripleWord = 0;

    int tile9DoubleLetter = 0;
    int tile9DoubleWord = 0;
    int tile9TripleLetter = 0;
    int tile9TripleWord = 0;

    /**
     * vowelLetter keeps the last vowel drawn by applyVowelTile. initialized becomes 1 only as the
     * final step of onCreate, after the board is drawn and every listener is bound.
     */
    int doubleLettersUsed = 0; int tripleLettersUsed = 0; int doubleWordsUsed = 0; int tripleWordsUsed = 0; int initialized = 0; String vowelLetter = "Q"; int totalWordPoints = 0; 
    int totalLetters = 0; String bestWord = " "; int bestWordScore = 0; int sevenLetterWords = 0; int eightLetterWords = 0;    

    // Set by rollLetter(): the letter, its displayed value and points, and its alternate value.
    String currentLetter = "7";
    
    String currentLetterValue = "0";
    int currentLetterPoints = 0;
    String currentLetterAltValue = "0";
    int currentLetterAltPoints = 0;
    
    /**
     * bonusKind and bonusLabel carry one rollBonusSquare result into populateTiles: 0 means plain,
     * 1 DL, 2 TL, 3 DW and 4 TW. The label is the two-letter text shown under the tile's value, or
     * a single space for a plain tile. clearBonusSquare puts both back once the whole board is
     * drawn.
     */
    int bonusKind = 0;
    String bonusLabel = " ";
    
    /**
     * startNanos comes from System.nanoTime in onCreate. That clock counts from an arbitrary
     * origin, so the value only means something as the start point of a difference with a later
     * nanoTime reading, not as a time of day.
     */
    long startNanos = 0L; int targetHitLength = 0; int spareK = 0; int timeChangeSeconds = 0; int secondsLeft = 0; int wordMultiplier = 0; int letterBonusPoints = 0;
    
    /**
     * tileNMultiplier holds the word multiplier that populateTiles records for a tile: 2 for DW, 3
     * for TW and 1 for DL or TL. tileNScore holds the points stored for it: the letter's points
     * once for DL, twice for TL, and 0 for word bonuses. A plain tile writes neither field, and
     * resetRoundState does not zero them either.
     */
    int tile1Multiplier = 0;
    
    int tile1Score = 0;
    int tile2Multiplier = 0;
    int tile2Score = 0;
    int tile3Multiplier = 0;
    int tile3Score = 0;
    int tile4Multiplier = 0;
    int tile4Score = 0;
    int tile5Multiplier = 0;
    int tile5Score = 0;

    int tile6Multiplier = 0;
    int tile6Score = 0;
    int tile7Multiplier = 0;
    int tile7Score = 0;
    int tile8Multiplier = 0;
    int tile8Score = 0;
    int tile9Multiplier = 0;
    int tile9Score = 0;
             
    /**
     * randomConsonant, like vowelLetter, keeps the last letter drawn for a consonant powerup.
     * applyConsonantTile overwrites it before each use.
     */
    String randomConsonant = "B";


    /**
     * startRoundTimer replaces timer and addFiftyPoints replaces pointsTimer, and neither cancels
     * the timer the field held before. cancelTimers acts only on what the three fields hold at the
     * moment it runs, and skips any field that is still null.
     */
    CountDownTimer timer;

    CountDownTimer pointsTimer;
    CountDownTimer bonusTimer;

    /**
     * dataStore is created and opened in initGame, closed in onPause and onDestroy, and opened
     * again in onResume. loadSavedSettings queries it, so it has to be open at that point.
     */
    WordDao dataStore;
    
    /**
     * Only loadInterstitialAd assigns this, and only on its 3-in-100 roll, so the field stays null
     * until that roll first succeeds.
     */
    InterstitialAd interstitialAd;


    // Values loaded from the saved settings cursor.
    int savedRowId = 0;
    int savedStreak = 0;
    int savedGamesPlayed = 0;
    int savedHighScore = 0;
    int savedWins = 0;
    int savedTimeBest = 0;
    String savedNameA = " ";
    String savedNameB = " ";
    int savedIntA = 0;
    int savedIntB = 0;
    int savedIntC = 0;
    String savedTextA = " ";
    String savedTextB = " ";
    String savedTextC = " ";
    String savedTextD = " ";
    String savedTextE = " ";
    String savedTextF = " ";
    String savedTextG = " ";
    int savedIntD = 0;
    int savedIntE = 0;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
    	 // requestWindowFeature must come before setContentView, because the platform refuses
    	 // window features once content has been added. FLAG_FULLSCREEN hides the status bar for
    	 // this window.
    	 requestWindowFeature(Window.FEATURE_NO_TITLE);
    	 getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); 
    	 
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.y_ttt);
        
        // 31000 ms is above maxTimeMs. startRoundTimer with bonusMs 0 therefore asks for 31000 and
        // runs for 30000. Only a negative bonus runs shorter than the cap: -3000, for example,
        // gives 28000.
        timeLeftMs = 31000L; 
    
        startNanos = System.nanoTime();
        
        // initGame opens the store, so it has to run before loadSavedSettings, whose query goes
        // through dataStore.
        initGame();
        
        loadSavedSettings();
        
        // At this point bg_so and bg_bo show the headline and the tagline. Later, clearWord reuses
        // bg_so for the word being built, and every tile listener is handed bg_bo.
        TextView tmLeft = (TextView)findViewById(R.id.bg_so);
        TextView tmLeft2 = (TextView)findViewById(R.id.bg_bo);

        String headline = "";
        String tagline = "";
        
        int roll; 
        Random gen = new Random();
        // roll runs from 1 to 30. Values 1 to 23 each pick their own pair, so each of those pairs
        // has 1 chance in 30. Values 24 to 30 all fall to the last branch, so WoOrD / Up. appears
        // 7 times in 30.
        roll = gen.nextInt(30) + 1;
                
        if (roll == 1) { headline = "READY."; tagline = "When you are."; }
        else if (roll == 2) { headline = "INSERT"; tagline = "witty phrase here."; }
        else if (roll == 3) { headline = "ROOM"; tagline = "for advertisement."; }
        else if (roll == 4) { headline = "PLAY"; tagline = "your 'A' game."; }
        else if (roll == 5) { headline = "SHUT"; tagline = "ThE. DoOrS."; }
        else if (roll == 6) { headline = "WORDS"; tagline = "come here to score."; }
        else if (roll == 7) { headline = "MAKE"; tagline = "with what you have."; }
        else if (roll == 8) { headline = "TIME"; tagline = "is our enemy."; }
        else if (roll == 9) { headline = "BEHOLD! "; tagline = "The Alphabets! "; }
        else if (roll == 10) { headline = "THINK"; tagline = "Happy thoughts."; }
        else if (roll == 11) { headline = "TICK, TOCK"; tagline = "Goes the clock."; }
        else if (roll == 12) { headline = "TAKE"; tagline = "a deep breath."; }
        else if (roll == 13) { headline = "CHANCE"; tagline = "favors the prepared mind."; }
        else if (roll == 14) { headline = "ANAGRAM"; tagline = "Central."; }
        else if (roll == 15) { headline = "BEGIN"; tagline = "your WoOrDs collection now."; }
        else if (roll == 16) { headline = "COLORS"; tagline = "Colors, everywhere."; }
        else if (roll == 17) { headline = "BELIEVE"; tagline = "In. Yourself."; }
        else if (roll == 18) { headline = "FOCUS"; tagline = ">Here<"; }
        else if (roll == 19) { headline = "CLARITY"; tagline = "Before execution."; }
        else if (roll == 20) { headline = "READY"; tagline = "your finger."; }
        else if (roll == 21) { headline = "ONWARDS"; tagline = "to Victory!"; }
        else if (roll == 22) { headline = "SHUT"; tagline = "Them. Out."; }
        else if (roll == 23) { headline = "CALM"; tagline = "Before the storm."; }
        else if (roll >= 24) { headline = "WoOrD"; tagline = "Up."; }
        
        gen = new Random();
        // A second roll, 1 to 4, picks the slide directions. On 1 the headline comes in with
        // lef_2_ri and the tagline with ri_2_lef. On 2 to 4, three times in four, the two
        // animations are swapped.
        roll = gen.nextInt(4) + 1;

        
        
        if (roll == 1) {
            
            Animation fromLeftToRight = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.lef_2_ri);
            Animation fromRightToLeft = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.ri_2_lef);

            tmLeft.startAnimation(fromLeftToRight);
            tmLeft.setText(headline);

            tmLeft2.startAnimation(fromRightToLeft);
            tmLeft2.setText(tagline);

        } else if (roll >= 2) {

            Animation fromRightToLeft = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.ri_2_lef);
            Animation fromLeftToRight = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.lef_2_ri);

            tmLeft.startAnimation(fromRightToLeft);
            tmLeft.setText(headline);

            tmLeft2.startAnimation(fromLeftToRight);
            tmLeft2.setText(tagline);

        }
    
        // hintCount is still at its starting 2 here, so this call enables the hint button and
        // binds its ResetClickListener.
        updateHintButton();
        
        bindStartButton();

        // populateTiles draws all nine letters and bonus squares before any tile has a listener.
        // Each of the nine bind calls then attaches its own listener class, which is handed the
        // tile button, that tile's value label and the shared bg_bo view.
        populateTiles();
        bindTopLeftClick();
        bindTopMiddleClick();
        bindTopRightClick();
        bindMidLeftClick();
        bindMidMiddleClick();
        bindMidRightClick();
        bindBotLeftClick();
        bindBotMiddleClick();
        bindBotRightClick();

        // This runs after every view has been filled and every listener bound.
        initialized = 1;
        
    }
    
    
    /**
     * Creates the WordDao for this activity and opens it. On first launch onResume follows
     * onCreate and opens the store again. onPause and onDestroy close it.
     */
    private void initGame() {
        dataStore = new WordDao(this);
        dataStore.open();
    }
                    
                
     
            /**
             * Draws the bonus square for the tile that populateTiles is currently filling and
             * writes it to bonusKind and bonusLabel, which the caller reads straight away. It
             * changes no counts itself; populateTiles increments them after acting on the result.
             */
            final void rollBonusSquare() {
            
            int randInt;

            Random gen = new Random();
            // The roll runs from 1 to 187. TW covers 1–8 (8 chances), DW 10–24 (15), TL 26–36
            // (11), DL 38–60 (23) and none the rest (130). So a plain tile comes up about 70% of
            // the time when no cap applies, and always when the roll's band is capped.
            randInt = gen.nextInt(187) + 1;

            // The conditions use & rather than &&, so every comparison is evaluated; none of them
            // has side effects, so the result is the same. A capped band does not move the roll to
            // another bonus. Because the bands do not overlap, a capped roll falls through to the
            // plain branch: roll 5 with a TW already on the board gives bonusKind 0, not DW.
            if ((randInt <= 8) & (tripleWordCount == 0)) { bonusKind = 4; bonusLabel = "TW"; }
            
            else if ((randInt > 9) & (randInt <= 24) & (doubleWordCount == 0)) { bonusKind = 3; bonusLabel = "DW"; }
            
            else if ((randInt > 25) & (randInt <= 36) & (tripleLetterCount < 2)) { bonusKind = 2; bonusLabel = "TL"; }
            
            else if ((randInt > 37) & (randInt <= 60) & (doubleLetterCount < 2)) { bonusKind = 1; bonusLabel = "DL"; }
            
            else { bonusKind = 0; bonusLabel = " "; }
        
        }
        
       
        /**
         * Draws one letter with a roll from 1 to 206, where the width of each letter's band is its
         * weight, and sets all five currentLetter fields together. E has the widest band, 26 of
         * 206, or about 12.6%. J, K, Q, X and Z have the narrowest, 2 each.
         */
        final void rollLetter() {
               
            int randInt;
            
            Random gen = new Random();
            randInt = gen.nextInt(206) + 1;
            
            // The bands run from A to Z with no gaps and end at 206, so every roll sets a letter
            // and the >= 0 test never decides anything. Example: roll 100 falls in L's band, 96 to
            // 102, giving value 1, points 1 and alternate 2. Each String value holds the same
            // number as its int, one for labels and one for arithmetic. H and Y are the only
            // letters whose alternate is lower than their main value.
            if ((randInt <= 18) & (randInt >= 0)) { currentLetter = "A"; currentLetterValue = "1"; currentLetterPoints = 1; currentLetterAltValue = "1"; currentLetterAltPoints = 1; }
            
            else if ((randInt <= 22) & (randInt >= 19)) { currentLetter = "B"; currentLetterValue = "3"; currentLetterPoints = 3; currentLetterAltValue = "4"; currentLetterAltPoints = 4; }
            
            else if ((randInt <= 28) & (randInt >= 23)) { currentLetter = "C"; currentLetterValue = "3"; currentLetterPoints = 3; currentLetterAltValue = "4"; currentLetterAltPoints = 4; }

            else if ((randInt <= 36) & (randInt >= 29)) { currentLetter = "D"; currentLetterValue = "2"; currentLetterPoints = 2; currentLetterAltValue = "2"; currentLetterAltPoints = 2; }

            else if ((randInt <= 62) & (randInt >= 37)) { currentLetter = "E"; currentLetterValue = "1"; currentLetterPoints = 1; currentLetterAltValue = "1"; currentLetterAltPoints = 1; }

            else if ((randInt <= 66) & (randInt >= 63)) { currentLetter = "F"; currentLetterValue = "4"; currentLetterPoints = 4; currentLetterAltValue = "4"; currentLetterAltPoints = 4; }

            else if ((randInt <= 71) & (randInt >= 67)) { currentLetter = "G"; currentLetterValue = "2"; currentLetterPoints = 2; currentLetterAltValue = "3"; currentLetterAltPoints = 3; }

            else if ((randInt <= 76) & (randInt >= 72)) { currentLetter = "H"; currentLetterValue = "4"; currentLetterPoints = 4; currentLetterAltValue = "3"; currentLetterAltPoints = 3; }

            else if ((randInt <= 91) & (randInt >= 77)) { currentLetter = "I"; currentLetterValue = "1"; currentLetterPoints = 1; currentLetterAltValue = "1"; currentLetterAltPoints = 1; }

            else if ((randInt <= 93) & (randInt >= 92)) { currentLetter = "J"; currentLetterValue = "8"; currentLetterPoints = 8; currentLetterAltValue = "10"; currentLetterAltPoints = 10; }

            else if ((randInt <= 95) & (randInt >= 94)) { currentLetter = "K"; currentLetterValue = "5"; currentLetterPoints = 5; currentLetterAltValue = "5"; currentLetterAltPoints = 5; }

            else if ((randInt <= 102) & (randInt >= 96)) { currentLetter = "L"; currentLetterValue = "1"; currentLetterPoints = 1; currentLetterAltValue = "2"; currentLetterAltPoints = 2; }

            else if ((randInt <= 108) & (randInt >= 103)) { currentLetter = "M"; currentLetterValue = "3"; currentLetterPoints = 3; currentLetterAltValue = "4"; currentLetterAltPoints = 4; }

            else if ((randInt <= 121) & (randInt >= 109)) { currentLetter = "N"; currentLetterValue = "1"; currentLetterPoints = 1; currentLetterAltValue = "2"; currentLetterAltPoints = 2; }

            else if ((randInt <= 138) & (randInt >= 122)) { currentLetter = "O"; currentLetterValue = "1"; currentLetterPoints = 1; currentLetterAltValue = "1"; currentLetterAltPoints = 1; }

            else if ((randInt <= 142) & (randInt >= 139)) { currentLetter = "P"; currentLetterValue = "3"; currentLetterPoints = 3; currentLetterAltValue = "4"; currentLetterAltPoints = 4; }

            else if ((randInt <= 144) & (randInt >= 143)) { currentLetter = "Q"; currentLetterValue = "10"; currentLetterPoints = 10; currentLetterAltValue = "10"; currentLetterAltPoints = 10; }

            else if ((randInt <= 157) & (randInt >= 145)) { currentLetter = "R"; currentLetterValue = "1"; currentLetterPoints = 1; currentLetterAltValue = "1"; currentLetterAltPoints = 1; }

            else if ((randInt <= 167) & (randInt >= 158)) { currentLetter = "S"; currentLetterValue = "1"; currentLetterPoints = 1; currentLetterAltValue = "1"; currentLetterAltPoints = 1; }

            else if ((randInt <= 182) & (randInt >= 168)) { currentLetter = "T"; currentLetterValue = "1"; currentLetterPoints = 1; currentLetterAltValue = "1"; currentLetterAltPoints = 1; }

            else if ((randInt <= 191) & (randInt >= 183)) { currentLetter = "U"; currentLetterValue = "1"; currentLetterPoints = 1; currentLetterAltValue = "2"; currentLetterAltPoints = 2; }

            else if ((randInt <= 194) & (randInt >= 192)) { currentLetter = "V"; currentLetterValue = "4"; currentLetterPoints = 4; currentLetterAltValue = "5"; currentLetterAltPoints = 5; }

            else if ((randInt <= 198) & (randInt >= 195)) { currentLetter = "W"; currentLetterValue = "4"; currentLetterPoints = 4; currentLetterAltValue = "4"; currentLetterAltPoints = 4; }

            else if ((randInt <= 200) & (randInt >= 199)) { currentLetter = "X"; currentLetterValue = "8"; currentLetterPoints = 8; currentLetterAltValue = "8"; currentLetterAltPoints = 8; }

            else if ((randInt <= 204) & (randInt >= 201)) { currentLetter = "Y"; currentLetterValue = "4"; currentLetterPoints = 4; currentLetterAltValue = "3"; currentLetterAltPoints = 3; }

            else if ((randInt <= 206) & (randInt >= 205)) { currentLetter = "Z"; currentLetterValue = "10"; currentLetterPoints = 10; currentLetterAltValue = "10"; currentLetterAltPoints = 10; }
          
        }
                      
                 
        /**
         * Fills all nine tiles in row order, from top-left to bottom-right. For each tile it calls
         * rollLetter and then rollBonusSquare, in that order, because the DL and TL branches copy
         * the just-rolled letter's points into the tile score. It then colors the tile and its
         * value label, sets that tile's flag, multiplier and score, raises the per-board count and
         * writes the value label. It reads the DL/TL/DW/TW counts but never zeroes them.
         */
        final void populateTiles() {
        	        	
                // Each tile is a Button showing the letter plus a TextView beside it showing the
                // letter's value and bonus label, and both get the same background color. tlRight,
                // tmRight, trRight and the other *Right views are those value labels.
                Button tlLeft = (Button)findViewById(R.id.tr_l);      
                TextView tlRight = (TextView)findViewById(R.id.tt_l);
                Button t_m = (Button)findViewById(R.id.tr_m);
                TextView tmRight = (TextView)findViewById(R.id.tt_m);
                Button t_r = (Button)findViewById(R.id.tr_r);
                TextView trRight = (TextView)findViewById(R.id.tt_r);
                Button mrLeft = (Button)findViewById(R.id.mr_l);
                TextView mlRight = (TextView)findViewById(R.id.tm_l);
                Button mrMiddle = (Button)findViewById(R.id.mr_m);
                TextView mmRight = (TextView)findViewById(R.id.tm_m);
                Button mrRight = (Button)findViewById(R.id.mr_r);
                TextView mrrRight = (TextView)findViewById(R.id.tm_r);
                Button brLeft = (Button)findViewById(R.id.br_l);
                TextView blRight = (TextView)findViewById(R.id.tb_l);
                Button brMiddle = (Button)findViewById(R.id.br_m);
                TextView bmRight = (TextView)findViewById(R.id.tb_m);
                Button brRight = (Button)findViewById(R.id.br_r);
                TextView brrRight = (TextView)findViewById(R.id.tb_r);

        
                rollLetter();
                tlLeft.setText(currentLetter); 
                topLeftLetter = currentLetter;

                rollBonusSquare();

                // Plain tiles get sa_lgr and leave the tile's flags, multiplier and score as they
                // were. The colors are sa_lbl for DL, sa_mbl for TL, sa_lpp for DW and sa_dbl for
                // TW. Example in scoreMode 1: a C, worth 3 points, on a TL gets tile1Score 6 and
                // tile1Multiplier 1. The same C on a DW gets tile1Score 0 and tile1Multiplier 2.
                if (bonusKind == 0) { tlLeft.setBackgroundColor(getResources().getColor(R.color.sa_lgr)); tlRight.setBackgroundColor(getResources().getColor(R.color.sa_lgr)); }
                else if (bonusKind == 1) { tile1DoubleLetter = 1; doubleLetterCount++; tile1Multiplier = 1; if (scoreMode == 1 | scoreMode == 2) { tile1Score = currentLetterPoints; } else if (scoreMode == 3) { tile1Score = currentLetterAltPoints; } tlLeft.setBackgroundColor(getResources().getColor(R.color.sa_lbl)); tlRight.setBackgroundColor(getResources().getColor(R.color.sa_lbl)); }
                else if (bonusKind == 2) { tile1TripleLetter = 1; tripleLetterCount++; tile1Multiplier = 1; if (scoreMode == 1 | scoreMode == 2) { tile1Score = currentLetterPoints * 2; } else if (scoreMode == 3) { tile1Score = currentLetterAltPoints * 2; } tlLeft.setBackgroundColor(getResources().getColor(R.color.sa_mbl)); tlRight.setBackgroundColor(getResources().getColor(R.color.sa_mbl)); }
                else if (bonusKind == 3) { tile1DoubleWord = 1; doubleWordCount++; tile1Multiplier = 2; tile1Score = 0; tlLeft.setBackgroundColor(getResources().getColor(R.color.sa_lpp)); tlRight.setBackgroundColor(getResources().getColor(R.color.sa_lpp)); }
                else if (bonusKind == 4) { tile1TripleWord = 1; tripleWordCount++; tile1Multiplier = 3; tile1Score = 0; tlLeft.setBackgroundColor(getResources().getColor(R.color.sa_dbl)); tlRight.setBackgroundColor(getResources().getColor(R.color.sa_dbl)); }

                // The label text is the value, then three line breaks, then the bonus label. A
                // plain tile shows its value above a single space, and an A on a DL shows 1 above
                // DL.
                if (scoreMode == 1 | scoreMode == 2) { tlRight.setText(currentLetterValue + "\n" + "\n" + "\n" + bonusLabel); }
                else if (scoreMode == 3) { tlRight.setText(currentLetterAltValue + "\n" + "\n" + "\n" + bonusLabel); }


                rollLetter();
                t_m.setText(currentLetter);
                topMiddleLetter = currentLetter;

                rollBonusSquare();

            // Tiles 2 to 9 repeat tile 1's steps with their own fields and views. Each
            // rollBonusSquare sees the counts raised by the tiles before it, so once an earlier
            // tile takes the TW no later tile on this board can get one.
            if (bonusKind == 0) { t_m.setBackgroundColor(getResources().getColor(R.color.sa_lgr)); tmRight.setBackgroundColor(getResources().getColor(R.color.sa_lgr)); }
                                else if (bonusKind == 1) { tile2DoubleLetter = 1; doubleLetterCount++; tile2Multiplier = 1; if (scoreMode == 1 | scoreMode == 2) { tile2Score = currentLetterPoints; } else if (scoreMode == 3) { tile2Score = currentLetterAltPoints; } t_m.setBackgroundColor(getResources().getColor(R.color.sa_lbl)); tmRight.setBackgroundColor(getResources().getColor(R.color.sa_lbl)); }
                                else if (bonusKind == 2) { tile2TripleLetter = 1; tripleLetterCount++; tile2Multiplier = 1; if (scoreMode == 1 | scoreMode == 2) { tile2Score = currentLetterPoints * 2; } else if (scoreMode == 3) { tile2Score = currentLetterAltPoints * 2; } t_m.setBackgroundColor(getResources().getColor(R.color.sa_mbl)); tmRight.setBackgroundColor(getResources().getColor(R.color.sa_mbl)); }
                                else if (bonusKind == 3) { tile2DoubleWord = 1; doubleWordCount++; tile2Multiplier = 2; tile2Score = 0; t_m.setBackgroundColor(getResources().getColor(R.color.sa_lpp)); tmRight.setBackgroundColor(getResources().getColor(R.color.sa_lpp)); }
                                else if (bonusKind == 4) { tile2TripleWord = 1; tripleWordCount++; tile2Multiplier = 3; tile2Score = 0; t_m.setBackgroundColor(getResources().getColor(R.color.sa_dbl)); tmRight.setBackgroundColor(getResources().getColor(R.color.sa_dbl)); }

            if (scoreMode == 1 | scoreMode == 2) { tmRight.setText(currentLetterValue + "\n" + "\n" + "\n" + bonusLabel); }
            else if (scoreMode == 3) { tmRight.setText(currentLetterAltValue + "\n" + "\n" + "\n" + bonusLabel); }
                    
                    
                rollLetter();
                t_r.setText(currentLetter); 
                topRightLetter = currentLetter;

                rollBonusSquare();

            if (bonusKind == 0) { t_r.setBackgroundColor(getResources().getColor(R.color.sa_lgr)); trRight.setBackgroundColor(getResources().getColor(R.color.sa_lgr)); }
                                else if (bonusKind == 1) { tile3DoubleLetter = 1; doubleLetterCount++; tile3Multiplier = 1; if (scoreMode == 1 | scoreMode == 2) { tile3Score = currentLetterPoints; } else if (scoreMode == 3) { tile3Score = currentLetterAltPoints; } t_r.setBackgroundColor(getResources().getColor(R.color.sa_lbl)); trRight.setBackgroundColor(getResources().getColor(R.color.sa_lbl)); }
                                else if (bonusKind == 2) { tile3TripleLetter = 1; tripleLetterCount++; tile3Multiplier = 1; if (scoreMode == 1 | scoreMode == 2) { tile3Score = currentLetterPoints * 2; } else if (scoreMode == 3) { tile3Score = currentLetterAltPoints * 2; } t_r.setBackgroundColor(getResources().getColor(R.color.sa_mbl)); trRight.setBackgroundColor(getResources().getColor(R.color.sa_mbl)); }
                                else if (bonusKind == 3) { tile3DoubleWord = 1; doubleWordCount++; tile3Multiplier = 2; tile3Score = 0; t_r.setBackgroundColor(getResources().getColor(R.color.sa_lpp)); trRight.setBackgroundColor(getResources().getColor(R.color.sa_lpp)); }
                                else if (bonusKind == 4) { tile3TripleWord = 1; tripleWordCount++; tile3Multiplier = 3; tile3Score = 0; t_r.setBackgroundColor(getResources().getColor(R.color.sa_dbl)); trRight.setBackgroundColor(getResources().getColor(R.color.sa_dbl)); }

            if (scoreMode == 1 | scoreMode == 2) { trRight.setText(currentLetterValue + "\n" + "\n" + "\n" + bonusLabel); }
            else if (scoreMode == 3) { trRight.setText(currentLetterAltValue + "\n" + "\n" + "\n" + bonusLabel); }
                    
                // Middle row: tiles 4 to 6 use the buttons mr_l, mr_m and mr_r with the labels
                // tm_l, tm_m and tm_r.
                rollLetter();
                mrLeft.setText(currentLetter); 
                midLeftLetter = currentLetter;

                rollBonusSquare();

            if (bonusKind == 0) { mrLeft.setBackgroundColor(getResources().getColor(R.color.sa_lgr)); mlRight.setBackgroundColor(getResources().getColor(R.color.sa_lgr)); }
                                else if (bonusKind == 1) { tile4DoubleLetter = 1; doubleLetterCount++; tile4Multiplier = 1; if (scoreMode == 1 | scoreMode == 2) { tile4Score = currentLetterPoints; } else if (scoreMode == 3) { tile4Score = currentLetterAltPoints; } mrLeft.setBackgroundColor(getResources().getColor(R.color.sa_lbl)); mlRight.setBackgroundColor(getResources().getColor(R.color.sa_lbl)); }
                                else if (bonusKind == 2) { tile4TripleLetter = 1; tripleLetterCount++; tile4Multiplier = 1; if (scoreMode == 1 | scoreMode == 2) { tile4Score = currentLetterPoints * 2; } else if (scoreMode == 3) { tile4Score = currentLetterAltPoints * 2; } mrLeft.setBackgroundColor(getResources().getColor(R.color.sa_mbl)); mlRight.setBackgroundColor(getResources().getColor(R.color.sa_mbl)); }
                                else if (bonusKind == 3) { tile4DoubleWord = 1; doubleWordCount++; tile4Multiplier = 2; tile4Score = 0; mrLeft.setBackgroundColor(getResources().getColor(R.color.sa_lpp)); mlRight.setBackgroundColor(getResources().getColor(R.color.sa_lpp)); }
                                else if (bonusKind == 4) { tile4TripleWord = 1; tripleWordCount++; tile4Multiplier = 3; tile4Score = 0; mrLeft.setBackgroundColor(getResources().getColor(R.color.sa_dbl)); mlRight.setBackgroundColor(getResources().getColor(R.color.sa_dbl)); }

            if (scoreMode == 1 | scoreMode == 2) { mlRight.setText(currentLetterValue + "\n" + "\n" + "\n" + bonusLabel); }
            else if (scoreMode == 3) { mlRight.setText(currentLetterAltValue + "\n" + "\n" + "\n" + bonusLabel); }
                    
                rollLetter();
                mrMiddle.setText(currentLetter);	
                midMiddleLetter = currentLetter;

                rollBonusSquare();

            if (bonusKind == 0) { mrMiddle.setBackgroundColor(getResources().getColor(R.color.sa_lgr)); mmRight.setBackgroundColor(getResources().getColor(R.color.sa_lgr)); }
                                else if (bonusKind == 1) { tile5DoubleLetter = 1; doubleLetterCount++; tile5Multiplier = 1; if (scoreMode == 1 | scoreMode == 2) { tile5Score = currentLetterPoints; } else if (scoreMode == 3) { tile5Score = currentLetterAltPoints; } mrMiddle.setBackgroundColor(getResources().getColor(R.color.sa_lbl)); mmRight.setBackgroundColor(getResources().getColor(R.color.sa_lbl)); }
                                else if (bonusKind == 2) { tile5TripleLetter = 1; tripleLetterCount++; tile5Multiplier = 1; if (scoreMode == 1 | scoreMode == 2) { tile5Score = currentLetterPoints * 2; } else if (scoreMode == 3) { tile5Score = currentLetterAltPoints * 2; } mrMiddle.setBackgroundColor(getResources().getColor(R.color.sa_mbl)); mmRight.setBackgroundColor(getResources().getColor(R.color.sa_mbl)); }
                                else if (bonusKind == 3) { tile5DoubleWord = 1; doubleWordCount++; tile5Multiplier = 2; tile5Score = 0; mrMiddle.setBackgroundColor(getResources().getColor(R.color.sa_lpp)); mmRight.setBackgroundColor(getResources().getColor(R.color.sa_lpp)); }
                                else if (bonusKind == 4) { tile5TripleWord = 1; tripleWordCount++; tile5Multiplier = 3; tile5Score = 0; mrMiddle.setBackgroundColor(getResources().getColor(R.color.sa_dbl)); mmRight.setBackgroundColor(getResources().getColor(R.color.sa_dbl)); }

            if (scoreMode == 1 | scoreMode == 2) { mmRight.setText(currentLetterValue + "\n" + "\n" + "\n" + bonusLabel); }
            else if (scoreMode == 3) { mmRight.setText(currentLetterAltValue + "\n" + "\n" + "\n" + bonusLabel); }
                    
                rollLetter();
                mrRight.setText(currentLetter); 
                midRightLetter = currentLetter;
            
                rollBonusSquare();

            if (bonusKind == 0) { mrRight.setBackgroundColor(getResources().getColor(R.color.sa_lgr)); mrrRight.setBackgroundColor(getResources().getColor(R.color.sa_lgr)); }
                                else if (bonusKind == 1) { tile6DoubleLetter = 1; doubleLetterCount++; tile6Multiplier = 1; if (scoreMode == 1 | scoreMode == 2) { tile6Score = currentLetterPoints; } else if (scoreMode == 3) { tile6Score = currentLetterAltPoints; } mrRight.setBackgroundColor(getResources().getColor(R.color.sa_lbl)); mrrRight.setBackgroundColor(getResources().getColor(R.color.sa_lbl)); }
                                else if (bonusKind == 2) { tile6TripleLetter = 1; tripleLetterCount++; tile6Multiplier = 1; if (scoreMode == 1 | scoreMode == 2) { tile6Score = currentLetterPoints * 2; } else if (scoreMode == 3) { tile6Score = currentLetterAltPoints * 2; } mrRight.setBackgroundColor(getResources().getColor(R.color.sa_mbl)); mrrRight.setBackgroundColor(getResources().getColor(R.color.sa_mbl)); }
                                else if (bonusKind == 3) { tile6DoubleWord = 1; doubleWordCount++; tile6Multiplier = 2; tile6Score = 0; mrRight.setBackgroundColor(getResources().getColor(R.color.sa_lpp)); mrrRight.setBackgroundColor(getResources().getColor(R.color.sa_lpp)); }
                                else if (bonusKind == 4) { tile6TripleWord = 1; tripleWordCount++; tile6Multiplier = 3; tile6Score = 0; mrRight.setBackgroundColor(getResources().getColor(R.color.sa_dbl)); mrrRight.setBackgroundColor(getResources().getColor(R.color.sa_dbl)); }

            if (scoreMode == 1 | scoreMode == 2) { mrrRight.setText(currentLetterValue + "\n" + "\n" + "\n" + bonusLabel); }
            else if (scoreMode == 3) { mrrRight.setText(currentLetterAltValue + "\n" + "\n" + "\n" + bonusLabel); }
                    
                // Bottom row: tiles 7 to 9 use the buttons br_l, br_m and br_r with the labels
                // tb_l, tb_m and tb_r.
                rollLetter();
                brLeft.setText(currentLetter); 
                botLeftLetter = currentLetter;

                rollBonusSquare();

            if (bonusKind == 0) { brLeft.setBackgroundColor(getResources().getColor(R.color.sa_lgr)); blRight.setBackgroundColor(getResources().getColor(R.color.sa_lgr)); }
                                else if (bonusKind == 1) { tile7DoubleLetter = 1; doubleLetterCount++; tile7Multiplier = 1; if (scoreMode == 1 | scoreMode == 2) { tile7Score = currentLetterPoints; } else if (scoreMode == 3) { tile7Score = currentLetterAltPoints; } brLeft.setBackgroundColor(getResources().getColor(R.color.sa_lbl)); blRight.setBackgroundColor(getResources().getColor(R.color.sa_lbl)); }
                                else if (bonusKind == 2) { tile7TripleLetter = 1; tripleLetterCount++; tile7Multiplier = 1; if (scoreMode == 1 | scoreMode == 2) { tile7Score = currentLetterPoints * 2; } else if (scoreMode == 3) { tile7Score = currentLetterAltPoints * 2; } brLeft.setBackgroundColor(getResources().getColor(R.color.sa_mbl)); blRight.setBackgroundColor(getResources().getColor(R.color.sa_mbl)); }
                                else if (bonusKind == 3) { tile7DoubleWord = 1; doubleWordCount++; tile7Multiplier = 2; tile7Score = 0; brLeft.setBackgroundColor(getResources().getColor(R.color.sa_lpp)); blRight.setBackgroundColor(getResources().getColor(R.color.sa_lpp)); }
                                else if (bonusKind == 4) { tile7TripleWord = 1; tripleWordCount++; tile7Multiplier = 3; tile7Score = 0; brLeft.setBackgroundColor(getResources().getColor(R.color.sa_dbl)); blRight.setBackgroundColor(getResources().getColor(R.color.sa_dbl)); }

            if (scoreMode == 1 | scoreMode == 2) { blRight.setText(currentLetterValue + "\n" + "\n" + "\n" + bonusLabel); }
            else if (scoreMode == 3) { blRight.setText(currentLetterAltValue + "\n" + "\n" + "\n" + bonusLabel); }
                    
                rollLetter();	
                brMiddle.setText(currentLetter); 
                botMiddleLetter = currentLetter;

                rollBonusSquare();

            if (bonusKind == 0) { brMiddle.setBackgroundColor(getResources().getColor(R.color.sa_lgr)); bmRight.setBackgroundColor(getResources().getColor(R.color.sa_lgr)); }
                                else if (bonusKind == 1) { tile8DoubleLetter = 1; doubleLetterCount++; tile8Multiplier = 1; if (scoreMode == 1 | scoreMode == 2) { tile8Score = currentLetterPoints; } else if (scoreMode == 3) { tile8Score = currentLetterAltPoints; } brMiddle.setBackgroundColor(getResources().getColor(R.color.sa_lbl)); bmRight.setBackgroundColor(getResources().getColor(R.color.sa_lbl)); }
                                else if (bonusKind == 2) { tile8TripleLetter = 1; tripleLetterCount++; tile8Multiplier = 1; if (scoreMode == 1 | scoreMode == 2) { tile8Score = currentLetterPoints * 2; } else if (scoreMode == 3) { tile8Score = currentLetterAltPoints * 2; } brMiddle.setBackgroundColor(getResources().getColor(R.color.sa_mbl)); bmRight.setBackgroundColor(getResources().getColor(R.color.sa_mbl)); }
                                else if (bonusKind == 3) { tile8DoubleWord = 1; doubleWordCount++; tile8Multiplier = 2; tile8Score = 0; brMiddle.setBackgroundColor(getResources().getColor(R.color.sa_lpp)); bmRight.setBackgroundColor(getResources().getColor(R.color.sa_lpp)); }
                                else if (bonusKind == 4) { tile8TripleWord = 1; tripleWordCount++; tile8Multiplier = 3; tile8Score = 0; brMiddle.setBackgroundColor(getResources().getColor(R.color.sa_dbl)); bmRight.setBackgroundColor(getResources().getColor(R.color.sa_dbl)); }

            if (scoreMode == 1 | scoreMode == 2) { bmRight.setText(currentLetterValue + "\n" + "\n" + "\n" + bonusLabel); }
            else if (scoreMode == 3) { bmRight.setText(currentLetterAltValue + "\n" + "\n" + "\n" + bonusLabel); }
                    
                rollLetter();	
                brRight.setText(currentLetter); 
                botRightLetter = currentLetter;

                rollBonusSquare();

            if (bonusKind == 0) { brRight.setBackgroundColor(getResources().getColor(R.color.sa_lgr)); brrRight.setBackgroundColor(getResources().getColor(R.color.sa_lgr)); }
                                else if (bonusKind == 1) { tile9DoubleLetter = 1; doubleLetterCount++; tile9Multiplier = 1; if (scoreMode == 1 | scoreMode == 2) { tile9Score = currentLetterPoints; } else if (scoreMode == 3) { tile9Score = currentLetterAltPoints; } brRight.setBackgroundColor(getResources().getColor(R.color.sa_lbl)); brrRight.setBackgroundColor(getResources().getColor(R.color.sa_lbl)); }
                                else if (bonusKind == 2) { tile9TripleLetter = 1; tripleLetterCount++; tile9Multiplier = 1; if (scoreMode == 1 | scoreMode == 2) { tile9Score = currentLetterPoints * 2; } else if (scoreMode == 3) { tile9Score = currentLetterAltPoints * 2; } brRight.setBackgroundColor(getResources().getColor(R.color.sa_mbl)); brrRight.setBackgroundColor(getResources().getColor(R.color.sa_mbl)); }
                                else if (bonusKind == 3) { tile9DoubleWord = 1; doubleWordCount++; tile9Multiplier = 2; tile9Score = 0; brRight.setBackgroundColor(getResources().getColor(R.color.sa_lpp)); brrRight.setBackgroundColor(getResources().getColor(R.color.sa_lpp)); }
                                else if (bonusKind == 4) { tile9TripleWord = 1; tripleWordCount++; tile9Multiplier = 3; tile9Score = 0; brRight.setBackgroundColor(getResources().getColor(R.color.sa_dbl)); brrRight.setBackgroundColor(getResources().getColor(R.color.sa_dbl)); }

            if (scoreMode == 1 | scoreMode == 2) { brrRight.setText(currentLetterValue + "\n" + "\n" + "\n" + bonusLabel); }
            else if (scoreMode == 3) { brrRight.setText(currentLetterAltValue + "\n" + "\n" + "\n" + bonusLabel); }

                // Clears bonusKind and bonusLabel so that the last tile's roll does not stay in
                // the shared fields after the board is drawn.
                clearBonusSquare();

        }
               
            
                    
         /**
          * Back is routed through goToMenu rather than the default handling, so it always lands on
          * Op and always runs the ad roll.
          */
         @Override
		     public void onBackPressed() {
                goToMenu();
                } 




        /**
         * Leaves the game for Op. The ad roll runs first, with frequency 2.
         * FLAG_ACTIVITY_CLEAR_TOP closes any activities sitting above an existing Op in the task.
         * finish then ends this activity, and its onDestroy closes the store and cancels the
         * timers.
         */
        final void goToMenu() {
        	
                loadInterstitialAd(2);
        
        Intent mainMenuIntent = new Intent(this, Op.class);
        mainMenuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainMenuIntent);
        finish();
    }
                           
        
        /**
         * Turns input on or off for submit, the three powerup slots and all nine tiles with their
         * value labels. The hint button bn_bt is not included. Only the enabled state changes:
         * text, colors and slot states stay as they are. The Boolean is unboxed at each setEnabled
         * call, so passing null throws NullPointerException.
         */
        final void setTilesEnabled(Boolean enabled) {
            Button submitButton = (Button)findViewById(R.id.s_mt);
            submitButton.setEnabled(enabled);
            ((Button)findViewById(R.id.lh_bo)).setEnabled(enabled);
            ((Button)findViewById(R.id.lh_bt)).setEnabled(enabled);
            ((Button)findViewById(R.id.lh_bh)).setEnabled(enabled);
            ((Button)findViewById(R.id.tr_l)).setEnabled(enabled);
            TextView topLeftValue = (TextView)findViewById(R.id.tt_l);
            topLeftValue.setEnabled(enabled);
            ((Button)findViewById(R.id.tr_m)).setEnabled(enabled);
            ((TextView)findViewById(R.id.tt_m)).setEnabled(enabled);
            ((Button)findViewById(R.id.tr_r)).setEnabled(enabled);
            ((TextView)findViewById(R.id.tt_r)).setEnabled(enabled);
            ((Button)findViewById(R.id.mr_l)).setEnabled(enabled);
            ((TextView)findViewById(R.id.tm_l)).setEnabled(enabled);
            ((Button)findViewById(R.id.mr_m)).setEnabled(enabled);
            ((TextView)findViewById(R.id.tm_m)).setEnabled(enabled);
            ((Button)findViewById(R.id.mr_r)).setEnabled(enabled);
            ((TextView)findViewById(R.id.tm_r)).setEnabled(enabled);
            ((Button)findViewById(R.id.br_l)).setEnabled(enabled);
            ((TextView)findViewById(R.id.tb_l)).setEnabled(enabled);
            ((Button)findViewById(R.id.br_m)).setEnabled(enabled);
            ((TextView)findViewById(R.id.tb_m)).setEnabled(enabled);
            ((Button)findViewById(R.id.br_r)).setEnabled(enabled);
            ((TextView)findViewById(R.id.tb_r)).setEnabled(enabled);
        }


        // buttonTag holds the powerup id and its value.
        private void bindSlotOne(String[] buttonTag) {
            // Index 0 must parse as an int, or parseInt throws NumberFormatException. The apply
            // methods pass ids 1 to 13, matched to the label each one shows: 1 Reset, 2 vowel, 3
            // +5s, 4 +10s, 5 +15s, 6 +50pts, 7 +20s, 8 consonant, 9 -3s, 10 -6s, 11 /+1s, 12 /+2s
            // and 13 /+5s.
            int powerupId = Integer.parseInt(buttonTag[0]);
            String powerupValue = buttonTag[1];
            // Slot 1 is button lh_bo, slot 2 is lh_bt and slot 3 is lh_bh throughout the apply
            // methods, clearSlot, clearBoard and setTilesEnabled.
            Button slotButton = (Button)findViewById(R.id.lh_bo);
            // setOnClickListener replaces any listener already on the button, so refilling a slot
            // swaps in the new powerup's id and value.
            slotButton.setOnClickListener(new PowerupSlotOneListener(this, powerupId, powerupValue, slotButton));
        }

        private void bindSlotTwo(String[] buttonTag) {
            int powerupId = Integer.parseInt(buttonTag[0]);
            String powerupValue = buttonTag[1];
            Button slotButton = (Button)findViewById(R.id.lh_bt);
            slotButton.setOnClickListener(new PowerupSlotTwoListener(this, powerupId, powerupValue, slotButton));
        }

        private void bindSlotThree(String[] buttonTag) {
            int powerupId = Integer.parseInt(buttonTag[0]);
            String powerupValue = buttonTag[1];
            Button slotButton = (Button)findViewById(R.id.lh_bh);
            slotButton.setOnClickListener(new PowerupSlotThreeListener(this, powerupId, powerupValue, slotButton));
        }


        // Starts the round countdown, capped at maxTimeMs.
        final void startRoundTimer(int bonusMs) {
            // Example: bonusMs 5000 plus timeLeftMs 31000 gives 36000, which is capped to
            // maxTimeMs, 30000.
            long requestedMs = bonusMs + timeLeftMs;
            long durationMs = requestedMs > maxTimeMs ? maxTimeMs : requestedMs;
            TextView timeView = (TextView)findViewById(R.id.bg_ti);
            // GameCountdownTimer receives the capped duration, a 100 ms tick and the time view
            // bg_ti. start() returns the timer itself, which is kept in timer so that cancelTimers
            // can stop it. A timer already held in that field is replaced, not cancelled.
            timer = new GameCountdownTimer(this, durationMs, 100L, timeView).start();
        }


        /**
         * Blanks the whole play area: submit, the hint button and its count, the three slots and
         * all nine tiles with their labels are disabled, painted white and emptied. It only
         * touches views, so slot1State to slot3State, the letter fields, the bonus flags and
         * hintCount keep their values.
         */
        final void clearBoard() {
            Button submitButton = (Button)findViewById(R.id.s_mt);
            submitButton.setEnabled(false); submitButton.setBackgroundColor(getResources().getColor(R.color.white)); submitButton.setText("");
            // bn_bt and bn_tr are the hint button and the count view that updateHintButton fills.
            Button hintButton = (Button)findViewById(R.id.bn_bt);
            hintButton.setEnabled(false); hintButton.setBackgroundColor(getResources().getColor(R.color.white)); hintButton.setText("");
            TextView hintCountView = (TextView)findViewById(R.id.bn_tr);
            hintCountView.setEnabled(false); hintCountView.setBackgroundColor(getResources().getColor(R.color.white)); hintCountView.setText("");
            Button slotOne = (Button)findViewById(R.id.lh_bo);
            slotOne.setEnabled(false); slotOne.setBackgroundColor(getResources().getColor(R.color.white)); slotOne.setText("");
            Button slotTwo = (Button)findViewById(R.id.lh_bt);
            slotTwo.setEnabled(false); slotTwo.setBackgroundColor(getResources().getColor(R.color.white)); slotTwo.setText("");
            Button slotThree = (Button)findViewById(R.id.lh_bh);
            slotThree.setEnabled(false); slotThree.setBackgroundColor(getResources().getColor(R.color.white)); slotThree.setText("");
            Button tile1 = (Button)findViewById(R.id.tr_l);
            tile1.setEnabled(false); tile1.setBackgroundColor(getResources().getColor(R.color.white)); tile1.setText("");
            TextView t1t = (TextView)findViewById(R.id.tt_l);
            t1t.setEnabled(false); t1t.setBackgroundColor(getResources().getColor(R.color.white)); t1t.setText("");
            Button tile2 = (Button)findViewById(R.id.tr_m);
            tile2.setEnabled(false); tile2.setBackgroundColor(getResources().getColor(R.color.white)); tile2.setText("");
            TextView t2t = (TextView)findViewById(R.id.tt_m);
            t2t.setEnabled(false); t2t.setBackgroundColor(getResources().getColor(R.color.white)); t2t.setText("");
            Button tile3 = (Button)findViewById(R.id.tr_r);
            tile3.setEnabled(false); tile3.setBackgroundColor(getResources().getColor(R.color.white)); tile3.setText("");
            TextView t3t = (TextView)findViewById(R.id.tt_r);
            t3t.setEnabled(false); t3t.setBackgroundColor(getResources().getColor(R.color.white)); t3t.setText("");
            Button tile4 = (Button)findViewById(R.id.mr_l);
            tile4.setEnabled(false); tile4.setBackgroundColor(getResources().getColor(R.color.white)); tile4.setText("");
            TextView t4t = (TextView)findViewById(R.id.tm_l);
            t4t.setEnabled(false); t4t.setBackgroundColor(getResources().getColor(R.color.white)); t4t.setText("");
            Button tile5 = (Button)findViewById(R.id.mr_m);
            tile5.setEnabled(false); tile5.setBackgroundColor(getResources().getColor(R.color.white)); tile5.setText("");
            TextView t5t = (TextView)findViewById(R.id.tm_m);
            t5t.setEnabled(false); t5t.setBackgroundColor(getResources().getColor(R.color.white)); t5t.setText("");
            Button tile6 = (Button)findViewById(R.id.mr_r);
            tile6.setEnabled(false); tile6.setBackgroundColor(getResources().getColor(R.color.white)); tile6.setText("");
            TextView t6t = (TextView)findViewById(R.id.tm_r);
            t6t.setEnabled(false); t6t.setBackgroundColor(getResources().getColor(R.color.white)); t6t.setText("");
            Button tile7 = (Button)findViewById(R.id.br_l);
            tile7.setEnabled(false); tile7.setBackgroundColor(getResources().getColor(R.color.white)); tile7.setText("");
            TextView t7t = (TextView)findViewById(R.id.tb_l);
            t7t.setEnabled(false); t7t.setBackgroundColor(getResources().getColor(R.color.white)); t7t.setText("");
            Button tile8 = (Button)findViewById(R.id.br_m);
            tile8.setEnabled(false); tile8.setBackgroundColor(getResources().getColor(R.color.white)); tile8.setText("");
            TextView t8t = (TextView)findViewById(R.id.tb_m);
            t8t.setEnabled(false); t8t.setBackgroundColor(getResources().getColor(R.color.white)); t8t.setText("");
            Button tile9 = (Button)findViewById(R.id.br_r);
            tile9.setEnabled(false); tile9.setBackgroundColor(getResources().getColor(R.color.white)); tile9.setText("");
            TextView t9t = (TextView)findViewById(R.id.tb_r);
            t9t.setEnabled(false); t9t.setBackgroundColor(getResources().getColor(R.color.white)); t9t.setText("");
        }


        /**
         * Shows one of four long toasts for ratings 1 to 4; any other rating shows an empty
         * message. When the toast has a view, its text is set to 18sp black, its background to
         * moodyblu, and it is placed top-center, 500 px down.
         */
        final void showFeedbackToast(int rating) {
            String message = "";
            if (rating == 1) { message = "Nice one!"; }
            else if (rating == 2) { message = "Give it another try?"; }
            else if (rating == 3) { message = "That's not a bad effort"; }
            else if (rating == 4) { message = "Well done! You really nailed that one."; }

            Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
            View toastView = toast.getView();
            // From target SDK 30 on (and under Robolectric) a text toast has no view: it shows plain.
            if (toastView == null) {
                toast.show();
                return;
            }
            // The styling reaches into the default toast layout through android.R.id.message, so
            // it only runs on the path where getView returned a view.
            TextView messageView = (TextView)toastView.findViewById(android.R.id.message);
            messageView.setTextSize(18.0F);
            messageView.setTextColor(Color.BLACK);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 500);
            messageView.setCompoundDrawablePadding(16);
            toastView.setBackgroundColor(getResources().getColor(R.color.moodyblu));
            toast.show();
        }
        
        
        /**
         * Puts +15s into slot 1, 2 or 3. It enables and labels the slot button at tinyTextSize,
         * colors it lblue, binds the slot listener with id 5 and value 15, plays boom and marks
         * the slot 101. A slotId outside 1 to 3 changes nothing at all, not even the slot state.
         * The other apply methods below follow the same steps with their own label, color, text
         * size and tag.
         */
        private void applyPlus15Powerup(int slotId) {
            String[] buttonTag = { "5", "15" };
            if (slotId == 1) {
                Button button1 = (Button)findViewById(R.id.lh_bo);
                button1.setEnabled(true); button1.setTextSize(TypedValue.COMPLEX_UNIT_SP, tinyTextSize); button1.setText("+15s");
                button1.setBackgroundColor(getResources().getColor(R.color.lblue));
                bindSlotOne(buttonTag);
                button1.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot1State = 101;
            } else if (slotId == 2) {
                Button button1x2 = (Button)findViewById(R.id.lh_bt);
                button1x2.setEnabled(true); button1x2.setTextSize(TypedValue.COMPLEX_UNIT_SP, tinyTextSize); button1x2.setText("+15s");
                button1x2.setBackgroundColor(getResources().getColor(R.color.lblue));
                bindSlotTwo(buttonTag);
                button1x2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot2State = 101;
            } else if (slotId == 3) {
                Button button1x3 = (Button)findViewById(R.id.lh_bh);
                button1x3.setEnabled(true); button1x3.setTextSize(TypedValue.COMPLEX_UNIT_SP, tinyTextSize); button1x3.setText("+15s");
                button1x3.setBackgroundColor(getResources().getColor(R.color.lblue));
                bindSlotThree(buttonTag);
                button1x3.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot3State = 101;
            }
        }

        
        
        /**
         * Same steps as applyPlus15Powerup, with label +20s on lblue and tag {7, 7}, so the slot
         * listener receives powerupId 7 and value 7.
         */
        private void applyPlus20Powerup(int slotId) {
            String[] buttonTag = { "7", "7" };
            if (slotId == 1) {
                Button button2 = (Button)findViewById(R.id.lh_bo);
                button2.setEnabled(true); button2.setTextSize(TypedValue.COMPLEX_UNIT_SP, tinyTextSize); button2.setText("+20s");
                button2.setBackgroundColor(getResources().getColor(R.color.lblue));
                bindSlotOne(buttonTag);
                button2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot1State = 101;
            } else if (slotId == 2) {
                Button button2x2 = (Button)findViewById(R.id.lh_bt);
                button2x2.setEnabled(true); button2x2.setTextSize(TypedValue.COMPLEX_UNIT_SP, tinyTextSize); button2x2.setText("+20s");
                button2x2.setBackgroundColor(getResources().getColor(R.color.lblue));
                bindSlotTwo(buttonTag);
                button2x2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot2State = 101;
            } else if (slotId == 3) {
                Button button2x3 = (Button)findViewById(R.id.lh_bh);
                button2x3.setEnabled(true); button2x3.setTextSize(TypedValue.COMPLEX_UNIT_SP, tinyTextSize); button2x3.setText("+20s");
                button2x3.setBackgroundColor(getResources().getColor(R.color.lblue));
                bindSlotThree(buttonTag);
                button2x3.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot3State = 101;
            }
        }

        
        
        /**
         * Same steps, with label +10s on slblue and tag {4, 10}.
         */
        private void applyPlus10Powerup(int slotId) {
            String[] buttonTag = { "4", "10" };
            if (slotId == 1) {
                Button button3 = (Button)findViewById(R.id.lh_bo);
                button3.setEnabled(true); button3.setTextSize(TypedValue.COMPLEX_UNIT_SP, tinyTextSize); button3.setText("+10s");
                button3.setBackgroundColor(getResources().getColor(R.color.slblue));
                bindSlotOne(buttonTag);
                button3.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot1State = 101;
            } else if (slotId == 2) {
                Button button3x2 = (Button)findViewById(R.id.lh_bt);
                button3x2.setEnabled(true); button3x2.setTextSize(TypedValue.COMPLEX_UNIT_SP, tinyTextSize); button3x2.setText("+10s");
                button3x2.setBackgroundColor(getResources().getColor(R.color.slblue));
                bindSlotTwo(buttonTag);
                button3x2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot2State = 101;
            } else if (slotId == 3) {
                Button button3x3 = (Button)findViewById(R.id.lh_bh);
                button3x3.setEnabled(true); button3x3.setTextSize(TypedValue.COMPLEX_UNIT_SP, tinyTextSize); button3x3.setText("+10s");
                button3x3.setBackgroundColor(getResources().getColor(R.color.slblue));
                bindSlotThree(buttonTag);
                button3x3.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot3State = 101;
            }
        }

        
        
        /**
         * Draws a vowel with a roll from 1 to 85, using the same weights rollLetter gives the
         * vowels: A 18, E 26, I 15, O 17 and U 9. The five bands leave no gaps, so every roll sets
         * vowelLetter. Example: roll 70 falls in 60 to 76 and gives O. The letter is shown at
         * largeTextSize on grsv.
         */
        private void applyVowelTile(int slotId) {
            int randInt;
            Random gen = new Random();
            randInt = gen.nextInt(85) + 1;
            if ((randInt <= 18) & (randInt >= 0)) { vowelLetter = "A"; }
            else if ((randInt <= 44) & (randInt >= 19)) { vowelLetter = "E"; }
            else if ((randInt <= 59) & (randInt >= 45)) { vowelLetter = "I"; }
            else if ((randInt <= 76) & (randInt >= 60)) { vowelLetter = "O"; }
            else if ((randInt <= 85) & (randInt >= 77)) { vowelLetter = "U"; }

            // The drawn letter itself travels as the tag's value, so the slot listener receives
            // the vowel rather than a number, with id 2.
            String[] buttonTag = { "2", vowelLetter };
            if (slotId == 1) {
                Button button4 = (Button)findViewById(R.id.lh_bo);
                button4.setEnabled(true); button4.setTextSize(TypedValue.COMPLEX_UNIT_SP, largeTextSize); button4.setText(vowelLetter);
                button4.setBackgroundColor(getResources().getColor(R.color.grsv));
                bindSlotOne(buttonTag);
                button4.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot1State = 101;
            } else if (slotId == 2) {
                Button button4x2 = (Button)findViewById(R.id.lh_bt);
                button4x2.setEnabled(true); button4x2.setTextSize(TypedValue.COMPLEX_UNIT_SP, largeTextSize); button4x2.setText(vowelLetter);
                button4x2.setBackgroundColor(getResources().getColor(R.color.grsv));
                bindSlotTwo(buttonTag);
                button4x2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot2State = 101;
            } else if (slotId == 3) {
                Button button4x3 = (Button)findViewById(R.id.lh_bh);
                button4x3.setEnabled(true); button4x3.setTextSize(TypedValue.COMPLEX_UNIT_SP, largeTextSize); button4x3.setText(vowelLetter);
                button4x3.setBackgroundColor(getResources().getColor(R.color.grsv));
                bindSlotThree(buttonTag);
                button4x3.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot3State = 101;
            }
        }

        
        /**
         * Draws one of 21 consonants with a roll from 1 to 56. The band widths are: 6 for N, R and
         * T; 4 for D, L and S; 3 for G; 2 for B, C, F, H, M, P, V, W and Y; and 1 for J, K, Q, X
         * and Z. Together they cover 1 to 56 with no gaps. Example: roll 40 falls in 39 to 42 and
         * gives S.
         */
        private void applyConsonantTile(int slotId) {
            int randInt;
            Random gen = new Random();
            randInt = gen.nextInt(56) + 1;
            
            if ((randInt <= 2) & (randInt >= 0)) { randomConsonant = "B"; }
            else if ((randInt <= 4) & (randInt >= 3)) { randomConsonant = "C"; }
            else if ((randInt <= 8) & (randInt >= 5)) { randomConsonant = "D"; }
            else if ((randInt <= 10) & (randInt >= 9)) { randomConsonant = "F"; }
            else if ((randInt <= 13) & (randInt >= 11)) { randomConsonant = "G"; }
            else if ((randInt <= 15) & (randInt >= 14)) { randomConsonant = "H"; }
            else if (randInt == 16) { randomConsonant = "J"; }
            else if (randInt == 17) { randomConsonant = "K"; }
            else if ((randInt <= 21) & (randInt >= 18)) { randomConsonant = "L"; }
            else if ((randInt <= 23) & (randInt >= 22)) { randomConsonant = "M"; }
            else if ((randInt <= 29) & (randInt >= 24)) { randomConsonant = "N"; }
            else if ((randInt <= 31) & (randInt >= 30)) { randomConsonant = "P"; }
            else if (randInt == 32) { randomConsonant = "Q"; }
            else if ((randInt <= 38) & (randInt >= 33)) { randomConsonant = "R"; }
            else if ((randInt <= 42) & (randInt >= 39)) { randomConsonant = "S"; }
            else if ((randInt <= 48) & (randInt >= 43)) { randomConsonant = "T"; }
            else if ((randInt <= 50) & (randInt >= 49)) { randomConsonant = "V"; }
            else if ((randInt <= 52) & (randInt >= 51)) { randomConsonant = "W"; }
            else if (randInt == 53) { randomConsonant = "X"; }
            else if ((randInt <= 55) & (randInt >= 54)) { randomConsonant = "Y"; }
            else if (randInt == 56) { randomConsonant = "Z"; }
            
            // As with the vowel, the consonant itself is the value passed to the slot listener,
            // with id 8. It is shown at largeTextSize on silv.
            String[] buttonTag = { "8", randomConsonant };
            if (slotId == 1) {
                Button button5 = (Button)findViewById(R.id.lh_bo);
                button5.setEnabled(true); button5.setTextSize(TypedValue.COMPLEX_UNIT_SP, largeTextSize); button5.setText(randomConsonant);
                button5.setBackgroundColor(getResources().getColor(R.color.silv));
                bindSlotOne(buttonTag);
                button5.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot1State = 101;
            } else if (slotId == 2) {
                Button button5x2 = (Button)findViewById(R.id.lh_bt);
                button5x2.setEnabled(true); button5x2.setTextSize(TypedValue.COMPLEX_UNIT_SP, largeTextSize); button5x2.setText(randomConsonant);
                button5x2.setBackgroundColor(getResources().getColor(R.color.silv));
                bindSlotTwo(buttonTag);
                button5x2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot2State = 101;
            } else if (slotId == 3) {
                Button button5x3 = (Button)findViewById(R.id.lh_bh);
                button5x3.setEnabled(true); button5x3.setTextSize(TypedValue.COMPLEX_UNIT_SP, largeTextSize); button5x3.setText(randomConsonant);
                button5x3.setBackgroundColor(getResources().getColor(R.color.silv));
                bindSlotThree(buttonTag);
                button5x3.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot3State = 101;
            }
        }

        
        
        
        /**
         * Shows /+5s on wppl with tag {13, 1}. This is a different powerup from
         * applyPlus5SecondsPowerup, which shows +5s with id 3.
         */
        private void applyPlus5Powerup(int slotId) {
            String[] buttonTag = { "13", "1" };
            if (slotId == 1) {
                Button button6 = (Button)findViewById(R.id.lh_bo);
                button6.setEnabled(true); button6.setTextSize(TypedValue.COMPLEX_UNIT_SP, tinyTextSize); button6.setText("/+5s");
                button6.setBackgroundColor(getResources().getColor(R.color.wppl));
                bindSlotOne(buttonTag);
                button6.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot1State = 101;
            } else if (slotId == 2) {
                Button button6x2 = (Button)findViewById(R.id.lh_bt);
                button6x2.setEnabled(true); button6x2.setTextSize(TypedValue.COMPLEX_UNIT_SP, tinyTextSize); button6x2.setText("/+5s");
                button6x2.setBackgroundColor(getResources().getColor(R.color.wppl));
                bindSlotTwo(buttonTag);
                button6x2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot2State = 101;
            } else if (slotId == 3) {
                Button button6x3 = (Button)findViewById(R.id.lh_bh);
                button6x3.setEnabled(true); button6x3.setTextSize(TypedValue.COMPLEX_UNIT_SP, tinyTextSize); button6x3.setText("/+5s");
                button6x3.setBackgroundColor(getResources().getColor(R.color.wppl));
                bindSlotThree(buttonTag);
                button6x3.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot3State = 101;
            }
        }

        
        
        /**
         * Shows +5s at smallTextSize on slblue, with tag {3, 5}.
         */
        private void applyPlus5SecondsPowerup(int slotId) {
            String[] buttonTag = { "3", "5" };
            if (slotId == 1) {
                Button button7 = (Button)findViewById(R.id.lh_bo);
                button7.setEnabled(true); button7.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize); button7.setText("+5s");
                button7.setBackgroundColor(getResources().getColor(R.color.slblue));
                bindSlotOne(buttonTag);
                button7.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot1State = 101;
            } else if (slotId == 2) {
                Button button7x2 = (Button)findViewById(R.id.lh_bt);
                button7x2.setEnabled(true); button7x2.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize); button7x2.setText("+5s");
                button7x2.setBackgroundColor(getResources().getColor(R.color.slblue));
                bindSlotTwo(buttonTag);
                button7x2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot2State = 101;
            } else if (slotId == 3) {
                Button button7x3 = (Button)findViewById(R.id.lh_bh);
                button7x3.setEnabled(true); button7x3.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize); button7x3.setText("+5s");
                button7x3.setBackgroundColor(getResources().getColor(R.color.slblue));
                bindSlotThree(buttonTag);
                button7x3.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot3State = 101;
            }
        }

        
        
        /**
         * Shows /+1s on wppl with tag {11, 1}. The label and id here, not the method name, are
         * what the player and the slot listener see.
         */
        private void applyMinus1Powerup(int slotId) {
            String[] buttonTag = { "11", "1" };
            if (slotId == 1) {
                Button button8 = (Button)findViewById(R.id.lh_bo);
                button8.setEnabled(true); button8.setTextSize(TypedValue.COMPLEX_UNIT_SP, tinyTextSize); button8.setText("/+1s");
                button8.setBackgroundColor(getResources().getColor(R.color.wppl));
                bindSlotOne(buttonTag);
                button8.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot1State = 101;
            } else if (slotId == 2) {
                Button button8x2 = (Button)findViewById(R.id.lh_bt);
                button8x2.setEnabled(true); button8x2.setTextSize(TypedValue.COMPLEX_UNIT_SP, tinyTextSize); button8x2.setText("/+1s");
                button8x2.setBackgroundColor(getResources().getColor(R.color.wppl));
                bindSlotTwo(buttonTag);
                button8x2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot2State = 101;
            } else if (slotId == 3) {
                Button button8x3 = (Button)findViewById(R.id.lh_bh);
                button8x3.setEnabled(true); button8x3.setTextSize(TypedValue.COMPLEX_UNIT_SP, tinyTextSize); button8x3.setText("/+1s");
                button8x3.setBackgroundColor(getResources().getColor(R.color.wppl));
                bindSlotThree(buttonTag);
                button8x3.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot3State = 101;
            }
        }

        
        
        /**
         * Shows /+2s on wppl with tag {12, 2}.
         */
        private void applyPlus2Powerup(int slotId) {
            String[] buttonTag = { "12", "2" };
            if (slotId == 1) {
                Button button9 = (Button)findViewById(R.id.lh_bo);
                button9.setEnabled(true); button9.setTextSize(TypedValue.COMPLEX_UNIT_SP, tinyTextSize); button9.setText("/+2s");
                button9.setBackgroundColor(getResources().getColor(R.color.wppl));
                bindSlotOne(buttonTag);
                button9.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot1State = 101;
            } else if (slotId == 2) {
                Button button9x2 = (Button)findViewById(R.id.lh_bt);
                button9x2.setEnabled(true); button9x2.setTextSize(TypedValue.COMPLEX_UNIT_SP, tinyTextSize); button9x2.setText("/+2s");
                button9x2.setBackgroundColor(getResources().getColor(R.color.wppl));
                bindSlotTwo(buttonTag);
                button9x2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot2State = 101;
            } else if (slotId == 3) {
                Button button9x3 = (Button)findViewById(R.id.lh_bh);
                button9x3.setEnabled(true); button9x3.setTextSize(TypedValue.COMPLEX_UNIT_SP, tinyTextSize); button9x3.setText("/+2s");
                button9x3.setBackgroundColor(getResources().getColor(R.color.wppl));
                bindSlotThree(buttonTag);
                button9x3.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot3State = 101;
            }
        }

        
        
        /**
         * Shows -3s at smallTextSize on brwnp, with tag {9, 3}.
         */
        private void applyMinus3Powerup(int slotId) {
            String[] buttonTag = { "9", "3" };
            if (slotId == 1) {
                Button button10 = (Button)findViewById(R.id.lh_bo);
                button10.setEnabled(true); button10.setBackgroundColor(getResources().getColor(R.color.brwnp));
                button10.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize); button10.setText("-3s");
                bindSlotOne(buttonTag);
                button10.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot1State = 101;
            } else if (slotId == 2) {
                Button button10x2 = (Button)findViewById(R.id.lh_bt);
                button10x2.setEnabled(true); button10x2.setBackgroundColor(getResources().getColor(R.color.brwnp));
                button10x2.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize); button10x2.setText("-3s");
                bindSlotTwo(buttonTag);
                button10x2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot2State = 101;
            } else if (slotId == 3) {
                Button button10x3 = (Button)findViewById(R.id.lh_bh);
                button10x3.setEnabled(true); button10x3.setBackgroundColor(getResources().getColor(R.color.brwnp));
                button10x3.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize); button10x3.setText("-3s");
                bindSlotThree(buttonTag);
                button10x3.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot3State = 101;
            }
        }

        
        
        /**
         * Shows -6s at smallTextSize on brwnp, with tag {10, 6}.
         */
        private void applyMinus6Powerup(int slotId) {
            String[] buttonTag = { "10", "6" };
            if (slotId == 1) {
                Button button11 = (Button)findViewById(R.id.lh_bo);
                button11.setEnabled(true); button11.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize); button11.setText("-6s");
                button11.setBackgroundColor(getResources().getColor(R.color.brwnp));
                bindSlotOne(buttonTag);
                button11.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot1State = 101;
            } else if (slotId == 2) {
                Button button11x2 = (Button)findViewById(R.id.lh_bt);
                button11x2.setEnabled(true); button11x2.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize); button11x2.setText("-6s");
                button11x2.setBackgroundColor(getResources().getColor(R.color.brwnp));
                bindSlotTwo(buttonTag);
                button11x2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot2State = 101;
            } else if (slotId == 3) {
                Button button11x3 = (Button)findViewById(R.id.lh_bh);
                button11x3.setEnabled(true); button11x3.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize); button11x3.setText("-6s");
                button11x3.setBackgroundColor(getResources().getColor(R.color.brwnp));
                bindSlotThree(buttonTag);
                button11x3.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot3State = 101;
            }
        }

        
        
        /**
         * Shows +50pts on sa_lbl, the same color as a DL tile, with tag {6, 7}.
         */
        private void applyPlus50Powerup(int slotId) {
            String[] buttonTag = { "6", "7" };
            if (slotId == 1) {
                Button button12 = (Button)findViewById(R.id.lh_bo);
                button12.setEnabled(true); button12.setTextSize(TypedValue.COMPLEX_UNIT_SP, tinyTextSize); button12.setText("+50pts");
                button12.setBackgroundColor(getResources().getColor(R.color.sa_lbl));
                bindSlotOne(buttonTag);
                button12.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot1State = 101;
            } else if (slotId == 2) {
                Button button12x2 = (Button)findViewById(R.id.lh_bt);
                button12x2.setEnabled(true); button12x2.setTextSize(TypedValue.COMPLEX_UNIT_SP, tinyTextSize); button12x2.setText("+50pts");
                button12x2.setBackgroundColor(getResources().getColor(R.color.sa_lbl));
                bindSlotTwo(buttonTag);
                button12x2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot2State = 101;
            } else if (slotId == 3) {
                Button button12x3 = (Button)findViewById(R.id.lh_bh);
                button12x3.setEnabled(true); button12x3.setTextSize(TypedValue.COMPLEX_UNIT_SP, tinyTextSize); button12x3.setText("+50pts");
                button12x3.setBackgroundColor(getResources().getColor(R.color.sa_lbl));
                bindSlotThree(buttonTag);
                button12x3.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot3State = 101;                                   
            }
        }

        
        
        /**
         * Shows Reset on lgre with tag {1, 1}.
         */
        private void applyResetPowerup(int slotId) {
            String[] buttonTag = { "1", "1" };
            if (slotId == 1) {
                Button button13 = (Button)findViewById(R.id.lh_bo);
                button13.setEnabled(true); button13.setTextSize(TypedValue.COMPLEX_UNIT_SP, tinyTextSize); button13.setText("Reset");
                button13.setBackgroundColor(getResources().getColor(R.color.lgre));
                bindSlotOne(buttonTag);
                button13.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot1State = 101;
            } else if (slotId == 2) {
                Button button13x2 = (Button)findViewById(R.id.lh_bt);
                button13x2.setEnabled(true); button13x2.setTextSize(TypedValue.COMPLEX_UNIT_SP, tinyTextSize); button13x2.setText("Reset");
                button13x2.setBackgroundColor(getResources().getColor(R.color.lgre));
                bindSlotTwo(buttonTag);
                button13x2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot2State = 101;
            } else if (slotId == 3) {
                Button button13x3 = (Button)findViewById(R.id.lh_bh);
                button13x3.setEnabled(true); button13x3.setTextSize(TypedValue.COMPLEX_UNIT_SP, tinyTextSize); button13x3.setText("Reset");
                button13x3.setBackgroundColor(getResources().getColor(R.color.lgre));
                bindSlotThree(buttonTag);
                button13x3.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.boom));
                slot3State = 101;
            } 
        }
        
        
        

        /**
         * Draws a powerup for the given slot from a roll of 1 to 100, where each band's width is
         * its chance in percent. Reset is 13%, +5s 15%, +10s 12%, +15s 10%, +20s 8% and /+5s 12%,
         * and the remaining 30% fills nothing. A miss sets emptySlot to 0. A hit leaves
         * emptySlot alone and overwrites whatever the slot held.
         */
        final void rollPowerupA(int slotId) {
            int randInt;
            Random gen = new Random();
            // nextInt(100) + 1 gives 1 to 100, so each band's width is its chance in percent and
            // the >= 0 test never decides anything. Example: roll 45 lands in 41 to 50 and fills
            // the slot with +15s.
            randInt = gen.nextInt(100) + 1;
                         
            if ((randInt <= 13) & (randInt >= 0)) { applyResetPowerup(slotId); }
            else if ((randInt <= 28) & (randInt >= 14)) { applyPlus5SecondsPowerup(slotId); }
            else if ((randInt <= 40) & (randInt >= 29)) { applyPlus10Powerup(slotId); }
            else if ((randInt <= 50) & (randInt >= 41)) { applyPlus15Powerup(slotId); }
           	else if ((randInt <= 58) & (randInt >= 51)) { applyPlus20Powerup(slotId); }
            else if ((randInt <= 70) & (randInt >= 59)) { applyPlus5Powerup(slotId); }
            else if (randInt >= 71) { emptySlot = 0; }
        }

        /**
         * Reset is 7%, vowel 14%, +10s 6%, consonant 12% and /+5s 6%. The other 55% fills nothing
         * and sets emptySlot to 0.
         */
        final void rollPowerupC(int slotId) {
		int randInt;
            Random gen = new Random();
            // Example: roll 30 falls in 28 to 39 and gives a consonant tile. Any roll of 46 or
            // more only writes 0 to emptySlot.
            randInt = gen.nextInt(100) + 1;
                         
            if ((randInt <= 7) & (randInt >= 0)) { applyResetPowerup(slotId); }
            else if ((randInt <= 21) & (randInt >= 8)) { applyVowelTile(slotId); }
            else if ((randInt <= 27) & (randInt >= 22)) { applyPlus10Powerup(slotId); }
            else if ((randInt <= 39) & (randInt >= 28)) { applyConsonantTile(slotId); }
           	else if ((randInt <= 45) & (randInt >= 40)) { applyPlus5Powerup(slotId); }
            else if (randInt >= 46) { emptySlot = 0; }
        	
        }

        /**
         * Reset is 5%, vowel 12%, +5s 8%, consonant 10% and /+2s 5%. The other 60% fills nothing
         * and sets emptySlot to 0.
         */
        final void rollPowerupD(int slotId) {
		int randInt;
            Random gen = new Random();
            // Example: roll 20 falls in 18 to 25 and gives +5s through applyPlus5SecondsPowerup.
            randInt = gen.nextInt(100) + 1;
                         
            if ((randInt <= 5) & (randInt >= 0)) { applyResetPowerup(slotId); }
            else if ((randInt <= 17) & (randInt >= 6)) { applyVowelTile(slotId); }
            else if ((randInt <= 25) & (randInt >= 18)) { applyPlus5SecondsPowerup(slotId); }
            else if ((randInt <= 35) & (randInt >= 26)) { applyConsonantTile(slotId); }
           	else if ((randInt <= 40) & (randInt >= 36)) { applyPlus2Powerup(slotId); }
            else if (randInt >= 41) { emptySlot = 0; }        	
        }
                        
        /**
         * Vowel is 10%, +5s 6%, +50pts 10%, /+1s 4% and /+2s 2%. The other 68% fills nothing and
         * sets emptySlot to 0.
         */
        final void rollPowerupE(int slotId) {
		int randInt;
            Random gen = new Random();
            // Example: roll 17 is the first value of the +50pts band, 17 to 26.
            randInt = gen.nextInt(100) + 1;
                         
            if ((randInt <= 10) & (randInt >= 0)) { applyVowelTile(slotId); }
            else if ((randInt <= 16) & (randInt >= 11)) { applyPlus5SecondsPowerup(slotId); }
            else if ((randInt <= 26) & (randInt >= 17)) { applyPlus50Powerup(slotId); }
            else if ((randInt <= 30) & (randInt >= 27)) { applyMinus1Powerup(slotId); }
           	else if ((randInt <= 32) & (randInt >= 31)) { applyPlus2Powerup(slotId); }
            else if (randInt >= 33) { emptySlot = 0; }        	
        }

        /**
         * Vowel is 8%, +50pts 9%, -3s 5% and /+1s 3%. The other 75% fills nothing and sets
         * emptySlot to 0.
         */
        final void rollPowerupF(int slotId) {
		int randInt;
            Random gen = new Random();
            // Example: roll 24 falls in 23 to 25 and gives /+1s through applyMinus1Powerup.
            randInt = gen.nextInt(100) + 1;
                         
            if ((randInt <= 8) & (randInt >= 0)) { applyVowelTile(slotId); }
            else if ((randInt <= 17) & (randInt >= 9)) { applyPlus50Powerup(slotId); }
            else if ((randInt <= 22) & (randInt >= 18)) { applyMinus3Powerup(slotId); }
            else if ((randInt <= 25) & (randInt >= 23)) { applyMinus1Powerup(slotId); }
           	else if (randInt >= 26) { emptySlot = 0; }        	
        }

	/**
	 * Vowel is 6%, +50pts 8%, -3s 4% and -6s 2%. The other 80% fills nothing and sets
	 * emptySlot to 0. Of the seven tables this one fills a slot least often.
	 */
	final void rollPowerupG(int slotId) {
		int randInt;
            Random gen = new Random();
            // Example: a roll of 19 or 20 gives -6s. Of the seven tables, this is the only one
            // that draws it.
            randInt = gen.nextInt(100) + 1;
                         
            if ((randInt <= 6) & (randInt >= 0)) { applyVowelTile(slotId); }
            else if ((randInt <= 14) & (randInt >= 7)) { applyPlus50Powerup(slotId); }
            else if ((randInt <= 18) & (randInt >= 15)) { applyMinus3Powerup(slotId); }
            else if ((randInt <= 20) & (randInt >= 19)) { applyMinus6Powerup(slotId); }
           	else if (randInt >= 21) { emptySlot = 0; }        	
        }	
        
        /**
         * Reset is 12%, +10s 10%, +15s 8%, +20s 6%, consonant 14% and /+5s 10%. The other 40%
         * fills nothing and sets emptySlot to 0.
         */
        final void rollPowerupB(int slotId) {
        	
            int randInt;
            Random gen = new Random();
            // Example: roll 37 is the first value of the consonant band, 37 to 50, which at 14
            // values is the widest band in this table.
            randInt = gen.nextInt(100) + 1;
                         
            if ((randInt <= 12) & (randInt >= 0)) { applyResetPowerup(slotId); }
            else if ((randInt <= 22) & (randInt >= 13)) { applyPlus10Powerup(slotId); }
            else if ((randInt <= 30) & (randInt >= 23)) { applyPlus15Powerup(slotId); }
            else if ((randInt <= 36) & (randInt >= 31)) { applyPlus20Powerup(slotId); }
           	else if ((randInt <= 50) & (randInt >= 37)) { applyConsonantTile(slotId); }
            else if ((randInt <= 60) & (randInt >= 51)) { applyPlus5Powerup(slotId); }
            else if (randInt >= 61) { emptySlot = 0; }
        }
        
        /**
         * Zeroes doubleLettersUsed to tripleWordsUsed only. The DL, TL, DW and TW counters are reset in
         * resetRoundState.
         */
        final void resetBonusCounters() {
            doubleLettersUsed = 0; tripleLettersUsed = 0; doubleWordsUsed = 0; tripleWordsUsed = 0;
        }

		
    /**
     * Adds 50 to score and plays the +50pts feedback. score is raised first, so scoreText already
     * holds the new total when ScoreTimer receives it: a score of 120 becomes 170 and the timer
     * gets "170". bg_amk shows +50pts and is cleared 750 ms later through scheduleLabelFade.
     * Meanwhile a 1000 ms ScoreTimer, ticking every 100 ms, is given bg_amk, the new total and
     * bg_ts.
     */
    final void addFiftyPoints() {
        score += 50;
        final String scoreText = String.valueOf(score);

        // bg_amk is the same popup view that scheduleLabelFade clears, and bg_ts is the view
        // handed to ScoreTimer together with the new total.
        TextView mvTimeRp = (TextView)findViewById(R.id.bg_amk);
        TextView scRp = (TextView)findViewById(R.id.bg_ts);

        mvTimeRp.setTextSize(TypedValue.COMPLEX_UNIT_SP, tinyTextSize);
        mvTimeRp.setText("+50pts");
        scheduleLabelFade();

        pointsTimer = new ScoreTimer(this, 1000L, 100L, mvTimeRp, scoreText, scRp).start();
    }        
        
                
        // Picks emptySlot from which powerup slots are empty (97) or filled (101).
        final void computeComboState() {
        	
         // All eight filled/empty combinations have a branch, and the result is always the number
         // of the first empty slot, or 0 when all three are full. For example, slot 1 full with
         // slot 2 empty gives 2. A slot holding any value other than 97 or 101 matches no branch
         // and leaves emptySlot unchanged.
         if (slot1State == 97 & slot2State == 97 & slot3State == 97) { emptySlot = 1; }
         else if (slot1State == 101 & slot2State == 97 & slot3State == 97) { emptySlot = 2; }
         else if (slot1State == 97 & slot2State == 101 & slot3State == 97) { emptySlot = 1; }
         else if (slot1State == 97 & slot2State == 97 & slot3State == 101) { emptySlot = 1; }
         else if (slot1State == 101 & slot2State == 101 & slot3State == 97) { emptySlot = 3; }
         else if (slot1State == 97 & slot2State == 101 & slot3State == 101) { emptySlot = 1; }
         else if (slot1State == 101 & slot2State == 97 & slot3State == 101) { emptySlot = 2; }
         else if (slot1State == 101 & slot2State == 101 & slot3State == 101) { emptySlot = 0; }
         
        }
        
        
        /**
         * Posts a ClearTextRunnable2 for bg_amk to run 750 ms later. new Handler() with no
         * argument binds to the calling thread's looper, so this must be called from a thread that
         * has one, such as the main thread. cancelTimers does not remove this post.
         */
        final void scheduleLabelFade() {
	    TextView mvTimeRp = (TextView)findViewById(R.id.bg_amk);

    	 new Handler().postDelayed(new ClearTextRunnable2(this, mvTimeRp), 750L);

    	 }        

        
        
        /**
         * Reads the saved-settings cursor returned by queryRc into the saved* fields. dataStore
         * must already be open, which initGame ensures earlier in onCreate. loadSettings closes
         * the cursor, so it cannot be used after this call.
         */
        private void loadSavedSettings() {

            final Cursor c = dataStore.queryRc();

            loadSettings(c);

        }

            
        /**
         * Keeps the hint button bn_bt and its count bn_tr in step with hintCount. From 1 upward it
         * enables the button, labels it II at largeTextSize, shows the count and binds a new
         * ResetClickListener. At 0 or below it disables the button and blanks and whitens both
         * views. The enabled branch sets no background color, so a button whitened earlier stays
         * white when it is enabled again.
         */
        final void updateHintButton() {
        	
        	Button rx = (Button)findViewById(R.id.bn_bt);
        	TextView ty = (TextView)findViewById(R.id.bn_tr);
            
        	if (hintCount >= 1) {
        		
        	rx.setEnabled(true);
        	        
            rx.setTextSize(TypedValue.COMPLEX_UNIT_SP, largeTextSize);
            rx.setText("II");
            ty.setText(Integer.toString(hintCount));
                                            
            rx.setOnClickListener(new ResetClickListener(Ttt.this));
                		
        	} else {
        		
        		rx.setEnabled(false); rx.setText(" "); ty.setText(" ");
        		
        		rx.setBackgroundColor(getResources().getColor(R.color.white));
        		ty.setBackgroundColor(getResources().getColor(R.color.white));
        		
        	}
        
        
        }   
        
        
        
        /**
         * This runs after goToMenu's finish as well as when the system destroys the activity.
         * onPause normally runs first and has already closed the store and cancelled the timers,
         * and both steps are repeated here.
         */
        @Override
        protected void onDestroy() {
            super.onDestroy();
            dataStore.close();
            cancelTimers();
            gameOver = 1;
        }

        /**
         * Closing the store and cancelling all three timers here means a paused game's countdown
         * stops. onResume does not restart it.
         */
        @Override
        protected void onPause() {
            super.onPause();
            dataStore.close();
            cancelTimers();
        	}
        
    
        /**
         * Reopens the store that onPause closed; on first launch this follows the open in
         * initGame. It also cancels the timers again, so a round cannot pick up its old countdown
         * when the activity returns. A new countdown needs startRoundTimer.
         */
        @Override
        protected void onResume() {
        	
            super.onResume();
            
            dataStore.open();
            cancelTimers();
            
        }

    
         /**
          * Rolls 1 to 100, and only on 1 to 3 builds an InterstitialAd, picks its ad unit by
          * frequency, starts loading it and attaches AdCallbackListener. On the other 97 rolls in
          * 100 it does nothing at all.
          */
         final void loadInterstitialAd(int frequency) {
        	
        	Random randomGen = new Random();
        	int randInt;
        	
                        randInt = randomGen.nextInt(100) + 1;
                        
                        if (randInt <= 3)
                        {
                    
                        interstitialAd = new InterstitialAd(this);
             // frequency 1 and 2 each pick a different ad unit, and goToMenu passes 2. Any other
             // value sets no ad unit before loadAd is called.
             if (frequency == 1) {
              
                    interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY");    
             
             } else if (frequency == 2) {
                 
                    interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/ZZZZZZZZZZ");
                    
             }
            
            
            AdRequest adRequest = new AdRequest.Builder().build();

            interstitialAd.loadAd(adRequest);

            interstitialAd.setAdListener(new AdCallbackListener(Ttt.this));

            }
        
        
            }



		/**
		 * Copies each row's 20 columns, by index 0 to 19, into the saved* fields. Every row
		 * overwrites the one before, so with several rows the last one wins. With no rows,
		 * moveToFirst returns false and the fields keep their defaults. The cursor is closed in
		 * both cases.
		 */
		private void loadSettings(Cursor cursor) {

        if (cursor.moveToFirst()) {
            do {
                // These indexes have to match the column order of the cursor that queryRc returns:
                // in order, row id, games played, wins, streak, high score and time best, then the
                // name, int and text fields.
                savedRowId = cursor.getInt(0);
                savedGamesPlayed = cursor.getInt(1);
                savedWins = cursor.getInt(2);
                savedStreak = cursor.getInt(3);
                savedHighScore = cursor.getInt(4);
                savedTimeBest = cursor.getInt(5);
                savedNameA = cursor.getString(6);
                savedNameB = cursor.getString(7);
                savedIntA = cursor.getInt(8);
                savedIntB = cursor.getInt(9);
                savedIntC = cursor.getInt(10);
                savedTextA = cursor.getString(11);
                savedTextB = cursor.getString(12);
                savedTextC = cursor.getString(13);
                savedTextD = cursor.getString(14);
                savedTextE = cursor.getString(15);
                savedTextF = cursor.getString(16);
                savedTextG = cursor.getString(17);
                savedIntD = cursor.getInt(18);
                savedIntE = cursor.getInt(19);

            } while (cursor.moveToNext());
        }

        cursor.close();
    }

        /**
         * Puts bonusKind and bonusLabel back to their starting values, 0 and a single space, which
         * is also what rollBonusSquare writes for a plain tile.
         */
        final void clearBonusSquare() {
            bonusKind = 0; bonusLabel = " ";
        }
                    
  	    /**
  	     * Cancels whichever of timer, pointsTimer and bonusTimer exist. Each can still be null
  	     * before the code that creates it has run, hence the null checks. It is called from
  	     * onPause, onResume and onDestroy; cancelling a CountDownTimer that is already cancelled
  	     * or finished has no further effect.
  	     */
  	    public void cancelTimers() {

            if (timer != null) {
               timer.cancel();
           }

            if (pointsTimer != null) {
                pointsTimer.cancel();
            }

            if (bonusTimer != null) {
                bonusTimer.cancel();
            }

            
    }
        
        /**
         * bg_so is the same view that shows the headline in onCreate. This empties it together
         * with currentWord, sets tapCount to 1 and zeroes letterBonusPoints and wordMultiplier.
         */
        final void clearWord() {

            TextView wordView = findViewById(R.id.bg_so);
            currentWord = ""; wordView.setText(currentWord);
            tapCount = 1; letterBonusPoints = 0; wordMultiplier = 0;

    } 
             
        
        
        /**
         * Empties powerup slot 1, 2 or 3. It sets the slot's state back to 97 so that
         * computeComboState counts it as free, whitens and blanks the button, disables it and
         * plays shrin. The click listener stays attached but cannot fire while the button is
         * disabled. Any other slot number does nothing.
         */
        public void clearSlot(int slot) {
   
            if (slot == 1) {

                Button mr = (Button)findViewById(R.id.lh_bo);
                slot1State = 97;
                mr.setBackgroundColor(getResources().getColor(R.color.white));
                mr.setText(" ");
                mr.setEnabled(false);
                mr.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.shrin));

            } else if (slot == 2) {

                Button mrx2 = (Button)findViewById(R.id.lh_bt);
                slot2State = 97;
                mrx2.setBackgroundColor(getResources().getColor(R.color.white));
                mrx2.setText(" ");
                mrx2.setEnabled(false);
                mrx2.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.shrin));

            } else if (slot == 3) {

                Button mry = (Button)findViewById(R.id.lh_bh);
                slot3State = 97;
                mry.setBackgroundColor(getResources().getColor(R.color.white));
                mry.setText(" ");
                mry.setEnabled(false);
                mry.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.shrin));

            }

        }
        
        
        /**
         * Binds the submit button s_mt to a SubmitClickListener, handed bg_mx, bg_bo, bg_amk,
         * bg_ts and the button itself in that order. bg_amk and bg_ts are the same popup and score
         * views that addFiftyPoints uses.
         */
        private void bindStartButton() {

            Button bx = (Button)findViewById(R.id.s_mt);

            TextView ty = (TextView)findViewById(R.id.bg_ts);
            TextView us = (TextView)findViewById(R.id.bg_bo);
            TextView ip = (TextView)findViewById(R.id.bg_amk);
            TextView mx = (TextView)findViewById(R.id.bg_mx);
                
            bx.setOnClickListener(new SubmitClickListener(Ttt.this, mx, us, ip, ty, bx));

        }
                
   
        /**
         * Every tile binder passes its listener the activity, the shared bg_bo view, the tile
         * button and that tile's value label. The binders differ only in which views they look up
         * and which numbered listener class they build; this one wires tile 2, tr_m with tt_m.
         */
        private void bindTopMiddleClick() {

        	Button tile2 = (Button)findViewById(R.id.tr_m);
        	TextView t2t = (TextView)findViewById(R.id.tt_m); 
        	TextView bg_bp = (TextView)findViewById(R.id.bg_bo);

        	tile2.setOnClickListener(new SecondTileClickListener(Ttt.this, bg_bp, tile2, t2t));
        	
        	
        }    

        
        /**
         * Tile 3: tr_r with tt_r, to ThirdTileClickListener.
         */
        private void bindTopRightClick() {
        	
        Button tile3 = (Button)findViewById(R.id.tr_r);
        TextView t3t = (TextView)findViewById(R.id.tt_r);
        TextView bg_bp2 = (TextView)findViewById(R.id.bg_bo);
       	
    	tile3.setOnClickListener(new ThirdTileClickListener(Ttt.this, bg_bp2, tile3, t3t));
        
        }
        
        
        /**
         * Tile 1: tr_l with tt_l, to FirstTileClickListener.
         */
        private void bindTopLeftClick() {
        
        Button tile1 = (Button)findViewById(R.id.tr_l);
        TextView t1t = (TextView)findViewById(R.id.tt_l); 
        TextView bg_bp1 = (TextView)findViewById(R.id.bg_bo);
        	
        tile1.setOnClickListener(new FirstTileClickListener(Ttt.this, bg_bp1, tile1, t1t));
    	
        }

       /**
        * Tile 4: mr_l with tm_l, to FourthTileClickListener.
        */
       private void bindMidLeftClick() {
        	
        Button tile4 = (Button)findViewById(R.id.mr_l);
        TextView t4t = (TextView)findViewById(R.id.tm_l);
        TextView bg_bp4 = (TextView)findViewById(R.id.bg_bo);
    	
    	tile4.setOnClickListener(new FourthTileClickListener(Ttt.this, bg_bp4, tile4, t4t));
            
        }
    
        
        /**
         * Tile 5: mr_m with tm_m, to FifthTileClickListener.
         */
        private void bindMidMiddleClick() {
        	
        Button tile5 = (Button)findViewById(R.id.mr_m);
        TextView t5t = (TextView)findViewById(R.id.tm_m);
        TextView bg_bp5 = (TextView)findViewById(R.id.bg_bo);
    	
    	tile5.setOnClickListener(new FifthTileClickListener(Ttt.this, bg_bp5, tile5, t5t));
    	
        }
        
    
        /**
         * Tile 6: mr_r with tm_r, to SixthTileClickListener.
         */
        private void bindMidRightClick() {
        	
        Button tile6 = (Button)findViewById(R.id.mr_r);
        TextView t6t = (TextView)findViewById(R.id.tm_r);
        TextView bg_bp6 = (TextView)findViewById(R.id.bg_bo);
    	
    	tile6.setOnClickListener(new SixthTileClickListener(Ttt.this, bg_bp6, tile6, t6t));	
            
        }
        
        /**
         * Tile 7: br_l with tb_l, to SeventhTileClickListener.
         */
        private void bindBotLeftClick() {
        	
        Button tile7 = (Button)findViewById(R.id.br_l);
        TextView t7t = (TextView)findViewById(R.id.tb_l);
        TextView bg_bp7 = (TextView)findViewById(R.id.bg_bo);
    	
    	tile7.setOnClickListener(new SeventhTileClickListener(Ttt.this, bg_bp7, tile7, t7t));	
            
        }    
    
        /**
         * Tile 8: br_m with tb_m, to EighthTileClickListener.
         */
        private void bindBotMiddleClick() {
        	
        Button tile8 = (Button)findViewById(R.id.br_m);
        TextView t8t = (TextView)findViewById(R.id.tb_m);
        TextView bg_bp8 = (TextView)findViewById(R.id.bg_bo);
    	
    	tile8.setOnClickListener(new EighthTileClickListener(Ttt.this, bg_bp8, tile8, t8t));	
            
        }
        
       
        /**
         * Tile 9: br_r with tb_r, to NinthTileClickListener.
         */
        private void bindBotRightClick() {
        	
        Button tile9 = (Button)findViewById(R.id.br_r);
        TextView t9t = (TextView)findViewById(R.id.tb_r);
        TextView bg_bp9 = (TextView)findViewById(R.id.bg_bo);

        tile9.setOnClickListener(new NinthTileClickListener(Ttt.this, bg_bp9, tile9, t9t));
            	
        }
   


        /**
         * Zeroes all 36 per-tile bonus flags and the four per-board counts that rollBonusSquare
         * uses as caps. Running it before populateTiles lets a new board place a TW, a DW and two
         * each of TL and DL again. It does not touch the tile multipliers, the tile scores or the
         * *Used counters cleared by resetBonusCounters.
         */
        public void resetRoundState() {
        	
        tile1DoubleWord = 0; tile1DoubleLetter = 0; tile2DoubleLetter = 0; tile3DoubleLetter = 0; tile1TripleWord = 0;
        tile4DoubleLetter = 0; tile5DoubleLetter = 0; tile6DoubleLetter = 0; tile7DoubleLetter = 0;  tile1TripleLetter = 0;
        tile8DoubleLetter = 0; tile9DoubleLetter = 0; tile2DoubleWord = 0; tile3DoubleWord = 0; tile4DoubleWord = 0;
        tile5DoubleWord = 0; tile6DoubleWord = 0; tile7DoubleWord = 0; tile8DoubleWord = 0; tile9DoubleWord = 0;
        tile2TripleLetter = 0; tile3TripleLetter = 0; tile2TripleWord = 0;
        tile3TripleWord = 0; tile4TripleLetter = 0; tile5TripleLetter = 0; tile6TripleLetter = 0; tile7TripleLetter = 0;
        tile8TripleLetter = 0; tile9TripleLetter = 0; tile4TripleWord = 0;
        tile5TripleWord = 0; tile6TripleWord = 0;
        tile7TripleWord = 0; tile8TripleWord = 0; tile9TripleWord = 0;
        
        // These four counts are the caps themselves; leaving any of them out would keep that bonus
        // blocked on the next board.
        doubleLetterCount = 0; tripleLetterCount = 0; doubleWordCount = 0; tripleWordCount = 0;
    }


}
