/*
 * Renders the fourthIconText string resource as a LabelText from a two-argument Compose lambda
 * taking a composer and a change mask. AuthenticateByMailScreenSingletons wraps the shared
 * INSTANCE as fourthIconLambda. invoke unboxes the generic arguments and calls renderIcon.
 */
package app.search;

import app.res.ResourceIds;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class FourthIconLambda extends Lambda implements Function2 {

    /**
     * Stateless, so one shared instance is used.
     */
    public static final FourthIconLambda INSTANCE = new FourthIconLambda();

    FourthIconLambda() {
        // Arity two matches Function2.
        super(2);
    }

    public final void renderIcon(Composer composer, int changed) {
        // Nothing changed since the last composition: skip the group
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Same key as fourthIconLambda; start and end share one check.
            ComposerKt.traceEventStart(394562152, changed, -1, "io.timelimit.android.ui.authentication.ComposableSingletons$AuthenticateByMailScreenKt.lambda-5.<anonymous> (AuthenticateByMailScreen.kt:114)");
        }
        // The string is resolved with the current composer and passed to LabelText with a zero
        // change mask.
        LabelTextKt.LabelText(StringResources_androidKt.stringResource(ResourceIds.fourthIconText, composer, 0), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderIcon((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
