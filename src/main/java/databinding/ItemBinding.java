/*
 * Wraps an inflated list row, resolving its date, text and flag views once in the private
 * constructor. inflate is the only entry point. The setters keep no state of their own and write
 * straight into those views, and setFlag shows or removes the flag mark.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.R;

/**
 * Binding of the layout item: a list row's date and text, and its flag mark.
 */
public final class ItemBinding implements ViewBinding {
    private final View root;
    public final TextView date;
    public final TextView text;
    public final TextView flag;

    private ItemBinding(View root) {
        this.root = root;
        this.date = root.findViewById(R.id.date);
        this.text = root.findViewById(R.id.text);
        this.flag = root.findViewById(R.id.flag);
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand afterwards, so passing true
        // needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public void setDate(String value) {
        date.setText(value);
    }

    public void setText(String value) {
        text.setText(value);
    }

    public void setFlag(boolean value) {
        // GONE rather than INVISIBLE, so a row without the flag gives up the space the mark would
        // take.
        flag.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}
