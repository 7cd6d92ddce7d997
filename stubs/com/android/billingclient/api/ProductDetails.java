// Stand-in for Play Billing's ProductDetails. The stand-in lists no products, so none is ever made.
package com.android.billingclient.api;

public final class ProductDetails {
    private ProductDetails() {
    }
}
