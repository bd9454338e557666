package com.solretor.woord;

/**
 * Started on its own thread for each accepted word.
 */
class SaveWordRunnable implements Runnable {
	
	final WordSubmitListener owner;
	
	SaveWordRunnable(WordSubmitListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.tts.wordDatabase.markWordSeen(owner.tts.typedWord);
	}
}
