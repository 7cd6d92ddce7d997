package app.login;

import androidx.lifecycle.Observer;

import app.databinding.LoginView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the loading display while the model is not ready, hides it once ready.
 */
final class ReadyObserver implements Observer<Boolean> {
    final LoginView view;

    ReadyObserver(LoginView loginView) {
        this.view = loginView;
    }

    @Override
    public final void onChanged(Boolean it) {
        // A null value fails this check and throws before setLoading runs.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        this.view.setLoading(!it.booleanValue());
    }
}
