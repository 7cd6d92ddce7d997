/*
 * Adapts a one-argument function to a LiveData Observer and passes each emitted value straight to
 * it. Equality and hash code follow the wrapped function, so two wrappers around one function are
 * treated as the same observer.
 */
package app.category2;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

final class LiveDataObserverWrapper
    implements Observer,
               FunctionAdapter {
  private final Function1 function;

  LiveDataObserverWrapper(final @NotNull Function1 function) {
    Intrinsics.checkNotNullParameter(function, "function");
    this.function = function;
  }

  @Override
  public final Function getFunctionDelegate() {
    return function;
  }

  @Override
  public final void onChanged(final Object obj) {
    function.invoke(obj);
  }

  @Override
  public final boolean equals(final Object obj) {
    // Any other object that is both an Observer and a FunctionAdapter is compared by its delegate;
    // everything else is unequal.
    return obj instanceof Observer
        && obj instanceof FunctionAdapter
        ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate())
        : false;
  }

  @Override
  public final int hashCode() {
    return getFunctionDelegate().hashCode();
  }
}
