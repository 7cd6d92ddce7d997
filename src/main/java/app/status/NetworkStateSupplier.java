/*
 * Reads the network's current state from the application component afresh on every invoke, caching
 * nothing. StatusFragment hands it to the ticker that feeds StateMessageObserver.
 */
package app.status;

import kotlin.jvm.functions.Function0;

import app.sync2.AppComponent;

import network.NetworkState;

import kotlin.jvm.internal.Lambda;

final class NetworkStateSupplier extends Lambda implements Function0 {
    final AppComponent component;

    NetworkStateSupplier(AppComponent appComponent) {
        super(0);
        this.component = appComponent;
    }

    @Override
    public final NetworkState invoke() {
        return component.getNetwork().getState();
    }
}
