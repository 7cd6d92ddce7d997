// Stand-in for Play Billing's PurchasesUpdatedListener. The stand-in completes no purchase, so it never calls it.
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {
}
