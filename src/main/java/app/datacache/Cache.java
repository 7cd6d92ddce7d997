/*
 * Reference-counted access to values by key, with an optional change listener per holder.
 */
package app.datacache;

public interface Cache {
    void release(Object key, ChangeListener listener);

    Object acquire(Object key, ChangeListener listener);
}
