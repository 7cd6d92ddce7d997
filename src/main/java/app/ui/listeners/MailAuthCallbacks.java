/*
 * Nine void callbacks: six event notifications plus three setters taking a boolean for validity or
 * loading state.
 */
package app.ui.listeners;

public interface MailAuthCallbacks {
    void onBack();

    void onClear();

    void onDone();

    void onRetry();

    void onSent();

    void onStart();

    void setEmailValid(boolean valid);

    void setLoading(boolean loading);

    void setPasswordValid(boolean valid);
}
