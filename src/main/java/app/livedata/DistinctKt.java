/*
 * Turns a LiveData into a MediatorLiveData that drops repeated values, comparing each incoming
 * value with the mediator's current value by equals.
 */
package app.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public abstract class DistinctKt {
    // Forwards only values that differ from the current one; the first value always passes.
    public static final LiveData distinct(LiveData data) {
        Intrinsics.checkNotNullParameter(data, "<this>");
        final MediatorLiveData mediator = new MediatorLiveData();
        // Set on the first delivery; without it a first value of null would equal the mediator's
        // unset null value and be dropped.
        final Ref.BooleanRef initialized = new Ref.BooleanRef();
        final class ValueChanged extends Lambda implements Function1 {
            ValueChanged() {
                super(1);
            }

            public final void onChanged(final Object obj) {
                // Example: source values 1, 1, 2 publish 1 and then 2, and the second 1 is
                // skipped.
                if (!Intrinsics.areEqual(obj, mediator.getValue()) || !initialized.element) {
                    initialized.element = true;
                    mediator.setValue(obj);
                }
            }
            @Override
            public Object invoke(Object obj) {
                onChanged(obj);
                return Unit.INSTANCE;
            }
        }
        ValueChanged valueChanged = new ValueChanged();
        // The lambda is wrapped in DistinctObserver because addSource takes an Observer.
        mediator.addSource(data, new DistinctObserver(valueChanged));
        return mediator;
    }
}
