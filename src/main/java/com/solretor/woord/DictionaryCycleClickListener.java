/*
 * Handles clicks on a settings button that moves the dictionary choice for the activity's current
 * level through SOWPODS, TWL and ENABLE in a fixed loop. Each click reads currentLevel and then
 * reads one of two codes: the shared dictionarySelection, or the stored dictionaryCode while
 * dictionarySelection is still 0. It then writes the next value of both codes, sets the button
 * label and sends a two-string column update to the activity's settings. Selection codes are the
 * level times 100 plus the dictionary's position (1 SOWPODS, 2 TWL, 3 ENABLE). Dictionary codes
 * are 100 plus the level times 10 plus that same position.
 */
package com.solretor.woord;

import android.view.View;
import android.widget.Button;

/**
 * Cycles dictionary selection (SOWPODS/TWL/ENABLE) in settings UI.
 */
class DictionaryCycleClickListener implements View.OnClickListener {
    /**
     * Owner whose currentLevel, dictionarySelection, dictionaryCode and settings this listener
     * reads and overwrites on each click.
     */
    final Mm activity;
    /**
     * Receives the name of the newly chosen dictionary after each matched click.
     */
    final Button button;

    /**
     * Create dictionary cycle click listener.
     *
     * @param activity application activity instance
     * @param button   button whose label shows current dictionary
     */
    DictionaryCycleClickListener(Mm activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    /**
     * Advances one step per click. A level outside 1 to 3, or a code that does not belong to the
     * current level (for example selection 202 while currentLevel is 1), matches no branch and
     * leaves all state and the label unchanged.
     */
    @Override
    public void onClick(View v) {
        if (activity.currentLevel == 1) {
            // The first click, from the stored code, and later clicks, from the selection, both
            // run SOWPODS→TWL→ENABLE→SOWPODS.
            if (activity.dictionarySelection == 0) {
                // nothing chosen yet; advance from the stored dictionary
                if (activity.dictionaryCode == 111) {
                    // currently SOWPODS
                    activity.dictionarySelection = 102;
                    // dictionaryCode moves in step with the selection, so after any matched click
                    // both name the same dictionary. For example, from selection 0 and code 111,
                    // one click gives selection 102 and code 112, and the next click reads 102 and
                    // gives 103 and 113.
                    activity.dictionaryCode = 112;
                    button.setText("TWL");

                    // The second string is the lower-case first letter of the new dictionary's
                    // name (s, t or e). The first string depends only on the level: vp here, vp_t
                    // for level 2, vp_h for level 3.
                    String name[] = {"vp", "t"};
                    // In every branch the settings update runs last, after both codes and the
                    // label are set.
                    activity.settings.updateRcColumn(name);
                }
                else if (activity.dictionaryCode == 112) {
                    // currently TWL
                    activity.dictionarySelection = 103;
                    activity.dictionaryCode = 113;
                    button.setText("ENABLE");

                    String name[] = {"vp", "e"};
                    activity.settings.updateRcColumn(name);
                }
                else if (activity.dictionaryCode == 113) {
                    // currently ENABLE
                    activity.dictionarySelection = 101;
                    activity.dictionaryCode = 111;
                    button.setText("SOWPODS");

                    String name[] = {"vp", "s"};
                    activity.settings.updateRcColumn(name);
                }
            }
            else if (activity.dictionarySelection == 103) {
                // currently ENABLE dictionary
                activity.dictionarySelection = 101;
                // Wraps from ENABLE back to SOWPODS, which closes the three-step loop.
                activity.dictionaryCode = 111;
                button.setText("SOWPODS");

                String name[] = {"vp", "s"};
                activity.settings.updateRcColumn(name);
            }
            else if (activity.dictionarySelection == 101) {
                // currently SOWPODS dictionary
                activity.dictionarySelection = 102;
                activity.dictionaryCode = 112;
                button.setText("TWL");

                String name[] = {"vp", "t"};
                activity.settings.updateRcColumn(name);
            }
            else if (activity.dictionarySelection == 102) {
                // currently TWL dictionary
                activity.dictionarySelection = 103;
                activity.dictionaryCode = 113;
                button.setText("ENABLE");

                String name[] = {"vp", "e"};
                activity.settings.updateRcColumn(name);
            }
        }

        else if (activity.currentLevel == 2) {
        // nothing chosen yet; advance from the stored dictionary
        if (activity.dictionarySelection == 0) {
            // currently SOWPODS
            if (activity.dictionaryCode == 121) {
                // From code 121 (SOWPODS) this sets selection 202 and code 122, the TWL pair for
                // level 2. Level 2 selection codes run from 201 to 203 and its dictionary codes
                // from 121 to 123.
                activity.dictionarySelection = 202;
                activity.dictionaryCode = 122;
                button.setText("TWL");

                String name[] = {"vp_t", "t"};
                activity.settings.updateRcColumn(name);
            }
            else if (activity.dictionaryCode == 122) {
                // currently TWL
                activity.dictionarySelection = 203;
                activity.dictionaryCode = 123;
                button.setText("ENABLE");

                String name[] = {"vp_t", "e"};
                activity.settings.updateRcColumn(name);
            }
            else if (activity.dictionaryCode == 123) {
                // currently ENABLE
                activity.dictionarySelection = 201;
                activity.dictionaryCode = 121;
                button.setText("SOWPODS");

                String name[] = {"vp_t", "s"};
                activity.settings.updateRcColumn(name);
            }
        }
        else if (activity.dictionarySelection == 203) {
            // currently ENABLE dictionary
            activity.dictionarySelection = 201;
            activity.dictionaryCode = 121;
            button.setText("SOWPODS");

            String name[] = {"vp_t", "s"};
            activity.settings.updateRcColumn(name);
        }
        else if (activity.dictionarySelection == 201) {
            // currently SOWPODS dictionary
            activity.dictionarySelection = 202;
            activity.dictionaryCode = 122;
            button.setText("TWL");

            String name[] = {"vp_t", "t"};
            activity.settings.updateRcColumn(name);
        }
        else if (activity.dictionarySelection == 202) {
            // currently TWL dictionary
            activity.dictionarySelection = 203;
            activity.dictionaryCode = 123;
            button.setText("ENABLE");

            String name[] = {"vp_t", "e"};
            activity.settings.updateRcColumn(name);
        }
    }

    else if (activity.currentLevel == 3) {
        // nothing chosen yet; advance from the stored dictionary
        if (activity.dictionarySelection == 0) {
            // currently SOWPODS
            if (activity.dictionaryCode == 131) {
                // From code 131 (SOWPODS) this sets selection 302 and code 132, the TWL pair for
                // level 3. Level 3 selection codes run from 301 to 303 and its dictionary codes
                // from 131 to 133.
                activity.dictionarySelection = 302;
                activity.dictionaryCode = 132;
                button.setText("TWL");

                String name[] = {"vp_h", "t"};
                activity.settings.updateRcColumn(name);
            }
            else if (activity.dictionaryCode == 132) {
                // currently TWL
                activity.dictionarySelection = 303;
                activity.dictionaryCode = 133;
                button.setText("ENABLE");

                String name[] = {"vp_h", "e"};
                activity.settings.updateRcColumn(name);
            }
            else if (activity.dictionaryCode == 133) {
                // currently ENABLE
                activity.dictionarySelection = 301;
                activity.dictionaryCode = 131;
                button.setText("SOWPODS");

                String name[] = {"vp_h", "s"};
                activity.settings.updateRcColumn(name);
            }
        }
        else if (activity.dictionarySelection == 303) {
            // currently ENABLE dictionary
            activity.dictionarySelection = 301;
            // Same wrap as the other levels, landing on the level 3 SOWPODS pair, 301 and 131.
            activity.dictionaryCode = 131;
            button.setText("SOWPODS");

            String name[] = {"vp_h", "s"};
            activity.settings.updateRcColumn(name);
        }
        else if (activity.dictionarySelection == 301) {
            // currently SOWPODS dictionary
            activity.dictionarySelection = 302;
            activity.dictionaryCode = 132;
            button.setText("TWL");

            String name[] = {"vp_h", "t"};
            activity.settings.updateRcColumn(name);
        }
        else if (activity.dictionarySelection == 302) {
            // currently TWL dictionary
            activity.dictionarySelection = 303;
            // A further click then reads selection 303 and wraps back to 301 and code 131.
            activity.dictionaryCode = 133;
            button.setText("ENABLE");

            String name[] = {"vp_h", "e"};
            activity.settings.updateRcColumn(name);
        }
        }
    }
}
