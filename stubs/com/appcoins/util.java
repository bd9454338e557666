/*
 * Stand-in for the AppCoins SDK's proof-of-attention starter: it needs the AppCoins wallet, which
 * can't be had here, so it starts nothing.
 */
package com.appcoins;

import android.app.Activity;
import android.app.Application;

public class util {

    public static void startPOA(Application application, Activity activity) {
    }
}
