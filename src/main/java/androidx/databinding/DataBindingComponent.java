package androidx.databinding;

/**
 * The component handed to bindings; the app has no binding adapters needing instances, so it has
 * no members (the data-binding compiler writes this interface; this build has no such compiler).
 */
public interface DataBindingComponent {
}
