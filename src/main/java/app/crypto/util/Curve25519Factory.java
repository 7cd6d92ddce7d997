/*
 * Supplies the Curve25519 instance for the lazy holder in Curve25519Utils, using the library's
 * pure-Java provider each time it is invoked.
 */
package app.crypto.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.whispersystems.curve25519.Curve25519;

final class Curve25519Factory extends Lambda<Curve25519> implements Function0<Curve25519> {
    public static final Curve25519Factory INSTANCE = new Curve25519Factory();

    Curve25519Factory() {
        super(0);
    }

    @Override
    public final Curve25519 invoke() {
        return Curve25519.getInstance("java");
    }
}
