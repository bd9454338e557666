/*
 * Keeps the owner's billingService field in step with the bound billing service. On connect,
 * Stub.asInterface wraps the binder into that field; on disconnect the field goes back to null.
 */
package com.solretor.woord;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.appcoins.sdk.billing.helpers.AppcoinsBillingStubHelper;

class BillingServiceConnection implements ServiceConnection {

    final Mm owner;

    BillingServiceConnection(Mm owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        owner.billingService = AppcoinsBillingStubHelper.Stub.asInterface(iBinder);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Callers of owner.billingService must check for null, since the field is cleared here and
        // before any connection.
        owner.billingService = null;
    }
}
