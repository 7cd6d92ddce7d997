/*
 * Root-only binding whose executeBindings clears the dirty flag and binds no values.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CategoryBatteryLimitViewBinding extends BaseBinding {
    public CategoryBatteryLimitViewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
