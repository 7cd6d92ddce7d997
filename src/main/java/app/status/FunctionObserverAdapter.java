/*
 * Wraps a one-argument Kotlin function as a LiveData Observer. It passes every value received in
 * onChanged straight to that function and discards the result. Equality and hash code follow the
 * wrapped function rather than the wrapper, so two adapters around the same function compare
 * equal.
 */
package app.status;

import kotlin.Function;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserverAdapter implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserverAdapter(Function1 functionCall) {
        Intrinsics.checkNotNullParameter(functionCall, "function");
        function = functionCall;
    }


    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }


    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        // Any Observer that is also a FunctionAdapter, ListObserverAdapter included, is compared
        // by its delegate. Every other object is unequal.
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            Object delegate = getFunctionDelegate();
            obj = ((FunctionAdapter) obj).getFunctionDelegate();
            equal = Intrinsics.areEqual(delegate, obj);
        } else {
            equal = false;
        }

        return equal;
    }


    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
