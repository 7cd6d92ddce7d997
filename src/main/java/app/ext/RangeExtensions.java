/*
 * Returns the pair with its smaller element first, or the same pair if it is already in order or
 * both elements are equal.
 */
package app.ext;

import kotlin.Pair;
import org.jetbrains.annotations.NotNull;

public abstract class RangeExtensions {
    @NotNull
    public static final Pair ordered(@NotNull final Pair pair) {
        return ((Comparable) pair.getFirst()).compareTo(pair.getSecond()) > 0 ? new Pair(pair.getSecond(), pair.getFirst()) : pair;
    }
}
