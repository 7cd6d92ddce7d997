/*
 * Holds one value for a delegated property and lets subclasses veto or react to writes. setValue
 * asks beforeChange first, and only when it returns true does it store the new value and then call
 * afterChange with the old and new values.
 */
package util.delegate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * ObservableProperty class.
 *
 */
public abstract class ObservableProperty<T> implements ReadWriteProperty<Object, T> {

	private T value;

	public ObservableProperty(final T initialValue) {
		super();
		this.value = initialValue;
	}

	protected abstract void afterChange(final KProperty<?> property, final T oldValue, final T newValue);

	protected boolean beforeChange(final KProperty<?> property, final T oldValue, final T newValue) {
		Intrinsics.checkNotNullParameter(property, "property");
		// By default every change is accepted.
		return true;
	}

	@Override public T getValue(final Object thisRef, final KProperty<?> property) {
		Intrinsics.checkNotNullParameter(property, "property");

		return this.value;
	}

	@Override public void setValue(final Object thisRef, final KProperty<?> property, final T value) {
		Intrinsics.checkNotNullParameter(property, "property");

		T oldValue = this.value;
		// A veto keeps the old value and skips afterChange.
		if (!beforeChange(property, oldValue, value)) {
			return;
		}
		this.value = value;
		afterChange(property, oldValue, value);
	}
}
