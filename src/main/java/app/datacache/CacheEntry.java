/*
 * Mutable holder for one cached value, its holder count and its listener slots; it does no locking
 * of its own, so callers guard it with their lock.
 */
package app.datacache;

import java.util.ArrayList;
import java.util.List;

public final class CacheEntry {
    private final List listeners;
    private int refCount;
    private Object value;

    public CacheEntry(Object initialValue) {
        this.value = initialValue;
        // A new entry already counts the caller that created it, so it starts at one.
        this.refCount = 1;
        this.listeners = new ArrayList();
    }

    public final List getListeners() {
        return listeners;
    }

    public final int getRefCount() {
        return refCount;
    }

    public final Object getValue() {
        return this.value;
    }

    public final void setRefCount(int refCount) {
        this.refCount = refCount;
    }

    public final void setValue(Object value) {
        this.value = value;
    }
}
