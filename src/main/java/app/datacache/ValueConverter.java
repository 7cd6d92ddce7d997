/*
 * Supplies loading, refreshing, storing and unwrapping of cache values, plus a wrapper that runs
 * blocks.
 */
package app.datacache;

import kotlin.jvm.functions.Function0;

public interface ValueConverter {
    Object unwrap(Object value);

    Object runBlock(Function0 block);

    Object update(Object key, Object oldValue);

    Object load(Object key);

    void store(Object key, Object value);
}
