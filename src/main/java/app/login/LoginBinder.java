/*
 * Connects a LoginViewModel to a LoginView for as long as a lifecycle owner is active. User
 * changes set the shown name, and the login state paired with the user's name drives the message
 * and submit button. Readiness toggles the loading display, and a submit click hands the typed
 * text to the model.
 */
package app.login;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Transformations;

import app.databinding.LoginView;
import app.livedata.LiveDataCombineKt;

import kotlin.jvm.internal.Intrinsics;

public final class LoginBinder {
    public static final LoginBinder instance = new LoginBinder();

    private LoginBinder() {
    }

    /**
     * Each call registers a fresh set of observers, so binding the same view twice makes every
     * update reach it twice.
     */
    public final void bind(final LoginView view, LifecycleOwner lifecycleOwner, final LoginViewModel model) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(model, "model");
        // Taken from the root view so that StateObserver can resolve string resources.
        Context context = view.getRoot().getContext();
        model.getUser().observe(lifecycleOwner, new UserObserver(view));
        // The user stream is first mapped to a name, which can be null. It is then combined with
        // the state stream into Pair values that StateObserver reads as (state, name).
        LiveDataCombineKt.combineTwo(model.getState(), Transformations.map(model.getUser(), UserNameMapper.instance)).observe(lifecycleOwner, new StateObserver(view, context));
        model.getReady().observe(lifecycleOwner, new ReadyObserver(view));
        view.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                LoginBinder.onSubmitClick(model, view, clicked);
            }
        });
    }

    // Submits the typed text and clears the input field.
    private static final void onSubmitClick(LoginViewModel loginViewModel, LoginView loginView, View clicked) {
        Intrinsics.checkNotNullParameter(loginViewModel, "$model");
        Intrinsics.checkNotNullParameter(loginView, "$view");
        loginViewModel.submit(loginView.input.getText().toString());
        loginView.input.setText("");
    }
}
