// Stand-in for Play Billing's BillingClientStateListener: told how connecting to the billing service ended.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
}
