/*
 * Stand-in for Google Mobile Ads' ad listener base class: onAdLoaded is the one callback the app's
 * listeners override, and the stand-in ads never make it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
