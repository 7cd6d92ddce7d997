package app.datacache;

/**
 * The owner's side of a shared cache: clearAll refreshes every entry that is held, and tells each
 * entry's listeners of a changed value.
 */
public interface CacheOwner {
    void clearAll();
}
