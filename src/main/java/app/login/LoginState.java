/*
 * Login stages; StateObserver picks one message for each constant and enables submit only for
 * Ready.
 */
package app.login;

public enum LoginState {
    LastLinked,
    NotAuthenticated,
    WrongAccount,
    LastWihtoutLoginLimit,
    Ready;
}
