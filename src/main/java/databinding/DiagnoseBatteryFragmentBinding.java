/*
 * No fields: the root view, passed up to BaseBinding, is all it holds.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DiagnoseBatteryFragmentBinding extends BaseBinding {
    public DiagnoseBatteryFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
