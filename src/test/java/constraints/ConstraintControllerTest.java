/*
 * Tests constraint controllers against trackers whose values the test sets itself. ValueTracker
 * reports a fixed initial state and reads nothing from the platform. Recorder turns each listener
 * call into a string of the affected WorkSpec ids, and spec() builds a WorkSpec that carries given
 * constraints. The executors run every task inline, so a tracker change reaches the listener
 * before the next assertion. The tests follow one controller from held-back work to met work to an
 * empty list, cross five controllers with five constraints, and probe the network controllers'
 * matchesValue on chosen NetworkState flags.
 */
package constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.work.execution.SerialExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConstraintControllerTest {
    /**
     * Wraps an executor that runs each task at once on the calling thread.
     */
    private static final SerialExecutor DIRECT = new SerialExecutor(Runnable::run);
    /**
     * Both the main-thread and the serial executor are inline, so tracker updates and listener
     * calls finish inside the call that causes them, and no looper idling is needed.
     */
    private static final TaskExecutor TASKS = new TaskExecutor() {
        @Override public java.util.concurrent.Executor getMainThreadExecutor() { return Runnable::run; }
        @Override public SerialExecutor getSerialTaskExecutor() { return DIRECT; }
    };

    /** A tracker whose value the test sets. */
    static final class ValueTracker<T> extends ConstraintTracker<T> {
        private final T initial;
        ValueTracker(T initial) { super(ApplicationProvider.getApplicationContext(), TASKS); this.initial = initial; }
        @Override public T getInitialState() { return initial; }
        /**
         * No platform source is watched, so the value changes only when the test calls setState.
         */
        @Override public void startTracking() { }
        @Override public void stopTracking() { }
    }

    static final class Recorder implements ConstraintController.ConstraintListener {
        final List<String> events = new ArrayList<>();
        /**
         * Ids are joined with no separator: a callback for specs A and B records "met AB", and one
         * for [A] records "met A".
         */
        @Override public void onConstraintMet(List workSpecs) { events.add("met " + ids(workSpecs)); }
        @Override public void onConstraintNotMet(List workSpecs) { events.add("notMet " + ids(workSpecs)); }
    }

    private static String ids(List<?> specs) {
        StringBuilder out = new StringBuilder();
        for (Object spec : specs) out.append(((WorkSpec) spec).id);
        return out.toString();
    }

    /**
     * The worker class name "Worker" is fixed, so only the id and the constraints vary between
     * specs.
     */
    private static WorkSpec spec(String id, Constraints constraints) {
        WorkSpec spec = new WorkSpec(id, "Worker");
        spec.constraints = constraints;
        return spec;
    }

    @Test
    public void workIsHeldBackUntilTheTrackedValueMeetsIt() {
        ValueTracker<Boolean> charging = new ValueTracker<>(false);
        BatteryChargingController controller = new BatteryChargingController(charging);
        Recorder recorder = new Recorder();
        controller.setListener(recorder);
        WorkSpec needsCharging = spec("A", new Constraints.Builder().setRequiresCharging(true).build());
        WorkSpec plain = spec("B", Constraints.NONE);

        // The tracker starts false and only A needs charging, so the last event is expected to be
        // "notMet A", with B absent from it.
        controller.replaceWorkSpecs(Arrays.asList(needsCharging, plain));
        assertEquals("notMet A", recorder.events.get(recorder.events.size() - 1));
        assertTrue(controller.isConstrained("A"));
        assertFalse(controller.isConstrained("B"));

        // Flipping the tracked value to true is expected to report A as met at once, because the
        // executors are inline.
        charging.setState(true);
        assertEquals("met A", recorder.events.get(recorder.events.size() - 1));
        assertFalse(controller.isConstrained("A"));

        // With no matching work the controller stops listening to the tracker.
        controller.replaceWorkSpecs(Collections.singletonList(plain));
        // After A is dropped from the list, a tracker change must add no event, and A is no longer
        // reported as constrained.
        int seen = recorder.events.size();
        charging.setState(false);
        assertEquals(seen, recorder.events.size());
        assertFalse(controller.isConstrained("A"));
    }

    @Test
    public void eachControllerChecksTheConstraintItIsNamedFor() {
        ValueTracker<Boolean> flag = new ValueTracker<>(true);
        ValueTracker<NetworkState> network = new ValueTracker<>(new NetworkState(true, true, false, true));
        // Battery-not-low uses the library's own tracker. Only matchesWorkSpec is called here, so
        // no tracker value is read.
        ConstraintController[] controllers = {
                new BatteryChargingController(flag),
                new BatteryNotLowController(new BatteryNotLowTracker(ApplicationProvider.getApplicationContext(), TASKS)),
                new StorageNotLowController(flag),
                new NetworkConnectedController(network),
                new NetworkUnmeteredController(network),
        };
        // Listed in the same order as the controllers, so the expected matches lie where c == w.
        Constraints[] constraints = {
                new Constraints.Builder().setRequiresCharging(true).build(),
                new Constraints.Builder().setRequiresBatteryNotLow(true).build(),
                new Constraints.Builder().setRequiresStorageNotLow(true).build(),
                new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build(),
                new Constraints.Builder().setRequiredNetworkType(NetworkType.UNMETERED).build(),
        };
        for (int c = 0; c < controllers.length; c++) {
            for (int w = 0; w < constraints.length; w++) {
                // The message names the controller and the constraint index. For example,
                // NetworkConnectedController (c = 3) must match the CONNECTED constraint (w = 3)
                // but not the UNMETERED one (w = 4).
                assertEquals(controllers[c].getClass().getSimpleName() + " / " + w,
                        c == w, controllers[c].matchesWorkSpec(spec("x", constraints[w])));
            }
        }
    }

    @Test
    public void networkControllersWantAValidatedAndUnmeteredConnection() {
        // The tracker starts with null, but matchesValue takes the state as its argument.
        NetworkConnectedController connected = new NetworkConnectedController(new ValueTracker<>(null));
        // (connected, validated, metered, notRoaming)
        assertTrue(connected.matchesValue(new NetworkState(true, false, false, true)));
        // A state that is validated but not connected is also expected to match.
        assertTrue(connected.matchesValue(new NetworkState(false, true, false, true)));
        // A metered, roaming connection is expected not to match, even though it is connected and
        // validated.
        assertFalse(connected.matchesValue(new NetworkState(true, true, true, false)));

        NetworkUnmeteredController unmetered = new NetworkUnmeteredController(new ValueTracker<>(null));
        // Here a state with the metered flag set is expected to match, as long as the other three
        // flags are true.
        assertTrue(unmetered.matchesValue(new NetworkState(true, true, true, true)));
        // Connected but not validated, and roaming, is expected not to match.
        assertFalse(unmetered.matchesValue(new NetworkState(true, false, false, false)));
    }
}
