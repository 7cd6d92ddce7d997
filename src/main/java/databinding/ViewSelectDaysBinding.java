/*
 * Adds no fields or setters; it passes component and root to BaseBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewSelectDaysBinding extends BaseBinding {
    public ViewSelectDaysBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
