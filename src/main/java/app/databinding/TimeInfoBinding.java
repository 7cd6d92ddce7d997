/*
 * Inflates the time_info layout and keeps its date and time views as public fields, which callers
 * fill through the two setters. The root is inflated detached and added to the parent only when
 * attachToParent is true, and a null value is shown as the text null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.R;

/**
 * Binding of the layout time_info: the date and the time.
 */
public final class TimeInfoBinding implements ViewBinding {
    private final View root;
    public final TextView date;
    public final TextView time;

    private TimeInfoBinding(View root) {
        this.root = root;
        this.date = root.findViewById(R.id.date);
        this.time = root.findViewById(R.id.time);
    }

    public static TimeInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.time_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TimeInfoBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public void setDate(String value) {
        date.setText(String.valueOf(value));
    }

    public void setTime(String value) {
        time.setText(String.valueOf(value));
    }
}
