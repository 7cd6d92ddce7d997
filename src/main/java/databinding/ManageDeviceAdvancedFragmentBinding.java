/*
 * Passes the data binding component and root view to BaseBinding and adds nothing more.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ManageDeviceAdvancedFragmentBinding extends BaseBinding {
    public ManageDeviceAdvancedFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
