/*
 * Handles each (LoginState, user name) pair by enabling submit only in the Ready state and showing
 * a localized message chosen by state. The NotAuthenticated, Ready and WrongAccount messages pass
 * the name as a format argument; the other two take none.
 */
package app.login;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.databinding.LoginView;
import app.res.ResourceIds;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

final class StateObserver implements Observer<Pair> {
    final LoginView view;
    final Context context;

    StateObserver(LoginView loginView, Context context) {
        this.view = loginView;
        this.context = context;
    }

    @Override
    public final void onChanged(Pair it) {
        LoginState state = (LoginState) it.getFirst();
        String name = (String) it.getSecond();
        // Recomputed on every emission, so any state other than Ready, including null, disables
        // submit.
        this.view.setSubmitEnabled(state == LoginState.Ready);
        String message;
        // A null state gives an empty message rather than throwing.
        if (state == null) {
            message = "";
        } else {
            switch (state) {
                case NotAuthenticated:
                    // The name can be null here when the user is null, because UserNameMapper maps
                    // that case to null.
                    message = this.context.getString(ResourceIds.loginStateNotAuthenticated, name);
                    break;
                case LastLinked:
                    message = this.context.getString(ResourceIds.loginStateLastLinked);
                    break;
                case Ready:
                    message = this.context.getString(ResourceIds.loginStateReady, name);
                    break;
                case LastWihtoutLoginLimit:
                    message = this.context.getString(ResourceIds.loginStateLastWithoutLoginLimit);
                    break;
                case WrongAccount:
                    message = this.context.getString(ResourceIds.loginStateWrongAccount, name);
                    break;
                // Not reached for the five constants; a constant added later without a case would
                // throw here.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        this.view.setMessage(message);
    }
}
