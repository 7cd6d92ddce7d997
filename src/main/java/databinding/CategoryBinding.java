/*
 * Keeps three views of its layout, each looked up once in the constructor; it binds no variables.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.R;

/**
 * The category panel (layout category): help button, category button, one checkbox per item.
 */
public class CategoryBinding extends BaseBinding {
    public final View helpButton;
    public final View categoryButton;
    public final LinearLayout checkboxContainer;

    public CategoryBinding(DataBindingComponent component, View root) {
        super(component, root);
        helpButton = root.findViewById(R.id.help_button);
        categoryButton = root.findViewById(R.id.category_button);
        // Typed as LinearLayout, so a view of another class under that id throws
        // ClassCastException here.
        checkboxContainer = root.findViewById(R.id.checkbox_container);
    }
}
