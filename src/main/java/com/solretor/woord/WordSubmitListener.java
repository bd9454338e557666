/*
 * Scores a submitted word and records it in the round's five-slot ranking held on Tts. On each
 * click, a non-empty tts.typedWord is looked up with countWord. A found word is saved as seen on a
 * worker thread, scored from the database plus bonuses, inserted into the ranking by shifting
 * lower entries down, and added to the round totals. An unknown word fills the next slot with
 * score 0 and may draw a message and a 10-point penalty. tts.wordsSubmitted picks the slot, 0 to
 * 4, and the fifth submission of either kind clears the board and posts the results 1200 ms later.
 */
package com.solretor.woord;

import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import java.util.Random;

class WordSubmitListener implements View.OnClickListener {
	
	final Tts tts;
	final TextView scoreView1;
	final TextView scoreView2;
	final TextView scoreView3;
	final TextView scoreView4;
	final TextView scoreView5;
	final TextView statusView;
	final TextView messageView;
	final Button submitButton;

	/**
	 * statusView gets the result line or the rejection message, and messageView gets the penalty
	 * text.
	 */
	WordSubmitListener(Tts tts, TextView scoreView1, TextView scoreView2, TextView scoreView3, TextView scoreView4, TextView scoreView5, TextView statusView, TextView messageView, Button submitButton) {
		this.tts = tts;
		this.scoreView1 = scoreView1;
		this.scoreView2 = scoreView2;
		this.scoreView3 = scoreView3;
		this.scoreView4 = scoreView4;
		this.scoreView5 = scoreView5;
		this.statusView = statusView;
		this.messageView = messageView;
		this.submitButton = submitButton;
	}

	@Override
	public void onClick(View view) {
        // An empty typed word skips both scoring and rejection and only reaches the clearing and
        // button handling at the end.
        if (tts.typedWord.length() >= 1) {
        	long wordMatches = tts.wordDatabase.countWord(tts.typedWord);
        	// A count of 1 or more takes the accepted path.
        	if (wordMatches >= 1) {
        		int wordLength = tts.typedWord.length();
        		// SaveWordRunnable copies typedWord in its constructor, on this thread, so the
        		// clearTypedWord at the end of onClick cannot change the word the worker saves.
        		new Thread(new SaveWordRunnable(this)).start();
        		tts.cancelTimers();
	        	// For lengths 2 to 8, matching the saved label of that length sets wordOfTheDayLength
	        	// to the length, which triples the score below.
	        	if (wordLength == 2) {
	        		if (tts.typedWord.equals(tts.savedLabelThree)) {
	            		tts.wordOfTheDayLength = 2;
	            		String[] target = {"ctw", "A"};
	            		tts.wordDatabase.updateRcWhereId(target);
	            		tts.showFeedbackToast(1);
	        		}
	        	} else if (wordLength == 3) {
	        		if (tts.typedWord.equals(tts.savedLabelFour)) {
		        		tts.wordOfTheDayLength = 3;
		        		String[] target = {"cth", "A"};
		        		tts.wordDatabase.updateRcWhereId(target);
		        		tts.showFeedbackToast(1);
	        		}
	        	} else if (wordLength == 4) {
	        		if (tts.typedWord.equals(tts.savedLabelFive)) {
		        			tts.wordOfTheDayLength = 4;
		        			String[] target = {"cfr", "A"};
		        			tts.wordDatabase.updateRcWhereId(target);
		    	    		tts.showFeedbackToast(1);
		        	}
	        	} else if (wordLength == 5) {
	        		if (tts.typedWord.equals(tts.savedLabelSix)) {
		        			tts.wordOfTheDayLength = 5;
		        			String[] target = {"cfv", "A"};
		        			tts.wordDatabase.updateRcWhereId(target);
		    	    		tts.showFeedbackToast(1);
		        	}
	        	} else if (wordLength == 6) {
	        		if (tts.typedWord.equals(tts.savedLabelSeven)) {
		        			tts.wordOfTheDayLength = 6;
		        			String[] target = {"csx", "A"};
		        			tts.wordDatabase.updateRcWhereId(target);
		    	    		tts.showFeedbackToast(1);
		        	}
	        	} else if (wordLength == 7) {
	        		if (tts.typedWord.equals(tts.savedLabelEight)) {
		        			tts.wordOfTheDayLength = 7;
		        			String[] target = {"csv", "A"};
		        			tts.wordDatabase.updateRcWhereId(target);
		    	    		tts.showFeedbackToast(1);
		        	}
	        	} else if (wordLength == 8) {
	        		if (tts.typedWord.equals(tts.savedLabelNine)) {
		        			tts.wordOfTheDayLength = 8;
		        			String[] target = {"cei", "A"};
		        			tts.wordDatabase.updateRcWhereId(target);
		    	    		tts.showFeedbackToast(1);
		        	}
	        	}
	        	// Mode 1 or 2 scores from getSpForWord and mode 3 from getWpForWord. Any other
	        	// mode keeps the lookup at 0, so the score then comes only from bonusLetterPoints.
	        	// The long lookup is cast to int below.
	        	long scoreLong = 0;
				if (tts.gameMode == 1 | tts.gameMode == 2) {
		        	scoreLong = tts.wordDatabase.getSpForWord(tts.typedWord);
				} else if (tts.gameMode == 3) {
		        	scoreLong = tts.wordDatabase.getWpForWord(tts.typedWord);
				}
	        	int score = (int) scoreLong;
	        	// Final score is (lookup + bonusLetterPoints) times wordMultiplier, times 3 more if a
	        	// label matched. For example, (10 + 4) × 2 × 3 = 84.
	        	if (tts.bonusLetterPoints != 0) {
	        		tts.wordScore = score + tts.bonusLetterPoints;
	        	} else {
	        		tts.wordScore = score;
	        	}
	    		// Multiplier values other than 2 and 3, such as the 0 set after each accepted
	    		// word, leave the score unchanged.
	    		if (tts.wordMultiplier == 2) {
	    			tts.wordScore = (tts.wordScore * 2);
	    		}
	    		if (tts.wordMultiplier == 3) {
	    			tts.wordScore = (tts.wordScore * 3);
	    		}
	    		if (tts.wordOfTheDayLength != 0) {
	    			tts.wordScore = (tts.wordScore * 3);
	    		}
	    		// From here on wordScore holds this word's final score.
	    		String wordScoreText = String.valueOf(tts.wordScore);
	    		String[] values = {tts.typedWord, wordScoreText};
	    		// Stores the word with its final score text in the database.
	    		tts.wordDatabase.updateWordStats(values);
	        	tts.screenReadyFlag = 1;
	        	// Record the word and keep the results ordered by score, highest first
	        	if (tts.wordsSubmitted == 0) {
	        		// The scoreViewN labels show words in submission order. The ranking lives in
	        		// the first to fifth triples of word (TileKind), number (Points) and string
	        		// (Value), with first as the highest.
	        		scoreView1.setText(tts.typedWord + " (" + wordScoreText + ")");
		    		// The first word goes straight to the top slot, and its text also lands in
		    		// topLeftValue, which ResultsIntentRunnable passes on.
		    		tts.firstTileKind = tts.typedWord;
		    		tts.firstPoints = tts.wordScore;
		    		tts.topLeftValue = wordScoreText;
		    		tts.wordsSubmitted = (tts.wordsSubmitted + 1);
	        	} else if (tts.wordsSubmitted == 1) {
	        		scoreView2.setText(tts.typedWord + " (" + wordScoreText + ")");
		    		// Only a score strictly above firstPoints moves the old top entry down to
		    		// second. A tie or a lower score goes straight to second.
		    		if (tts.wordScore > tts.firstPoints) {
		    			tts.secondTileKind = tts.firstTileKind;
		    			tts.secondPoints = tts.firstPoints;
		    			tts.topMiddleValue = tts.topLeftValue;
		                tts.firstTileKind = tts.typedWord;
		                tts.firstPoints = tts.wordScore;
		    			tts.topLeftValue = wordScoreText;
		    		} else {
		    			tts.secondTileKind = tts.typedWord;
		    			tts.secondPoints = tts.wordScore;		        			
		    			tts.topMiddleValue = wordScoreText;
		    		}
		    		tts.wordsSubmitted = (tts.wordsSubmitted + 1);
	        	} else if (tts.wordsSubmitted == 2) {
	        		scoreView3.setText(tts.typedWord + " (" + wordScoreText + ")");
		    		// Each new score is compared from the top down. For example, with first 30 and
		    		// second 20, a 25 moves 20 to third and takes second, while a 10 goes straight
		    		// to third. A score equal to firstPoints also lands in second, and one equal
		    		// to secondPoints takes second too, pushing the old second down.
		    		if (tts.wordScore > tts.firstPoints) {
		    			tts.thirdTileKind = tts.secondTileKind;
		    			tts.thirdPoints = tts.secondPoints;
		    			tts.topRightValue = tts.topMiddleValue;
		                tts.secondTileKind = tts.firstTileKind;
		                tts.secondPoints = tts.firstPoints;
		    			tts.topMiddleValue = tts.topLeftValue;
		    			tts.firstTileKind = tts.typedWord;
		    			tts.firstPoints = tts.wordScore;
		    			tts.topLeftValue = wordScoreText;
		    		} else if (tts.wordScore >= tts.secondPoints & tts.wordScore <= tts.firstPoints) {
		    			tts.thirdTileKind = tts.secondTileKind;
		    			tts.thirdPoints = tts.secondPoints;
		    			tts.topRightValue = tts.topMiddleValue;
		    			tts.secondTileKind = tts.typedWord;
		    			tts.secondPoints = tts.wordScore;		        			
		    			tts.topMiddleValue = wordScoreText;
		    		} else if (tts.wordScore < tts.secondPoints) {
		    			tts.thirdTileKind = tts.typedWord;
		    			tts.thirdPoints = tts.wordScore;
		    			tts.topRightValue = wordScoreText;
		    		}
		    		tts.wordsSubmitted = (tts.wordsSubmitted + 1);
	        	} else if (tts.wordsSubmitted == 3) {
	        		scoreView4.setText(tts.typedWord + " (" + wordScoreText + ")");
		    		// Every entry from the insertion point down moves one slot lower, with its
		    		// Points and Value moving together. The lowest moved entry ends in fourth,
		    		// whose text is middleLeftValue.
		    		if (tts.wordScore > tts.firstPoints) {
		    			tts.fourthTileKind = tts.thirdTileKind;
		    			tts.fourthPoints = tts.thirdPoints;
		    			tts.middleLeftValue = tts.topRightValue;
		    			tts.thirdTileKind = tts.secondTileKind;
		    			tts.thirdPoints = tts.secondPoints;
		    			tts.topRightValue = tts.topMiddleValue;
		                tts.secondTileKind = tts.firstTileKind;
		                tts.secondPoints = tts.firstPoints;
		    			tts.topMiddleValue = tts.topLeftValue;
		    			tts.firstTileKind = tts.typedWord;
		    			tts.firstPoints = tts.wordScore;
		    			tts.topLeftValue = wordScoreText;
		    		} else if (tts.wordScore >= tts.secondPoints & tts.wordScore <= tts.firstPoints) {
		    			tts.fourthTileKind = tts.thirdTileKind;
		    			tts.fourthPoints = tts.thirdPoints;
		    			tts.middleLeftValue = tts.topRightValue;
		    			tts.thirdTileKind = tts.secondTileKind;
		    			tts.thirdPoints = tts.secondPoints;
		    			tts.topRightValue = tts.topMiddleValue;
		    			tts.secondTileKind = tts.typedWord;
		    			tts.secondPoints = tts.wordScore;		        			
		    			tts.topMiddleValue = wordScoreText;
		    		} else if (tts.wordScore >= tts.thirdPoints & tts.wordScore <= tts.secondPoints) {
		    			tts.fourthTileKind = tts.thirdTileKind;
		    			tts.fourthPoints = tts.thirdPoints;
		    			tts.middleLeftValue = tts.topRightValue;
		    			tts.thirdTileKind = tts.typedWord;
		    			tts.thirdPoints = tts.wordScore;
		    			tts.topRightValue = wordScoreText;
		    		} else if (tts.wordScore < tts.thirdPoints) {
		    			tts.fourthTileKind = tts.typedWord;
		    			tts.fourthPoints = tts.wordScore;
		    			tts.middleLeftValue = wordScoreText;
		    		}
		    		tts.wordsSubmitted = (tts.wordsSubmitted + 1);
	        	} else if (tts.wordsSubmitted == 4) {
	        		scoreView5.setText(tts.typedWord + " (" + wordScoreText + ")");
		    		// The fifth word fills the ranking by the same shifting, and wordsSubmitted
		    		// stays at 4 on this path.
		    		if (tts.wordScore > tts.firstPoints) {
		    			tts.fifthTileKind = tts.fourthTileKind;
		                tts.fifthPoints = tts.fourthPoints;
		    			tts.middleMiddleValue = tts.middleLeftValue;
		    			tts.fourthTileKind = tts.thirdTileKind;
		    			tts.fourthPoints = tts.thirdPoints;
		    			tts.middleLeftValue = tts.topRightValue;
		    			tts.thirdTileKind = tts.secondTileKind;
		    			tts.thirdPoints = tts.secondPoints;
		    			tts.topRightValue = tts.topMiddleValue;
		                tts.secondTileKind = tts.firstTileKind;
		                tts.secondPoints = tts.firstPoints;
		    			tts.topMiddleValue = tts.topLeftValue;
		    			tts.firstTileKind = tts.typedWord;
		    			tts.firstPoints = tts.wordScore;
		    			tts.topLeftValue = wordScoreText;
		    		} else if (tts.wordScore >= tts.secondPoints & tts.wordScore <= tts.firstPoints) {
		    			tts.fifthTileKind = tts.fourthTileKind;
		    			tts.fifthPoints = tts.fourthPoints;
		    			tts.middleMiddleValue = tts.middleLeftValue;
		    			tts.fourthTileKind = tts.thirdTileKind;
		    			tts.fourthPoints = tts.thirdPoints;
		    			tts.middleLeftValue = tts.topRightValue;
		    			tts.thirdTileKind = tts.secondTileKind;
		    			tts.thirdPoints = tts.secondPoints;
		    			tts.topRightValue = tts.topMiddleValue;
		    			tts.secondTileKind = tts.typedWord;
		    			tts.secondPoints = tts.wordScore;		        			
		    			tts.topMiddleValue = wordScoreText;
		    		} else if (tts.wordScore >= tts.thirdPoints & tts.wordScore <= tts.secondPoints) {
		    			tts.fifthTileKind = tts.fourthTileKind;
		    			tts.fifthPoints = tts.fourthPoints;
		    			tts.middleMiddleValue = tts.middleLeftValue;
		    			tts.fourthTileKind = tts.thirdTileKind;
		    			tts.fourthPoints = tts.thirdPoints;
		    			tts.middleLeftValue = tts.topRightValue;
		    			tts.thirdTileKind = tts.typedWord;
		    			tts.thirdPoints = tts.wordScore;
		    			tts.topRightValue = wordScoreText;
		    		} else if (tts.wordScore >= tts.fourthPoints & tts.wordScore <= tts.thirdPoints) {
		    			tts.fifthTileKind = tts.fourthTileKind;
		    			tts.fifthPoints = tts.fourthPoints;
		    			tts.middleMiddleValue = tts.middleLeftValue;
		    			tts.fourthTileKind = tts.typedWord;
		    			tts.fourthPoints = tts.wordScore;
		    			tts.middleLeftValue = wordScoreText;
		    		} else if (tts.wordScore < tts.fourthPoints) {
		    			tts.fifthTileKind = tts.typedWord;
		    			tts.fifthPoints = tts.wordScore;
		    			tts.middleMiddleValue = wordScoreText;
		    		}
	        		// The runnable is only posted, so the rest of this onClick, including the
	        		// totals below, finishes before ResultsIntentRunnable reads the ranking 1200
	        		// ms later.
	        		tts.clearBoardViews();
	        		tts.showInterstitialAd(1);
	                Handler resultsIntentHandler = new Handler();
	                resultsIntentHandler.postDelayed(new ResultsIntentRunnable(this), 1200L);
        		}
                // Round totals: totalPoints sums scores and totalLetters sums lengths. The
                // strict > keeps the earlier word as best on ties.
                tts.totalPoints = tts.totalPoints + tts.wordScore;
                tts.totalLetters = tts.totalLetters + wordLength;
                if (tts.wordScore > tts.bestWordScore) {
        			tts.bestWord = tts.typedWord;
                	tts.bestWordScore = tts.wordScore;
        		}
        		// Seven- and eight-letter words are counted separately, and other lengths add to
        		// neither count.
        		if (wordLength == 7) {
        			tts.sevenLetterWords++;
        		}
        		if (wordLength == 8) {
        			tts.eightLetterWords = tts.eightLetterWords + 1;
        		}
        		// Only counts of 1 or 2 are printed; for example, playedDoubleLetters 2 with
        		// playedDoubleWords 1 gives "2xDL DW".
        		String wordCountIndicator = " ";
        		if (tts.playedDoubleLetters == 1) {
                    wordCountIndicator = "1xDL ";
        		} else if (tts.playedDoubleLetters == 2) {
                    wordCountIndicator = "2xDL ";
        		}
        		if (tts.playedTripleLetters == 1) {
                    wordCountIndicator = wordCountIndicator + "1xTL ";
        		} else if (tts.playedTripleLetters == 2) {
                    wordCountIndicator = wordCountIndicator + "2xTL ";
        		}
        		// DW and TW are appended without a space. For example, playedTripleLetters 1 with
        		// both word flags at 1 gives " 1xTL DWTW".
        		if (tts.playedDoubleWords == 1) {
                    wordCountIndicator = wordCountIndicator + "DW";
                }
        		if (tts.playedTripleWords == 1) {
                    wordCountIndicator = wordCountIndicator + "TW";
                }
                statusView.setText(tts.typedWord + " (" + wordScoreText + ") " + wordCountIndicator);
			    // runningScore adds each accepted final score, and a later rejection can take 10
			    // off it.
			    tts.runningScore += tts.wordScore;
	        	tts.clearMessageLater();
				// Counters and bonuses are cleared only after they have fed this word's score and
				// indicator, so the next word starts without them.
				tts.resetWordCounters();
				tts.wordsAccepted = tts.wordsAccepted + 1;
        		tts.bonusLetterPoints = 0;
        		tts.wordMultiplier = 0;
                // Shows the accepted word in the bg_so view and plays the sl_or animation on it.
                TextView successOnView = (TextView) tts.findViewById(R.id.bg_so);
                successOnView.setText(tts.typedWord);
                Animation successOnFade = AnimationUtils.loadAnimation(tts.getApplicationContext(), R.anim.sl_or);
                successOnView.startAnimation(successOnFade);
        	} else {
				// A rejected word takes the next slot in submission order as "WOORD" with 0 points
				// and shows " -- (0)". No reshuffle is needed, because after N submissions slots 1
				// to N are filled, so slot wordsSubmitted is always the first empty one.
				if (tts.wordsSubmitted == 0) {
	        		tts.firstTileKind = "WOORD";
	        		tts.firstPoints = 0;
	        		scoreView1.setText(" -- (0)");
	        		tts.wordsSubmitted = (tts.wordsSubmitted + 1);
	        	} else if (tts.wordsSubmitted == 1) {
	        		tts.secondTileKind = "WOORD";
	        		tts.secondPoints = 0;
	        		scoreView2.setText(" -- (0)");
	        		tts.wordsSubmitted = (tts.wordsSubmitted + 1);
	        	} else if (tts.wordsSubmitted == 2) {
	        		tts.thirdTileKind = "WOORD";
	        		tts.thirdPoints = 0;
	        		scoreView3.setText(" -- (0)");
	        		tts.wordsSubmitted = (tts.wordsSubmitted + 1);
	        	} else if (tts.wordsSubmitted == 3) {
	        		tts.fourthTileKind = "WOORD";
	        		tts.fourthPoints = 0;
	        		scoreView4.setText(" -- (0)");
	        		tts.wordsSubmitted = (tts.wordsSubmitted + 1);
	        	} else if (tts.wordsSubmitted == 4) {
	        		tts.fifthTileKind = "WOORD";
	        		tts.fifthPoints = 0;
	        		scoreView5.setText(" -- (0)");
	        		Random randomNumber = new Random();
	    			// nextInt(100) + 1 gives 1 to 100, so the rate dialog appears only on 1 or 2,
	    			// a 2 in 100 chance.
	    			int rateChance = randomNumber.nextInt(100) + 1;
	    			if (rateChance <= 2) {
	    				tts.showRateDialog();
	    			}
	        		// As with a fifth accepted word, the board is cleared, an interstitial is
	        		// requested and a task, here LaunchResultTask, is posted after 1200 ms.
	        		tts.clearBoardViews();
	        		tts.showInterstitialAd(1);
	                Handler resultsIntentHandler = new Handler();
	                resultsIntentHandler.postDelayed(new LaunchResultTask(this), 1200L);
	        	}
				// With keepMessage 0 the status line is blanked first, and it stays blank while no
				// word has yet been accepted.
				if (tts.keepMessage == 0) {
		            statusView.setText(" ");
				}
				// wordsAccepted rises with each accepted word, so these messages need at least one
				// earlier acceptance.
				if (tts.wordsAccepted > 0) {
	    			final Random random = new Random();
	    			// nextInt(3) + 1 picks 1, 2 or 3 with equal odds, and only choice 3 carries
	    			// the penalty.
	    			int messageChoice = random.nextInt(3) + 1;
	    			switch (messageChoice) {
    				case 1:
	        			statusView.setText("There is no such word.");
	    				break;
	    			case 2:
	        			statusView.setText("Try again.");
	    				break;
	    			case 3:
	    				if (tts.typedWord.length() != 0) {
	    					statusView.setText("'" + tts.typedWord + "' is not an acceptable word.");
	    				} else {
	    					statusView.setText("That is not a word.");
	    				}
				        // The penalty applies only above 10, so it never takes runningScore below
				        // 1.
				        if (tts.runningScore > 10) {
				        	// For example, a runningScore of 25 drops to 15 and "- 10pts" is
				        	// shown. At 10 or below nothing is taken.
				        	tts.runningScore = tts.runningScore - 10;
				            messageView.setText("- 10pts");
	        				tts.clearMessageLater();
				            // A new TimeoutTimer built on this listener replaces tts.mainTimer and
				            // is started.
				            tts.mainTimer = new TimeoutTimer(this, 1000L, 100L);
				            tts.mainTimer.start();
				        }
				        break;
	    			}
				}
				tts.resetWordCounters();
        	}
        }
        // Every click, including one with an empty word, clears the typed word and disables the
        // submit button. The button then fades in over 200 ms, and EnableButtonTask is posted with
        // the same 200 ms delay.
        tts.clearTypedWord();
        Handler submitButtonHandler = new Handler();
        submitButton.setEnabled(false);
        Animation buttonAnimation = new AlphaAnimation(0.0f, 1.0f);
        buttonAnimation.setDuration(200);
        submitButton.startAnimation(buttonAnimation);
        submitButtonHandler.postDelayed(new EnableButtonTask(this), 200);
	}
}
