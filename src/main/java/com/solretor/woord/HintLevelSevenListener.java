/*
 * Handles a click on a level-seven button for one slot. It highlights level seven, copies the
 * slot's hint word into activity.emptyF and shows the matching word list. It then asks
 * wordDb.countSuccess for the count at this dictionary, level and slot and writes "count /total"
 * onto the clicked slot's button. The "Try ... next time." label reads emptyF, so emptyF must be
 * set in the slot branch before the label is filled.
 */
package com.solretor.woord;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

class HintLevelSevenListener implements View.OnClickListener {
    final Hw activity;
    /**
     * Chooses which of the three slot buttons is updated. A value outside 1 to 3 gives filter 0
     * and no caption change.
     */
    final int slot;

    HintLevelSevenListener(Hw activity, int slot) {
        this.activity = activity;
        this.slot = slot;
    }

    @Override
    public void onClick(View view) {
        int level = 7;
        int filter = 0;

        activity.highlightLevelButton(level);

        // choose which word list to show
        if (slot == 1) {
            // The filter follows the same pattern for every slot: 20 × slot + 7, which gives 27,
            // 47 and 67.
            filter = 27;
            activity.emptyF = activity.hintWordF;
        }
        else if (slot == 2) {
            filter = 47;
            activity.emptyF = activity.hintTwoF;
        }
        else if (slot == 3) {
            filter = 67;
            activity.emptyF = activity.hintThreeE;
        }

        activity.showWordList(filter);

        String strInt;
        int[] counts = new int[]{activity.dictionary, level, slot};
        // countSuccess takes {dictionary, 7, slot}. Its long result is narrowed to int for the
        // caption.
        long score = activity.wordDb.countSuccess(counts);

        strInt = Integer.toString((int) score);

        Button oneButton = (Button) activity.findViewById(R.id.hw_ot);
        Button twoButton = (Button) activity.findViewById(R.id.hw_tt);
        Button threeButton = (Button) activity.findViewById(R.id.hw_ht);
        TextView hintView = activity.findViewById(R.id.hw_tpx);
        hintView.setText("Try '" + activity.emptyF + "' next time.");

        if (slot == 1) {
            // The totals after the slash are hard-coded for each dictionary. If dictionary is not
            // 1, 2 or 3, no caption is written.
            if (activity.dictionary == 1) {
                oneButton.setText("One\n-SOWPODS-\n " + strInt + " /32,909");
            }
            else if (activity.dictionary == 2) {
                oneButton.setText("One\n-TWL-\n " + strInt + " /24,029");
            }
            else if (activity.dictionary == 3) {
                oneButton.setText("One\n-ENABLE-\n " + strInt + " /23,135");
            }
        }
        else if (slot == 2) {
            if (activity.dictionary == 1) {
                twoButton.setText("Two\n-SOWPODS-\n " + strInt + " /32,909");
            }
            else if (activity.dictionary == 2) {
                twoButton.setText("Two\n-TWL-\n " + strInt + " /24,029");
            }
            else if (activity.dictionary == 3) {
                twoButton.setText("Two\n-ENABLE-\n " + strInt + " /23,135");
            }
        }
        else if (slot == 3) {
            if (activity.dictionary == 1) {
                threeButton.setText("Three\n-SOWPODS-\n " + strInt + " /32,909");
            }
            else if (activity.dictionary == 2) {
                threeButton.setText("Three\n-TWL-\n " + strInt + " /24,029");
            }
            else if (activity.dictionary == 3) {
                threeButton.setText("Three\n-ENABLE-\n " + strInt + " /23,135");
            }
        }
    }
}
