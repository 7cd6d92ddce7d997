/*
 * Kotlin one-argument function returning half its int by integer division (7 gives 3);
 * slideOutSpec's enter uses it as the starting vertical offset.
 */
package app.animation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class HalfIntAltFn extends Lambda implements Function1 {
    public static final HalfIntAltFn instance = new HalfIntAltFn();

    HalfIntAltFn() {
        super(1);
    }

    public final Integer convert(int w) {
        return Integer.valueOf(w / 2);
    }

    @Override
    public Object invoke(Object obj) {
        return convert(((Number) obj).intValue());
    }
}
