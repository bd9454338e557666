package com.solretor.woord;

/**
 * Holds the activity only to reach its interstitialAd field when the callback fires.
 */
class AdDismissListener extends com.google.android.gms.ads.a_2 {
	
	final Tts tts;
	
	AdDismissListener(Tts tts) {
		this.tts = tts;
	}
	
	@Override
	public void a() {
		tts.interstitialAd.a();
	}
}
