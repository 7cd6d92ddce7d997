package app.crypto.util;

import zb.q_2;

final class Curve25519Factory extends q_2 implements yb.a_2 {
    public static final Curve25519Factory INSTANCE = new Curve25519Factory();

    Curve25519Factory() {
        super(0);
    }

    /**
     * Supplies the value that Curve25519Utils reads through curve25519.getValue().
     */
    @Override // yb.a_2
    public final org.whispersystems.curve25519.b_2 B() {
        return org.whispersystems.curve25519.b_2.i("java");
    }
}
