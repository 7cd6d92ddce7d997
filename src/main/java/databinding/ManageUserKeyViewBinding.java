/*
 * Only forwards its data binding component and root view to the BaseBinding constructor.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ManageUserKeyViewBinding extends BaseBinding {
    public ManageUserKeyViewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
