package app.setup;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * A step of the setup state machine: gives the state that follows a given one, or null where the
 * step does not apply to it.
 */
public abstract class Transition {

    protected Transition(DefaultConstructorMarker marker) {
    }

    public abstract SetupState apply(SetupState state);

    /**
     * Applies this step to the state a flow holds; the flow keeps its value where the step does
     * not apply, and a value changed meanwhile is read again.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final void apply(MutableStateFlow flow) {
        while (true) {
            Object current = flow.getValue();
            SetupState next = current instanceof SetupState ? apply((SetupState) current) : null;
            if (next == null || flow.compareAndSet(current, next)) {
                return;
            }
        }
    }
}
