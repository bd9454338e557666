/*
 * Handles the submit tap. A word of at least two letters that dataStore.countWord finds is scored
 * and recorded; anything else is rejected, sometimes with a 10-point penalty. An accepted word
 * takes its base points from dataStore by scoreMode, adds letterBonusPoints, applies
 * wordMultiplier and a further triple for a target-word hit, then updates game.score, the best
 * word and the stats. It also restarts the round timer with extra time by length and trims
 * maxTimeMs at set word counts. Every path ends by clearing the word and disabling the button for
 * 200 ms.
 */
package com.solretor.woord;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import java.util.Random;

class SubmitClickListener implements View.OnClickListener {
  final Ttt game;
  /**
   * timerView shows the maximum time, messageView the verdict, and scoreView and bonusView the
   * points and seconds flashes that the timer classes later blank.
   */
  final TextView timerView;
  final TextView messageView;
  final TextView scoreView;
  final TextView bonusView;
  final Button submitButton;

  SubmitClickListener(Ttt game, TextView timerView, TextView messageView, TextView scoreView, TextView bonusView, Button submitButton) {
    this.game = game;
    this.timerView = timerView;
    this.messageView = messageView;
    this.scoreView = scoreView;
    this.bonusView = bonusView;
    this.submitButton = submitButton;
  }

  public void onClick(View view) {
    if (game.currentWord.length() >= 2) {
      // A count of one or more accepts the word; zero takes the rejection path.
      if (game.dataStore.countWord(game.currentWord) >= 1) {
        if (game.currentWord.equals("WOORD")) {
          // WOORD restores maxTimeMs to startTimeMs. The step-down check below still runs, so a
          // reset on one of those counts is followed by a one-second cut.
          game.maxTimeMs = game.startTimeMs;
          String timeDisplay = Long.toString(game.maxTimeMs / 1000) + "s";
          timerView.setText("/" + timeDisplay);
        }
        // wordCount still holds the count before this word. The limit therefore drops one second on
        // the 21st, 41st, and so on up to the 201st accepted word.
        if ((game.wordCount == 20) || (game.wordCount == 40) || (game.wordCount == 60) || (game.wordCount == 80) || (game.wordCount == 90) || (game.wordCount == 100) || (game.wordCount == 110) || (game.wordCount == 120) || (game.wordCount == 130) || (game.wordCount == 140) || (game.wordCount == 160) || (game.wordCount == 180) || (game.wordCount == 200)) {
          // The thirteen listed counts remove at most 13 seconds between WOORD resets: every 20
          // words, then every 10 from 80 to 140, then every 20 again.
          game.maxTimeMs = game.maxTimeMs - 1000;
        }
        // Integer division truncates, so 59500 ms shows as /59s.
        String timeDisplay = Long.toString(game.maxTimeMs / 1000) + "s";
        timerView.setText("/" + timeDisplay);
        // Kept in a local because currentWord is cleared at the end of the click.
        final int wordLength = game.currentWord.length();
        // markWordSeen runs on a separate thread, not on the UI thread.
        Thread wordThread = new Thread(new ShowWordRunnable(SubmitClickListener.this));
        // ShowWordRunnable copies currentWord in its constructor, so clearing the word afterwards
        // does not change what markWordSeen receives.
        wordThread.start();
        game.cancelTimers();
        // Lengths 2 to 8 each have their own target word, power-up roll and time bonus. A longer
        // word matches no branch: it restarts no round timer here and leaves timeChangeSeconds at
        // its previous value.
        if (wordLength == 2) {
          // A match with the saved target for this length sets targetHitLength, which triples the
          // score below.
          if (game.currentWord.equals(game.savedTextA)) {
            game.targetHitLength = 2;
            String[] params = {"ctw", "A"};
            game.dataStore.updateRcWhereId(params);
            game.showFeedbackToast(1);
          }
          game.computeComboState();
          game.rollPowerupA(game.emptySlot);
          // Threshold plus bonus is 20 in every branch (18+2 through 5+15). Seconds are added only
          // while secondsLeft + bonus stays under 20; otherwise the timer restarts with 0.
          if (game.secondsLeft >= 18) {
            if (game.timer != null) { game.timer.cancel(); }
            game.startRoundTimer(0);
          } else {
            if (game.timer != null) { game.timer.cancel(); }
            game.startRoundTimer(2000);
          }
          // bonusView later shows this value as +2s, whichever restart branch ran.
          game.timeChangeSeconds = 2;
        } else if (wordLength == 3) {
          if (game.currentWord.equals(game.savedTextB)) {
            game.targetHitLength = 3;
            String[] params = {"cth", "A"};
            game.dataStore.updateRcWhereId(params);
            game.showFeedbackToast(1);
          }
          game.computeComboState();
          game.rollPowerupB(game.emptySlot);
          if (game.secondsLeft >= 17) {
            if (game.timer != null) { game.timer.cancel(); }
            game.startRoundTimer(0);
          } else {
            if (game.timer != null) { game.timer.cancel(); }
            game.startRoundTimer(3000);
          }
          game.timeChangeSeconds = 3;
        } else if (wordLength == 4) {
          if (game.currentWord.equals(game.savedTextC)) {
            game.targetHitLength = 4;
            String[] params = {"cfr", "A"};
            game.dataStore.updateRcWhereId(params);
            game.showFeedbackToast(1);
          }
          game.computeComboState();
          game.rollPowerupC(game.emptySlot);
          if (game.secondsLeft >= 16) {
            if (game.timer != null) { game.timer.cancel(); }
            game.startRoundTimer(0);
          } else {
            if (game.timer != null) { game.timer.cancel(); }
            game.startRoundTimer(4000);
          }
          game.timeChangeSeconds = 4;
        } else if (wordLength == 5) {
          if (game.currentWord.equals(game.savedTextD)) {
            game.targetHitLength = 5;
            String[] params = {"cfv", "A"};
            game.dataStore.updateRcWhereId(params);
            game.showFeedbackToast(1);
          }
          game.computeComboState();
          game.rollPowerupD(game.emptySlot);
          if (game.secondsLeft >= 15) {
            if (game.timer != null) { game.timer.cancel(); }
            game.startRoundTimer(0);
          } else {
            if (game.timer != null) { game.timer.cancel(); }
            game.startRoundTimer(5000);
          }
          game.timeChangeSeconds = 5;
        } else if (wordLength == 6) {
          if (game.currentWord.equals(game.savedTextE)) {
            game.targetHitLength = 6;
            String[] params = {"csx", "A"};
            game.dataStore.updateRcWhereId(params);
            game.showFeedbackToast(1);
          }
          game.computeComboState();
          game.rollPowerupE(game.emptySlot);
          if (game.secondsLeft >= 14) {
            if (game.timer != null) { game.timer.cancel(); }
            game.startRoundTimer(0);
          } else {
            if (game.timer != null) { game.timer.cancel(); }
            game.startRoundTimer(6000);
          }
          game.timeChangeSeconds = 6;
        } else if (wordLength == 7) {
          if (game.currentWord.equals(game.savedTextF)) {
            game.targetHitLength = 7;
            String[] params = {"csv", "A"};
            game.dataStore.updateRcWhereId(params);
            game.showFeedbackToast(1);
          }
          game.computeComboState();
          game.rollPowerupF(game.emptySlot);
          // Seven letters earn 10 s. With 9 s left the timer restarts with 10000 ms; with 10 s or
          // more it restarts with 0.
          if (game.secondsLeft >= 10) {
            if (game.timer != null) { game.timer.cancel(); }
            game.startRoundTimer(0);
          } else {
            if (game.timer != null) { game.timer.cancel(); }
            game.startRoundTimer(10000);
          }
          game.timeChangeSeconds = 10;
        } else if (wordLength == 8) {
          if (game.currentWord.equals(game.savedTextG)) {
            game.targetHitLength = 8;
            String[] params = {"cei", "A"};
            game.dataStore.updateRcWhereId(params);
            game.showFeedbackToast(1);
          }
          game.computeComboState();
          game.rollPowerupG(game.emptySlot);
          // Eight letters earn 15 s, but only while fewer than 5 s remain.
          if (game.secondsLeft >= 5) {
            if (game.timer != null) { game.timer.cancel(); }
            game.startRoundTimer(0);
          } else {
            if (game.timer != null) { game.timer.cancel(); }
            game.startRoundTimer(15000);
          }
          game.timeChangeSeconds = 15;
        }
        // Modes 1 and 2 use getSpForWord and mode 3 uses getWpForWord. Any other mode scores 0
        // before bonuses.
        int baseScore = 0;
        if (game.scoreMode == 1 | game.scoreMode == 2) {
          baseScore = (int) game.dataStore.getSpForWord(game.currentWord);
        } else if (game.scoreMode == 3) {
          baseScore = (int) game.dataStore.getWpForWord(game.currentWord);
        }
        // letterBonusPoints carries the extra letter points from DL and TL tiles. game.wordMultiplier is the
        // word multiplier set by DW (2) or TW (3) tiles, not the letter count in the local
        // wordLength.
        game.wordScore = (game.letterBonusPoints != 0) ? (baseScore + game.letterBonusPoints) : baseScore;
        if (game.wordMultiplier == 2) {
          game.wordScore = game.wordScore * 2;
        }
        if (game.wordMultiplier == 3) {
          game.wordScore = game.wordScore * 3;
        }
        // The target triple applies after any word multiplier, so the two stack.
        if (game.targetHitLength != 0) {
          game.wordScore = game.wordScore * 3;
        }
        String wordScoreText = String.valueOf(game.wordScore);
        String[] params = {game.currentWord, wordScoreText};
        game.dataStore.updateWordStats(params);
        game.initialized = 1;
        game.totalWordPoints = game.totalWordPoints + game.wordScore;
        game.totalLetters = game.totalLetters + wordLength;
        // The test is strictly greater, so on a tie the earlier word stays in bestWord.
        if (game.wordScore > game.bestWordScore) {
          game.bestWord = game.currentWord;
          game.bestWordScore = game.wordScore;
        }
        if (wordLength == 7) {
          game.sevenLetterWords = game.sevenLetterWords + 1;
        }
        if (wordLength == 8) {
          game.eightLetterWords = game.eightLetterWords + 1;
        }
        // Only DL and TL counts of 1 or 2, and DW or TW counts of exactly 1, are named; other
        // counts are left out. One DL plus one DW gives "1xDL DW".
        String bonusInfo = " ";
        if (game.doubleLettersUsed == 1) {
          bonusInfo = "1xDL ";
        } else if (game.doubleLettersUsed == 2) {
          bonusInfo = "2xDL ";
        }
        if (game.tripleLettersUsed == 1) {
          bonusInfo = bonusInfo + "1xTL ";
        } else if (game.tripleLettersUsed == 2) {
          bonusInfo = bonusInfo + "2xTL ";
        }
        if (game.doubleWordsUsed == 1) {
          bonusInfo = bonusInfo + "DW";
        }
        if (game.tripleWordsUsed == 1) {
          bonusInfo = bonusInfo + "TW";
        }
        messageView.setText(game.currentWord + " (" + wordScoreText + ") " + bonusInfo);
        // The total changes now, but bg_mrk shows it only when ScoreCountDownTimer finishes 1000
        // ms later; meanwhile scoreView flashes the gain.
        game.score = game.score + game.wordScore;
        String newScoreStr = String.valueOf(game.score);
        String bonusStr = String.valueOf(game.wordScore);
        scoreView.setText("+ " + bonusStr);
        game.scheduleLabelFade();
        String timeBonus = String.valueOf(game.timeChangeSeconds);
        bonusView.setText("+" + timeBonus + "s");
        game.scheduleLabelFade();
        CountDownTimer scoreTimer = new ScoreCountDownTimer(SubmitClickListener.this, 1000, 100, newScoreStr).start();
        // Both timer classes cancel game.pointsTimer in their onFinish.
        game.pointsTimer = scoreTimer;
        game.resetBonusCounters();
        // Incremented only after the step-down check above, which is why that check sees the count
        // before this word.
        game.wordCount = game.wordCount + 1;
        String stepStr = String.valueOf(game.wordCount);
        ((TextView) game.findViewById(R.id.bg_ct)).setText(stepStr + " words");
        // Clears the tile bonuses so the next word starts with none; tile taps rebuild them.
        game.letterBonusPoints = 0;
        game.wordMultiplier = 0;
        final TextView soLabel = (TextView) game.findViewById(R.id.bg_so);
        soLabel.setText(game.currentWord);
        // The submitted word stays on bg_so for this animation; clearWord runs after the animation
        // starts.
        soLabel.startAnimation(AnimationUtils.loadAnimation(game.getApplicationContext(), R.anim.sl_or));
      } else {
        // A non-zero spareK leaves both the current message and the running timer alone.
        if (game.spareK == 0) {
          messageView.setText(" ");
          if (game.timer != null) { game.timer.cancel(); }
          game.startRoundTimer(0);
        }
        // Until a word has been accepted, a rejection shows no random message and takes no points.
        if (game.wordCount > 0) {
          String stepStr = String.valueOf(game.wordCount);
          ((TextView) game.findViewById(R.id.bg_ct)).setText(stepStr + " words");
          Random rand = new Random();
          // nextInt(4) + 1 yields 1 to 4, so each message has a one-in-four chance; only pick 4
          // changes the score.
          int pick = rand.nextInt(4) + 1;
          if (pick == 1) {
            messageView.setText("There is no such word.");
          } else if (pick == 2) {
            messageView.setText("Try again.");
          } else if (pick == 3) {
            messageView.setText("Thats  -10 pts");
          } else if (pick == 4) {
            if (game.currentWord.length() != 0) {
              messageView.setText("'" + game.currentWord + "' is not an acceptable word.");
            } else {
              messageView.setText("That is not a word.");
            }
            // The deduction happens only above 10 points, so the score stays at 1 or more: 11
            // drops to 1, while 10 stays at 10.
            if (game.score > 10) {
              game.score = game.score - 10;
              String newScoreStr = String.valueOf(game.score);
              scoreView.setText("- 10pts");
              game.scheduleLabelFade();
              CountDownTimer penaltyTimer = new PenaltyCountDownTimer(SubmitClickListener.this, 1000, 100, newScoreStr).start();
              game.pointsTimer = penaltyTimer;
            }
          }
        }
        // A rejected word loses its collected bonus counters.
        game.resetBonusCounters();
      }
    } else {
      messageView.setText(" ");
    }
    // Runs on every path, including words shorter than two letters.
    game.clearWord();
    // The Handler is tied to the click's thread, the UI thread, so EnableButtonRunnable runs
    // there.
    final Handler handler = new Handler();
    // Taps during the 200 ms fade are ignored, because the button stays disabled until
    // EnableButtonRunnable runs at the same delay.
    submitButton.setEnabled(false);
    AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
    fadeIn.setDuration(200);
    submitButton.startAnimation(fadeIn);
    handler.postDelayed(new EnableButtonRunnable(SubmitClickListener.this), 200);
  }
}
