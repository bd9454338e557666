/*
 * Runnable that turns the holder listener's submit button back on when it runs.
 */
package com.solretor.woord;

class EnableButtonTask implements Runnable {
    final WordSubmitListener holder;

    EnableButtonTask(WordSubmitListener holder) { this.holder = holder; }

    @Override
    public void run() {
        holder.submitButton.setEnabled(true);
    }
}
