/*
 * Combines Boolean LiveData into derived Boolean LiveData: and and or each build a
 * MediatorLiveData that watches both sources and recomputes from their current values whenever
 * either emits, while not maps one source through Negate. The combined result stays unset until
 * both sources hold a non-null value, and is republished only when it changes.
 */
package app.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Transformations;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class LiveDataLogicKt {
    public static final LiveData and(final LiveData first, final LiveData second) {
        Intrinsics.checkNotNullParameter(first, "<this>");
        Intrinsics.checkNotNullParameter(second, "other");
        // The initializer registers both sources, so each AndLiveData is wired when constructed;
        // the sources are only observed while this mediator has active observers.
        final class AndLiveData extends MediatorLiveData {
            {
                class FirstChanged extends Lambda implements Function1 {
                    FirstChanged() {
                        super(1);
                    }

                    public final void onChanged(final Boolean value) {
                        // The emitted value is ignored; merge rereads both sources' current
                        // values, so it sees the latest state of each.
                        merge();
                    }
                    @Override
                    public Object invoke(Object obj) {
                        onChanged((Boolean) obj);
                        return Unit.INSTANCE;
                    }
                }
                FirstChanged firstChanged = new FirstChanged();
                addSource(first, new FunctionObserver(firstChanged));
                final class SecondChanged extends Lambda implements Function1 {
                    SecondChanged() {
                        super(1);
                    }

                    public final void onChanged(final Boolean value) {
                        merge();
                    }
                    @Override
                    public Object invoke(Object obj) {
                        onChanged((Boolean) obj);
                        return Unit.INSTANCE;
                    }
                }
                SecondChanged secondChanged = new SecondChanged();
                // If second is the same LiveData as first, addSource gets that source twice with a
                // different observer, which MediatorLiveData rejects with an exception.
                addSource(second, new FunctionObserver(secondChanged));
            }

            // Publishes the combined value only once both sources have one and it changed.
            public final void merge() {
                Boolean merged;
                // The casts mean a source holding a non-Boolean value throws ClassCastException
                // here.
                Boolean firstValue = (Boolean) first.getValue();
                // A null on either side, such as a source that has not emitted yet, leaves the
                // result unchanged.
                if (firstValue != null) {
                    boolean firstFlag = firstValue;
                    Boolean secondValue = (Boolean) second.getValue();
                    if (secondValue != null) {
                        boolean secondFlag = secondValue;
                        // Example: true and false gives false; only true and true gives true.
                        if (!firstFlag || !secondFlag) {
                            merged = Boolean.FALSE;
                        } else {
                            merged = Boolean.TRUE;
                        }
                        // Skipping an equal value avoids a repeat notification; example: while
                        // first is false, toggles of second keep the result false and no update is
                        // sent.
                        if (!Intrinsics.areEqual(merged, getValue())) {
                            setValue(merged);
                        }
                    }
                }
            }
        }
        return new AndLiveData();
    }

    public static final LiveData not(LiveData data) {
        Intrinsics.checkNotNullParameter(data, "<this>");
        // Values of data must be non-null Booleans, since Negate unboxes each one.
        return Transformations.map(data, Negate.instance);
    }

    public static final LiveData or(final LiveData first, final LiveData second) {
        Intrinsics.checkNotNullParameter(first, "<this>");
        Intrinsics.checkNotNullParameter(second, "other");
        final class OrLiveData extends MediatorLiveData {
            {
                class FirstChanged extends Lambda implements Function1 {
                    FirstChanged() {
                        super(1);
                    }

                    public final void onChanged(final Boolean value) {
                        merge();
                    }
                    @Override
                    public Object invoke(Object obj) {
                        onChanged((Boolean) obj);
                        return Unit.INSTANCE;
                    }
                }
                FirstChanged firstChanged = new FirstChanged();
                addSource(first, new FunctionObserver(firstChanged));
                final class SecondChanged extends Lambda implements Function1 {
                    SecondChanged() {
                        super(1);
                    }

                    public final void onChanged(final Boolean value) {
                        merge();
                    }
                    @Override
                    public Object invoke(Object obj) {
                        onChanged((Boolean) obj);
                        return Unit.INSTANCE;
                    }
                }
                SecondChanged secondChanged = new SecondChanged();
                addSource(second, new FunctionObserver(secondChanged));
            }

            // Publishes the combined value only once both sources have one and it changed.
            public final void merge() {
                Boolean merged;
                Boolean firstValue = (Boolean) first.getValue();
                if (firstValue != null) {
                    boolean firstFlag = firstValue;
                    Boolean secondValue = (Boolean) second.getValue();
                    if (secondValue != null) {
                        boolean secondFlag = secondValue;
                        // Example: false and true gives true; only false and false gives false.
                        if (firstFlag || secondFlag) {
                            merged = Boolean.TRUE;
                        } else {
                            merged = Boolean.FALSE;
                        }
                        // Example: while first is true, changes to second keep the result true and
                        // no update is sent.
                        if (!Intrinsics.areEqual(merged, getValue())) {
                            setValue(merged);
                        }
                    }
                }
            }
        }
        return new OrLiveData();
    }
}
