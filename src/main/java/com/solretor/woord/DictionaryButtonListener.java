/*
 * Click handler for level button one. It restyles the three buttons, picks the dictionary from
 * activity.letterOne ("s" 1, "t" 2, "e" 3; any other value keeps the current dictionary) and
 * labels button one with that dictionary's name and stored score. It then refreshes the word list
 * and switches the activity to level one and mode 1.
 */
package com.solretor.woord;

import android.view.View;
import android.widget.Button;

class DictionaryButtonListener implements View.OnClickListener {

    final Hw activity;
    final Button buttonOne;
    final Button buttonTwo;
    final Button buttonThree;

    DictionaryButtonListener(Hw activity, Button buttonOne, Button buttonTwo, Button buttonThree) {
        this.activity = activity;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
    }

    @Override
    public void onClick(View view) {
        buttonOne.setBackgroundColor(activity.getResources().getColor(R.color.dgre));
        buttonOne.setTextColor(activity.getResources().getColor(R.color.white));
        buttonTwo.setBackgroundColor(activity.getResources().getColor(R.color.ngre));
        buttonThree.setBackgroundColor(activity.getResources().getColor(R.color.ngre));
        buttonTwo.setTextColor(activity.getResources().getColor(R.color.grey));
        buttonThree.setTextColor(activity.getResources().getColor(R.color.grey));
        buttonTwo.setText("Two");
        buttonThree.setText("Three");

        if (activity.letterOne.equals("s")) {
            activity.dictionary = 1;
        }
        else if (activity.letterOne.equals("t")) {
            activity.dictionary = 2;
        }
        else if (activity.letterOne.equals("e")) {
            activity.dictionary = 3;
        }

        // Arguments to countSuccess: the dictionary number, then 0 and 1; the result is cast to
        // int for display.
        int[] countArgs = {activity.dictionary, 0, 1};
        String scoreText = Integer.toString((int) activity.wordDb.countSuccess(countArgs));

        // Example: dictionary 2, countSuccess 57 and maxScoreSecond 200 give "One", "-TWL-" and
        // "57 /200" on three lines. A dictionary outside 1 to 3 leaves button one's text
        // unchanged.
        if (activity.dictionary == 1) {
            buttonOne.setText("One \n -SOWPODS- \n " + scoreText + " /" + activity.maxScore);
        }
        else if (activity.dictionary == 2) {
            buttonOne.setText("One \n -TWL- \n " + scoreText + " /" + activity.maxScoreSecond);
        }
        else if (activity.dictionary == 3) {
            buttonOne.setText("One \n -ENABLE- \n " + scoreText + " /" + activity.maxScoreThird);
        }
        
        // Runs after the dictionary and label are set, so the list and level setup use the new
        // dictionary; mode is set last.
        activity.showWordList(20);
        activity.highlightLevelButton(1);
        activity.setupLevel(1);
        activity.mode = 1;

    }
}
