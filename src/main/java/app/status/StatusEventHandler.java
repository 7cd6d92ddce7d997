/*
 * Handles view model events for the status screen. Enabled and Disabled toggle the refresh button.
 * ShowSnackbar and ShowDialog show UI and then clear the event in the view model.
 * StatusFragment.onCreateView wraps this handler in FunctionObserverAdapter and attaches it to the
 * events live data.
 */
package app.status;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

import androidx.fragment.app.FragmentManager;

import app.res.ResourceIds;
import app.status.StatusViewModel.Event;

import com.google.android.material.snackbar.Snackbar;

import databinding.StatusBinding;

import dialog.ActionDialog;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StatusEventHandler extends Lambda implements Function1 {

    final StatusBinding binding;
    final StatusFragment fragment;
   StatusEventHandler(final StatusBinding binding, final StatusFragment fragment) {
       super(1);
       this.binding = binding;
        this.fragment = fragment;
    }

    public final void onEvent(Event event) {
        // The singleton events are matched with areEqual, and ShowDialog is matched by type
        // because it carries a payload.
        if (Intrinsics.areEqual(event, Event.Enabled.INSTANCE)) {
            this.binding.refreshButton.setEnabled(true);
        } else if (Intrinsics.areEqual(event, Event.Disabled.INSTANCE)) {
            this.binding.refreshButton.setEnabled(false);
        } else if (Intrinsics.areEqual(event, Event.ShowSnackbar.INSTANCE)) {
            Snackbar.make(this.binding.getRoot(), ResourceIds.snackbar_message, Snackbar.LENGTH_SHORT).show();
            // The event is cleared only after the snackbar is shown. The Enabled and Disabled
            // branches never clear their event.
            StatusFragment.viewModelOf(this.fragment).clearEvent();
        } else {
            // Anything else, null included, throws NoWhenBranchMatchedException.
            if (!(event instanceof Event.ShowDialog)) {
                throw new NoWhenBranchMatchedException();
            }

            // The dialog is built from the event's payload and shown on the parent fragment
            // manager, not the child one.
            ActionDialog dialog = ActionDialog.Companion.create(((Event.ShowDialog) event).getPayload());
            FragmentManager manager = this.fragment.getParentFragmentManager();
            Intrinsics.checkNotNullExpressionValue(manager, "parentFragmentManager");
            dialog.show(manager);
            StatusFragment.viewModelOf(this.fragment).clearEvent();
        }

    }

    @Override
    public Object invoke(Object event) {
        this.onEvent((Event) event);
        return Unit.INSTANCE;
    }
}
