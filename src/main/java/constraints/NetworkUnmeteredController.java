/*
 * Tracks work that needs an unmetered network and treats it as constrained whenever the tracked
 * NetworkState is disconnected or metered.
 */
package constraints;

import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkUnmeteredController extends ConstraintController {
  public NetworkUnmeteredController(ConstraintTracker tracker) {
    super(tracker);
    Intrinsics.checkNotNullParameter(tracker, "tracker");
  }

  @Override
  public boolean matchesWorkSpec(WorkSpec workSpec) {
    Intrinsics.checkNotNullParameter(workSpec, "workSpec");
    NetworkType type = workSpec.constraints.getRequiredNetworkType();
    boolean matches = true;
    if (type != NetworkType.UNMETERED) {
      // TEMPORARILY_UNMETERED counts only on API 30 (R) and up, so on API 29 such a spec does not
      // match, while UNMETERED matches on every version.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || type != NetworkType.TEMPORARILY_UNMETERED) {
        matches = false;
      }
    }

    return matches;
  }

  /**
   * No API level check here, unlike NetworkConnectedController; a connected but metered network is
   * still constraining.
   */
  public boolean isConstrainedBy(NetworkState value) {
    Intrinsics.checkNotNullParameter(value, "value");
    // Constrained when isConnected() is false or isMetered() is true.
    return !value.isConnected() || value.isMetered();
  }

  @Override
  public boolean matchesValue(Object state) {
    return this.isConstrainedBy((NetworkState) state);
  }
}
