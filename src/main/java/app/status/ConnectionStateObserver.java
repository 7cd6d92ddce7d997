/*
 * Turns each connection status from observed live data into a localized label on the status
 * binding. onChanged forwards to onConnectionChanged, which picks the Online or Offline string
 * through the fragment and sets it as the connection status text.
 */
package app.status;

import kotlin.NoWhenBranchMatchedException;

import androidx.lifecycle.Observer;

import app.res.ResourceIds;

import connection.ConnectionStatus;

import databinding.StatusBinding;

import kotlin.jvm.internal.Intrinsics;

final class ConnectionStateObserver implements Observer<ConnectionStatus> {

    final StatusBinding binding;
    final StatusFragment fragment;



    public final void onConnectionChanged(ConnectionStatus connectionStatus) {
        // A null status fails here, before the switch is reached.
        Intrinsics.checkNotNull(connectionStatus);
        String statusText;
        // Online maps to status_connected and Offline to status_offline. Any other constant throws
        // NoWhenBranchMatchedException, so a new ConnectionStatus value needs its own case here.
        switch (connectionStatus) {
            case Online:
                statusText = this.fragment.getString(ResourceIds.status_connected);
                break;
            case Offline:
                statusText = this.fragment.getString(ResourceIds.status_offline);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        this.binding.setConnectionStatus(statusText);
    }

    ConnectionStateObserver(final StatusBinding binding, final StatusFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        onConnectionChanged(connectionStatus);
    }
}
