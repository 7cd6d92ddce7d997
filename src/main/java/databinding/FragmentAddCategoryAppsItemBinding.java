/*
 * Holds just its root; a rebind clears the dirty flag and changes no view.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentAddCategoryAppsItemBinding extends BaseBinding {
    public FragmentAddCategoryAppsItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
