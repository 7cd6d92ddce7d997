/*
 * Wraps only the root view, with no fields and an empty bindValues.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentAddCategoryAppsBinding extends BaseBinding {
    public FragmentAddCategoryAppsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
