package com.solretor.woord;

class AdCallbackListener extends com.google.android.gms.ads.AdListener {
	
	final Ttt game;
	
	AdCallbackListener(Ttt game){
	    this.game = game;
	}
	
	@Override
	public void onAdLoaded(){
		// Shows the interstitial as soon as it has loaded.
		game.interstitialAd.show();
	}
}
