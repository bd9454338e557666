/*
 * Runnable whose run method returns at once and does nothing, holding a Ru reference.
 */
package com.solretor.woord;

class NoOpRunnableRu implements Runnable {

	final Ru ra;

	NoOpRunnableRu(Ru ra) {
		this.ra = ra;
	}

	@Override
	public void run() {
		return;
	}
}
