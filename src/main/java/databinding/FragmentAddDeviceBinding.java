/*
 * A root-only binding that declares no views and binds no values.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentAddDeviceBinding extends BaseBinding {
    public FragmentAddDeviceBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
