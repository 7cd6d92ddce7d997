/*
 * Contract for a delegate that reads and writes one property's value on behalf of an owner object.
 */
package util.delegate;

import kotlin.reflect.KProperty;

/**
 * ReadWriteProperty interface.
 *
 */
public interface ReadWriteProperty<T, V> {

	public V getValue(final T thisRef, final KProperty<?> property);

	public void setValue(final T thisRef, final KProperty<?> property, final V value);
}
