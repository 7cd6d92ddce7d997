/*
 * Root-only binding; BaseBinding tags the root and refuses every variable.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentAddCategoryActivitiesBinding extends BaseBinding {
    public FragmentAddCategoryActivitiesBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
