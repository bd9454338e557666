/*
 * Shows the results of a finished turn and records them. onCreate loads the saved row, may reload
 * it through a round-specific query, then reads an 11-entry string array from the launching
 * intent. It then updates the best word, totals and counters in WordDao and fills five word/score
 * views. The loaders copy cursor columns into plain fields that the rest of onCreate reads, so
 * they must run first. Back, bt_mm and bt_tl lead to Op, while bt_tk and bt_bof lead to Mm, each
 * with CLEAR_TOP and finish().
 */
package com.solretor.woord;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class Rs extends Activity {
	
	/**
	 * Opened by initDatabase in onCreate and used by every loader and every update call.
	 */
	WordDao wordDb;
	
    String roundText = " ";
    String extraText = "";

    String[] row = {"mt", "mt", "mt", "mt", "mt", "mt", "mt"};
    

	/**
	 * Filled by whichever loader ran last; all three loaders fill the same fields from differently
	 * ordered columns.
	 */
	int round1Value = 0;
	int round1Bingos = 0;
    
    int round2Value = 0;
    int round2Bingos = 0;
	
	int round3Value = 0;
    int round3Bingos = 0;
    
    String word1 = " ";
    String word2 = " ";
    
    /**
     * bestWordScore is compared with the new first word's score. totalPoints and totalWords are
     * the bases that the new counts are added to before setTpTwByMode.
     */
    int bestWordScore = 0;
    int totalPoints = 0;
    int totalWords = 0;
    
    /**
     * A badge equal to "A" drives the same per-length word update as in Op, badgeA for length 2
     * through badgeG for length 8.
     */
    String badgeA = " ";
    String badgeB = " ";
    String badgeC = " ";
    String badgeD = " ";
    String badgeE = " ";
    String badgeF = " ";
    String badgeG = " ";
    
    /**
     * If gameState is 89 and roundNumber is 2 or 3, onCreate reloads every field through the
     * matching round query.
     */
    int gameState = 0;
    int roundNumber = 0;
    
	/**
	 * Once posted, tick reposts itself on h every delayMs, 1000 ms, and keeps doing so until its
	 * callbacks are removed from h.
	 */
	private int delayMs = 1000;
	private Handler h = new Handler();
	private Runnable tick = new Runnable() {
		@Override
		public void run() {
			h.postDelayed(this, delayMs);
		}
	};
	
	
	/**
	 * Column map for queryRc. The three values come first, then three bingo counts, two words, the
	 * score and total fields, seven badges, and gameState and roundNumber at columns 18 and 19.
	 * The last row wins, and the cursor is closed afterwards.
	 */
	private void loadRoundOne(Cursor c) {
	    if (c.moveToFirst()) {
	        do {
	        	round1Value = c.getInt(0);
	        	round2Value = c.getInt(1);
	        	round3Value = c.getInt(2);
	        	
	        	round1Bingos = c.getInt(3);
	        	round2Bingos = c.getInt(4);
	        	round3Bingos = c.getInt(5);
	        	
	        	word1 = c.getString(6);
	        	word2 = c.getString(7);
	        	
	        	bestWordScore = c.getInt(8);
	        	totalPoints = c.getInt(9);
	        	totalWords = c.getInt(10);
	        	
	        	badgeA = c.getString(11);
	        	badgeB = c.getString(12);
	        	badgeC = c.getString(13);
	        	badgeD = c.getString(14);
	        	badgeE = c.getString(15);
	        	badgeF = c.getString(16);
	        	badgeG = c.getString(17);
	        	
	        	gameState = c.getInt(18);
	        	roundNumber = c.getInt(19);
	        	

	        } while(c.moveToNext());
	    }
	    
	    c.close();
	}
    
	
	/**
	 * Unlike loadRoundOne, this puts gameState and roundNumber at columns 1 and 2 and shifts every
	 * later field. It must be fed a cursor with queryRcT's layout. Its column map is identical to
	 * loadRoundThree's.
	 */
	private void loadRoundTwo(Cursor c) {
	    if (c.moveToFirst()) {
	        do {
	        	round1Value = c.getInt(0);
	        	gameState = c.getInt(1);
	        	roundNumber = c.getInt(2);
	        	
	        	round2Value = c.getInt(3);
	        	round3Value = c.getInt(4);
	        	
	        	round1Bingos = c.getInt(5);
	        	round2Bingos = c.getInt(6);
	        	round3Bingos = c.getInt(7);

	        	word1 = c.getString(8);
	        	word2 = c.getString(9);
	        	
	        	bestWordScore = c.getInt(10);
	        	totalPoints = c.getInt(11);
	        	totalWords = c.getInt(12);
	        	
	        	badgeA = c.getString(13);
	        	badgeB = c.getString(14);
	        	badgeC = c.getString(15);
	        	badgeD = c.getString(16);
	        	badgeE = c.getString(17);
	        	badgeF = c.getString(18);
	        	badgeG = c.getString(19);
	        	
	        } while(c.moveToNext());
	    }
	    
	    c.close();
	}
	
	/**
	 * Math.random returns a value in [0, 1), so this is true for about half of all calls.
	 */
	public static boolean coinFlip() { 
		return Math.random() < 0.5; 
	}

	/**
	 * Must run before any loader, counter or update call in onCreate.
	 */
	private void initDatabase() {
        wordDb = new WordDao(this);
        wordDb.open();
	}
	
	
	/**
	 * Same column map as loadRoundTwo, applied to the results of queryRcH.
	 */
	private void loadRoundThree(Cursor c) {
	    if (c.moveToFirst()) {
	        do {
	        	round1Value = c.getInt(0);
	        	gameState = c.getInt(1);
	        	roundNumber = c.getInt(2);
	        	
	        	round2Value = c.getInt(3);
	        	round3Value = c.getInt(4);
	        	
	        	round1Bingos = c.getInt(5);
	        	round2Bingos = c.getInt(6);
	        	round3Bingos = c.getInt(7);

	        	word1 = c.getString(8);
	        	word2 = c.getString(9);
	        	
	        	bestWordScore = c.getInt(10);
	        	totalPoints = c.getInt(11);
	        	totalWords = c.getInt(12);
	        	
	        	badgeA = c.getString(13);
	        	badgeB = c.getString(14);
	        	badgeC = c.getString(15);
	        	badgeD = c.getString(16);
	        	badgeE = c.getString(17);
	        	badgeF = c.getString(18);
	        	badgeG = c.getString(19);
	        	
	        } while(c.moveToNext());
	    }
	    
	    c.close();
	}
	
	/**
	 * Each of these helpers pairs a query with the loader that knows its column order. Crossing
	 * them would put values into the wrong fields.
	 */
	private void loadRoundOneFromDb() {
        Cursor c = wordDb.queryRc();
        loadRoundOne(c);
	}
	
	private void loadRoundTwoFromDb() {
        Cursor c = wordDb.queryRcT();
        loadRoundTwo(c);
	}
	
	private void loadRoundThreeFromDb() {
        Cursor c = wordDb.queryRcH();
        loadRoundThree(c);
	}
	
	/**
	 * Brings Op forward with CLEAR_TOP, dropping any activities above an existing Op. It also
	 * finishes this activity, so Rs is removed even when no Op lies below it.
	 */
	private void goToOp() {
        Intent intent = new Intent(this, Op.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
	}
	
	/**
	 * Called from onCreate after setContentView, so findViewById can find bt_mm.
	 */
	public void bindButtons() {

		Button nextBall = (Button) findViewById(R.id.bt_mm);
		
	    nextBall.setOnClickListener(new View.OnClickListener() {
	    
            public void onClick(View v) {
            	goToOp();

            }
	    });
	}
	
	
	/**
	 * Replaces the default back behaviour, so back leads to Op instead of only finishing this
	 * screen.
	 */
	@Override
    public void onBackPressed() {
		goToOp();
    }
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// requestWindowFeature has to come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_rs);
		
		initDatabase();
		
        AdView mAdView = (AdView) findViewById(R.id.bp_adv);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
		
        // This first load sets gameState and roundNumber, which decide whether a round-specific
        // reload follows.
        loadRoundOneFromDb();
        
        // Runs once each time this screen is created, right after the first load.
        wordDb.incrementVc();
		
		if (word1.equals("on")) {
		}
		
		TextView tvTp = (TextView) findViewById(R.id.ru_tp);
        
		// Only gameState 89 names the round, and for rounds 2 and 3 it overwrites every loaded
		// field through the round query. Any other state shows "One u" and keeps the first load.
		if (gameState == 89) { 
			if (roundNumber == 1) {
				tvTp.setText("One");

	        } else if (roundNumber == 2) {
	        	loadRoundTwoFromDb();
	        	tvTp.setText("Two");
	        	
	        } else if (roundNumber == 3) {
	        	loadRoundThreeFromDb();
	        	tvTp.setText("Three");
	        	
			}
        } else {
        	tvTp.setText("One u");
        }

        
		// The intent must carry a String array under "qpqp" with at least 11 entries. getExtras
		// returns null when no extras were set, and reading past the end of the array throws.
		Bundle extras = getIntent().getExtras();
        String[] results = extras.getStringArray("qpqp");
		String bWord1 = results[0]; 
		String bWord2 = results[1];
		String bWord3 = results[2];
		String bWord4 = results[3];
		String bWord5 = results[4];
		String bWord6 = results[5];
		String bWord7 = results[6];
		String bWord8 = results[7];
		String bWord9 = results[8];
		String bWord10 = results[9];
		String bWord11 = results[10];
		
		// odd entries are words, even entries (after the first) are their points
		int b3 = Integer.parseInt(bWord3);
		int b5 = Integer.parseInt(bWord5);
		int b7 = Integer.parseInt(bWord7);
		int b9 = Integer.parseInt(bWord9);
		int b11 = Integer.parseInt(bWord11);
		
		// Both counters end up equal to the number of positive scores among the five; for example
		// b3 = 12, b5 = 0, b7 = 5, b9 = 0 and b11 = 3 give 3 each. The b3 branch assigns 1 rather
		// than incrementing, which gives the same result because both counters start at 0.
		int bCount = 0;
		int wCount = 0;
		
		if (b3 > 0) {
			bCount = 1;
			wCount = 1;
		}
		
		if (b5 > 0) {
			wCount++;
			bCount++;
		}
		
		if (b7 > 0) {
			wCount++;
			bCount++;
		}
		
		if (b9 > 0) {
			wCount++;
			bCount++;
		}
		
		if (b11 > 0) {
			wCount++;
			bCount++;
		}
		
		// Maps roundNumber 1, 2 and 3 to "uone", "utwo" and "uthr" for setBwByMode; any other
		// round passes "0".
		String mode = "0";
		if (roundNumber == 1) {
			mode = "uone";
		} else if (roundNumber == 2) {
			mode = "utwo";
		} else if (roundNumber == 3) {
			mode = "uthr";
		}
		
		
		// Stores the first word and its score only when it beats the loaded best. For example,
		// bestWordScore 20 with b3 25 writes bWord2 with "25", while a tie at 20 writes nothing.
		if (b3 > bestWordScore) {
			String[] tempArray = {bWord2, bWord3, mode};
			wordDb.setBwByMode(tempArray);
			
			String bb = Integer.toString(b3);
			String ss = Integer.toString(bestWordScore);
		}


    	// Adds this result's counts to the loaded totals. For example, totalPoints = 10 and wCount = 3
    	// pass 13.
    	int[] tempArray = {wCount + totalPoints, bCount + totalWords, roundNumber};
    	wordDb.setTpTwByMode(tempArray);
        
		// The badge-driven word updates run only when entry 8 parses to a non-zero value. Each
		// badge equal to "A", when its length still has counted rows, gets a random word of that
		// length written under its fixed id.
		if (Integer.parseInt(bWord9) != 0) {
			
	        if (badgeA.equals("A") && ((int) wordDb.countZeroVcByLen(2) > 0)) {
	            String fxn = wordDb.randomWordByLen("2");
	            String wordId = "ctw";
	            String[] tempArray2 = {wordId, fxn};
	            wordDb.updateRcWhereId(tempArray2);
	        }
	        
	        if (badgeB.equals("A") && ((int) wordDb.countZeroVcByLen(3) > 0)) {
	            String fxn = wordDb.randomWordByLen("3");
	            String wordId = "cth";
	            String[] tempArray2 = {wordId, fxn};
	            wordDb.updateRcWhereId(tempArray2);
	        }
	        
	        if (badgeC.equals("A") && ((int) wordDb.countZeroVcByLen(4) > 0)) {
	            String fxn = wordDb.randomWordByLen("4");
	            String wordId = "cfr";
	            String[] tempArray2 = {wordId, fxn};
	            wordDb.updateRcWhereId(tempArray2);
	        }
	        
	        if (badgeD.equals("A") && ((int) wordDb.countZeroVcByLen(5) > 0)) {
	            String fxn = wordDb.randomWordByLen("5");
	            String wordId = "cfv";
	            String[] tempArray2 = {wordId, fxn};
	            wordDb.updateRcWhereId(tempArray2);
	        }
	        
	        if (badgeE.equals("A") && ((int) wordDb.countZeroVcByLen(6) > 0)) {
	            String fxn = wordDb.randomWordByLen("6");
	            String wordId = "csx";
	            String[] tempArray2 = {wordId, fxn};
	            wordDb.updateRcWhereId(tempArray2);
	        }
	        
	        if (badgeF.equals("A") && ((int) wordDb.countZeroVcByLen(7) > 0)) {
	            String fxn = wordDb.randomWordByLen("7");
	            String wordId = "csv";
	            String[] tempArray2 = {wordId, fxn};
	            wordDb.updateRcWhereId(tempArray2);
	        }
	        
	        if (badgeG.equals("A") && ((int) wordDb.countZeroVcByLen(8) > 0)) {
	            String fxn = wordDb.randomWordByLen("8");
	            String wordId = "cei";
	            String[] tempArray2 = {wordId, fxn};
	            wordDb.updateRcWhereId(tempArray2);
	        }
		}

		// Runs on every creation, whether or not the badge step above ran.
		wordDb.incrementFc();
		

        bindButtons();
		
		
		// Entry 6 is read as a nanosecond duration and split into clock parts. For example,
		// 3,725,000,000,000 ns is 3,725,000 ms, which gives 5 s, 2 min and 1 h. Each part wraps,
		// so hours roll over at 24. Parsing throws if the entry is not a whole number.
		long elapsedTime = Long.parseLong(bWord7);

		long diffMilliSS = TimeUnit.NANOSECONDS.toMillis(elapsedTime);
	    int seconds = (int) (diffMilliSS / 1000) % 60 ;
	    int minutes = (int) ((diffMilliSS / (60*1000)) % 60);
	    int hours = (int) ((diffMilliSS / (60*60*1000)) % 24);
		    
		String hms2 = Integer.toString(seconds);
		String hms3 = Integer.toString(minutes);
	    String hms4 = Integer.toString(hours);
	    		
		
		TextView t = (TextView) findViewById(R.id.lft_t);
		TextView mt = (TextView) findViewById(R.id.lft_mt);
		TextView mb = (TextView) findViewById(R.id.lft_mb);
		TextView rt = (TextView) findViewById(R.id.rgh_mt);
		TextView rb = (TextView) findViewById(R.id.rgh_mb);
		
		
		// A slot holding the placeholder "WOORD" shows a dash; otherwise the slot shows its word
		// with the next entry in brackets.
		if (bWord2.equals("WOORD")) {
			t.setText("-");
		} else {
			t.setText(bWord2 + " (" + bWord3 + ")");
		}
		
		if (bWord4.equals("WOORD")) {
			mt.setText("-");
		} else {
			mt.setText(bWord4 + " (" + bWord5 + ")");
		}
		
		if (bWord6.equals("WOORD")) {
			mb.setText("-");
		} else {
			mb.setText(bWord6 + " (" + bWord7 + ")");
		}


		if (bWord8.equals("WOORD")) {
			rt.setText("-");
		} else {
			rt.setText(bWord8 + " (" + bWord9 + ")");
		}
		
		if (bWord10.equals("WOORD")) {
			rb.setText("-");
		} else {
			rb.setText(bWord10 + " (" + bWord11 + ")");
		}
		
		
		// Runs after all the DAO updates and view filling above have finished.
		wordDb.resetWords();
		
		// bt_tl returns to Op and bt_tk returns to Mm. Both finish this activity, so it is removed
		// even when no target instance lies below it for CLEAR_TOP to clear.
		Button resumeTestButton = (Button) findViewById(R.id.bt_tl);  
		Button stopTestButton = (Button) findViewById(R.id.bt_tk);
		
		stopTestButton.setOnClickListener(new View.OnClickListener() {
	    
		    @Override
		    public void onClick(View v) {
                Intent intent = new Intent(Rs.this, Mm.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
		    }
		});
		

		resumeTestButton.setOnClickListener(new View.OnClickListener() {
		   
			@Override
		    public void onClick(View v) {
                Intent intent = new Intent(Rs.this, Op.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
				
		    }
		});
		
		
		// bt_mrt is given the red background and bt_bof the ogre colour. bt_bof, like bt_tk,
		// returns to Mm with CLEAR_TOP and finish().
		Button mmButton = (Button) findViewById(R.id.bt_mrt);  
		Button stagesButton = (Button) findViewById(R.id.bt_bof);
		
		mmButton.setBackgroundColor(getResources().getColor(R.color.red));
		stagesButton.setBackgroundColor(getResources().getColor(R.color.ogre));
		

		mmButton.setOnClickListener(new NavToMmListener(this));
		findViewById(R.id.rs_tts).setOnClickListener(new NavToTtsListener(this));
		findViewById(R.id.rs_ttt).setOnClickListener(new NavToTttListener(this));
		findViewById(R.id.rs_hw).setOnClickListener(new NavToHwListener(this));
		findViewById(R.id.rs_sh).setOnClickListener(new ShareClickListener(this));
		
		
		stagesButton.setOnClickListener(new View.OnClickListener() {
			   
			@Override
		    public void onClick(View v) {
                Intent intent = new Intent(Rs.this, Mm.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
				
		    }
		});
		
		
		boolean coinFlipResult = coinFlip();
		
	    if(coinFlipResult) {
	    }
		
		int randNum;
		Random random = new Random();

		// nextInt(8) returns 0 to 7, so adding 1 gives a value from 1 to 8 inclusive.
		randNum = random.nextInt(8) + 1;
	}
	
	
    /**
     * On the normal path this runs after onPause has already closed the DAO.
     */
    @Override 
    protected void onDestroy() { 
            super.onDestroy(); 
            wordDb.close(); 
    } 

    /**
     * Closes the DAO whenever the screen leaves the foreground; onResume reopens it.
     */
    @Override 
    protected void onPause() { 
            super.onPause(); 
            wordDb.close(); 
    } 

    /**
     * Reopens the DAO closed by onPause. On first launch it runs after initDatabase has already
     * opened the DAO.
     */
    @Override 
    protected void onResume() { 
            super.onResume(); 
            wordDb.open(); 
    } 
	
}
