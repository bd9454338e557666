/*
 * Handles a tap on one mode's button in the length-4 row of the Hw screen. It highlights row 4,
 * chooses a filter and a hint word for the mode, stores the hint in emptyC and shows the filtered
 * list. It then reads the success count from wordDb and writes it, with that dictionary's total,
 * onto the tapped mode's button, and puts a 'Try ...' line into hw_tpx. Everything it changes is
 * Hw state shared with the other rows' listeners.
 */
package com.solretor.woord;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Shows the length-4 list for one mode and writes that mode's success count onto its button.
 */
class HintLevelFourListener implements View.OnClickListener {

	final Hw hw;
	/**
	 * Fixed per instance. A value other than 1, 2 or 3 still highlights, lists with filter 0 and
	 * counts, but sets no hint word and relabels no button.
	 */
	final int mode;

	HintLevelFourListener(Hw hw,int mode) {
		this.hw = hw;
		this.mode = mode;
	}

	@Override
	public void onClick(View view) {
		hw.highlightLevelButton(4);
		int filter = 0;
		// Mode 1, 2 or 3 maps to filter 24, 44 or 64: words of length 4 with vc, vc_t or vc_h
		// nonzero.
		if (mode == 1) {
			filter = 24;
			hw.emptyC = hw.hintWordC;
		} else if (mode == 2) {
			filter = 44;
			hw.emptyC = hw.hintTwoC;
		} else if (mode == 3) {
			filter = 64;
			hw.emptyC = hw.hintThreeB;
		}

		hw.showWordList(filter);
		
	        // Dictionary, length 4, mode, in the order countSuccess reads them.
	        int[] countArgs = new int[]{hw.dictionary,4,mode};
		// The long count is cast to int for display.
		String scoreText = Integer.toString((int) hw.wordDb.countSuccess(countArgs));

		Button oneButton = hw.findViewById(R.id.hw_ot);
		Button twoButton = hw.findViewById(R.id.hw_tt);
		Button threeButton = hw.findViewById(R.id.hw_ht);
		TextView hintView = hw.findViewById(R.id.hw_tpx);

		// emptyC must already be set above, or the previous hint text is shown.
		String hintText = "Try '" + hw.emptyC + "' next time.";
		hintView.setText(hintText);

		// Each dictionary has its own fixed total next to the count; a dictionary other than 1 to
		// 3 leaves the button unchanged.
		if (mode == 1) {
			if (hw.dictionary == 1) {
				// A count of 12 on dictionary 1 is shown over three lines as 'One', '-SOWPODS-'
				// and '12 /5,454'.
				oneButton.setText("One" + "\n-SOWPODS-" + "\n" + scoreText + " /5,454");
			} else if (hw.dictionary == 2) {
				oneButton.setText("One" + "\n-TWL-" + "\n" + scoreText + " /4,029");
			} else if (hw.dictionary == 3) {
				oneButton.setText("One" + "\n-ENABLE-" + "\n" + scoreText + " /3,989");
			}
		} else if (mode == 2) {
			if (hw.dictionary == 1) {
				twoButton.setText("Two" + "\n-SOWPODS-" + "\n" + scoreText + " /5,454");
			} else if (hw.dictionary == 2) {
				twoButton.setText("Two" + "\n-TWL-" + "\n" + scoreText + " /4,029");
			} else if (hw.dictionary == 3) {
				twoButton.setText("Two" + "\n-ENABLE-" + "\n" + scoreText + " /3,989");
			}
		} else if (mode == 3) {
			if (hw.dictionary == 1) {
				threeButton.setText("Three" + "\n-SOWPODS-" + "\n" + scoreText + " /5,454");
			} else if (hw.dictionary == 2) {
				threeButton.setText("Three" + "\n-TWL-" + "\n" + scoreText + " /4,029");
			} else if (hw.dictionary == 3) {
				threeButton.setText("Three" + "\n-ENABLE-" + "\n" + scoreText + " /3,989");
			}
		}


	}

}
