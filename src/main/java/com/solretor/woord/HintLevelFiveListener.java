/*
 * Handles a tap on one level's button in the length-5 row of the Hw screen. It highlights that
 * row, picks a word-list filter and a hint word for the stored level, and shows the filtered list.
 * It then asks wordDb for a success count and writes it, with a fixed total, onto the tapped
 * level's button. Everything it changes lives on Hw (emptyD, the hint line and the three level
 * buttons), so it shares those views with the other hint listeners and overwrites whatever they
 * last wrote.
 */
package com.solretor.woord;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Shows the word list and found count for one level on the Hw screen. level is fixed per button.
 */
class HintLevelFiveListener implements View.OnClickListener {
        final Hw activity;
        /**
         * Fixed at construction. Only 1, 2 and 3 select a filter, hint word and label, but any
         * other value still runs the highlight, list and count steps.
         */
        final int level;

        HintLevelFiveListener(Hw activity, int level) {
            this.activity = activity;
            this.level = level;
        }

        @Override
        public void onClick(View v) {
            // Runs for every level value, before the level branch.
            activity.highlightLevelButton(5);
            // A level outside 1 to 3 keeps filter at 0, leaves emptyD unchanged, and
            // relabels no button.
            int filter = 0;
            if (level == 1) {
                // The filter is level times 20 plus 5, so level 1 gives 25 and level 3 gives 65.
                filter = 25;
                activity.emptyD = activity.hintWordD;
            } else if (level == 2) {
                filter = 45;
                activity.emptyD = activity.hintTwoD;
            } else if (level == 3) {
                filter = 65;
                activity.emptyD = activity.hintThreeC;
            }
            activity.showWordList(filter);

            // The query takes dictionary, the constant 5 and level. The result is cast to int for
            // display.
            int[] scoreParams = new int[]{activity.dictionary, 5, level};
            // For dictionary 2 at level 3 the array sent is {2, 5, 3}.
            String scoreText = Integer.toString((int) activity.wordDb.countSuccess(scoreParams));
            // All three buttons are looked up on every click, although at most one of them is
            // relabelled below.
            Button oneButton = (Button) activity.findViewById(R.id.hw_ot);
            Button twoButton = (Button) activity.findViewById(R.id.hw_tt);
            Button threeButton = (Button) activity.findViewById(R.id.hw_ht);
            TextView summaryView = (TextView) activity.findViewById(R.id.hw_tpx);
            // Written even when level matched no branch, using whatever emptyD held.
            String summaryText = "Try '" + activity.emptyD + "' next time.";
            summaryView.setText(summaryText);
            // Only the tapped level's button is relabelled. The totals depend on dictionary alone
            // (12,479, 8,938 and 8,710), and a dictionary outside 1 to 3 leaves the label
            // unchanged.
            if (level == 1) {
                // Each label has three lines: the level name, the dictionary name in dashes, then
                // count over total. For example, a count of 40 with dictionary 1 ends in '40
                // /12,479'.
                if (activity.dictionary == 1) {
                    oneButton.setText("One\n-SOWPODS-\n" + scoreText + " /12,479");
                } else if (activity.dictionary == 2) {
                    oneButton.setText("One\n-TWL-\n " + scoreText + " /8,938");
                } else if (activity.dictionary == 3) {
                    oneButton.setText("One\n-ENABLE-\n " + scoreText + " /8,710");
                }
            } else if (level == 2) {
                if (activity.dictionary == 1) {
                    twoButton.setText("Two\n-SOWPODS-\n " + scoreText + " /12,479");
                } else if (activity.dictionary == 2) {
                    twoButton.setText("Two\n-TWL-\n " + scoreText + " /8,938");
                } else if (activity.dictionary == 3) {
                    twoButton.setText("Two\n-ENABLE-\n " + scoreText + " /8,710");
                }
            } else if (level == 3) {
                if (activity.dictionary == 1) {
                    threeButton.setText("Three\n-SOWPODS-\n " + scoreText + " /12,479");
                } else if (activity.dictionary == 2) {
                    threeButton.setText("Three\n-TWL-\n " + scoreText + " /8,938");
                } else if (activity.dictionary == 3) {
                    threeButton.setText("Three\n-ENABLE-\n " + scoreText + " /8,710");
                }
            }
        }
    }
