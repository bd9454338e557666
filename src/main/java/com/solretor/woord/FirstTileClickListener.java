/*
 * Handles a tap on the top-left letter tile. It appends the tile's letter to game.currentWord,
 * pays out the bonus square that came with that letter, and then re-rolls both the letter and the
 * square. All state lives on the shared Ttt instance. The tile's pending bonus waits in
 * tile1Multiplier, tile1Score and the four tile1 flags until a later tap takes it.
 * SubmitClickListener later scores the word from letterBonusPoints, wordMultiplier and the used
 * counters.
 */
package com.solretor.woord;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.TextView;

class FirstTileClickListener implements View.OnClickListener {
  final Ttt game;
  final TextView hintView;
  final Button tileButton;
  final TextView tileLabel;

  FirstTileClickListener(Ttt game, TextView hintView, Button tileButton, TextView tileLabel) {
    this.game = game;
    this.hintView = hintView;
    this.tileButton = tileButton;
    this.tileLabel = tileLabel;
  }

  public void onClick(View view) {
    // With spareK at 0, each tap blanks the hint; any other value leaves the hint showing.
    if (game.spareK == 0) {
      hintView.setText(" ");
    }
    // Once tapCount reaches tapLimit, a tap discards the word and bonus counters instead of
    // adding a letter. The tile keeps its letter.
    if (game.tapCount == game.tapLimit) {
      game.clearWord();
      game.resetBonusCounters();
      return;
    }
    final TextView soLabel = (TextView) game.findViewById(R.id.bg_so);
    // Applies the bonus rolled with the letter being taken. Multiplier 1 adds tile1Score to
    // letterBonusPoints; 2 or 3 sets the word multiplier in game.wordMultiplier.
    if (game.tile1Multiplier == 1) {
      game.letterBonusPoints = game.letterBonusPoints + game.tile1Score;
    } else if (game.tile1Multiplier == 2) {
      game.wordMultiplier = 2;
    } else if (game.tile1Multiplier == 3) {
      game.wordMultiplier = 3;
    }
    // Cleared before the re-roll because a plain square (bonusKind 0) sets neither field, so the
    // old bonus would otherwise pay out again on the next tap.
    game.tile1Multiplier = 0;
    game.tile1Score = 0;
    // topLeftLetter still holds the letter on screen, so it must be read before rollLetter and the
    // assignment below replace it.
    game.currentWord = game.currentWord + game.topLeftLetter;
    soLabel.setText(game.currentWord);
    // The flag of the square being taken moves one count from the live total to the used total;
    // SubmitClickListener builds its DL, TL, DW and TW summary from the used totals.
    if (game.tile1DoubleLetter == 1) {
      game.doubleLettersUsed = game.doubleLettersUsed + 1;
      game.doubleLetterCount = game.doubleLetterCount - 1;
    } else if (game.tile1TripleLetter == 1) {
      game.tripleLettersUsed = game.tripleLettersUsed + 1;
      game.tripleLetterCount = game.tripleLetterCount - 1;
    } else if (game.tile1DoubleWord == 1) {
      game.doubleWordsUsed = game.doubleWordsUsed + 1;
      game.doubleWordCount = game.doubleWordCount - 1;
    } else if (game.tile1TripleWord == 1) {
      game.tripleWordsUsed = game.tripleWordsUsed + 1;
      game.tripleWordCount = game.tripleWordCount - 1;
    }
    game.tile1DoubleLetter = 0;
    game.tile1TripleLetter = 0;
    game.tile1DoubleWord = 0;
    game.tile1TripleWord = 0;
    // The new letter arrives in game.currentLetter and is kept in topLeftLetter so the next tap
    // appends it.
    game.rollLetter();
    game.topLeftLetter = game.currentLetter;
    AlphaAnimation fadeIn = new AlphaAnimation(0, 1);
    fadeIn.setDuration(game.tileDelayMs);
    tileButton.startAnimation(fadeIn);
    tileLabel.startAnimation(fadeIn);
    tileButton.setText(game.currentLetter);
    game.rollBonusSquare();
    // bonusKind picks the new square: 0 plain, 1 double letter, 2 triple letter, 3 double word, 4
    // triple word. Any other value sets no bonus and leaves the colours unchanged.
    if (game.bonusKind == 0) {
      tileButton.setBackgroundColor(game.getResources().getColor(R.color.sa_lgr));
      tileLabel.setBackgroundColor(game.getResources().getColor(R.color.sa_lgr));
    } else if (game.bonusKind == 1) {
      game.tile1DoubleLetter = 1;
      game.doubleLetterCount = game.doubleLetterCount + 1;
      // A double letter stores one extra copy of the letter's points: a 3-point letter gives
      // tile1Score 3. A scoreMode outside 1 to 3 leaves tile1Score at 0.
      game.tile1Multiplier = 1;
      if (game.scoreMode == 1 | game.scoreMode == 2) {
        game.tile1Score = game.currentLetterPoints;
      } else if (game.scoreMode == 3) {
        game.tile1Score = game.currentLetterAltPoints;
      }
      tileButton.setBackgroundColor(game.getResources().getColor(R.color.sa_lbl));
      tileLabel.setBackgroundColor(game.getResources().getColor(R.color.sa_lbl));
    } else if (game.bonusKind == 2) {
      game.tile1TripleLetter = 1;
      game.tripleLetterCount = game.tripleLetterCount + 1;
      game.tile1Multiplier = 1;
      if (game.scoreMode == 1 | game.scoreMode == 2) {
        // A triple letter stores two extra copies, so a 3-point letter gives 6.
        game.tile1Score = game.currentLetterPoints * 2;
      } else if (game.scoreMode == 3) {
        game.tile1Score = game.currentLetterAltPoints * 2;
      }
      tileButton.setBackgroundColor(game.getResources().getColor(R.color.sa_mbl));
      tileLabel.setBackgroundColor(game.getResources().getColor(R.color.sa_mbl));
    } else if (game.bonusKind == 3) {
      game.tile1DoubleWord = 1;
      game.doubleWordCount = game.doubleWordCount + 1;
      // Word squares add no letter points. Their multiplier is copied into wordMultiplier when
      // taken, and a later word square overwrites it rather than stacking.
      game.tile1Multiplier = 2;
      game.tile1Score = 0;
      tileButton.setBackgroundColor(game.getResources().getColor(R.color.sa_lpp));
      tileLabel.setBackgroundColor(game.getResources().getColor(R.color.sa_lpp));
    } else if (game.bonusKind == 4) {
      game.tile1TripleWord = 1;
      game.tripleWordCount = game.tripleWordCount + 1;
      game.tile1Multiplier = 3;
      game.tile1Score = 0;
      tileButton.setBackgroundColor(game.getResources().getColor(R.color.sa_dbl));
      tileLabel.setBackgroundColor(game.getResources().getColor(R.color.sa_dbl));
    }
    // The value text sits three line breaks above bonusLabel; for any other scoreMode the label
    // keeps its previous text.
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
