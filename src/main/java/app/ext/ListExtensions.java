/*
 * Thins a list to about count evenly spaced elements, always keeping the first one.
 */
package app.ext;

import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public abstract class ListExtensions {
    @NotNull
    public static final List thinList(@NotNull final List list, final int count) {
        // A negative count throws; a count of zero gives an empty list.
        if (count < 0) {
            throw new IllegalArgumentException();
        }
        if (count == 0) {
            return CollectionsKt.emptyList();
        }
        // Lists that already fit are returned as the same instance, not a copy.
        if (list.size() <= count) {
            return list;
        }
        // Example: 10 elements and count 3 keep indices 0, 4 and 7.
        List result = CollectionsKt.mutableListOf(CollectionsKt.first(list));
        int index = 0;
        for (Object obj : list) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Integer division. Example: size 10, count 3, result size 1. Index 1 gives 10 and is
            // skipped; index 9 gives 1 and is added.
            if (index > 0 && (list.size() * result.size()) / index < count) {
                result.add(obj);
            }
            index = nextIndex;
        }
        return result;
    }
}
