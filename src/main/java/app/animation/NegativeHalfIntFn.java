/*
 * Kotlin one-argument function returning (-w)/2, so 10 gives -5. It is used as fadeInSpec's exit
 * target and as slideInSpec's enter starting offset.
 */
package app.animation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class NegativeHalfIntFn extends Lambda implements Function1 {
    public static final NegativeHalfIntFn instance = new NegativeHalfIntFn();

    NegativeHalfIntFn() {
        super(1);
    }

    public final Integer convert(int w) {
        return Integer.valueOf(-w / 2);
    }

    @Override
    public Object invoke(Object obj) {
        return convert(((Number) obj).intValue());
    }
}
