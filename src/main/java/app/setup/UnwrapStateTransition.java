/*
 * Given a SetupState.Wrapper.Wrapped, returns the result of its unwrap(); for any other state it
 * returns null.
 */
package app.setup;

import kotlin.jvm.internal.Intrinsics;

final public class UnwrapStateTransition extends Transition {

    public static final UnwrapStateTransition instance = new UnwrapStateTransition();

    private UnwrapStateTransition(){
        super(null);
    }

    @Override
    public SetupState apply(SetupState state) {
        // A null state throws here, before the type test.
        Intrinsics.checkNotNullParameter(state, "state");
        return state instanceof SetupState.Wrapper.Wrapped ? state.unwrap() : null;
    }
}
