/*
 * Observer that turns each network state into an error message on the status binding.
 * MissingPermission and NoNetwork map to fixed English text, and an Error state supplies its own
 * message.
 */
package app.status;

import kotlin.NoWhenBranchMatchedException;

import androidx.lifecycle.Observer;

import databinding.StatusBinding;

import network.NetworkState;

import kotlin.jvm.internal.Intrinsics;

final class StateMessageObserver implements Observer<NetworkState> {

    final StatusBinding binding;

    StateMessageObserver(final StatusBinding binding) {
        this.binding = binding;
    }


    public final void onStateChanged(NetworkState it) {
        String errorMessage;
        // Compared with areEqual against the singleton instances, so a null state matches neither
        // branch.
        if (Intrinsics.areEqual(it, NetworkState.MissingPermission.INSTANCE)) {
            errorMessage = "missing permission";
        } else if (Intrinsics.areEqual(it, NetworkState.NoNetwork.INSTANCE)) {
            errorMessage = "no network connected";
        } else {
            // Any other NetworkState kind, and null, throws NoWhenBranchMatchedException. A new
            // state type therefore needs its own branch here.
            if (!(it instanceof NetworkState.Error)) {
                throw new NoWhenBranchMatchedException();
            }

            errorMessage = ((NetworkState.Error) it).getMessage();
        }

        binding.setErrorMessage(errorMessage);
    }

    @Override
    public void onChanged(NetworkState state) {
        onStateChanged(state);
    }
}
