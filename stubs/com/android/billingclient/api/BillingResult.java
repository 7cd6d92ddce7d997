// Stand-in for Play Billing's BillingResult (the library is not served): the response code of a billing call.
package com.android.billingclient.api;

public final class BillingResult {
    /** The code the stand-in gives every call: no billing service, so nothing is ever paid. */
    public static final int BILLING_UNAVAILABLE = 3;

    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
