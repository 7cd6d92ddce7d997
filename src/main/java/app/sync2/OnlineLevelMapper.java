/*
 * Stateless shared function that turns an integer server level into a ServerStatus.Online, applied
 * by StatusRepository as a LiveData map step.
 */
package app.sync2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class OnlineLevelMapper extends Lambda implements Function1 {
  public static final OnlineLevelMapper instance = new OnlineLevelMapper();

  OnlineLevelMapper() {
    super(1);
  }

  public final ServerStatus toOnline(int level) {
    return new ServerStatus.Online(level);
  }

  @Override
  public Object invoke(Object o) {
    // A null element would throw here when it is unboxed.
    return toOnline(((Number) o).intValue());
  }
}
