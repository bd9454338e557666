/*
 * Handles a tap on one level's button in the length-2 row of the Hw screen. After highlighting row
 * 2 it picks a filter and a hint word for the level, stores that word in emptyA and shows the
 * filtered word list. It then asks wordDb for the success count and writes it, with the
 * dictionary's total, onto the tapped level's button. The hint line in hw_tpx and the three level
 * buttons are shared with the listeners for the other rows, so whichever runs last decides what
 * they show.
 */
package com.solretor.woord;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Handles clicks that reveal the first hint word of a level.
 */
class HintLevelTwoListener implements View.OnClickListener {
    final Hw activity;
    /**
     * Fixed per instance; it picks the filter, the hint word and the button to relabel.
     */
    final int level;

    /**
     * Create a listener for a specific level.
     *
     * @param activity owning activity
     * @param level    level whose word should be revealed
     */
    HintLevelTwoListener(Hw activity, int level) {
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
        // Every branch assigns it, with 0 for an unknown level, so showWordList always receives a
        // value.
        int filter;

        // Fixed argument 2 for this listener, whatever the level.
        activity.highlightLevelButton(2);
        //One
        if(level == 1) {
            // Word-list code is level times 20 plus 2 (22, 42, 62). Any other level gives 0.
            filter = 22;
            // Only emptyA is replaced; emptyB to emptyG keep the values an earlier click left.
            activity.emptyA = activity.hintWordA;
        }
        //Two
        else if(level == 2) {
            filter = 42;
            activity.emptyA = activity.hintTwoA;
        }
        //Three
        else if(level == 3) {
            filter = 62;
            // Level three takes hintOneB, the same word the level listener puts in its first slot.
            activity.emptyA = activity.hintOneB;
        }
        else {
            filter = 0;
        }

        activity.showWordList(filter);
        // This listener counts the words of length 2.
        int[] countArgs = {activity.dictionary, 2, level};
        // For dictionary 1 at level 2 the query receives {1, 2, 2}, and the result is cast to int
        // for the label.
        String wins = Integer.toString((int)activity.wordDb.countSuccess(countArgs));
        // All three buttons are fetched on each click, but only the tapped level's button is
        // written.
        Button one = (Button)activity.findViewById(R.id.hw_ot);
        Button two = (Button)activity.findViewById(R.id.hw_tt);
        Button three = (Button)activity.findViewById(R.id.hw_ht);
        TextView displayHint = (TextView)activity.findViewById(R.id.hw_tpx);
        // Shows emptyA as set above. For a level outside 1–3 it shows whatever emptyA already
        // held.
        displayHint.setText("Try '" + activity.emptyA + "' next time.");

        // These denominators (124, 101, 104) have no space before the slash, unlike the other two
        // listeners.
        if(level == 1) {
            if(activity.dictionary == 1) {
                // A count of 50 with dictionary 1 reads 'One', '-SOWPODS-' and '50/124' on three
                // lines.
                one.setText("One\n-SOWPODS-\n" + wins + "/124");
            }
            else if(activity.dictionary == 2) {
                one.setText("One\n-TWL-\n" + wins + "/101");
            }
            else if(activity.dictionary == 3) {
                one.setText("One\n-ENABLE-\n" + wins + "/104");
            }
        }
        else if(level == 2) {
            if(activity.dictionary == 1) {
                two.setText("Two\n-SOWPODS-\n" + wins + "/124");
            }
            else if(activity.dictionary == 2) {
                two.setText("Two\n-TWL-\n" + wins + "/101");
            }
            else if(activity.dictionary == 3) {
                two.setText("Two\n-ENABLE-\n" + wins + "/104");
            }
        }
        else if(level == 3) {
            if(activity.dictionary == 1) {
                three.setText("Three\n-SOWPODS-\n" + wins + "/124");
            }
            else if(activity.dictionary == 2) {
                three.setText("Three\n-TWL-\n" + wins + "/101");
            }
            else if(activity.dictionary == 3) {
                three.setText("Three\n-ENABLE-\n" + wins + "/104");
            }
        }
    }
}
