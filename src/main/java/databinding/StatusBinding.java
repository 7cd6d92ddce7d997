/*
 * Wraps an inflated status layout, resolving three TextViews and a refresh Button once in the
 * private constructor so callers reach them as fields. inflate is the only entry point. Each
 * setter writes its string straight into one view and keeps no copy. No click listener is set on
 * refreshButton here, so callers attach their own through the public field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.R;

/**
 * Binding of the layout status: the connection texts and the refresh button.
 */
public final class StatusBinding implements ViewBinding {
    private final View root;
    public final TextView connectionStatus;
    public final TextView onlineStatus;
    public final TextView errorMessage;
    public final Button refreshButton;

    private StatusBinding(View root) {
        this.root = root;
        this.connectionStatus = root.findViewById(R.id.connection_status);
        this.onlineStatus = root.findViewById(R.id.online_status);
        this.errorMessage = root.findViewById(R.id.error_message);
        this.refreshButton = root.findViewById(R.id.refresh_button);
    }

    public static StatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand afterwards, so passing true
        // needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new StatusBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public void setConnectionStatus(String value) {
        // String.valueOf turns a null argument into the four letters null, so
        // setConnectionStatus(null) shows that word rather than an empty view; the same holds for
        // the other two setters.
        connectionStatus.setText(String.valueOf(value));
    }

    public void setOnlineStatus(String value) {
        onlineStatus.setText(String.valueOf(value));
    }

    public void setErrorMessage(String value) {
        errorMessage.setText(String.valueOf(value));
    }
}
