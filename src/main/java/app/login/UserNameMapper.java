package app.login;

import app.model.LoginUser;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Turns a LoginUser into its name for the combined state stream.
 */
final class UserNameMapper extends Lambda implements Function1 {
    public static final UserNameMapper instance = new UserNameMapper();

    UserNameMapper() {
        super(1);
    }

    public final String toUserName(LoginUser it) {
        // A null user gives a null name rather than throwing, so the pair can hold null.
        if (it != null) {
            return it.getName();
        }
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return toUserName((LoginUser) obj);
    }
}
