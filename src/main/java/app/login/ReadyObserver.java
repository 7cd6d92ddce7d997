package app.login;

import androidx.lifecycle.Observer;

import app.databinding.LoginView;

import zb.Intrinsics;

/**
 * Switches the loading display on and off from the ready flag.
 */
final class ReadyObserver implements Observer<Boolean> {
    final LoginView view;

    ReadyObserver(LoginView loginView) {
        this.view = loginView;
    }

    @Override
    public final void onChanged(Boolean it) {
        LoginView loginView = this.view;
        // A null value fails this check and throws before setLoading runs.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        loginView.setLoading(it.booleanValue());
    }
}
