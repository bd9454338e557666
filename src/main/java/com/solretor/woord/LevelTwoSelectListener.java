/*
 * Switches to the second slot when its button is clicked. It styles only the second button as
 * selected and restores plain captions on the other two. It picks the dictionary from the
 * activity's wordOne letter and reads the count for that dictionary with level 0 and slot 2. It
 * writes "count /max" using the matching maxScore field. Afterwards it shows word list 40,
 * highlights level button 1, calls setupLevel(2) and sets mode to 2.
 */
package com.solretor.woord;

import android.view.View;
import android.widget.Button;

class LevelTwoSelectListener implements View.OnClickListener {
    final Button oneButton;
    final Button twoButton;
    final Button threeButton;
    final Hw activity;

    LevelTwoSelectListener(Hw activity, Button oneButton, Button twoButton, Button threeButton) {
        this.activity = activity;
        this.oneButton = oneButton;
        this.twoButton = twoButton;
        this.threeButton = threeButton;
    }

    @Override
    public void onClick(View v) {
        oneButton.setBackgroundColor(activity.getResources().getColor(R.color.ngre));
        twoButton.setBackgroundColor(activity.getResources().getColor(R.color.dgre));
        threeButton.setBackgroundColor(activity.getResources().getColor(R.color.ngre));

        oneButton.setTextColor(activity.getResources().getColor(R.color.grey));
        twoButton.setTextColor(activity.getResources().getColor(R.color.white));
        threeButton.setTextColor(activity.getResources().getColor(R.color.grey));

        oneButton.setText("One");
        threeButton.setText("Three");

        // save dictionary
        if (activity.wordOne.equals("s")) {
            activity.dictionary = 1;
        }
        else if (activity.wordOne.equals("t")) {
            activity.dictionary = 2;
        }
        else if (activity.wordOne.equals("e")) {
            activity.dictionary = 3;
        }

        String strInt;
        // The key is {dictionary, 0, 2}. Level 0 is used here instead of a specific hint level.
        int[] counts = new int[]{activity.dictionary, 0, 2};
        long score = activity.wordDb.countSuccess(counts);

        strInt = Integer.toString((int)score);

        if (activity.dictionary == 1) {
            twoButton.setText("Two \n -SOWPODS- \n " + strInt + " /" + activity.maxScore);
        }
        else if (activity.dictionary == 2) {
            twoButton.setText("Two \n -TWL- \n " + strInt + " /" + activity.maxScoreSecond);
        }
        else if (activity.dictionary == 3) {
            twoButton.setText("Two \n -ENABLE- \n " + strInt + " /" + activity.maxScoreThird);
        }

        activity.showWordList(40);

        activity.highlightLevelButton(1);
        activity.setupLevel(2);
        // Setting mode after setupLevel means any read of mode during setupLevel still gets the
        // prior value.
        activity.mode = 2;
    }

}
