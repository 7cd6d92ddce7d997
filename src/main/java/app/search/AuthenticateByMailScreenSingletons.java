package app.search;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds one shared composable instance per lambda, so every render reuses the same object. The
 * getters only return the static fields.
 */
public final class AuthenticateByMailScreenSingletons {

    public static final AuthenticateByMailScreenSingletons INSTANCE = new AuthenticateByMailScreenSingletons();

    /**
     * Each key is unique here and equals the key that lambda passes to traceEventStart, so
     * changing one means changing the other.
     */
    public static Function2 lambda_1 = ComposableLambdaKt.composableLambdaInstance(1679444737, false, AuthIconLambda.INSTANCE);

    public static Function3 lambda_2 = ComposableLambdaKt.composableLambdaInstance(626976586, false, FirstButtonLambda.INSTANCE);

    public static Function3 lambda_3 = ComposableLambdaKt.composableLambdaInstance(1061188275, false, SecondButtonLambda.INSTANCE);

    public static Function3 lambda_4 = ComposableLambdaKt.composableLambdaInstance(1823069586, false, ThirdButtonLambda.INSTANCE);

    public static Function2 lambda_5 = ComposableLambdaKt.composableLambdaInstance(394562152, false, FourthIconLambda.INSTANCE);

    public static Function3 lambda_6 = ComposableLambdaKt.composableLambdaInstance(-1710016399, false, FifthButtonLambda.INSTANCE);

    public final Function2 getIconLambda() {
        return lambda_1;
    }

    public final Function3 getFirstButtonLambda() {
        return lambda_2;
    }

    public final Function3 getSecondButtonLambda() {
        return lambda_3;
    }

    public final Function3 getThirdButtonLambda() {
        return lambda_4;
    }

    public final Function2 getFourthIconLambda() {
        return lambda_5;
    }

    public final Function3 getFifthButtonLambda() {
        return lambda_6;
    }
}
