/*
 * Marks the word captured when the object is built as seen in the word database, on whichever
 * thread runs it.
 */
package com.solretor.woord;

class SaveWordRunnable implements Runnable {
	
	final WordSubmitListener owner;
	final String word;
	
	SaveWordRunnable(WordSubmitListener owner) {
		this.owner = owner;
		this.word = owner.tts.typedWord;
	}
	
	@Override
	public void run() {
		owner.tts.wordDatabase.markWordSeen(word);
	}
}
