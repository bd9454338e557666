/*
 * Shows a results-and-hints screen built from one stored progress record. On creation it opens a
 * WordDao, reads the record's 54 columns into the fields below, and copies tallyOne into mode. It
 * then draws the round header, the three result buttons, the word list, the level buttons and a
 * random hint from those fields. readRows fills the fields and the other methods read them; only
 * dictionary and mode are written elsewhere. Because of that, loadCurrentWords must run before
 * refreshResults and showHint. The DAO is closed on pause and reopened on resume, and back
 * navigation goes through returnToMenu.
 */
package com.solretor.woord;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.SimpleCursorAdapter;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

/**
 * Activity that keeps all screen state in plain fields. Every listener created in the bind methods
 * is constructed with this activity as its first argument.
 */
public class Hw extends Activity{
	/**
	 * Opened in initDatabase and again in onResume, and closed in onPause. Every query in this
	 * class goes through it, so it must be open before readRows, refreshResults or showWordList
	 * run.
	 */
	WordDao wordDb;
	final Context context = this;
	/**
	 * Set in refreshResults from a one-letter code: "s" gives 1, "t" gives 2 and "e" gives 3. Any
	 * other letter keeps the previous value, which starts at 1. It chooses both the countSuccess
	 * argument and the label and denominator on the result button.
	 */
	int dictionary = 1;//sowpods by default
	String guessText = "";
	/**
	 * Copied from tallyOne in onCreate. The values 1, 2 and 3 choose the hint word set in showHint
	 * and the branch under tallyState 79 in refreshResults. Any other value leaves the hint text
	 * unchanged and draws nothing in that branch.
	 */
	int mode = 0;
	/**
	 * Denominators appended after the live score on a result button, one per dictionary: maxScore
	 * for 1, maxScoreSecond for 2 and maxScoreThird for 3. They are display text with grouping
	 * commas and are never parsed.
	 */
	String maxScore = "114,576";
	String maxScoreSecond = "83,666";
	String maxScoreThird = "80,636";
	int roundA = 1;
	int roundB = 1;
	/**
	 * Filled from record columns 0 to 5 in readRows. The column order does not follow the field
	 * names: rowScoreB comes from column 2 and rowScoreA from column 4.
	 */
	int rowId = 0;
	int rowLength = 0;
	int rowCount = 0;
	int rowScoreA = 0;
	int rowScoreB = 0;
	int rowScoreC = 0;
	String letterOne = " ";
	String letterTwo = " ";
	int hintA = 0;
	int hintB = 0;
	int hintC = 0;
	/**
	 * hintWordA to hintWordG are mode 1's hint words from columns 11 to 17. Each one is tied to a
	 * fixed message template in showHint.
	 */
	String hintWordA = " ";
	String hintWordB = " ";
	String hintWordC = " ";
	String hintWordD = " ";
	String hintWordE = " ";
	String hintWordF = " ";
	String hintWordG = " ";//variables bearing the words for each hint
	/**
	 * Column 18. refreshResults draws anything only when this is 89 or 79; for any other value the
	 * result buttons, word list and level buttons keep their layout defaults.
	 */
	int tallyState = 0;
	/**
	 * Column 19, which onCreate copies into mode. tallyTwo comes from column 20, tallyFour to
	 * tallyTen from columns 21 to 24, and the odd-named tallies from Three upward from columns 37
	 * to 41.
	 */
	int tallyOne = 0;
	int tallyTwo = 0;
	int tallyThree = 0;
	int tallyFour = 0;
	int tallyFive = 0;
	int tallySix = 0;
	int tallySeven = 0;
	int tallyEight = 0;
	int tallyNine = 0;
	int tallyTen = 0;
	int tallyEleven = 0;
	/**
	 * wordOne is column 25 and wordTwo is column 42. refreshResults reads them as the dictionary
	 * letter code for modes 2 and 3, the way letterOne serves mode 1.
	 */
	String wordOne = " ";
	String wordTwo = " ";
	String wordThree = " ";
	String wordFour = " ";
	/**
	 * scoreOne, scoreThree and scoreFive come from columns 27 to 29; scoreTwo, scoreFour and
	 * scoreSix come from columns 44 to 46.
	 */
	int scoreOne = 0;
	int scoreTwo = 0;
	int scoreThree = 0;
	int scoreFour = 0;
	int scoreFive = 0;
	int scoreSix = 0;
	/**
	 * hintTwoA to hintTwoG (columns 30 to 36) feed mode 2's hints. hintOneB and hintThreeA to
	 * hintThreeF (columns 47 to 53) feed mode 3's hints, with hintOneB used for the first
	 * template.
	 */
	String hintTwoA = " ";
	String hintOneB = " ";
	String hintTwoB = " ";
	String hintThreeA = " ";//variables bearing the words for each hint
	String hintTwoC = " ";
	String hintThreeB = " ";//variables bearing the words for each hint
	String hintTwoD = " ";
	String hintThreeC = " ";//variables bearing the words for each hint
	String hintTwoE = " ";
	String hintThreeD = " ";//variables bearing the words for each hint
	String hintTwoF = " ";
	String hintThreeE = " ";//variables bearing the words for each hint
	String hintTwoG = " ";
	String hintThreeF = " ";//variables bearing the words for each hint
	
	String emptyA = "";
	String emptyB = "";
	String emptyC = "";
	String emptyD = "";
	String emptyE = "";
	String emptyF = "";
	String emptyG = "";
	
	/**
	 * Writes one of seven message templates into hw_tpx. It draws a fresh random index, and the
	 * current mode chooses which word set fills the template. Each index maps to a fixed word
	 * field, so index 3 in mode 2 always shows hintTwoC. A mode outside 1 to 3 leaves the text
	 * view untouched. If readRows found no row, the words are still the single-space defaults.
	 */
	final void showHint(){
		TextView waz_hint  = (TextView) findViewById(R.id.hw_tpx);
		
		if(mode == 1){
			Random random = new Random();
			// nextInt(7) + 1 gives a value from 1 to 7 inclusive.
			int hintNumbah = random.nextInt(7) + 1;
			// Exactly one of the seven branches matches, because the drawn range is 1 to 7 with
			// both ends included.
			if(hintNumbah == 1){
				waz_hint.setText("Try '" + hintWordA + "' next time.");
			}else if (hintNumbah == 2){
				waz_hint.setText("How about giving '" + hintWordB + "' a go?");
			}else if (hintNumbah == 3){
				waz_hint.setText("New word : '" + hintWordC + "' ");
			}else if (hintNumbah == 4){
				waz_hint.setText("Give '" + hintWordD + "' a try.");
			}else if (hintNumbah == 5){
				waz_hint.setText("Have you tried '" + hintWordE + "' before?");
			}else if (hintNumbah == 6){
				waz_hint.setText("For more points, key in '" + hintWordF + "' ");
			}else if (hintNumbah == 7){
				waz_hint.setText("Try '" + hintWordG + "' next time.");
			}
		}else if(mode == 2){
			Random random = new Random();
			// Same draw as mode 1, but the words come from the hintTwo fields read from columns 30
			// to 36.
			int hintNumbah = random.nextInt(7) + 1;
			if(hintNumbah == 1){
				waz_hint.setText("Try '" + hintTwoA + "' next time.");
			}else if (hintNumbah == 2){
				waz_hint.setText("How about giving '" + hintTwoB + "' a go?");
			}else if (hintNumbah == 3){
				waz_hint.setText("New word : '" + hintTwoC + "' ");
			}else if (hintNumbah == 4){
				waz_hint.setText("Give '" + hintTwoD + "' a try.");
			}else if (hintNumbah == 5){
				waz_hint.setText("Have you tried '" + hintTwoE + "' before?");
			}else if (hintNumbah == 6){
				waz_hint.setText("For more points, key in '" + hintTwoF + "' ");
			}else if (hintNumbah == 7){
				waz_hint.setText("Try '" + hintTwoG + "' next time.");
			}
		}else if (mode == 3){
			Random random = new Random();
			// Mode 3's first template uses hintOneB, and the other six use hintThreeA to
			// hintThreeF.
			int hintNumbah = random.nextInt(7) + 1;
			if(hintNumbah == 1){
				waz_hint.setText("Try '" + hintOneB + "' next time.");
			}else if (hintNumbah == 2){
				waz_hint.setText("How about giving '" + hintThreeA + "' a go?");
			}else if (hintNumbah == 3){
				waz_hint.setText("New word : '" + hintThreeB + "' ");
			}else if (hintNumbah == 4){
				waz_hint.setText("Give '" + hintThreeC + "' a try.");
			}else if (hintNumbah == 5){
				waz_hint.setText("Have you tried '" + hintThreeD + "' before?");
			}else if (hintNumbah == 6){
				waz_hint.setText("For more points, key in '" + hintThreeE + "' ");
			}else if (hintNumbah == 7){
				waz_hint.setText("Try '" + hintThreeF + "' next time.");
			}
		}
	}
	
	/**
	 * Rebinds all eight level buttons, bt_sa to bt_la, each to its own listener class carrying the
	 * same level number. A view keeps a single click listener, so calling this again replaces the
	 * earlier ones.
	 */
	void setupLevel(int level){
		bindSaButton(level);
		bindDuButton(level);
		bindTiButton(level);
		bindEmButton(level);
		bindLiButton(level);
		bindEnButton(level);
		bindTuButton(level);
		bindLaButton(level);
	}
	
	
	/**
	 * Copies cursor columns 0 to 53 into fields by fixed index, so the query's column order must
	 * match these indices. Every row overwrites the same fields, so when there are several rows
	 * the last one wins. When there are no rows, moveToFirst returns false and every field keeps
	 * its prior value.
	 */
	private void readRows(Cursor cursor){
		if(cursor.moveToFirst()){
			do{
				rowId = cursor.getInt(0);
				rowCount = cursor.getInt(1);
				rowScoreB = cursor.getInt(2);
				rowLength = cursor.getInt(3);
				rowScoreA = cursor.getInt(4);
				rowScoreC = cursor.getInt(5);
				letterOne = cursor.getString(6);
				letterTwo = cursor.getString(7);
				hintA = cursor.getInt(8);//hintStatus
				hintB = cursor.getInt(9);//hintStatus
				hintC = cursor.getInt(10);//hintStatus
				hintWordA = cursor.getString(11);//hintWord
				hintWordB = cursor.getString(12);//hintWord
				hintWordC = cursor.getString(13);//hintWord
				hintWordD = cursor.getString(14);//hintWord
				hintWordE = cursor.getString(15);//hintWord
				hintWordF = cursor.getString(16);//hintWord
				hintWordG = cursor.getString(17);//hintWord
				
				// Column 18 starts the progress block: the state, the even-named tallies, the
				// first two words and the odd-named scores.
				tallyState = cursor.getInt(18);
				tallyOne = cursor.getInt(19);
				tallyTwo = cursor.getInt(20);
				tallyFour = cursor.getInt(21);
				tallySix = cursor.getInt(22);
				tallyEight = cursor.getInt(23);
				tallyTen = cursor.getInt(24);
				wordOne = cursor.getString(25);
				wordThree = cursor.getString(26);
				scoreOne = cursor.getInt(27);
				scoreThree = cursor.getInt(28);
				scoreFive = cursor.getInt(29);
				
				hintTwoA = cursor.getString(30);
				hintTwoB = cursor.getString(31);
				hintTwoC = cursor.getString(32);
				hintTwoD = cursor.getString(33);
				hintTwoE = cursor.getString(34);
				hintTwoF = cursor.getString(35);
				hintTwoG = cursor.getString(36);
				
				// Columns 37 onward hold the odd-named tallies, the second pair of words, the
				// even-named scores and mode 3's hint words.
				tallyThree = cursor.getInt(37);
				tallyFive = cursor.getInt(38);
				tallySeven = cursor.getInt(39);
				tallyNine = cursor.getInt(40);
				tallyEleven = cursor.getInt(41);
				wordTwo = cursor.getString(42);
				wordFour = cursor.getString(43);
				scoreTwo = cursor.getInt(44);
				scoreFour = cursor.getInt(45);
				scoreSix = cursor.getInt(46);
				hintOneB = cursor.getString(47);
				hintThreeA = cursor.getString(48);
				hintThreeB = cursor.getString(49);
				hintThreeC = cursor.getString(50);
				hintThreeD = cursor.getString(51);
				hintThreeE = cursor.getString(52);
				hintThreeF = cursor.getString(53);
			}while (cursor.moveToNext());
		}
		//close the cursor
	    cursor.close();
	}
	
	/**
	 * Redraws the round header, the tally label and the three result buttons from the loaded
	 * fields. Under tallyState 89 it always shows round One, queries with a fixed third value of 1
	 * and disables all three result buttons. Under 79 it follows mode, marks the matching result
	 * button in dgre, and binds all three result buttons. Every branch that draws highlights level
	 * button 1.
	 */
	private void refreshResults(){
		TextView waz_rd = (TextView) findViewById(R.id.hw_tu);
		TextView waz_tn = (TextView) findViewById(R.id.hw_lu);//round number
		Button waz_bt = (Button) findViewById(R.id.hw_ot);
		Button waz_bt2 = (Button) findViewById(R.id.hw_tt);
		Button waz_bt3 = (Button) findViewById(R.id.hw_ht);
		// In the 89 branch the result buttons are shown but locked, and no result-button listeners
		// are bound.
		if(tallyState == 89){
			if(letterOne.equals("s")){
				dictionary = 1;
			}else if(letterOne.equals("t")){
				dictionary = 2;
			}else if(letterOne.equals("e")){
				dictionary = 3;
			}
			// countSuccess receives {dictionary, 0, third value}, and here the third value is the
			// literal 1 rather than mode. For example, letterOne "t" gives {2, 0, 1}, and the
			// first button then shows that count over maxScoreSecond.
			int[] scoreSet = new int[] { dictionary, 0, 1};//use to count total score
			// The count is narrowed to int and printed without grouping separators, unlike the
			// comma-formatted maxima beside it.
			int myScore = ((int) wordDb.countSuccess(scoreSet));
			String putScore = Integer.toString(myScore);
			waz_tn.setTextColor(getResources().getColor(R.color.grey)); 
	        waz_tn.setText("One");
	        waz_rd.setTextColor(getResources().getColor(R.color.grey));
	        waz_rd.setText("Your Tally");
	        waz_rd.setBackgroundColor(getResources().getColor(R.color.black));//set fill black
        		if(dictionary == 1){
        			waz_bt.setText("One \n -SOWPODS- \n " + putScore  + " /"	 + maxScore);
    			}else if(dictionary == 2){
    				waz_bt.setText("One \n -TWL- \n " + putScore  + " /" + maxScoreSecond);
    			}else if(dictionary == 3){
    				waz_bt.setText("One \n -ENABLE- \n " + putScore  + " /" + maxScoreThird);
    			}
        		// The word-list filter of 20 and level 1 are fixed here whatever mode holds.
        		showWordList(20);
        		highlightLevelButton(1);//update to show level
        		setupLevel(1);//initialise buttons
	        // The buttons are disabled after their labels are set, so the score stays visible
	        // while clicks do nothing.
	        waz_bt.setEnabled(false);
	        waz_bt2.setEnabled(false);
	        waz_bt3.setEnabled(false);//disable buttons
	        
	        waz_bt.setBackgroundColor(getResources().getColor(R.color.dgre));
	        waz_bt.setTextColor(getResources().getColor(R.color.white));
	        
	        waz_bt2.setBackgroundColor(getResources().getColor(R.color.ngre));
	        waz_bt3.setBackgroundColor(getResources().getColor(R.color.ngre));
	        waz_bt2.setTextColor(getResources().getColor(R.color.grey));
	        waz_bt3.setTextColor(getResources().getColor(R.color.grey));
	        
		}else if(tallyState == 79){
			if(mode == 1){
				waz_tn.setTextColor(getResources().getColor(R.color.grey)); 
		        waz_tn.setText("One");
		        waz_rd.setTextColor(getResources().getColor(R.color.grey));
		        waz_rd.setText("Your Tally");
		        waz_rd.setBackgroundColor(getResources().getColor(R.color.black));//set fill black
				//set the dictionary
				if(letterOne.equals("s")){
					dictionary = 1;
				}else if(letterOne.equals("t")){
					dictionary = 2;
				}else if(letterOne.equals("e")){
					dictionary = 3;
				}
				// mode is 1 in this branch, so this array matches the one built in the 89 branch.
				int[] scoreSet = new int[] { dictionary, 0, mode};//use to count total score
				int myScore = ((int) wordDb.countSuccess(scoreSet));
				String putScore = Integer.toString(myScore);
					
		        if(dictionary == 1){
	    			waz_bt.setText("One \n -SOWPODS- \n " + putScore  + " /" + maxScore);
				}else if(dictionary == 2){
					waz_bt.setText("One \n -TWL- \n " + putScore  + " /" + maxScoreSecond);
				}else if(dictionary == 3){
					waz_bt.setText("One \n -ENABLE- \n " + putScore  + " /" + maxScoreThird);
				}
		        // Unlike the 89 branch, no buttons are disabled, and only the selected button's
		        // text is turned white.
		        waz_bt.setTextColor(getResources().getColor(R.color.white));
		        waz_bt.setBackgroundColor(getResources().getColor(R.color.dgre));
		        waz_bt2.setBackgroundColor(getResources().getColor(R.color.ngre));
		        waz_bt3.setBackgroundColor(getResources().getColor(R.color.ngre));
		        
		        showWordList(20);
		        highlightLevelButton(1);//update to show level
        		setupLevel(1);//initialise buttons
        		// All three result buttons get listeners, and each listener is given references to
        		// all three buttons.
        		bindFirstResultButton();
        		bindSecondResultButton();
        		bindThirdResultButton();
			}else if(mode == 2){
				waz_tn.setTextColor(getResources().getColor(R.color.grey)); 
		        waz_tn.setText("Two");
		        waz_rd.setTextColor(getResources().getColor(R.color.grey));
		        waz_rd.setText("Your Tally");
		        waz_rd.setBackgroundColor(getResources().getColor(R.color.black));//set fill black
				//set the dictionary
				if(wordOne.equals("s")){
					dictionary = 1;
				}else if(wordOne.equals("t")){
					dictionary = 2;
				}else if(wordOne.equals("e")){
					dictionary = 3;
				}
				int[] scoreSet = new int[] { dictionary, 0, mode};//use to count total score
				int myScore = ((int) wordDb.countSuccess(scoreSet));
				String putScore = Integer.toString(myScore);

		        if(dictionary == 1){
	    			waz_bt2.setText("Two \n -SOWPODS- \n " + putScore  + " /" + maxScore);
				}else if(dictionary == 2){
					waz_bt2.setText("Two \n -TWL- \n " + putScore  + " /" + maxScoreSecond);
				}else if(dictionary == 3){
					waz_bt2.setText("Two \n -ENABLE- \n " + putScore  + " /" + maxScoreThird);
				}
		        waz_bt.setBackgroundColor(getResources().getColor(R.color.ngre));
		        waz_bt2.setBackgroundColor(getResources().getColor(R.color.dgre));
		        waz_bt2.setTextColor(getResources().getColor(R.color.white));
		        waz_bt3.setBackgroundColor(getResources().getColor(R.color.ngre));
		        // Filter 40 applies to mode 2. The highlight still marks level button 1 while
		        // setupLevel binds level 2.
		        showWordList(40);
		        highlightLevelButton(1);//update to show level
        		setupLevel(2);//initialise buttons
        		bindFirstResultButton();
        		bindSecondResultButton();
        		bindThirdResultButton();
			}else if(mode == 3){
				waz_tn.setTextColor(getResources().getColor(R.color.grey)); 
		        waz_tn.setText("Three");
		        waz_rd.setTextColor(getResources().getColor(R.color.grey));
		        waz_rd.setText("Your Tally");
		        waz_rd.setBackgroundColor(getResources().getColor(R.color.black));//set fill black
				//set the dictionary
				if(wordTwo.equals("s")){
					dictionary = 1;
				}else if(wordTwo.equals("t")){
					dictionary = 2;
				}else if(wordTwo.equals("e")){
					dictionary = 3;
				}
				int[] scoreSet = new int[] { dictionary, 0, mode};//use to count total score
				int myScore = ((int) wordDb.countSuccess(scoreSet));
				String putScore = Integer.toString(myScore);

		        if(dictionary == 1){
	    			waz_bt3.setText("Three \n -SOWPODS- \n " + putScore  + " /" + maxScore);
				}else if(dictionary == 2){
					waz_bt3.setText("Three \n -TWL- \n " + putScore  + " /" + maxScoreSecond);
				}else if(dictionary == 3){
					waz_bt3.setText("Three \n -ENABLE- \n " + putScore  + " /" + maxScoreThird);
				}
		        waz_bt.setBackgroundColor(getResources().getColor(R.color.ngre));
		        waz_bt2.setBackgroundColor(getResources().getColor(R.color.ngre));
		        waz_bt3.setBackgroundColor(getResources().getColor(R.color.dgre));
		        waz_bt3.setTextColor(getResources().getColor(R.color.white));
		        // Filter 60 applies to mode 3, paired with setupLevel(3).
		        showWordList(60);
		        highlightLevelButton(1);//update to show level
        		setupLevel(3);//initialise buttons
        		bindFirstResultButton();
        		bindSecondResultButton();
        		bindThirdResultButton();
			}
		
		}
	}
	
	/**
	 * Binds the hlvm list to a cursor from queryWords, mapping column w to view ccre and column vc
	 * to view poiy in each lilo row. SimpleCursorAdapter also requires an _id column in that
	 * cursor. Each call builds a new cursor and a new adapter.
	 */
	final void showWordList(int filter) {
		Cursor words = wordDb.queryWords(filter);
		String[] columns = new String[]{"w", "vc"};
		int[] viewIds = new int[]{R.id.ccre, R.id.poiy };
		SimpleCursorAdapter adapter = new SimpleCursorAdapter(this, R.layout.lilo, words, columns, viewIds);
		ListView wordList = findViewById(R.id.hlvm); 
		wordList.setAdapter(adapter);
	}
	
	/**
	 * Creates and opens the DAO. onCreate calls this before any query, and onResume reopens the
	 * same instance later.
	 */
	private void initDatabase() {
		wordDb = new WordDao(this);
		wordDb.open();
	}
	
	/**
	 * Marks one of the eight level buttons, numbered 1 (bt_sa) to 8 (bt_la), with a dgre
	 * background and white text. It resets the other seven to lgre with black text. A number
	 * outside 1 to 8 changes nothing. Every call in this class passes 1.
	 */
	final void highlightLevelButton(int buttonType){
		Button lu_sa = (Button) findViewById(R.id.bt_sa);
	    Button lu_du = (Button) findViewById(R.id.bt_du);
	    Button lu_ti = (Button) findViewById(R.id.bt_ti);
	    Button lu_em = (Button) findViewById(R.id.bt_em);
	    Button lu_li = (Button) findViewById(R.id.bt_li);
	    Button lu_en = (Button) findViewById(R.id.bt_en);
	    Button lu_tu = (Button) findViewById(R.id.bt_tu);
	    Button lu_la = (Button) findViewById(R.id.bt_la);
	    
	    if(buttonType == 1){
	    	lu_sa.setBackgroundColor(getResources().getColor(R.color.dgre));
	    	lu_du.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_ti.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_em.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_li.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_en.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_tu.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_la.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_sa.setTextColor(getResources().getColor(R.color.white));
		    lu_du.setTextColor(getResources().getColor(R.color.black));
		    lu_ti.setTextColor(getResources().getColor(R.color.black));
		    lu_em.setTextColor(getResources().getColor(R.color.black));
		    lu_li.setTextColor(getResources().getColor(R.color.black));
		    lu_en.setTextColor(getResources().getColor(R.color.black));
		    lu_tu.setTextColor(getResources().getColor(R.color.black));
		    lu_la.setTextColor(getResources().getColor(R.color.black));
	    }else if(buttonType == 2){
	    	lu_sa.setBackgroundColor(getResources().getColor(R.color.lgre));
	    	lu_du.setBackgroundColor(getResources().getColor(R.color.dgre));
		    lu_ti.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_em.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_li.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_en.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_tu.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_la.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_sa.setTextColor(getResources().getColor(R.color.black));
		    lu_du.setTextColor(getResources().getColor(R.color.white));
		    lu_ti.setTextColor(getResources().getColor(R.color.black));
		    lu_em.setTextColor(getResources().getColor(R.color.black));
		    lu_li.setTextColor(getResources().getColor(R.color.black));
		    lu_en.setTextColor(getResources().getColor(R.color.black));
		    lu_tu.setTextColor(getResources().getColor(R.color.black));
		    lu_la.setTextColor(getResources().getColor(R.color.black));
	    }else if(buttonType == 3){
	    	lu_sa.setBackgroundColor(getResources().getColor(R.color.lgre));
	    	lu_du.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_ti.setBackgroundColor(getResources().getColor(R.color.dgre));
		    lu_em.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_li.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_en.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_tu.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_la.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_sa.setTextColor(getResources().getColor(R.color.black));
		    lu_du.setTextColor(getResources().getColor(R.color.black));
		    lu_ti.setTextColor(getResources().getColor(R.color.white));
		    lu_em.setTextColor(getResources().getColor(R.color.black));
		    lu_li.setTextColor(getResources().getColor(R.color.black));
		    lu_en.setTextColor(getResources().getColor(R.color.black));
		    lu_tu.setTextColor(getResources().getColor(R.color.black));
		    lu_la.setTextColor(getResources().getColor(R.color.black));
	    }else if(buttonType == 4){
	    	lu_sa.setBackgroundColor(getResources().getColor(R.color.lgre));
	    	lu_du.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_ti.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_em.setBackgroundColor(getResources().getColor(R.color.dgre));
		    lu_li.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_en.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_tu.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_la.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_sa.setTextColor(getResources().getColor(R.color.black));
		    lu_du.setTextColor(getResources().getColor(R.color.black));
		    lu_ti.setTextColor(getResources().getColor(R.color.black));
		    lu_em.setTextColor(getResources().getColor(R.color.white));
		    lu_li.setTextColor(getResources().getColor(R.color.black));
		    lu_en.setTextColor(getResources().getColor(R.color.black));
		    lu_tu.setTextColor(getResources().getColor(R.color.black));
		    lu_la.setTextColor(getResources().getColor(R.color.black));
	    }else if(buttonType == 5){
	    	lu_sa.setBackgroundColor(getResources().getColor(R.color.lgre));
	    	lu_du.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_ti.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_em.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_li.setBackgroundColor(getResources().getColor(R.color.dgre));
		    lu_en.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_tu.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_la.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_sa.setTextColor(getResources().getColor(R.color.black));
		    lu_du.setTextColor(getResources().getColor(R.color.black));
		    lu_ti.setTextColor(getResources().getColor(R.color.black));
		    lu_em.setTextColor(getResources().getColor(R.color.black));
		    lu_li.setTextColor(getResources().getColor(R.color.white));
		    lu_en.setTextColor(getResources().getColor(R.color.black));
		    lu_tu.setTextColor(getResources().getColor(R.color.black));
		    lu_la.setTextColor(getResources().getColor(R.color.black));
	    }else if(buttonType == 6){
	    	lu_sa.setBackgroundColor(getResources().getColor(R.color.lgre));
	    	lu_du.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_ti.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_em.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_li.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_en.setBackgroundColor(getResources().getColor(R.color.dgre));
		    lu_tu.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_la.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_sa.setTextColor(getResources().getColor(R.color.black));
		    lu_du.setTextColor(getResources().getColor(R.color.black));
		    lu_ti.setTextColor(getResources().getColor(R.color.black));
		    lu_em.setTextColor(getResources().getColor(R.color.black));
		    lu_li.setTextColor(getResources().getColor(R.color.black));
		    lu_en.setTextColor(getResources().getColor(R.color.white));
		    lu_tu.setTextColor(getResources().getColor(R.color.black));
		    lu_la.setTextColor(getResources().getColor(R.color.black));
	    }else if(buttonType == 7){
	    	lu_sa.setBackgroundColor(getResources().getColor(R.color.lgre));
	    	lu_du.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_ti.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_em.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_li.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_en.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_tu.setBackgroundColor(getResources().getColor(R.color.dgre));
		    lu_la.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_sa.setTextColor(getResources().getColor(R.color.black));
		    lu_du.setTextColor(getResources().getColor(R.color.black));
		    lu_ti.setTextColor(getResources().getColor(R.color.black));
		    lu_em.setTextColor(getResources().getColor(R.color.black));
		    lu_li.setTextColor(getResources().getColor(R.color.black));
		    lu_en.setTextColor(getResources().getColor(R.color.black));
		    lu_tu.setTextColor(getResources().getColor(R.color.white));
		    lu_la.setTextColor(getResources().getColor(R.color.black));
	    }else if(buttonType == 8){
	    	lu_sa.setBackgroundColor(getResources().getColor(R.color.lgre));
	    	lu_du.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_ti.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_em.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_li.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_en.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_tu.setBackgroundColor(getResources().getColor(R.color.lgre));
		    lu_la.setBackgroundColor(getResources().getColor(R.color.dgre));
		    lu_sa.setTextColor(getResources().getColor(R.color.black));
		    lu_du.setTextColor(getResources().getColor(R.color.black));
		    lu_ti.setTextColor(getResources().getColor(R.color.black));
		    lu_em.setTextColor(getResources().getColor(R.color.black));
		    lu_li.setTextColor(getResources().getColor(R.color.black));
		    lu_en.setTextColor(getResources().getColor(R.color.black));
		    lu_tu.setTextColor(getResources().getColor(R.color.black));
		    lu_la.setTextColor(getResources().getColor(R.color.white));
	    }
	}
	
	/**
	 * Reads the record from queryRcAll into the fields. It must run before mode is taken from
	 * tallyOne and before refreshResults and showHint read the fields.
	 */
	private void loadCurrentWords() {
		Cursor curRows = wordDb.queryRcAll();
		readRows(curRows);
	}
	
	/**
	 * bt_sa gets HintLevelAllListener with the level number; bt_du to bt_la get the Two to Eight
	 * listeners in the same pattern.
	 */
	private void bindSaButton(int buttonType) {
		Button allButton = findViewById(R.id.bt_sa);
		//initiate main listener here
		allButton.setOnClickListener(new HintLevelAllListener(this, buttonType));
	}

	/**
	 * Gives the first result button a listener that holds all three result buttons. It is bound
	 * only in the tallyState 79 branch.
	 */
	private void bindFirstResultButton() {
		Button answBtn = (Button) findViewById(R.id.hw_ot);
		Button answBt2 = (Button) findViewById(R.id.hw_tt);
		Button answBt3 = (Button) findViewById(R.id.hw_ht);
		//initiate main listener here
		    answBtn.setOnClickListener(new DictionaryButtonListener(
					this, answBtn, answBt2, answBt3));
		
	}

	private void bindDuButton(int buttonType) {
		Button lengthTwoButton = findViewById(R.id.bt_du);
		//initiate main listener here
		lengthTwoButton.setOnClickListener(new HintLevelTwoListener(this, buttonType));
	}

	/**
	 * Same pattern for the second result button, using LevelTwoSelectListener.
	 */
	private void bindSecondResultButton() {
		Button answBtn = (Button) findViewById(R.id.hw_ot);
		Button answBt2 = (Button) findViewById(R.id.hw_tt);
		Button answBt3 = (Button) findViewById(R.id.hw_ht);
		//initiate main listener here
		    answBt2.setOnClickListener(new LevelTwoSelectListener(
					this, answBtn, answBt2, answBt3));
		       
	}
	
	private void bindTiButton(int buttonType) {
		Button lengthThreeButton = findViewById(R.id.bt_ti);
		//initiate main listener here
		lengthThreeButton.setOnClickListener(new HintLevelThreeListener(this, buttonType));
	}

	/**
	 * Same pattern for the third result button, using LevelThreeSelectListener.
	 */
	private void bindThirdResultButton() {
		Button answBtn = (Button) findViewById(R.id.hw_ot);
		Button answBt2 = (Button) findViewById(R.id.hw_tt);
		Button answBt3 = (Button) findViewById(R.id.hw_ht);
		//initiate main listener here
		    answBt3.setOnClickListener(new LevelThreeSelectListener(
					this, answBtn, answBt2, answBt3));
	}
	
	private void bindEmButton(int buttonType) {
		Button lengthFourButton = findViewById(R.id.bt_em);
		//initiate main listener here
		lengthFourButton.setOnClickListener(new HintLevelFourListener(this, buttonType));
	}

	/**
	 * bt_bof opens Tts and bt_rs opens Ttt. Their colours are set in code, so the
	 * layout's backgrounds for these buttons are overridden.
	 */
	private void bindBottomButtons() {
		Button timedTilesButton = findViewById(R.id.bt_rs);
		Button fiveWordsButton = findViewById(R.id.bt_bof);
		fiveWordsButton.setBackgroundColor(getResources().getColor(R.color.blue)); 
		fiveWordsButton.setOnClickListener(new OpenTtsFromHwListener(this));
		//initiate main listener here
		timedTilesButton.setBackgroundColor(getResources().getColor(R.color.red)); 
		timedTilesButton.setOnClickListener(new OpenTttFromHwListener( this));
	}
	
	private void bindLiButton(int buttonType) {
		Button lengthFiveButton = findViewById(R.id.bt_li);
		//initiate main listener here
		lengthFiveButton.setOnClickListener(new HintLevelFiveListener(this, buttonType));
	}
	
	/**
	 * bt_mm gets OpenMmFromHwListener. It is bound once in onCreate, whatever tallyState holds.
	 */
	private void bindMmButton() {
		Button menuButton = findViewById(R.id.bt_mm);
		//initiate main listener here
		menuButton.setOnClickListener(new OpenMmFromHwListener(this));
	}
	
	private void bindEnButton(int buttonType) {
		Button lengthSixButton = findViewById(R.id.bt_en);
		//initiate main listener here
		lengthSixButton.setOnClickListener(new HintLevelSixListener(this, buttonType));
	}
	
	/**
	 * Starts Op with FLAG_ACTIVITY_CLEAR_TOP. If an Op instance is already in the task, the
	 * activities above it are removed instead of a new copy being stacked. This activity is then
	 * finished so it is not left behind.
	 */
	private void returnToMenu(){
		//CREATE NEW INTENT
		Intent intent = new Intent(this, Op.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
	}
	
	private void bindTuButton(int buttonType) {
		Button lengthSevenButton = findViewById(R.id.bt_tu);
		//initiate main listener here
		lengthSevenButton.setOnClickListener(new HintLevelSevenListener(this, buttonType));
	}
	
	private void bindLaButton(int buttonType) {
		Button lengthEightButton = findViewById(R.id.bt_la);
		//initiate main listener here
		lengthEightButton.setOnClickListener(new HintLevelEightListener(this, buttonType));
	}
	
	/**
	 * Back is redirected to returnToMenu instead of the default finish.
	 */
	@Override
    public void onBackPressed() {
      returnToMenu();
    }
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so the title bar is removed and
		// fullscreen set before the layout is inflated.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_hw);
        
        // The DAO must be open before loadCurrentWords and refreshResults query it.
        initDatabase();
        // Loads a banner ad into bp_adv with a default request.
        AdView adView = findViewById(R.id.bp_adv);
		adView.loadAd(new AdRequest.Builder().build());
        loadCurrentWords();
        // mode comes from the loaded record, so this line must follow loadCurrentWords;
        // refreshResults and showHint both branch on it.
        mode = tallyOne;
        bindMmButton();
        refreshResults();
        bindBottomButtons();
        
        // The hint is drawn last, once mode and the hint words are set.
        showHint();
        
    }
	
	@Override
	protected void onPause() {
	    super.onPause();
	    // Closes the DAO whenever the activity leaves the foreground; onResume reopens it.
	    wordDb.close();
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    // Reopens the DAO closed in onPause, so queries work after returning to the activity.
	    wordDb.open();
	}
	
	
}
