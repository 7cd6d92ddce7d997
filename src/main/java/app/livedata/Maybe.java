package app.livedata;

/**
 * A slot of the mergeEvents tuples: Missing until its source delivers, then Present with the
 * delivered value (which may be null).
 */
abstract class Maybe {
    private Maybe() {
    }

    static final class Missing extends Maybe {
    }

    static final class Present extends Maybe {
        private final Object value;

        Present(Object value) {
            this.value = value;
        }

        Object getValue() {
            return value;
        }
    }
}
