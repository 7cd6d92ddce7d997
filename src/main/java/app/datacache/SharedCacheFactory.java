/*
 * Builds a reference-counted cache over a ValueConverter, with each key mapped to a CacheEntry.
 * acquire loads a missing value through the converter, or refreshes a present one with update,
 * then registers the listener and returns the unwrapped value. release removes the listener; at
 * zero holders it stores the value back and drops the entry. clearAll runs update over a snapshot
 * of all entries and notifies listeners of changed values. One lock guards the map and entries,
 * while load, update and listener calls run outside it, so the code re-checks the map after taking
 * the lock again.
 */
package app.datacache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import concurrency.ExclusiveRunner;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class SharedCacheFactory {

    /**
     * acquire and clearAll run inside the converter's runBlock and then the shared
     * ExclusiveRunner; release takes only the lock.
     */
    public static final DataCache createRefCountedCache(final ValueConverter converter) {
        Intrinsics.checkNotNullParameter(converter, "<this>");
        final Map refCounts = new LinkedHashMap();
        final Object lock = new Object();
        final ExclusiveRunner exclusiveRunner = new ExclusiveRunner();
        CacheOwner owner = new CacheOwner() {
            @Override
            public void clearAll() {
                converter.runBlock(() -> {
                    // The same converter is passed twice, filling both converter roles.
                    SharedCacheFactory.clearAll(exclusiveRunner, lock, refCounts, converter, converter);
                    return Unit.INSTANCE;
                });
            }
        };
        Cache cache = new Cache() {
            @Override
            public void release(final Object key, final ChangeListener listener) {
                SharedCacheFactory.release(lock, refCounts, converter, key, listener);
            }

            @Override
            public Object acquire(final Object key, final ChangeListener listener) {
                return converter.runBlock(() -> SharedCacheFactory.acquire(exclusiveRunner, lock, converter, refCounts, converter, key, listener));
            }
        };
        return new DataCache(owner, cache);
    }

    public static final void release(Object lock, Map refCounts, ValueConverter converter, Object key, ChangeListener listener) {
        synchronized (lock) {
            // A key must be held to be released; an absent entry throws IllegalStateException.
            CacheEntry entry = (CacheEntry) refCounts.get(key);
            if (entry != null) {
                Iterator it = entry.getListeners().iterator();
                while (it.hasNext()) {
                    ListenerSlot slot = (ListenerSlot) it.next();
                    // Matched by identity, so each slot of this listener is cancelled; a null
                    // listener matches none, since slots reject null.
                    if (slot.getListener() == listener) {
                        // Taking the slot's monitor waits out a notification in progress, and no
                        // later notification calls this listener.
                        synchronized (slot) {
                            slot.setCancelled(true);
                            it.remove();
                        }
                    }
                }
                entry.setRefCount(entry.getRefCount() - 1);
                // More releases than acquires give a negative count and throw.
                if (entry.getRefCount() < 0) {
                    throw new IllegalStateException();
                } else if (entry.getRefCount() == 0) {
                    // At zero holders every listener must already be gone; the value goes to store
                    // and the entry is removed, so the next acquire loads it again.
                    if (entry.getListeners().isEmpty()) {
                        converter.store(key, entry.getValue());
                        refCounts.remove(key);
                    } else {
                        throw new IllegalStateException();
                    }
                }
            } else {
                throw new IllegalStateException();
            }
        }
    }

    /**
     * Runs the acquire inside the shared ExclusiveRunner, which clearAll also uses.
     */
    public static final Object acquire(ExclusiveRunner exclusiveRunner, Object lock, ValueConverter converter, Map refCounts, ValueConverter valueConverter, Object key, ChangeListener listener) {
        return exclusiveRunner.runBlock(() -> acquireLocked(lock, refCounts, converter, key, valueConverter, listener));
    }

    private static final void updateLocked(ValueConverter converter, Object lock, Map refCounts, ValueConverter converter2, Object key, CacheEntry entry) {
        // Skips entries with no holders, such as one released after clearAll took its snapshot.
        if (entry.getRefCount() != 0) {
            Object oldValue = entry.getValue();
            // update runs outside the lock and may return the same object to mean no change;
            // identity decides, not equals.
            Object newValue = converter.update(key, oldValue);
            if (newValue != oldValue) {
                Iterable listeners;
                synchronized (lock) {
                    CacheEntry lockedEntry = (CacheEntry) refCounts.get(key);
                    // Commits only if this entry is still the mapped one and still holds the value
                    // that update started from.
                    if (lockedEntry != entry || lockedEntry.getValue() != oldValue) {
                        // The entry changed meanwhile, so the new value is not used.
                        converter2.store(key, newValue);
                        return;
                    }
                    lockedEntry.setValue(newValue);
                    // Slots are copied so that listeners run without the lock and a concurrent
                    // release cannot disturb the iteration.
                    listeners = CollectionsKt.toList(lockedEntry.getListeners());
                }
                Iterator it = listeners.iterator();
                while (it.hasNext()) {
                    ListenerSlot slot = (ListenerSlot) it.next();
                    synchronized (slot) {
                        // Slots cancelled after the copy are skipped; the check and the call share
                        // the slot monitor with release.
                        if (!slot.isCancelled()) {
                            // Listeners receive unwrapped values, the same form that acquire
                            // returns.
                            slot.getListener().onChanged(key, converter.unwrap(oldValue), converter.unwrap(newValue));
                        }
                    }
                }
            }
        }
    }

    private static final void clearAllLocked(ExclusiveRunner exclusiveRunner, Object lock, Map refCounts, ValueConverter converter, ValueConverter converter2) {
        exclusiveRunner.runBlock(() -> {
            Map entriesCopy;
            synchronized (lock) {
                // The copy is taken under the lock; each entry is then updated without it, and
                // entries added later are not visited.
                entriesCopy = MapsKt.toMap(refCounts);
            }
            for (Map.Entry entry : (Set<Map.Entry>) entriesCopy.entrySet()) {
                SharedCacheFactory.updateValue(converter, lock, refCounts, converter2, entry.getKey(), (CacheEntry) entry.getValue());
            }
            return Unit.INSTANCE;
        });
    }

    public static final void updateValue(ValueConverter converter, Object lock, Map refCounts, ValueConverter converter2, Object key, CacheEntry entry) {
        SharedCacheFactory.updateLocked(converter, lock, refCounts, converter2, key, entry);
    }

    public static final void clearAll(ExclusiveRunner exclusiveRunner, Object lock, Map refCounts, ValueConverter converter, ValueConverter converter2) {
        SharedCacheFactory.clearAllLocked(exclusiveRunner, lock, refCounts, converter, converter2);
    }

    private static final Object acquireLocked(Object lock, Map refCounts, ValueConverter converter, Object key, ValueConverter converter2, ChangeListener listener) {
        CacheEntry entry = null;
        // Stays true unless the same listener is already registered, so repeated acquires with one
        // listener add no second slot.
        boolean isNewListener = true;
        synchronized (lock) {
            CacheEntry mapped = (CacheEntry) refCounts.get(key);
            if (mapped != null) {
                // Raising the count under the lock keeps release from dropping the entry while it
                // is refreshed below.
                mapped.setRefCount(mapped.getRefCount() + 1);
            } else {
                mapped = null;
            }
            entry = mapped;
        }
        if (entry != null) {
            updateLocked(converter, lock, refCounts, converter2, key, entry);
            synchronized (lock) {
                // After the unlocked refresh, the entry must still be the mapped one; otherwise
                // IllegalStateException is thrown.
                if (refCounts.get(key) == entry) {
                    // A null listener acquires the value without registering for changes.
                    if (listener != null) {
                        Iterator it = entry.getListeners().iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            if (((ListenerSlot) it.next()).getListener() == listener) {
                                isNewListener = false;
                                break;
                            }
                        }
                        if (isNewListener) {
                            entry.getListeners().add(new ListenerSlot(listener));
                        }
                    }
                    return converter.unwrap(entry.getValue());
                }
                throw new IllegalStateException();
            }
        } else {
            // The load runs outside the lock, so two callers may load the same key at once.
            Object value = converter.load(key);
            synchronized (lock) {
                CacheEntry existing = (CacheEntry) refCounts.get(key);
                if (existing != null) {
                    // Another caller loaded the value first; the freshly loaded one is not used.
                    converter2.store(key, value);
                    // This caller joins the winning entry as one more holder.
                    existing.setRefCount(existing.getRefCount() + 1);
                }
                if (existing == null) {
                    // The new entry starts with one holder, this caller.
                    CacheEntry created = new CacheEntry(value);
                    if (listener != null) {
                        created.getListeners().add(new ListenerSlot(listener));
                    }
                    refCounts.put(key, created);
                    return converter.unwrap(value);
                } else if (listener != null) {
                    Iterator it = existing.getListeners().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        if (((ListenerSlot) it.next()).getListener() == listener) {
                            isNewListener = false;
                            break;
                        }
                    }
                    if (isNewListener) {
                        existing.getListeners().add(new ListenerSlot(listener));
                    }
                }
                return converter.unwrap(existing.getValue());
            }
        }
    }
}
