package com.solretor.woord;

import android.view.View;
import android.widget.Button;

/**
 * Cycles between levels in the settings screen.
 */
class CycleLevelClickListener implements View.OnClickListener {
    final Mm activity;
    final Button button;

    /**
     * Create a level-cycle click listener.
     *
     * @param activity application activity instance
     * @param button   button whose label displays current level
     */
    CycleLevelClickListener(Mm activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    /**
     * Advance to next level and persist selection.
     *
     * @param v clicked button
     */
    @Override
    public void onClick(View v) {
        // A selection of 0 means no click yet, so the next level comes from currentLevel. Codes
        // 1001–1003 stand for levels 1–3. The cycle is 1→2→3→1. A currentLevel outside 1–3 changes
        // nothing.
        if (activity.levelSelection == 0) {
            // nothing chosen yet; advance from the stored level
            if (activity.currentLevel == 1) {
                // currently level one
                activity.levelSelection = 1002;
                // setCu takes the plain level, which is the code minus 1000. currentLevel
                // itself is not updated here.
                activity.settings.setCu(2);
                button.setText("Two");
            }
            else if (activity.currentLevel == 2) {
                // currently level two
                activity.levelSelection = 1003;
                activity.settings.setCu(3);
                button.setText("Three");
            }
            else if (activity.currentLevel == 3) {
                // currently level three
                activity.levelSelection = 1001;
                activity.settings.setCu(1);
                button.setText("One");
            }
        }
        else if (activity.levelSelection == 1002) {
            // currently level two
            activity.levelSelection = 1003;
            activity.settings.setCu(3);
            button.setText("Three");
        }
        else if (activity.levelSelection == 1003) {
            // currently level three
            activity.levelSelection = 1001;
            activity.settings.setCu(1);
            button.setText("One");
        }
        else if (activity.levelSelection == 1001) {
            // currently level one
            activity.levelSelection = 1002;
            activity.settings.setCu(2);
            button.setText("Two");
        }
    }
}
