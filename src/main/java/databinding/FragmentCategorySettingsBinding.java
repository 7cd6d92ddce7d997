/*
 * A binding holding the root alone, with no variables and no bound values.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentCategorySettingsBinding extends BaseBinding {
    public FragmentCategorySettingsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
