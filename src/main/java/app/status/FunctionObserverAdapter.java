package app.status;

import androidx.lifecycle.Observer;

import zb.j_2;
import zb.p_2;

/**
 * LiveData observer that forwards each value to a single-argument function.
 */
final class FunctionObserverAdapter implements Observer, j_2 {
    private final yb.l_2 function;

    FunctionObserverAdapter(yb.l_2 functionCall) {
        p_2.g(functionCall, "function");
        function = functionCall;
    }


    @Override
    public final mb.c_2 a() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.b0(value);
    }


    /**
     * Adapters wrapping equal functions count as the same observer. hashCode below follows the
     * same rule.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (obj instanceof Observer && obj instanceof j_2) {
            Object delegate = a();
            obj = ((j_2) obj).a();
            equal = p_2.c(delegate, obj);
        } else {
            equal = false;
        }

        return equal;
    }


    @Override
    public final int hashCode() {
        return this.a().hashCode();
    }
}
