package app.ext;

import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public abstract class ListExtensions {
    @NotNull
    public static final List thinList(@NotNull final List list, final int i) {
        // Negative counts throw; a list already within the limit comes back as the same instance.
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        if (i == 0) {
            return CollectionsKt.emptyList();
        }
        if (list.size() <= i) {
            return list;
        }
        List result = CollectionsKt.mutableListOf(CollectionsKt.first(list));
        int i2 = 0;
        for (Object obj : list) {
            int i3 = i2 + 1;
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Integer division. Example: size 10, i 3, result size 1. Index 1 gives 10 and is
            // skipped; index 9 gives 1 and is added.
            if (i2 > 0 && (list.size() * result.size()) / i2 < i) {
                result.add(obj);
            }
            i2 = i3;
        }
        return result;
    }
}
