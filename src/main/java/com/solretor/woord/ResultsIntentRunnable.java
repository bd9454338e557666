/*
 * Ends the round by packing tts.difficultyLevel and the five ranked word and score-text pairs into
 * a string array under the key "qpqp", then starting Rs with FLAG_ACTIVITY_CLEAR_TOP and finishing
 * tts. The array holds the level first, then the first to fifth entries, each word before its
 * score text.
 */
package com.solretor.woord;

import android.content.Intent;
import android.os.Bundle;

class ResultsIntentRunnable implements Runnable {
	
	final WordSubmitListener owner;
	
	ResultsIntentRunnable(WordSubmitListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		String[] results = {
				owner.tts.difficultyLevel,
				owner.tts.firstTileKind,
				owner.tts.topLeftValue,
				owner.tts.secondTileKind,
				owner.tts.topMiddleValue,
				owner.tts.thirdTileKind,
				owner.tts.topRightValue,
				owner.tts.fourthTileKind,
				owner.tts.middleLeftValue,
				owner.tts.fifthTileKind,
				owner.tts.middleMiddleValue
		};
		Bundle resultsBundle = new Bundle();
		resultsBundle.putStringArray("qpqp", results);
		Intent resultsIntent = new Intent(owner.tts, Rs.class);
		resultsIntent.putExtras(resultsBundle);
		resultsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		owner.tts.startActivity(resultsIntent);
		owner.tts.finish();
	}
}
