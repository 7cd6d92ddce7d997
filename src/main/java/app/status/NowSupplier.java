/*
 * Supplies the logic's current time in milliseconds each time the duration ticker asks for a
 * value.
 */
package app.status;

import app.sync2.AppComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NowSupplier extends Lambda implements Function0 {
  final AppComponent component;

  NowSupplier(AppComponent component) {
    super(0);
    this.component = component;
  }

  @Override()
  public final Long invoke() {
    return this.component.logic().nowMillis();
  }
}
