package constraints;

import android.os.Build;

import s3.l_2;
import x3.u_2;
import zb.p_2;

public final class NetworkUnmeteredController extends ConstraintController {
  public NetworkUnmeteredController(w3.h_2 tracker) {
    super(tracker);
    p_2.g(tracker, "tracker");
  }

  @Override
  public boolean matchesWorkSpec(u_2 workSpec) {
    p_2.g(workSpec, "workSpec");
    l_2 type = workSpec.j.d();
    boolean matches = true;
    if (type != l_2.UNMETERED) {
      // TEMPORARILY_UNMETERED qualifies only from API 30 on.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || type != l_2.TEMPORARILY_UNMETERED) {
        matches = false;
      }
    }

    return matches;
  }

  public boolean isConstrainedBy(u3.b_2 value) {
    p_2.g(value, "value");
    // Constrained when a() is false or b() is true.
    return !value.a() || value.b();
  }

  @Override
  public boolean matchesValue(Object state) {
    return this.isConstrainedBy((u3.b_2) state);
  }
}
