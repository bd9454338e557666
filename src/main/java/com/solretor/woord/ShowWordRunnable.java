package com.solretor.woord;

/**
 * Passes game.currentWord to dataStore.markWordSeen on whichever thread runs it.
 */
class ShowWordRunnable implements Runnable {
  final SubmitClickListener listener;

  ShowWordRunnable(SubmitClickListener listener) {
    this.listener = listener;
  }
  
  public void run() {
    listener.game.dataStore.markWordSeen(listener.game.currentWord);
  }
}
