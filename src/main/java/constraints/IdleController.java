package constraints;

import x3.u_2;
import zb.p_2;

public final class IdleController extends ConstraintController {
  public IdleController(w3.h_2 tracker) {
    super(tracker);
    p_2.g(tracker, "tracker");
  }

  @Override
  public boolean matchesWorkSpec(u_2 workSpec) {
    p_2.g(workSpec, "workSpec");
    return workSpec.j.i();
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
