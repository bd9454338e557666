/*
 * Runnable whose run method returns at once and does nothing, holding an Rs reference.
 */
package com.solretor.woord;

class NoOpRunnableRs implements Runnable {

	final Rs ra;

	NoOpRunnableRs(Rs ra) {
		this.ra = ra;
	}

	@Override
	public void run() {
		return;
	}
}
