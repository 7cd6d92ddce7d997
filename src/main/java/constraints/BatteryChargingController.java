/*
 * Ties a work constraint to a tracked Boolean: work that requires charging is matched, and the
 * tracked value is flipped before it is returned.
 */
package constraints;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;
import kotlin.jvm.internal.Intrinsics;

public final class BatteryChargingController extends ConstraintController {
  public BatteryChargingController(ConstraintTracker tracker) {
    super(tracker);
    Intrinsics.checkNotNullParameter(tracker, "tracker");
  }

  @Override
  public boolean matchesWorkSpec(WorkSpec workSpec) {
    Intrinsics.checkNotNullParameter(workSpec, "workSpec");
    // Work whose constraints do not require charging is not matched here.
    return workSpec.constraints.requiresCharging();
  }

  @Override
  public boolean matchesValue(Object state) {
    // A true value means not constrained and false holds work back; a non-Boolean value throws.
    return this.invert(((Boolean) state).booleanValue());
  }

  /**
   * True in gives false out; matchesValue routes every tracked value through it.
   */
  public boolean invert(boolean state) {
    return !state;
  }
}
