package app.ext;

import java.util.Set;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;

public abstract class SetExtensions {
    public static final void toggle(@NotNull final Set set, final Object obj) {
        // Locks the set itself; this only excludes code synchronizing on the same set.
        synchronized (set) {
            if (!set.remove(obj)) {
                set.add(obj);
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
