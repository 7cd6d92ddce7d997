/*
 * Tracks work that needs a connected network, reading a NetworkState from the tracker and treating
 * the work as constrained while that state does not count as connected.
 */
package constraints;

import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkConnectedController extends ConstraintController {
  public NetworkConnectedController(ConstraintTracker tracker) {
    super(tracker);
    Intrinsics.checkNotNullParameter(tracker, "tracker");
  }

  @Override
  public boolean matchesWorkSpec(WorkSpec workSpec) {
    Intrinsics.checkNotNullParameter(workSpec, "workSpec");
    // Only the CONNECTED type matches; specs with any other required network type are not tracked
    // here.
    return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
  }

  /**
   * Returns true when the work must wait; for example, a connected but unvalidated network is
   * constraining on API 26 and up but not below.
   */
  public boolean isConstrainedBy(NetworkState value) {
    boolean constrained = false;
    Intrinsics.checkNotNullParameter(value, "value");
    // From API 26 both isConnected() and isValidated() must hold; older versions check isConnected() only.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      if (!value.isConnected() || !value.isValidated()) {
        constrained = true;
      }
    } else {
      if (!value.isConnected()) {
        constrained = true;
      }
    }

    return constrained;
  }

  @Override
  public boolean matchesValue(Object state) {
    return this.isConstrainedBy((NetworkState) state);
  }
}
