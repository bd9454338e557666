/*
 * Switches to the third slot when its button is clicked. It styles only the third button as
 * selected, resets the other two captions and maps the activity's wordTwo letter to a dictionary
 * number. It then reads the success count for that dictionary with level 0 and slot 3 and labels
 * the third button with it. Finally it shows word list 60, highlights level button 1, calls
 * setupLevel(3) and records mode 3.
 */
package com.solretor.woord;

import android.view.View;
import android.widget.Button;

class LevelThreeSelectListener implements View.OnClickListener {
    final Button oneButton;
    final Button twoButton;
    final Button threeButton;
    final Hw activity;

    LevelThreeSelectListener(Hw activity, Button oneButton, Button twoButton, Button threeButton) {
        this.activity = activity;
        this.oneButton = oneButton;
        this.twoButton = twoButton;
        this.threeButton = threeButton;
    }

    @Override
    public void onClick(View v) {
        oneButton.setBackgroundColor(activity.getResources().getColor(R.color.ngre));
        twoButton.setBackgroundColor(activity.getResources().getColor(R.color.ngre));
        threeButton.setBackgroundColor(activity.getResources().getColor(R.color.dgre));

        oneButton.setTextColor(activity.getResources().getColor(R.color.grey));
        twoButton.setTextColor(activity.getResources().getColor(R.color.grey));
        threeButton.setTextColor(activity.getResources().getColor(R.color.white));

        oneButton.setText("One");
        twoButton.setText("Two");

        // save dictionary
        if (activity.wordTwo.equals("s")) {
            activity.dictionary = 1;
        }
        else if (activity.wordTwo.equals("t")) {
            activity.dictionary = 2;
        }
        else if (activity.wordTwo.equals("e")) {
            activity.dictionary = 3;
        }

        String strInt;
        // Level 0 is passed here, unlike the per-level hint listeners, which pass 6 to 8.
        int[] counts = new int[]{activity.dictionary, 0, 3};
        long score = activity.wordDb.countSuccess(counts);

        strInt = Integer.toString((int)score);

        if (activity.dictionary == 1) {
            threeButton.setText("Three \n -SOWPODS- \n " + strInt + " /" + activity.maxScore);
        }
        else if (activity.dictionary == 2) {
            threeButton.setText("Three \n -TWL- \n " + strInt + " /" + activity.maxScoreSecond);
        }
        else if (activity.dictionary == 3) {
            threeButton.setText("Three \n -ENABLE- \n " + strInt + " /" + activity.maxScoreThird);
        }

        activity.showWordList(60);

        activity.highlightLevelButton(1);
        activity.setupLevel(3);
        // mode is assigned after setupLevel returns. Any read of mode inside setupLevel still sees
        // the previous value.
        activity.mode = 3;
    }
}
