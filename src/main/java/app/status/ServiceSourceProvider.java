package app.status;

import app.sync2.AppComponent;

import network.NetworkState;

import zb.q_2;

/**
 * Reads the network state from the component on every call and keeps nothing cached.
 */
final class ServiceSourceProvider extends q_2 implements yb.a_2 {
    final AppComponent component;

    ServiceSourceProvider(AppComponent appComponent) {
        super(0);
        this.component = appComponent;
    }

    @Override
    public final NetworkState B() {
        return component.getNetwork().getState();
    }
}
