package app.search;

import a0.TextKt;

import app.res.ResourceIds;

import g0.Composer;
import g0.ComposerKt;

import mb.Unit;

import n1.StringResources_androidKt;

import yb.Function2;

import zb.Lambda;

/**
 * The arity 2 given to super must match Function2 and the two-argument invoke below.
 */
final class FourthIconLambda extends Lambda implements Function2 {

    public static final FourthIconLambda INSTANCE = new FourthIconLambda();

    FourthIconLambda() {
        super(2);
    }

    public final void renderIcon(Composer composer, int changed) {
        // Nothing changed since the last composition: skip the group
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Same key as lambda_5; start and end share one check.
            ComposerKt.traceEventStart(394562152, changed, -1, "io.timelimit.android.ui.authentication.ComposableSingletons$AuthenticateByMailScreenKt.lambda-5.<anonymous> (AuthenticateByMailScreen.kt:114)");
        }
        TextKt.b(StringResources_androidKt.stringResource(ResourceIds.fourthIconText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // changed must be a Number; anything else throws before rendering.
        renderIcon((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
