/*
 * Stand-in for Google Mobile Ads' ad listener base class, under the name the app's listeners
 * extend: a() is its one callback, which the stand-in ads never make.
 */
package com.google.android.gms.ads;

public abstract class a_2 {

    public void a() {
    }
}
