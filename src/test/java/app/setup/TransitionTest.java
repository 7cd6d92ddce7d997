/*
 * Checks the setup screen state machine. Each transition object maps a given SetupState or
 * MainState to the next state, or returns null when it does not apply to that state. The shared
 * fixtures are one Devices overview, built on a sync state with one file, an empty device list and
 * a false flag, and a MainState that wraps an AddDevice screen. Nested child, category and parent
 * states keep the state they were built from, and Finish, Exit and Resume use it to go back. The
 * last test applies transitions to a MutableStateFlow instead of a plain value.
 */
package app.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import app.devices.DeviceSyncManager;
import app.info.DeviceInfo;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class TransitionTest {
    /**
     * The false third argument is what MarkOwnerTransition later turns to true. The single file
     * "f1" lets that test check that the files survive both changes.
     */
    private final DeviceSyncManager.SyncState sync = new DeviceSyncManager.SyncState(
            Collections.singleton("f1"), new DeviceSyncManager.SyncState.DeviceList(Collections.emptyList()), false);
    private final SetupState.Devices devices = new SetupState.Devices(sync);
    /**
     * main starts on an AddDevice screen, so transitions meant only for the Devices overview must
     * return null on it.
     */
    private final MainState main = new MainState(new SetupState.AddDevice(devices));

    @Test
    public void devicesOverviewLeadsToEachScreen() {
        // Each target wraps the overview it came from, so equality with a freshly built state
        // checks both the target type and that devices is carried along.
        assertEquals(new SetupState.AddDevice(devices), AddDeviceTransition.INSTANCE.apply(devices));
        assertEquals(new SetupState.Back(devices), BackTransition.INSTANCE.apply(devices));
        assertEquals(new SetupState.ParentSetup(devices), ParentSetupTransition.INSTANCE.apply(devices));
        assertEquals(new SetupState.Summary(devices), ShowSummaryTransition.INSTANCE.apply(devices));
        // Review is the only target here with a second argument, and from the overview that
        // argument starts as null.
        assertEquals(new SetupState.Review(devices, null), ReviewTransition.INSTANCE.apply(devices));
        // Manage transitions take the id of the item to manage and store it next to the overview.
        assertEquals(new SetupState.Child.Managing(devices, "c"), new ManageChildTransition("c").apply(devices));
        assertEquals(new SetupState.Device.Managing(devices, "d"), new ManageDeviceTransition("d").apply(devices));
        assertEquals(new SetupState.Parent.Managing(devices, "p"), new ManageParentTransition("p").apply(devices));
        // none of them applies away from the devices overview
        assertNull(BackTransition.INSTANCE.apply(main));
        assertNull(new ManageChildTransition("c").apply(main));
    }

    @Test
    public void syncDataChangesOnlyItsOwnPart() {
        DeviceSyncManager.SyncState.DeviceList list = new DeviceSyncManager.SyncState.DeviceList(Collections.emptyList());
        // The cast holds because DeviceListTransition keeps the state a Devices and only swaps its
        // list.
        SetupState.Devices listed = (SetupState.Devices) new DeviceListTransition(list).apply(devices);
        // assertSame shows the given list object itself is stored.
        assertSame(list, listed.getDeviceState().getList());
        assertEquals(sync.getFiles(), listed.getDeviceState().getFiles());
        SetupState.Devices marked = (SetupState.Devices) MarkOwnerTransition.INSTANCE.apply(listed);
        // The expected value is listed's sync state with the same files and list and the third
        // flag set to true, so marking touches nothing else.
        assertEquals(listed.getDeviceState().copy(sync.getFiles(), list, true), marked.getDeviceState());
    }

    @Test
    public void childSubFlow() {
        SetupState.Child.Managing managing = new SetupState.Child.Managing(devices, "c");
        assertEquals(new SetupState.Child.Complete(managing), ChildCompleteTransition.INSTANCE.apply(managing));
        // The steps shift by one: Confirm leads to Remove, Remove to Delete and Delete to Next,
        // each applied here directly to managing.
        assertEquals(new SetupState.Child.Remove(managing), ConfirmTransition.INSTANCE.apply(managing));
        assertEquals(new SetupState.Child.Delete(managing), RemoveTransition.INSTANCE.apply(managing));
        assertEquals(new SetupState.Child.Next(managing), DeleteTransition.INSTANCE.apply(managing));
        // a category is picked only for the child being managed
        assertNull(new AssignCategoryTransition("other", "k").apply(managing));
        SetupState selected = new AssignCategoryTransition("c", "k").apply(managing);
        assertEquals(new SetupState.Child.Category.Selected(managing, "k"), selected);
        // Both confirm transitions start from the same selected state, giving two separate
        // branches.
        SetupState adding = ConfirmAddTransition.INSTANCE.apply(selected);
        SetupState removing = ConfirmRemoveTransition.INSTANCE.apply(selected);
        assertTrue(adding instanceof SetupState.Child.Category.Adding);
        assertTrue(removing instanceof SetupState.Child.Category.Removing);
        // finishing needs a confirmed step, and leads back to the managed child
        assertNull(FinishTransition.INSTANCE.apply(selected));
        // Finish unwinds to the Managing state the category step was built from, whichever branch
        // was confirmed.
        assertEquals(managing, FinishTransition.INSTANCE.apply(adding));
        assertEquals(managing, FinishTransition.INSTANCE.apply(removing));
        // exit leaves any child state, a category step too, for the devices overview
        for (SetupState state : Arrays.asList(managing, new SetupState.Child.Next(managing), adding)) {
            // assertSame shows Exit hands back the stored overview object, not a rebuilt equal
            // one.
            assertSame(devices, ExitTransition.INSTANCE.apply(state));
        }
        // On the overview itself there is nothing left to exit, so the result is null.
        assertNull(ExitTransition.INSTANCE.apply(devices));
    }

    @Test
    public void parentSubFlowAndReturn() {
        SetupState.Parent.Managing managing = new SetupState.Parent.Managing(devices, "p");
        assertEquals(new SetupState.Parent.Selecting(managing), DeviceSelectTransition.INSTANCE.apply(managing));
        assertEquals(new SetupState.Parent.Extra(managing), ExtraTransition.INSTANCE.apply(managing));
        // ParentTransition parks the managing state inside Resumable. ResumeTransition then
        // returns that same object, and it returns null on a state that was not parked.
        SetupState parked = ParentTransition.INSTANCE.apply(managing);
        assertEquals(new SetupState.Parent.Resumable(managing), parked);
        assertSame(managing, ResumeTransition.INSTANCE.apply(parked));
        assertNull(ResumeTransition.INSTANCE.apply(managing));
        // Pending is a singleton. ReturnTransition moves it to Done once, and applying it again to
        // Done gives null.
        SetupState.Return.Pending pending = SetupState.Return.Pending.INSTANCE;
        assertEquals(new SetupState.Return.Done(pending), ReturnTransition.INSTANCE.apply(pending));
        assertNull(ReturnTransition.INSTANCE.apply(new SetupState.Return.Done(pending)));
    }

    @Test
    public void mainScreenLeadsToEachScreenAndBack() {
        // From main, each transition builds its own screen type; only the type is checked.
        assertTrue(ChildDoneTransition.INSTANCE.apply(main) instanceof ChildDoneState);
        assertTrue(ChildSetupListTransition.INSTANCE.apply(main) instanceof ChildSetupState);
        assertTrue(SettingsTransition.INSTANCE.apply(main) instanceof SettingsState);
        assertTrue(ParentDoneTransition.INSTANCE.apply(main) instanceof ParentDoneState);
        assertTrue(OwnerTransition.INSTANCE.apply(main) instanceof OwnerState);
        assertTrue(DeviceStartTransition.instance.apply(main) instanceof DeviceStartState);
        // SettingsState keeps the main state it was opened from as its previous state.
        assertSame(main, SettingsTransition.INSTANCE.apply(main).getPrevious());
        // ChildSetupTransition opens a DeviceOwner screen holding empty DeviceInfo.Details.
        assertEquals(new DeviceOwner(main, new DeviceInfo.Details()), ChildSetupTransition.INSTANCE.apply(main));
        assertNull(ChildDoneTransition.INSTANCE.apply(devices));
        // Unwrap returns the state held inside a Wrapped, and returns null for a state that is not
        // wrapped.
        assertSame(main, UnwrapStateTransition.instance.apply(new SetupState.Wrapper.Wrapped(main)));
        assertNull(UnwrapStateTransition.instance.apply(main));
    }

    @Test
    public void appliedToAFlowOnlyWhereItApplies() {
        MutableStateFlow flow = StateFlowKt.MutableStateFlow(devices);
        // Applied to a flow, a transition replaces the flow's value with its result.
        new ManageChildTransition("c").apply(flow);
        assertEquals(new SetupState.Child.Managing(devices, "c"), flow.getValue());
        // not applicable: the flow keeps its value
        BackTransition.INSTANCE.apply(flow);
        // BackTransition returns null on a Child.Managing state, and a null result leaves the
        // flow's value as it was.
        assertEquals(new SetupState.Child.Managing(devices, "c"), flow.getValue());
    }
}
