/*
 * Observer that writes a connected or offline label into the status binding from the observed
 * online flag.
 */
package app.status;

import androidx.lifecycle.Observer;

import app.res.ResourceIds;

import databinding.StatusBinding;

import kotlin.jvm.internal.Intrinsics;

final class OnlineFlagObserver implements Observer<Boolean> {

    final StatusBinding binding;

    final StatusFragment fragment;

    OnlineFlagObserver(final StatusBinding binding, final StatusFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }


    public final void onOnlineChanged(Boolean online) {
        // Only Boolean true selects status_connected. Both false and null select status_offline,
        // because areEqual is null-safe.
        binding.setOnlineStatus(fragment.getString(Intrinsics.areEqual(online, true)
                ? ResourceIds.status_connected
                : ResourceIds.status_offline)
        );
    }

    @Override
    public void onChanged(Boolean online) {
        onOnlineChanged(online);
    }
}
