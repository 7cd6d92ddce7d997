package app.ext;

import mb.Pair;
import org.jetbrains.annotations.NotNull;

public abstract class RangeExtensions {
    @NotNull
    public static final Pair ordered(@NotNull final Pair pair) {
        // Equal or ordered pairs are returned unchanged. Parts must be mutually comparable.
        return ((Comparable) pair.e()).compareTo(pair.f()) > 0 ? new Pair(pair.f(), pair.e()) : pair;
    }
}
