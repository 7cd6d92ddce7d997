/*
 * Everything lives in BaseBinding, and this class just passes along the component and root view.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ManageNotificationFilterDialogFragmentBinding extends BaseBinding {
    public ManageNotificationFilterDialogFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
