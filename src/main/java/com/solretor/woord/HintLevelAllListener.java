/*
 * Responds to a tap on one of the three level buttons of the Hw activity. It copies that level's
 * seven hint words into the activity's empty fields and shows the word list for a code derived
 * from the level. It then reads a success count for the current dictionary and level from wordDb,
 * calls showHint, and rewrites the tapped level's button label with that count. All work happens
 * on the activity; the listener keeps only the activity and its level.
 */
package com.solretor.woord;

import android.view.View;
import android.widget.Button;

/**
 * Handles clicks on the level buttons.
 */
class HintLevelAllListener implements View.OnClickListener {
    /**
     * Activity whose hint words, empty fields, dictionary and wordDb every tap reads or writes.
     */
    final Hw activity;
    /**
     * Expected to be 1, 2 or 3; any other value gets filter 0 and changes no label.
     */
    final int level;

    /**
     * Create a click listener for a specific level.
     *
     * @param activity owning activity
     * @param level    level associated with the button
     */
    HintLevelAllListener(Hw activity, int level) {
        this.activity = activity;
        this.level = level;
    }

    /**
     * Load the hint words for the level, show the word list and hint, and refresh the tally display.
     *
     * @param v clicked button
     */
    @Override
    public void onClick(View v) {
        // Assigned on every branch below, so showWordList always receives a value.
        int filter;

        // The argument 1 is fixed for this listener, whatever the level; the retry and hint
        // listeners pass 2 and 3.
        activity.highlightLevelButton(1);
        //One
        if(level == 1) {
            // The word-list code is level times 20 (20, 40, 60). Any other level gives 0 and
            // leaves all seven empty fields as they were.
            filter = 20;
            activity.emptyA = activity.hintWordA;
            activity.emptyB = activity.hintWordB;
            activity.emptyC = activity.hintWordC;
            activity.emptyD = activity.hintWordD;
            activity.emptyE = activity.hintWordE;
            activity.emptyF = activity.hintWordF;
            activity.emptyG = activity.hintWordG;
        }
        //Two
        else if(level == 2) {
            filter = 40;
            activity.emptyA = activity.hintTwoA;
            activity.emptyB = activity.hintTwoB;
            activity.emptyC = activity.hintTwoC;
            activity.emptyD = activity.hintTwoD;
            activity.emptyE = activity.hintTwoE;
            activity.emptyF = activity.hintTwoF;
            activity.emptyG = activity.hintTwoG;
        }

        //Three
        else if(level == 3) {
            filter = 60;
            // Level three fills its first slot from hintOneB, and the other six from hintThreeA to
            // hintThreeF.
            activity.emptyA = activity.hintOneB;
            activity.emptyB = activity.hintThreeA;
            activity.emptyC = activity.hintThreeB;
            activity.emptyD = activity.hintThreeC;
            activity.emptyE = activity.hintThreeD;
            activity.emptyF = activity.hintThreeE;
            activity.emptyG = activity.hintThreeF;
        }
        else {
            filter = 0;
        }

        // Called before the hint and label updates; for level 2 it receives 40.
        activity.showWordList(filter);

        // countSuccess takes {dictionary, length, mode}: length 0 counts every length (retry uses 2,
        // hint uses 3).
        int[] countArgs = {activity.dictionary, 0, level};
        // The count is cast to int before formatting, so any fractional part is dropped.
        String wins = Integer.toString((int)activity.wordDb.countSuccess(countArgs));

        // All three buttons are looked up on every tap, though only the one for this level is
        // relabelled.
        Button one = (Button)activity.findViewById(R.id.hw_ot);
        Button two = (Button)activity.findViewById(R.id.hw_tt);
        Button three = (Button)activity.findViewById(R.id.hw_ht);

        // Runs after the empty fields are set above, so it sees this level's words.
        activity.showHint();

        // Only the clicked level's label changes. A dictionary outside 1–3 leaves every label
        // untouched. Each denominator is fixed per dictionary.
        if(level == 1) {
            if(activity.dictionary == 1) {
                // The label is three lines: level name, dictionary name, then the count over a
                // fixed total; for example, 12 wins ends the label with "12 /114,576".
                one.setText("One\n-SOWPODS-\n" + wins + " /114,576");
            }
            else if(activity.dictionary == 2) {
                one.setText("One\n-TWL-\n" + wins + " /83,666");
            }
            else if(activity.dictionary == 3) {
                one.setText("One\n-ENABLE-\n" + wins + " /80,636");
            }
        }
        else if(level == 2) {
            if(activity.dictionary == 1) {
                two.setText("Two\n-SOWPODS-\n" + wins + " /114,576");
            }
            else if(activity.dictionary == 2) {
                two.setText("Two\n-TWL-\n" + wins + " /83,666");
            }
            else if(activity.dictionary == 3) {
                two.setText("Two\n-ENABLE-\n" + wins + " /80,636");
            }
        }
        else if(level == 3) {
            if(activity.dictionary == 1) {
                three.setText("Three\n-SOWPODS-\n" + wins + " /114,576");
            }
            else if(activity.dictionary == 2) {
                three.setText("Three\n-TWL-\n" + wins + " /83,666");
            }
            else if(activity.dictionary == 3) {
                three.setText("Three\n-ENABLE-\n" + wins + " /80,636");
            }
        }
    }
}
