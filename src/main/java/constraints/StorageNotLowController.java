package constraints;

import x3.u_2;
import zb.p_2;

public final class StorageNotLowController extends ConstraintController {
  public StorageNotLowController(w3.c_2 tracker) {
    super(tracker);
    p_2.g(tracker, "tracker");
  }

  @Override
  public boolean matchesWorkSpec(u_2 workSpec) {
    p_2.g(workSpec, "workSpec");
    return workSpec.j.f();
  }

  @Override
  public boolean matchesValue(Object state) {
    // A true value means not constrained and false holds work back; a non-Boolean value throws.
    return this.invert(((Boolean) state).booleanValue());
  }

  public boolean invert(boolean state) {
    return !state;
  }
}
