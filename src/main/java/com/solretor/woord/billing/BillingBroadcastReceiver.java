/*
 * Forwards each broadcast it receives to one BroadcastListener, passing on neither the context nor
 * the intent; which broadcasts arrive depends on where it is registered.
 */
package com.solretor.woord.billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the billing service's broadcast that purchases changed and tells its listener, which
 * queries the inventory again.
 */
public class BillingBroadcastReceiver extends BroadcastReceiver {

    public interface BroadcastListener {
        void receivedBroadcast();
    }

    final BroadcastListener listener;

    public BillingBroadcastReceiver(BroadcastListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Called on every delivery, with no check of the intent's action.
        listener.receivedBroadcast();
    }
}
