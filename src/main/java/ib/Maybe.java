package ib;

/**
 * A value that may not have arrived yet. Unlike a nullable value, Present(null) counts as arrived.
 */
public abstract class Maybe<T> {
    private Maybe() {
    }

    public static final class Missing<T> extends Maybe<T> {
    }

    public static final class Present<T> extends Maybe<T> {
        private final T value;

        public Present(T value) {
            this.value = value;
        }

        public final T getValue() {
            return value;
        }
    }
}
