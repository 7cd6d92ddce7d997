package app.status;

import androidx.fragment.app.FragmentManager;

import app.res.ResourceIds;
import app.status.StatusViewModel.Event;

import com.google.android.material.snackbar.Snackbar;

import databinding.StatusBinding;

import dialog.ActionDialog;

import mb.y_2;

import zb.p_2;
import zb.q_2;

/**
 * Applies view model events to the screen: toggles the refresh button, or shows a snackbar or a
 * dialog.
 */
final class StatusEventHandler extends q_2 implements yb.l_2 {

    final StatusBinding binding;
    final StatusFragment fragment;
   StatusEventHandler(final StatusBinding binding, final StatusFragment fragment) {
       super(1);
       this.binding = binding;
        this.fragment = fragment;
    }

    public final void onEvent(Event event) {
        // Enabled and Disabled are not cleared. Replaying them only restores the button state.
        if (p_2.c(event, Event.Enabled.INSTANCE)) {
            this.binding.refreshButton.setEnabled(true);
        } else if (p_2.c(event, Event.Disabled.INSTANCE)) {
            this.binding.refreshButton.setEnabled(false);
        } else if (p_2.c(event, Event.ShowSnackbar.INSTANCE)) {
            // -1 is Snackbar.LENGTH_SHORT.
            Snackbar.make(this.binding.getRoot(), ResourceIds.snackbar_message, -1).show();
            // Cleared after showing, because LiveData hands its latest value to each new observer
            // and would otherwise show it again.
            StatusFragment.viewModelOf(this.fragment).clearEvent();
        } else {
            if (!(event instanceof Event.ShowDialog)) {
                throw new mb.j_2();
            }

            ActionDialog dialog = ActionDialog.Companion.create(((Event.ShowDialog) event).getPayload());
            StatusFragment statusFragment = this.fragment;
            // The dialog goes on the manager that hosts this fragment.
            FragmentManager manager = statusFragment.getParentFragmentManager();
            p_2.f(manager, "parentFragmentManager");
            dialog.show(manager);
            StatusFragment.viewModelOf(this.fragment).clearEvent();
        }

    }

    @Override
    public Object b0(Object event) {
        this.onEvent((Event) event);
        return y_2.a;
    }
}
