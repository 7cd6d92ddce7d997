/*
 * Forwards each change's new value to the owning CacheLiveData, which posts it; the key and the
 * old value are ignored.
 */
package app.datacache;

public final class LiveDataListener implements ChangeListener {
    final CacheLiveData owner;

    LiveDataListener(CacheLiveData owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object key, Object oldValue, Object newValue) {
        CacheLiveData.dispatchValue(owner, newValue);
    }
}
