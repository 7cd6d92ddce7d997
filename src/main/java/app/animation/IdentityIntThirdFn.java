/*
 * Kotlin one-argument function returning its int unchanged; fadeInSpec's enter uses it so incoming
 * content starts one full width to the right.
 */
package app.animation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class IdentityIntThirdFn extends Lambda implements Function1 {
    public static final IdentityIntThirdFn instance = new IdentityIntThirdFn();

    IdentityIntThirdFn() {
        super(1);
    }

    public final Integer convert(int w) {
        return Integer.valueOf(w);
    }

    @Override
    public Object invoke(Object obj) {
        return convert(((Number) obj).intValue());
    }
}
