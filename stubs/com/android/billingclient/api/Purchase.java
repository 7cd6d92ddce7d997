// Stand-in for Play Billing's Purchase. The stand-in reports no purchases, so none is ever made.
package com.android.billingclient.api;

public final class Purchase {
    private Purchase() {
    }
}
