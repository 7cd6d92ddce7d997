/*
 * Keeps a title and a text for a help dialog layout and copies them into its two TextViews when
 * bindValues runs. Each setter stores its value and then calls the inherited changed, so the
 * stored fields are current by the time BaseBinding binds. inflate goes through DataBindingUtil,
 * which builds this binding for the layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.R;

public class HelpDialogFragmentBinding extends BaseBinding {
    private String title;
    private String text;

    public HelpDialogFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public static HelpDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result type is inferred from the return type and is not checked at compile time, so
        // the layout must map to this class or the return throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.help_dialog_fragment, parent, attachToParent);
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    public void setText(String text) {
        this.text = text;
        changed();
    }

    /**
     * Looks both TextViews up by id on every run and writes the stored strings, so a setter that
     * was never called leaves its view with null text.
     */
    @Override
    protected void bindValues() {
        ((TextView) getRoot().findViewById(R.id.title)).setText(title);
        ((TextView) getRoot().findViewById(R.id.text)).setText(text);
    }
}
