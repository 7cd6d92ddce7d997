/*
 * Shared zero-argument Function0 whose invoke does nothing and returns Unit. IconItem uses its
 * instance as the default handler.
 */
package app.setup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpHandler extends Lambda implements Function0 {

    public static final NoOpHandler instance = new NoOpHandler();

    NoOpHandler(){
        super(0);
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }
}
