/*
 * Shows the summary screen for a game in progress. onCreate opens a WordDao, reads one saved row
 * into the fields, runs the badge-driven word updates, then fills the stat TextViews for the set
 * chosen by roundNumber. The fields are plain copies of that row's columns, so loadState has to
 * run before reportAchievements or any display code reads them. The title letters appear through
 * staggered Handler posts, and the inline click handlers that navigate start Mm with
 * FLAG_ACTIVITY_CLEAR_TOP. The DAO is closed in onPause and onDestroy and reopened in onResume.
 */
package com.solretor.woord;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.appcoins.sdk.billing.helpers.WalletUtils;
import com.appcoins.util;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Op extends Activity {

	/**
	 * Opened by initDatabase in onCreate; every query and update made by this activity goes
	 * through this one instance.
	 */
	WordDao wordDb;
	
	/**
	 * Columns 0 to 10 of the loaded row, read by loadRow; the 1 suffix marks the set shown when
	 * roundNumber is 1.
	 */
	int gameId = 0;
	int gamesPlayed1 = 0;
	int wordsFound1 = 0;
	int bingos1 = 0;
	int score1 = 0;
	int bingoBonus1 = 0;
	String wordRecord1 = " ";
	String bestWord1 = " ";
	int bestWordScore1 = 0;

	int tilePoints1 = 0;
	int wordsPlayed1 = 0;
	
	/**
	 * Columns 11 to 17. A badge equal to "A" triggers the matching word update in
	 * reportAchievements, badge1 for word length 2 up to badge7 for length 8.
	 */
	String badge1 = " ";
	String badge2 = " ";
	String badge3 = " ";
	String badge4 = " ";
	String badge5 = " ";
	String badge6 = " ";
	String badge7 = " ";
	
	/**
	 * Columns 18 and 19. gameState values 79 and 89 pick the heading style and the bonus-bingo
	 * text, and roundNumber 1 to 3 picks which stat set is shown.
	 */
	int gameState = 0;
	int roundNumber = 0;
	
	/**
	 * The 2 set comes from columns 20 to 29 and the 3 set from 37 to 46, in the order written in
	 * loadRow rather than the order declared here.
	 */
	int wordsFound2 = 0;
	int wordsFound3 = 0;
	int score2 = 0;
	int score3 = 0;
	int gamesPlayed2 = 0;
	int gamesPlayed3 = 0;
	int bingos2 = 0;
	int bingos3 = 0;
	int bingoBonus2 = 0;
	int bingoBonus3 = 0;
	String wordText2 = " ";
	String wordText3 = " ";
	String bestWord2 = " ";
	String bestWord3 = " ";
	int bestWordScore2 = 0;
	int bestWordScore3 = 0;
	
	int tilePoints2 = 0;
	int tilePoints3 = 0;
	int wordsPlayed2 = 0;
	int wordsPlayed3 = 0;
	
	/**
	 * The A text of each round pair is read from columns 30 to 36 and the B text from 47 to 53.
	 */
	String roundText1A = " ";
	String roundText1B = " ";
	
	String roundText2A = " ";
	String roundText2B = " ";
	String roundText3A = " ";
	String roundText3B = " ";
	String roundText4A = " ";
	String roundText4B = " ";
	String roundText5A = " ";
	String roundText5B = " ";
	String roundText6A = " ";
	String roundText6B = " ";
	String roundText7A = " ";
	String roundText7B = " ";
	

	/**
	 * For each of the seven badges that equals "A", checks countZeroVcByLen for that badge's word
	 * length. If the count is positive, it picks a random word of that length and writes it with
	 * updateRcWhereId under the fixed id paired with the badge, for example badge1 with length 2
	 * and "ctw", badge7 with length 8 and "cei". The badges must already be loaded. The count
	 * takes the length as an int, while randomWordByLen takes the same length as a String.
	 */
	private void reportAchievements () {
		
        // The && short-circuits: the count query runs only for a badge equal to "A", and the
        // random pick and the update run only when that count is above 0.
        if (badge1.equals("A") && ((int) wordDb.countZeroVcByLen(2) > 0)) {
            String fxn = wordDb.randomWordByLen("2");
            String wordId = "ctw";
            String[] tempArray = {wordId, fxn};
            wordDb.updateRcWhereId(tempArray);
        }
        
        if (badge2.equals("A") && ((int) wordDb.countZeroVcByLen(3) > 0)) {
            String fxn = wordDb.randomWordByLen("3");
            String wordId = "cth";
            String[] tempArray = {wordId, fxn};
            wordDb.updateRcWhereId(tempArray);
        }
        
        if (badge3.equals("A") && ((int) wordDb.countZeroVcByLen(4) > 0)) {
            String fxn = wordDb.randomWordByLen("4");
            String wordId = "cfr";
            String[] tempArray = {wordId, fxn};
            wordDb.updateRcWhereId(tempArray);
        }
        
        if (badge4.equals("A") && ((int) wordDb.countZeroVcByLen(5) > 0)) {
            String fxn = wordDb.randomWordByLen("5");
            String wordId = "cfv";
            String[] tempArray = {wordId, fxn};
            wordDb.updateRcWhereId(tempArray);
        }
        
        if (badge5.equals("A") && ((int) wordDb.countZeroVcByLen(6) > 0)) {
            String fxn = wordDb.randomWordByLen("6");
            String wordId = "csx";
            String[] tempArray = {wordId, fxn};
            wordDb.updateRcWhereId(tempArray);
        }
        
        if (badge6.equals("A") && ((int) wordDb.countZeroVcByLen(7) > 0)) {
            String fxn = wordDb.randomWordByLen("7");
            String wordId = "csv";
            String[] tempArray = {wordId, fxn};
            wordDb.updateRcWhereId(tempArray);
        }
        
        if (badge7.equals("A") && ((int) wordDb.countZeroVcByLen(8) > 0)) {
            String fxn = wordDb.randomWordByLen("8");
            String wordId = "cei";
            String[] tempArray = {wordId, fxn};
            wordDb.updateRcWhereId(tempArray);
        }
	}
	
	/**
	 * Copies the cursor's columns into the fields by fixed index, so the column order of
	 * queryRcAll must match these indices exactly. The 2 set, the A texts, the 3 set and the B
	 * texts interleave. With several rows, each pass overwrites the fields and the last row wins.
	 * With no rows the fields keep their defaults. The cursor is closed in both cases.
	 */
	private void loadRow(Cursor c) {
	    if (c.moveToFirst()) {
	        do {
	        	gameId = c.getInt(0);
	        	wordsFound1 = c.getInt(1);
	        	score1 = c.getInt(2);
	        	gamesPlayed1 = c.getInt(3);
	        	bingos1 = c.getInt(4);
	        	bingoBonus1 = c.getInt(5);
	        	wordRecord1 = c.getString(6);
	        	bestWord1 = c.getString(7);
	        	bestWordScore1 = c.getInt(8);
	        	tilePoints1 = c.getInt(9);
	        	wordsPlayed1 = c.getInt(10);
	        	badge1 = c.getString(11);
	        	badge2 = c.getString(12);
	        	badge3 = c.getString(13);
	        	badge4 = c.getString(14);
	        	badge5 = c.getString(15);
	        	badge6 = c.getString(16);
	        	badge7 = c.getString(17);
	        	gameState = c.getInt(18);
	        	roundNumber = c.getInt(19);
	        	wordsFound2 = c.getInt(20);
	        	score2 = c.getInt(21);
	        	gamesPlayed2 = c.getInt(22);
	        	bingos2 = c.getInt(23);
	        	bingoBonus2 = c.getInt(24);
	        	wordText2 = c.getString(25);
	        	bestWord2 = c.getString(26);
	        	bestWordScore2 = c.getInt(27);
	        	tilePoints2 = c.getInt(28);
	        	wordsPlayed2 = c.getInt(29);
	        	roundText1A = c.getString(30);
	        	roundText2A = c.getString(31);
	        	roundText3A = c.getString(32);
	        	roundText4A = c.getString(33);
	        	roundText5A = c.getString(34);
	        	roundText6A = c.getString(35);
	        	roundText7A = c.getString(36);
	        	wordsFound3 = c.getInt(37);
	        	score3 = c.getInt(38);
	        	gamesPlayed3 = c.getInt(39);
	        	bingos3 = c.getInt(40);
	        	bingoBonus3 = c.getInt(41);
	        	wordText3 = c.getString(42);
	        	bestWord3 = c.getString(43);
	        	bestWordScore3 = c.getInt(44);
	        	tilePoints3 = c.getInt(45);
	        	wordsPlayed3 = c.getInt(46);
	        	roundText1B = c.getString(47);
	        	roundText2B = c.getString(48);
	        	roundText3B = c.getString(49);
	        	roundText4B = c.getString(50);
	        	roundText5B = c.getString(51);
	        	roundText6B = c.getString(52);
	        	roundText7B = c.getString(53);
	        } while(c.moveToNext());
	    }
	    c.close();
	}

	
	/**
	 * Must run before resetWords, loadState or reportAchievements, because all three dereference
	 * wordDb.
	 */
	private void initDatabase() {
        wordDb = new WordDao(this);
        wordDb.open();
	}

    /**
     * loadRow both consumes and closes the cursor, so callers need not close it.
     */
    private void loadState() {
        Cursor c = wordDb.queryRcAll();
        loadRow(c);
    }

    /**
     * Calls util.startPOA with the application and this activity only when WalletUtils reports an
     * installed wallet; otherwise it does nothing.
     */
    public void launchPOA() {
            if (WalletUtils.hasWalletInstalled()) {
                util.startPOA(getApplication(), this);
            }
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        // Gives WalletUtils its context before launchPOA asks it whether a wallet is installed.
        setApplicationContextSDK();
        launchPOA();


		// requestWindowFeature has to be called before setContentView, which is why the window
		// setup comes ahead of the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_op);
		
		initDatabase();
		
        AdView mAdView = (AdView) findViewById(R.id.bp_adv);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
		
		// Runs before loadState, so the row read next reflects any changes resetWords made.
		wordDb.resetWords();
		
        loadState();
        
        // tvUl is the round heading, set later from gameState and roundNumber.
        TextView tvUl = (TextView) findViewById(R.id.op_tvul);
        
        TextView tvMw = (TextView) findViewById(R.id.rc_mw);
        TextView tvAs = (TextView) findViewById(R.id.rc_as);
        TextView tvBs = (TextView) findViewById(R.id.rc_bs);
        TextView tvBw = (TextView) findViewById(R.id.rc_bw);
        TextView tvVw = (TextView) findViewById(R.id.rc_vw);
        TextView tvEw = (TextView) findViewById(R.id.rc_ew);
        
        TextView tvMt = (TextView) findViewById(R.id.op_tw);
        TextView tvAt = (TextView) findViewById(R.id.op_too);
        TextView tvBt = (TextView) findViewById(R.id.op_tot);
        TextView tvVt = (TextView) findViewById(R.id.op_tr);
        TextView tvEt = (TextView) findViewById(R.id.op_td);
        
		// Each title view is made visible just as its animation starts. The delays of 200, 500,
		// 800, 1100, 1500 and 2000 ms reveal op_tot, op_too, op_tr, op_tw, op_td and then op_tri
		// in that order. The Handlers are created on the UI thread, so the runnables run there and
		// may touch views. The captured views are effectively final locals, which anonymous
		// classes require.
		new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            	tvBt.setVisibility(View.VISIBLE);
            	// run() is called directly, so the animation object's work happens inside this
            	// posted callback rather than being scheduled again.
            	new AnimateLetterO(Op.this, tvBt).run();
            }
        }, 200);
        
		new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            	tvAt.setVisibility(View.VISIBLE);
            	new AnimateLowerO(Op.this, tvAt).run();
            }
        }, 500);
		
		new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            	tvVt.setVisibility(View.VISIBLE);
            	new AnimateLetterR(Op.this, tvVt).run();
            }
        }, 800);
		
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tvMt.setVisibility(View.VISIBLE);
                new AnimateLetterW(Op.this, tvMt).run();
            }
        }, 1100);
        
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            	tvEt.setVisibility(View.VISIBLE);
            	new AnimateLetterD(Op.this, tvEt).run();
            }
        }, 1500);

        
        TextView tvEw2 = (TextView) findViewById(R.id.op_tri);
		new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            	tvEw2.setVisibility(View.VISIBLE);
            	new AnimateBetaLabel(Op.this, tvEw2).run();
            }
        }, 2000);
		        
		// Both buttons return to Mm with CLEAR_TOP. That drops any activities stacked above an
		// existing Mm instead of adding a new one.
		Button restartRound = (Button) findViewById(R.id.op_tvur);
		Button viewMoreTvUl = (Button) findViewById(R.id.op_tvum);
		
        restartRound.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(Op.this, Mm.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        
        viewMoreTvUl.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(Op.this, Mm.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

		
		// Only gameState 79 colours the heading and names the round from roundNumber. If the round
		// is outside 1 to 3 in that state, the text stays as the layout had it. Any other state
		// shows "One".
		if (gameState == 79) {
			tvUl.setTextColor(getResources().getColor(R.color.lblue));
			if (roundNumber == 1) {
				tvUl.setText("One");
			} else if (roundNumber == 2) {
				tvUl.setText("Two");
			} else if (roundNumber == 3) {
				tvUl.setText("Three");
			}
			
		} else {
			tvUl.setText("One");
		}

        // Called after loadState, because it reads the badges that the loaded row supplies.
        reportAchievements();
        
        String mWord1 = String.valueOf(wordsFound1);
		String aScore1 = String.valueOf(score1);
		String aRow1 = String.valueOf(bingos1);
		String bRow1 = String.valueOf(bingoBonus1);
		
		String mBw1 = String.valueOf(bestWordScore1);

        String mWord2 = String.valueOf(wordsFound2);
		String aScore2 = String.valueOf(score2);
		String aRow2 = String.valueOf(bingos2);
		String bRow2 = String.valueOf(bingoBonus2);
		String mBw2 = String.valueOf(bestWordScore2);

        
        String mWord3 = String.valueOf(wordsFound3);
		String aScore3 = String.valueOf(score3);
        String aRow3 = String.valueOf(bingos3);
		String bRow3 = String.valueOf(bingoBonus3);
		String mBw3 = String.valueOf(bestWordScore3);
		
		// Average tile points per word for each set. The double division gives NaN when both
		// values are 0, as in a fresh game with tilePoints1 = 0 and wordsPlayed1 = 0;
		// String.format prints that as "NaN", which the branches below turn into 0 pts. The format
		// uses the default locale, so 12 points over 5 words shows as 2.40 or 2,40 depending on
		// the device.
		String mTp1 = String.format("%.2f", ((double) tilePoints1)/wordsPlayed1);
		String mTp2 = String.format("%.2f", ((double) tilePoints2)/wordsPlayed2);
		String mTp3 = String.format("%.2f", ((double) tilePoints3)/wordsPlayed3);
        
        // Exactly one of the three stat sets is shown, chosen by roundNumber. The three branches
        // are identical except for which numbered fields they read. For any other roundNumber the
        // stat views keep their layout text.
        if (roundNumber == 1) {
            tvMw.setTextColor(getResources().getColor(R.color.black));
            tvMw.setText(mWord1 + " words");

            tvBw.setTextColor(getResources().getColor(R.color.black));
            // A stored best word of "xyt" is shown as a prompt instead of a word and score.
            if (bestWord1.equals("xyt")) {
            	tvBw.setText("What's your best word?");
            } else {
            	tvBw.setText(bestWord1 + " (" + mBw1 + " pts)");
            }
            
            // Comparing the string form to "0" is the same as testing score1 == 0; a zero score
            // shows the greeting instead of a running total.
            if (aScore1.equals("0")){ 
            	tvBs.setText(" Good Luck! ");
            } else {
            	tvBs.setText(aScore1 + " pts (so far)");
            }
            
            tvVw.setText(aRow1 + " bingos");
            
            // gameState 89 shows a fixed zero bonus count in silver, 79 shows the stored bonus
            // count in black, and any other state leaves tvEw untouched. Html.fromHtml renders the
            // +1 as superscript.
            if (gameState == 89) {
            	tvEw.setText(Html.fromHtml("0 bingos<sup>+1</sup>"));
            	tvEw.setTextColor(getResources().getColor(R.color.silv));
            } else if (gameState == 79){
            	tvEw.setText(Html.fromHtml(bRow1 + " bingos<sup>+1</sup>"));
            	tvEw.setTextColor(getResources().getColor(R.color.black));
            }
            
            tvAs.setTextColor(getResources().getColor(R.color.black));
            
            if (mTp1.equals("NaN")) {
            	tvAs.setText("0 pts /word");
            } else {
            	tvAs.setText(mTp1 + " pts /word");
            }

            
        } else if (roundNumber == 2) {
            tvMw.setTextColor(getResources().getColor(R.color.black));
            tvMw.setText(mWord2 + " words");

            if (bestWord2.equals("xyt")) {
            	tvBw.setTextColor(getResources().getColor(R.color.black));
            	tvBw.setText("What's your best word?");
            } else {
            	tvBw.setTextColor(getResources().getColor(R.color.black));
            	tvBw.setText(bestWord2 + " (" + mBw2 + " pts)");
            }
            
            if (aScore2.equals("0")){ 
            	tvBs.setText(" Good Luck! ");
            } else {
            	tvBs.setText(aScore2 + " pts (so far)");
            }
            
            tvVw.setText(aRow2 + " bingos");
            
            if (gameState == 89) {
            	tvEw.setText(Html.fromHtml("0 bingos<sup>+1</sup>"));
            	tvEw.setTextColor(getResources().getColor(R.color.silv));
            } else if (gameState == 79){
            	tvEw.setText(Html.fromHtml(bRow2 + " bingos<sup>+1</sup>"));
            	tvEw.setTextColor(getResources().getColor(R.color.black));
            }
            
            tvAs.setTextColor(getResources().getColor(R.color.black));
            if (mTp2.equals("NaN")) {
            	tvAs.setText("0 pts /word");
            } else {
            	tvAs.setText(mTp2 + " pts /word");
            }

            
        } else if (roundNumber == 3) {
            tvMw.setTextColor(getResources().getColor(R.color.black));
            tvMw.setText(mWord3 + " words");

            if (bestWord3.equals("xyt")) {
            	tvBw.setTextColor(getResources().getColor(R.color.black));
            	tvBw.setText("What's your best word?");
            } else {
            	tvBw.setTextColor(getResources().getColor(R.color.black));
            	tvBw.setText(bestWord3 + " (" + mBw3 + " pts)");
            }
            
            if (aScore3.equals("0")){ 
            	tvBs.setText(" Good Luck! ");
            } else {
            	tvBs.setText(aScore3 + " pts (so far)");
            }
            
            tvVw.setText(aRow3 + " bingos");
            
            if (gameState == 89) {
            	tvEw.setText(Html.fromHtml("0 bingos<sup>+1</sup>"));
            	tvEw.setTextColor(getResources().getColor(R.color.silv));
            } else if (gameState == 79){
            	tvEw.setText(Html.fromHtml(bRow3 + " bingos<sup>+1</sup>"));
            	tvEw.setTextColor(getResources().getColor(R.color.black));
            }
            
            tvAs.setTextColor(getResources().getColor(R.color.black));
            if (mTp3.equals("NaN")) {
            	tvAs.setText("0 pts /word");
            } else {
            	tvAs.setText(mTp3 + " pts /word");
            }

            
        } 

        
        
        // op_bt gets the blue background and returns to Mm. Its finish() removes this activity
        // even when no Mm instance lies below it for CLEAR_TOP to clear.
        Button resumeTestButton = (Button) findViewById(R.id.op_bg); 
		Button stopTestButton = (Button) findViewById(R.id.op_bt);
		
		stopTestButton.setBackgroundColor(getResources().getColor(R.color.blue));
		stopTestButton.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
                Intent intent = new Intent(Op.this, Mm.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
		    }
		});
		
		resumeTestButton.setBackgroundColor(getResources().getColor(R.color.red));
		
		resumeTestButton.setOnClickListener(new View.OnClickListener() {
		   
			@Override
		    public void onClick(View v) {
		    }
		});

		findViewById(R.id.op_ttt).setOnClickListener(new OpenTttFromGameListener(this));
		findViewById(R.id.op_tts).setOnClickListener(new OpenTtsFromGameListener(this));
		findViewById(R.id.op_hw).setOnClickListener(new OpenHwFromGameListener(this));
		findViewById(R.id.op_mm).setOnClickListener(new OpenMmListener(this));
	}	
	
    /**
     * Runs after onPause has already closed the DAO on the normal path.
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

    /**
     * Passes the application context, not this activity, to WalletUtils; onCreate calls this
     * before launchPOA.
     */
    public void setApplicationContextSDK() {
            WalletUtils.setContext(getApplicationContext());
    }
	
}
