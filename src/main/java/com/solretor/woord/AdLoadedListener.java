/*
 * Shows the Tts activity's interstitial ad immediately when the ad library reports a finished
 * load.
 */
package com.solretor.woord;

/**
 * Holds the activity only to reach its interstitialAd field when the callback fires.
 */
class AdLoadedListener extends com.google.android.gms.ads.AdListener {
	
	final Tts tts;
	
	AdLoadedListener(Tts tts) {
		this.tts = tts;
	}
	
	@Override
	public void onAdLoaded() {
		tts.interstitialAd.show();
	}
}
