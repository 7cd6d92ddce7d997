/*
 * Declares no view fields; its root is the only view it holds.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ChangePasswordViewBinding extends BaseBinding {
    public ChangePasswordViewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
