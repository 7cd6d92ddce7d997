/*
 * Supplies the logic's elapsed milliseconds each time the ticker in the clock fragment asks for a
 * value.
 */
package app.status;

import app.sync2.AppComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ElapsedSupplier extends Lambda implements Function0 {
    final AppComponent component;
    ElapsedSupplier(final AppComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Long invoke() {
        return this.component.logic().elapsedMillis();
    }
}
