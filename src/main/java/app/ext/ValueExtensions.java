/*
 * Asks the holder's provider to resolve an int value from that same holder.
 */
package app.ext;

import g5.ValueHolder;
import org.jetbrains.annotations.NotNull;

public abstract class ValueExtensions {
    public static final int resolveValue(@NotNull final ValueHolder valueHolder) {
        return valueHolder.getProvider().resolve(valueHolder);
    }
}
