/*
 * Builds one composable wrapper per label lambda once, when the class loads, so every getter
 * caller shares the same wrappers. Each wrapper's key equals the key its lambda passes to
 * traceEventStart. The Function2 wrappers take a composer and a change mask. The Function3
 * wrappers also take a RowScope first, since they fill a button's row.
 */
package app.search;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AuthenticateByMailScreenSingletons {

    public static final AuthenticateByMailScreenSingletons INSTANCE = new AuthenticateByMailScreenSingletons();

    /**
     * The false argument creates the wrapper untracked. The key must stay equal to the one
     * AuthIconLambda traces with.
     */
    public static Function2 iconLambda = ComposableLambdaKt.composableLambdaInstance(1679444737, false, AuthIconLambda.INSTANCE);

    public static Function3 firstButtonLambda = ComposableLambdaKt.composableLambdaInstance(626976586, false, FirstButtonLambda.INSTANCE);

    public static Function3 secondButtonLambda = ComposableLambdaKt.composableLambdaInstance(1061188275, false, SecondButtonLambda.INSTANCE);

    public static Function3 thirdButtonLambda = ComposableLambdaKt.composableLambdaInstance(1823069586, false, ThirdButtonLambda.INSTANCE);

    public static Function2 fourthIconLambda = ComposableLambdaKt.composableLambdaInstance(394562152, false, FourthIconLambda.INSTANCE);

    public static Function3 fifthButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1710016399, false, FifthButtonLambda.INSTANCE);

    /**
     * Each getter returns whatever the static field holds at call time.
     */
    public final Function2 getIconLambda() {
        return iconLambda;
    }

    public final Function3 getFirstButtonLambda() {
        return firstButtonLambda;
    }

    public final Function3 getSecondButtonLambda() {
        return secondButtonLambda;
    }

    public final Function3 getThirdButtonLambda() {
        return thirdButtonLambda;
    }

    public final Function2 getFourthIconLambda() {
        return fourthIconLambda;
    }

    public final Function3 getFifthButtonLambda() {
        return fifthButtonLambda;
    }
}
