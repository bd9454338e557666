package com.solretor.woord;

/**
 * Passes game.currentWord, as it stood when the runnable was made, to dataStore.markWordSeen on
 * whichever thread runs it.
 */
class ShowWordRunnable implements Runnable {
  final SubmitClickListener listener;
  final String word;

  ShowWordRunnable(SubmitClickListener listener) {
    this.listener = listener;
    this.word = listener.game.currentWord;
  }
  
  public void run() {
    listener.game.dataStore.markWordSeen(word);
  }
}
