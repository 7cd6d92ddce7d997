package g5;

/** Holds a value that its provider computes from the holder. */
public interface ValueHolder {
    Provider getProvider();

    interface Provider {
        int resolve(ValueHolder holder);
    }
}
