package com.solretor.woord;

class AdCallbackListener extends com.google.android.gms.ads.a_2 {
	
	final Ttt game;
	
	AdCallbackListener(Ttt game){
	    this.game = game;
	}
	
	@Override
	public void a(){
		// Each a() callback is passed straight on to game.interstitialAd.
		game.interstitialAd.a();
	}
}
