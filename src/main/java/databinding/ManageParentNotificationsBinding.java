/*
 * Adds no fields or setters; the constructor hands component and root to BaseBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ManageParentNotificationsBinding extends BaseBinding {
    public ManageParentNotificationsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
