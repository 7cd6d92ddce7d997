/*
 * A root-only binding without view fields, variables or values to copy.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DontAskPasswordOnDeviceViewBinding extends BaseBinding {
    public DontAskPasswordOnDeviceViewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
