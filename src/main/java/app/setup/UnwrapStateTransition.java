package app.setup;

import kotlin.jvm.internal.Intrinsics;

final public class UnwrapStateTransition extends StateTransition {

    public static final UnwrapStateTransition instance = new UnwrapStateTransition();

    private UnwrapStateTransition(){
        super(null);
    }

    @Override
    public State apply(State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // Only a Wrapped state is unwrapped; any other state, including an unwrapped one, gives
        // null.
        return state instanceof State.Wrapper.Wrapped ? state.unwrap() : null;
    }
}
