/*
 * Stand-in for the AppCoins SDK's wallet helper: the AppCoins wallet app is a host that can't be
 * had here, so no wallet is ever installed.
 */
package com.appcoins.sdk.billing.helpers;

import android.content.Context;

public class WalletUtils {

    public static void setContext(Context appContext) {
    }

    public static boolean hasWalletInstalled() {
        // Always false here, even on a device with the wallet installed.
        return false;
    }
}
