/*
 * Removes the element if present and adds it otherwise, holding the set's own lock.
 */
package app.ext;

import java.util.Set;
import org.jetbrains.annotations.NotNull;

public abstract class SetExtensions {
    public static final void toggle(@NotNull final Set set, final Object element) {
        synchronized (set) {
            if (!set.remove(element)) {
                set.add(element);
            }
        }
    }
}
