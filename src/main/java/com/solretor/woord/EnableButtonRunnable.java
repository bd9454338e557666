/*
 * Re-enables the listener's submit button when run; SubmitClickListener posts it 200 ms after
 * disabling the button.
 */
package com.solretor.woord;

class EnableButtonRunnable implements Runnable {
  final SubmitClickListener listener;

  EnableButtonRunnable(SubmitClickListener listener) {
    this.listener = listener;
  }
  
  public void run() {
    listener.submitButton.setEnabled(true);
  }
}
