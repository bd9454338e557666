/*
 * Handles a tap on one level's button in the length-3 row of the Hw screen. After highlighting row
 * 3 it picks a filter and a hint word for the level, stores that word in emptyB and shows the
 * filtered word list. It then queries wordDb for the success count and writes it, with the
 * dictionary's total, onto the tapped level's button. The hint line in hw_tpx and the three level
 * buttons are shared with the other rows' listeners, so the most recent tap decides what they
 * show.
 */
package com.solretor.woord;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Handles clicks that reveal the second hint word of a level.
 */
class HintLevelThreeListener implements View.OnClickListener {
    final Hw activity;
    /**
     * Fixed per instance; it selects the filter, the hint word and which of the three buttons gets
     * relabelled.
     */
    final int level;

    /**
     * Create a hint listener for a specific level.
     *
     * @param activity owning activity
     * @param level    level whose word should be revealed
     */
    HintLevelThreeListener(Hw activity, int level) {
        this.activity = activity;
        this.level = level;
    }

    /**
     * Show the word list for the level, reveal its word, and refresh the tally display.
     *
     * @param v clicked button
     */
    @Override
    public void onClick(View v) {
        // Every branch assigns it, including 0 in the final else, so showWordList always receives
        // a defined value.
        int filter;

        // Fixed argument 3 for this listener, whatever the level.
        activity.highlightLevelButton(3);
        //One
        if(level == 1) {
            // Word-list code is level times 20 plus 3 (23, 43, 63). Any other level gives 0.
            filter = 23;
            // Only emptyB is replaced; the other empty fields keep their earlier values.
            activity.emptyB = activity.hintWordB;
        }
        //Two
        else if(level == 2) {
            filter = 43;
            activity.emptyB = activity.hintTwoB;
        }
        //Three
        else if(level == 3) {
            filter = 63;
            // Level three takes hintThreeA, the same word the level listener puts in its second
            // slot.
            activity.emptyB = activity.hintThreeA;
        }
        else {
            filter = 0;
        }

        activity.showWordList(filter);

        // This listener counts the words of length 3.
        int[] countArgs = {activity.dictionary, 3, level};
        // For dictionary 3 at level 1 the query receives {3, 3, 1}; the result is cast to int
        // before it becomes label text.
        String wins = Integer.toString((int)activity.wordDb.countSuccess(countArgs));

        // All three buttons are fetched on every click; which one changes depends on level.
        Button one = (Button)activity.findViewById(R.id.hw_ot);
        Button two = (Button)activity.findViewById(R.id.hw_tt);
        Button three = (Button)activity.findViewById(R.id.hw_ht);
        TextView displayHint = (TextView)activity.findViewById(R.id.hw_tpx);
        // Shows emptyB as set above. For a level outside 1–3 it shows the previous value.
        displayHint.setText("Try '" + activity.emptyB + "' next time.");

        // Denominators per dictionary here are 1,292, 1,015 and 994.
        if(level == 1) {
            if(activity.dictionary == 1) {
                // A count of 200 with dictionary 1 labels the button 'One', '-SOWPODS-' and '200
                // /1,292' on three lines.
                one.setText("One\n-SOWPODS-\n" + wins + " /1,292");
            }
            else if(activity.dictionary == 2) {
                one.setText("One\n-TWL-\n" + wins + " /1,015");
            }
            else if(activity.dictionary == 3) {
                one.setText("One\n-ENABLE-\n" + wins + " /994");
            }
        }
        else if(level == 2) {
            if(activity.dictionary == 1) {
                two.setText("Two\n-SOWPODS-\n" + wins + " /1,292");
            }
            else if(activity.dictionary == 2) {
                two.setText("Two\n-TWL-\n" + wins + " /1,015");
            }
            else if(activity.dictionary == 3) {
                two.setText("Two\n-ENABLE-\n" + wins + " /994");
            }
        }
        else if(level == 3) {
            if(activity.dictionary == 1) {
                three.setText("Three\n-SOWPODS-\n" + wins + " /1,292");
            }
            else if(activity.dictionary == 2) {
                three.setText("Three\n-TWL-\n" + wins + " /1,015");
            }
            else if(activity.dictionary == 3) {
                three.setText("Three\n-ENABLE-\n" + wins + " /994");
            }
        }
    }
}
