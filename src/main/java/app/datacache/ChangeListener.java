/*
 * Callback that receives a key with its old and new values when the value changes.
 */
package app.datacache;

public interface ChangeListener {
    void onChanged(Object key, Object oldValue, Object newValue);
}
