/*
 * Kotlin one-argument function returning its int unchanged; slideInSpec's exit uses it so outgoing
 * content travels its full width to the right.
 */
package app.animation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class IdentityIntFn extends Lambda implements Function1 {
    public static final IdentityIntFn instance = new IdentityIntFn();

    IdentityIntFn() {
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
