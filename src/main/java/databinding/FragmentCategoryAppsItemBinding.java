/*
 * Keeps only the root view; setVariable answers false through BaseBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentCategoryAppsItemBinding extends BaseBinding {
    public FragmentCategoryAppsItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
