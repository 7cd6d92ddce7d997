package constraints;

import android.os.Build;

import s3.l_2;
import x3.u_2;
import zb.p_2;

public final class NetworkConnectedController extends ConstraintController {
  public NetworkConnectedController(w3.h_2 tracker) {
    super(tracker);
    p_2.g(tracker, "tracker");
  }

  @Override
  public boolean matchesWorkSpec(u_2 workSpec) {
    p_2.g(workSpec, "workSpec");
    return workSpec.j.d() == l_2.CONNECTED;
  }

  public boolean isConstrainedBy(u3.b_2 value) {
    boolean constrained = false;
    p_2.g(value, "value");
    // From API 26 both a() and d() must hold; older versions check a() only.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      if (!value.a() || !value.d()) {
        constrained = true;
      }
    } else {
      if (!value.a()) {
        constrained = true;
      }
    }

    return constrained;
  }

  @Override
  public boolean matchesValue(Object state) {
    return this.isConstrainedBy((u3.b_2) state);
  }
}
