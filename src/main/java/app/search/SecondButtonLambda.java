/*
 * Renders the secondButtonText string resource as a LabelText within a button's RowScope. invoke
 * turns the three generic arguments into typed ones for renderButtonLabel.
 * AuthenticateByMailScreenSingletons holds the shared INSTANCE wrapped as secondButtonLambda.
 */
package app.search;

import app.res.ResourceIds;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.foundation.layout.RowScope;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SecondButtonLambda extends Lambda implements Function3 {

    /**
     * Holds no state, so every composition shares this single instance.
     */
    public static final SecondButtonLambda INSTANCE = new SecondButtonLambda();

    SecondButtonLambda() {
        // Three arguments, as Function3 requires: scope, composer and change mask.
        super(3);
    }

    public final void renderButtonLabel(RowScope buttonScope, Composer composer, int changed) {
        // The null check comes before the skip check, so a null scope fails even when the group
        // could be skipped.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
        // Nothing changed since the last composition: skip the group
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Same key as secondButtonLambda; start and end share one check so they pair up.
            ComposerKt.traceEventStart(1061188275, changed, -1, "io.timelimit.android.ui.authentication.ComposableSingletons$AuthenticateByMailScreenKt.lambda-3.<anonymous> (AuthenticateByMailScreen.kt:82)");
        }
        // Looks up the string through the composer during composition, then passes it on with a
        // change mask of 0.
        LabelTextKt.LabelText(StringResources_androidKt.stringResource(ResourceIds.secondButtonText, composer, 0), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        renderButtonLabel((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
