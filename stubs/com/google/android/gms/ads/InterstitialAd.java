/*
 * Stand-in for Google Mobile Ads' full-screen ad: it loads nothing,
 * shows nothing and never calls its listener back.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }

    /** Shows the loaded ad: nothing, as no ad is ever loaded. */
    public void show() {
    }
}
