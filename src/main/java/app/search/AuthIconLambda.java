/*
 * Renders the authIconText string resource as a LabelText inside a Compose lambda that takes a
 * Composer and a change mask. AuthenticateByMailScreenSingletons wraps the shared INSTANCE as
 * iconLambda under the same key used for tracing here. invoke unboxes its two generic arguments
 * and forwards them to renderIcon.
 */
package app.search;

import app.res.ResourceIds;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class AuthIconLambda extends Lambda implements Function2 {

    /**
     * One shared instance is enough because the lambda holds no state.
     */
    public static final AuthIconLambda INSTANCE = new AuthIconLambda();

    AuthIconLambda() {
        // Declares an arity of two, matching Function2.
        super(2);
    }

    public final void renderIcon(Composer composer, int changed) {
        // Nothing changed since the last composition: skip the group
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1679444737, changed, -1, "io.timelimit.android.ui.authentication.ComposableSingletons$AuthenticateByMailScreenKt.lambda-1.<anonymous> (AuthenticateByMailScreen.kt:60)");
        }
        LabelTextKt.LabelText(StringResources_androidKt.stringResource(ResourceIds.authIconText, composer, 0), composer, 0);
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
