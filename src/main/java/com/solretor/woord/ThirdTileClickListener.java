/*
 * Handles a tap on the top-right letter tile. The tap adds the tile's letter to game.currentWord,
 * credits the bonus square rolled with it, and replaces both with a new roll. The bonus waiting on
 * this tile is held in tile3Multiplier, tile3Score and the tile3 flags on the shared Ttt instance
 * until its letter is taken. SubmitClickListener scores from the letterBonusPoints, wordMultiplier
 * and used counters left here.
 */
package com.solretor.woord;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.TextView;

class ThirdTileClickListener implements View.OnClickListener {
  final Ttt game;
  final TextView hintView;
  final Button tileButton;
  final TextView tileLabel;

  ThirdTileClickListener(Ttt game, TextView hintView, Button tileButton, TextView tileLabel) {
    this.game = game;
    this.hintView = hintView;
    this.tileButton = tileButton;
    this.tileLabel = tileLabel;
  }

  public void onClick(View view) {
    // A non-zero spareK keeps the hint on screen through taps.
    if (game.spareK == 0) {
      hintView.setText(" ");
    }
    // At tapCount == tapLimit the tap resets the word and bonus counters instead of adding a
    // letter. The tile keeps its current letter.
    if (game.tapCount == game.tapLimit) {
      game.clearWord();
      game.resetBonusCounters();
      return;
    }
    final TextView soLabel = (TextView) game.findViewById(R.id.bg_so);
    // Applies the bonus rolled with the letter being taken. Multiplier 1 adds tile3Score to
    // letterBonusPoints; 2 or 3 sets the word multiplier in game.wordMultiplier.
    if (game.tile3Multiplier == 1) {
      game.letterBonusPoints = game.letterBonusPoints + game.tile3Score;
    } else if (game.tile3Multiplier == 2) {
      game.wordMultiplier = 2;
    } else if (game.tile3Multiplier == 3) {
      game.wordMultiplier = 3;
    }
    // Zeroed before the re-roll; a plain new square sets neither field, and a stale value would
    // pay out again.
    game.tile3Multiplier = 0;
    game.tile3Score = 0;
    // topRightLetter must be read here, before rollLetter and the assignment below replace it.
    game.currentWord = game.currentWord + game.topRightLetter;
    soLabel.setText(game.currentWord);
    // Taking a bonus square moves one count from its live total to its used total; the used totals
    // make up the summary after submit.
    if (game.tile3DoubleLetter == 1) {
      game.doubleLettersUsed = game.doubleLettersUsed + 1;
      game.doubleLetterCount = game.doubleLetterCount - 1;
    } else if (game.tile3TripleLetter == 1) {
      game.tripleLettersUsed = game.tripleLettersUsed + 1;
      game.tripleLetterCount = game.tripleLetterCount - 1;
    } else if (game.tile3DoubleWord == 1) {
      game.doubleWordsUsed = game.doubleWordsUsed + 1;
      game.doubleWordCount = game.doubleWordCount - 1;
    } else if (game.tile3TripleWord == 1) {
      game.tripleWordsUsed = game.tripleWordsUsed + 1;
      game.tripleWordCount = game.tripleWordCount - 1;
    }
    game.tile3DoubleLetter = 0;
    game.tile3TripleLetter = 0;
    game.tile3DoubleWord = 0;
    game.tile3TripleWord = 0;
    game.rollLetter();
    // Saved so the following tap on this tile appends the letter now shown.
    game.topRightLetter = game.currentLetter;
    AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
    fadeIn.setDuration(game.tileDelayMs);
    tileButton.startAnimation(fadeIn);
    tileLabel.startAnimation(fadeIn);
    tileButton.setText(game.currentLetter);
    game.rollBonusSquare();
    // bonusKind 0 is plain, 1 double letter, 2 triple letter, 3 double word and 4 triple word;
    // other values give no bonus and keep the old colours.
    if (game.bonusKind == 0) {
      tileButton.setBackgroundColor(game.getResources().getColor(R.color.sa_lgr));
      tileLabel.setBackgroundColor(game.getResources().getColor(R.color.sa_lgr));
    } else if (game.bonusKind == 1) {
      game.tile3DoubleLetter = 1;
      game.doubleLetterCount = game.doubleLetterCount + 1;
      // A double letter stores the letter's points once more: a 2-point letter stores 2. Any
      // scoreMode outside 1 to 3 leaves tile3Score at 0.
      game.tile3Multiplier = 1;
      if (game.scoreMode == 1 | game.scoreMode == 2) {
        game.tile3Score = game.currentLetterPoints;
      } else if (game.scoreMode == 3) {
        game.tile3Score = game.currentLetterAltPoints;
      }
      tileButton.setBackgroundColor(game.getResources().getColor(R.color.sa_lbl));
      tileLabel.setBackgroundColor(game.getResources().getColor(R.color.sa_lbl));
    } else if (game.bonusKind == 2) {
      game.tile3TripleLetter = 1;
      game.tripleLetterCount = game.tripleLetterCount + 1;
      game.tile3Multiplier = 1;
      if (game.scoreMode == 1 | game.scoreMode == 2) {
        // A triple letter stores the points twice more, so a 2-point letter stores 4.
        game.tile3Score = game.currentLetterPoints * 2;
      } else if (game.scoreMode == 3) {
        game.tile3Score = game.currentLetterAltPoints * 2;
      }
      tileButton.setBackgroundColor(game.getResources().getColor(R.color.sa_mbl));
      tileLabel.setBackgroundColor(game.getResources().getColor(R.color.sa_mbl));
    } else if (game.bonusKind == 3) {
      game.tile3DoubleWord = 1;
      game.doubleWordCount = game.doubleWordCount + 1;
      // No letter points for word squares. The multiplier reaches wordMultiplier when taken, and a
      // later word square replaces it instead of compounding.
      game.tile3Multiplier = 2;
      game.tile3Score = 0;
      tileButton.setBackgroundColor(game.getResources().getColor(R.color.sa_lpp));
      tileLabel.setBackgroundColor(game.getResources().getColor(R.color.sa_lpp));
    } else if (game.bonusKind == 4) {
      game.tile3TripleWord = 1;
      game.tripleWordCount = game.tripleWordCount + 1;
      game.tile3Multiplier = 3;
      game.tile3Score = 0;
      tileButton.setBackgroundColor(game.getResources().getColor(R.color.sa_dbl));
      tileLabel.setBackgroundColor(game.getResources().getColor(R.color.sa_dbl));
    }
    // The value appears above bonusLabel after three line breaks; other scoreModes leave the label
    // unchanged.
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
