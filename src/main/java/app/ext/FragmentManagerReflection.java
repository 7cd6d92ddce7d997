/*
 * Calls a non-public FragmentManager method through reflection. The Method is looked up once in
 * the static initializer and reused for every call. Failures are rethrown unchanged through
 * sneakyThrow, so checked reflection exceptions escape without being declared.
 */
package app.ext;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class FragmentManagerReflection {
    /**
     * Resolved once and made accessible, then shared by every invokeContainerView call.
     */
    private static final Method containerViewMethod;

    static {
        try {
            // Looked up by name, so initialization fails if FragmentManager lacks "onContainerAvailable". The first
            // use of this class then throws ExceptionInInitializerError.
            Method declaredMethod = FragmentManager.class.getDeclaredMethod("onContainerAvailable", FragmentContainerView.class);
            // Needed because a declared method may not be public; without it invoke would throw
            // IllegalAccessException.
            declaredMethod.setAccessible(true);
            containerViewMethod = declaredMethod;
        } catch (SecurityException | NoSuchMethodException th) {
            // Using throw lets the compiler see this path end, so the final field only has to be
            // assigned in the try block.
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns the reflected method's return value. An exception thrown by that method arrives
     * wrapped in InvocationTargetException and is rethrown as-is, without unwrapping.
     */
    @Nullable
    public static final Object invokeContainerView(@NotNull FragmentManager fragmentManager, @NotNull FragmentContainerView fragmentContainerView) {
        try {
            return containerViewMethod.invoke(fragmentManager, fragmentContainerView);
        } catch (IllegalAccessException | InvocationTargetException th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
