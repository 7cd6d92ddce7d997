/*
 * Keeps the work specs that depend on one device condition and tells a single listener whether
 * that condition holds for them. Subclasses decide which specs depend on it and, through
 * matchesValue, whether a tracker value means constrained (true). replaceWorkSpecs sets the spec
 * list and registers with the tracker, tracker callbacks update lastValue, and each change is
 * pushed to the listener with the whole matching list.
 */
package constraints;

import java.util.ArrayList;
import java.util.List;

import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;
import kotlin.jvm.internal.Intrinsics;

public abstract class ConstraintController implements androidx.work.impl.constraints.ConstraintListener {
  private final ConstraintTracker tracker;
  /**
   * Null until the tracker first reports; while null, isConstrained returns false and
   * notifyListener reports the constraint as not met.
   */
  private Object lastValue;
  private ConstraintListener listener;
  private final List matchingWorkSpecs = new ArrayList();
  private final List matchingWorkSpecIds = new ArrayList();

  public ConstraintController(ConstraintTracker tracker) {
    Intrinsics.checkNotNullParameter(tracker, "tracker");
    this.tracker = tracker;
  }

  @Override
  public void onConstraintChanged(Object value) {
    this.lastValue = value;
    this.notifyListener(this.listener, value);
  }

  public final boolean isConstrained(String workSpecId) {
    Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
    Object lastValue = this.lastValue;
    if (lastValue != null) {
      // A spec is constrained only if the last value is constraining and the spec was kept by the
      // latest replaceWorkSpecs call.
      return matchesValue(lastValue) && this.matchingWorkSpecIds.contains(workSpecId);
    }
    return false;
  }

  public final void replaceWorkSpecs(Iterable workSpecs) {
    Intrinsics.checkNotNullParameter(workSpecs, "workSpecs");
    this.matchingWorkSpecs.clear();
    this.matchingWorkSpecIds.clear();
    for (Object o : workSpecs) {
      WorkSpec workSpec = (WorkSpec) o;
      if (matchesWorkSpec(workSpec)) {
        this.matchingWorkSpecs.add(workSpec);
      }
    }

    for (WorkSpec workSpec : (Iterable<? extends WorkSpec>) this.matchingWorkSpecs) {
      this.matchingWorkSpecIds.add(workSpec.id);
    }

    // Stay registered with the tracker only while some work spec depends on it
    if (this.matchingWorkSpecs.isEmpty()) {
      this.tracker.removeListener(this);
    } else {
      this.tracker.addListener(this);
    }

    // Notifies at once with the cached value so the listener learns the state for the new spec
    // list without waiting for the tracker.
    this.notifyListener(this.listener, this.lastValue);
  }

  public final void reset() {
    if (!this.matchingWorkSpecs.isEmpty()) {
      this.matchingWorkSpecs.clear();
      this.tracker.removeListener(this);
    }

  }

  public final void setListener(ConstraintListener value) {
    // Setting the same listener again sends nothing; a new listener gets the current state
    // immediately.
    if (this.listener != value) {
      this.listener = value;
      this.notifyListener(value, this.lastValue);
    }

  }

  private final void notifyListener(ConstraintListener listener, Object state) {
    if (!this.matchingWorkSpecs.isEmpty() && listener != null) {
      // A missing value counts as the constraint not being met
      if (state != null && !this.matchesValue(state)) {
        listener.onConstraintMet(this.matchingWorkSpecs);
      } else {
        listener.onConstraintNotMet(this.matchingWorkSpecs);
      }
    }

  }

  public abstract boolean matchesWorkSpec(WorkSpec workSpec);

  public abstract boolean matchesValue(Object value);

  public interface ConstraintListener {
    void onConstraintMet(List workSpecs);

    void onConstraintNotMet(List workSpecs);
  }
}
