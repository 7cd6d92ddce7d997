/*
 * Renders the firstButtonText string resource as a LabelText inside a button's RowScope.
 * AuthenticateByMailScreenSingletons wraps the shared INSTANCE as firstButtonLambda. Calls arrive
 * through invoke, which unboxes the arguments before calling renderButtonLabel.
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

final class FirstButtonLambda extends Lambda implements Function3 {

    /**
     * The lambda keeps no state, so a single instance serves every composition.
     */
    public static final FirstButtonLambda INSTANCE = new FirstButtonLambda();

    FirstButtonLambda() {
        // Arity three: scope, composer and change mask.
        super(3);
    }

    public final void renderButtonLabel(RowScope buttonScope, Composer composer, int changed) {
        // Fails on a null scope before the composer is touched, whether or not the group would be
        // skipped.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
        // Nothing changed since the last composition: skip the group
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Same key as firstButtonLambda in AuthenticateByMailScreenSingletons.
            ComposerKt.traceEventStart(626976586, changed, -1, "io.timelimit.android.ui.authentication.ComposableSingletons$AuthenticateByMailScreenKt.lambda-2.<anonymous> (AuthenticateByMailScreen.kt:71)");
        }
        // The resource is resolved through the current composer, and the result goes to LabelText
        // with a change mask of 0.
        LabelTextKt.LabelText(StringResources_androidKt.stringResource(ResourceIds.firstButtonText, composer, 0), composer, 0);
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
