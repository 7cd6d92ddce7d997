package app.livedata;

import androidx.lifecycle.Observer;

import mb.Function;
import yb.Function1;
import zb.FunctionAdapter;
import zb.Intrinsics;

/**
 * Wraps a Function1 as an Observer; b forwards each value to the function's b0.
 */
final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        Intrinsics.g(function, "function");
        this.function = function;
    }

    @Override
    public final Function a() {
        return function;
    }

    @Override
    public final void b(Object obj) {
        function.b0(obj);
    }

    /**
     * Equality and hashCode both go through the wrapped function, keeping the two consistent.
     */
    public final boolean equals(Object other) {
        if (!(other instanceof Observer)) {
            return false;
        }
        if (other instanceof FunctionAdapter) {
            return Intrinsics.c(a(), ((FunctionAdapter) other).a());
        }
        return false;
    }

    public final int hashCode() {
        return a().hashCode();
    }
}
