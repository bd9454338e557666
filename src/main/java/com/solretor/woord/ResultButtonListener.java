package com.solretor.woord;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Shows the length-4 list for one mode and writes that mode's success count onto its button.
 */
class ResultButtonListener implements View.OnClickListener {

	final Hw hw;
	final int mode;

	ResultButtonListener(Hw hw,int mode) {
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
	        int[] pfs = new int[]{hw.dictionary,4,mode};
		// The long count is cast to int for display.
		String s4 = Integer.toString((int) hw.wordDb.countSuccess(pfs));

		Button challengeFourActor = (Button) hw.findViewById(R.id.hw_ot);
		Button challengeFiveActor = (Button) hw.findViewById(R.id.hw_tt);
		Button challengeSixActor = (Button) hw.findViewById(R.id.hw_ht);
		TextView ghost = (TextView) hw.findViewById(R.id.hw_tpx);

		// emptyC must already be set above, or the previous hint text is shown.
		String givenDict = "Try '" + hw.emptyC + "' next time.";
		ghost.setText(givenDict);

		// Each dictionary has its own fixed total next to the count; a dictionary other than 1 to
		// 3 leaves the button unchanged.
		if (mode == 1) {
			if (hw.dictionary == 1) {
				challengeFourActor.setText("One" + "\n-SOWPODS-" + "\n" + s4 + " /5,454");
			} else if (hw.dictionary == 2) {
				challengeFourActor.setText("One" + "\n-TWL-" + "\n" + s4 + " /4,029");
			} else if (hw.dictionary == 3) {
				challengeFourActor.setText("One" + "\n-ENABLE-" + "\n" + s4 + " /3,989");
			}
		} else if (mode == 2) {
			if (hw.dictionary == 1) {
				challengeFiveActor.setText("Two" + "\n-SOWPODS-" + "\n" + s4 + " /5,454");
			} else if (hw.dictionary == 2) {
				challengeFiveActor.setText("Two" + "\n-TWL-" + "\n" + s4 + " /4,029");
			} else if (hw.dictionary == 3) {
				challengeFiveActor.setText("Two" + "\n-ENABLE-" + "\n" + s4 + " /3,989");
			}
		} else if (mode == 3) {
			if (hw.dictionary == 1) {
				challengeSixActor.setText("Three" + "\n-SOWPODS-" + "\n" + s4 + " /5,454");
			} else if (hw.dictionary == 2) {
				challengeSixActor.setText("Three" + "\n-TWL-" + "\n" + s4 + " /4,029");
			} else if (hw.dictionary == 3) {
				challengeSixActor.setText("Three" + "\n-ENABLE-" + "\n" + s4 + " /3,989");
			}
		}


	}

}
