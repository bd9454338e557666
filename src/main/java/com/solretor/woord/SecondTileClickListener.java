/*
 * Handles a tap on the top-middle letter tile. It adds that letter to game.currentWord, applies
 * the bonus square rolled with it, and then puts a new letter and square on the tile. The pending
 * bonus for this tile is parked in tile2Multiplier, tile2Score and the tile2 flags on the shared
 * Ttt instance, so a square rolled now pays out only when its letter is taken. SubmitClickListener
 * reads the letterBonusPoints, wordMultiplier and used counters built here.
 */
package com.solretor.woord;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.TextView;

class SecondTileClickListener implements View.OnClickListener {
  final Ttt game;
  final TextView hintView;
  final Button tileButton;
  final TextView tileLabel;

  SecondTileClickListener(Ttt game, TextView hintView, Button tileButton, TextView tileLabel) {
    this.game = game;
    this.hintView = hintView;
    this.tileButton = tileButton;
    this.tileLabel = tileLabel;
  }

  public void onClick(View view) {
    // The hint is blanked only while spareK is 0.
    if (game.spareK == 0) {
      hintView.setText(" ");
    }
    // When tapCount equals tapLimit, a tap clears the word and bonus counters and adds
    // nothing. The tile is not re-rolled.
    if (game.tapCount == game.tapLimit) {
      game.clearWord();
      game.resetBonusCounters();
      return;
    }
    final TextView soLabel = (TextView) game.findViewById(R.id.bg_so);
    // Applies the bonus that came with the letter being taken. Multiplier 1 adds tile2Score to
    // letterBonusPoints; 2 or 3 becomes the word multiplier in game.wordMultiplier.
    if (game.tile2Multiplier == 1) {
      game.letterBonusPoints = game.letterBonusPoints + game.tile2Score;
    } else if (game.tile2Multiplier == 2) {
      game.wordMultiplier = 2;
    } else if (game.tile2Multiplier == 3) {
      game.wordMultiplier = 3;
    }
    // Reset before rolling because a plain square assigns neither field; skipping this would let a
    // spent bonus pay out a second time.
    game.tile2Multiplier = 0;
    game.tile2Score = 0;
    // Read before rollLetter, since topMiddleLetter is overwritten with the new letter below.
    game.currentWord = game.currentWord + game.topMiddleLetter;
    soLabel.setText(game.currentWord);
    // At most one flag is set per square, so one counter moves from live to used; the used totals
    // feed the bonus summary shown after submit.
    if (game.tile2DoubleLetter == 1) {
      game.doubleLettersUsed = game.doubleLettersUsed + 1;
      game.doubleLetterCount = game.doubleLetterCount - 1;
    } else if (game.tile2TripleLetter == 1) {
      game.tripleLettersUsed = game.tripleLettersUsed + 1;
      game.tripleLetterCount = game.tripleLetterCount - 1;
    } else if (game.tile2DoubleWord == 1) {
      game.doubleWordsUsed = game.doubleWordsUsed + 1;
      game.doubleWordCount = game.doubleWordCount - 1;
    } else if (game.tile2TripleWord == 1) {
      game.tripleWordsUsed = game.tripleWordsUsed + 1;
      game.tripleWordCount = game.tripleWordCount - 1;
    }
    game.tile2DoubleLetter = 0;
    game.tile2TripleLetter = 0;
    game.tile2DoubleWord = 0;
    game.tile2TripleWord = 0;
    game.rollLetter();
    // Stored so the next tap on this tile appends the letter now displayed.
    game.topMiddleLetter = game.currentLetter;
    AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
    fadeIn.setDuration(game.tileDelayMs);
    tileButton.startAnimation(fadeIn);
    tileLabel.startAnimation(fadeIn);
    tileButton.setText(game.currentLetter);
    game.rollBonusSquare();
    // bonusKind values: 0 plain, 1 double letter, 2 triple letter, 3 double word, 4 triple word;
    // other values add no bonus and keep the old colours.
    if (game.bonusKind == 0) {
      tileButton.setBackgroundColor(game.getResources().getColor(R.color.sa_lgr));
      tileLabel.setBackgroundColor(game.getResources().getColor(R.color.sa_lgr));
    } else if (game.bonusKind == 1) {
      game.tile2DoubleLetter = 1;
      game.doubleLetterCount = game.doubleLetterCount + 1;
      // Double letter: one extra copy of the letter's points, so a 4-point letter stores 4. Modes
      // 1 and 2 use currentLetterPoints and mode 3 uses the alternative points; other modes leave
      // 0.
      game.tile2Multiplier = 1;
      if (game.scoreMode == 1 | game.scoreMode == 2) {
        game.tile2Score = game.currentLetterPoints;
      } else if (game.scoreMode == 3) {
        game.tile2Score = game.currentLetterAltPoints;
      }
      tileButton.setBackgroundColor(game.getResources().getColor(R.color.sa_lbl));
      tileLabel.setBackgroundColor(game.getResources().getColor(R.color.sa_lbl));
    } else if (game.bonusKind == 2) {
      game.tile2TripleLetter = 1;
      game.tripleLetterCount = game.tripleLetterCount + 1;
      game.tile2Multiplier = 1;
      if (game.scoreMode == 1 | game.scoreMode == 2) {
        // Triple letter: two extra copies, so a 4-point letter stores 8.
        game.tile2Score = game.currentLetterPoints * 2;
      } else if (game.scoreMode == 3) {
        game.tile2Score = game.currentLetterAltPoints * 2;
      }
      tileButton.setBackgroundColor(game.getResources().getColor(R.color.sa_mbl));
      tileLabel.setBackgroundColor(game.getResources().getColor(R.color.sa_mbl));
    } else if (game.bonusKind == 3) {
      game.tile2DoubleWord = 1;
      game.doubleWordCount = game.doubleWordCount + 1;
      // The word multiplier is held until the letter is taken; a second word square taken later
      // replaces it rather than multiplying with it.
      game.tile2Multiplier = 2;
      game.tile2Score = 0;
      tileButton.setBackgroundColor(game.getResources().getColor(R.color.sa_lpp));
      tileLabel.setBackgroundColor(game.getResources().getColor(R.color.sa_lpp));
    } else if (game.bonusKind == 4) {
      game.tile2TripleWord = 1;
      game.tripleWordCount = game.tripleWordCount + 1;
      game.tile2Multiplier = 3;
      game.tile2Score = 0;
      tileButton.setBackgroundColor(game.getResources().getColor(R.color.sa_dbl));
      tileLabel.setBackgroundColor(game.getResources().getColor(R.color.sa_dbl));
    }
    // The label shows the value and bonusLabel on one view, separated by line breaks; other
    // scoreModes leave the old text.
    if (game.scoreMode == 1 | game.scoreMode == 2) {
      tileLabel.setText(game.currentLetterValue + "\n\n\n" + game.bonusLabel);
    } else if (game.scoreMode == 3) {
      tileLabel.setText(game.currentLetterAltValue + "\n\n\n" + game.bonusLabel);
    }
    // Counts taps toward the tapLimit checked above.
    game.tapCount = game.tapCount + 1;
    game.clearBonusSquare();
  }
}
