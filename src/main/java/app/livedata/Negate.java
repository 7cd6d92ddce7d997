/*
 * Function1 that flips a Boolean, shared through one static instance so not reuses it for every
 * mapping.
 */
package app.livedata;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class Negate extends Lambda implements Function1 {
    public static final Negate instance = new Negate();

    Negate() {
        super(1);
    }

    public final Boolean invert(final boolean value) {
        return !value;
    }

    @Override
    public Object invoke(Object obj) {
        return invert(((Boolean) obj).booleanValue());
    }
}
