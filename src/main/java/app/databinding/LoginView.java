/*
 * Holds the login panel's four shown values and writes them to its views through the base binding.
 * Each setter only stores its value and calls changed from the base class. The views are written
 * only in bindValues, which sets all four stored values at once, so a setter alone touches no
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.R;
import databinding.BaseBinding;

/**
 * The login panel (layout login_view): user name, state message, input, submit button and loading
 * indicator.
 */
public class LoginView extends BaseBinding {
    public final Button submitButton;
    public final EditText input;
    private String userName;
    private String message;
    private boolean submitEnabled;
    private boolean loading;

    /**
     * Only the submit button and the input are kept as fields; the other three views are looked up
     * again on each bind.
     */
    public LoginView(DataBindingComponent component, View root) {
        super(component, root);
        submitButton = root.findViewById(R.id.submit_button);
        input = root.findViewById(R.id.input);
    }

    public void setUserName(String userName) {
        this.userName = userName;
        changed();
    }

    public void setMessage(String message) {
        this.message = message;
        changed();
    }

    public void setSubmitEnabled(boolean submitEnabled) {
        this.submitEnabled = submitEnabled;
        changed();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        changed();
    }

    @Override
    protected void bindValues() {
        ((TextView) getRoot().findViewById(R.id.user_name)).setText(userName);
        ((TextView) getRoot().findViewById(R.id.message)).setText(message);
        submitButton.setEnabled(submitEnabled);
        // GONE rather than INVISIBLE, so a hidden indicator takes no space in the layout.
        getRoot().findViewById(R.id.loading).setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
