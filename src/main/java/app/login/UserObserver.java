/*
 * Shows the observed user's name on the login view, passing null to setUserName when there is no
 * user.
 */
package app.login;

import androidx.lifecycle.Observer;

import app.databinding.LoginView;
import app.model.LoginUser;

final class UserObserver implements Observer<LoginUser> {
    final LoginView view;

    UserObserver(LoginView loginView) {
        this.view = loginView;
    }

    @Override
    public final void onChanged(LoginUser value) {
        this.view.setUserName(value != null ? value.getName() : null);
    }
}
