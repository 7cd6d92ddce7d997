/*
 * Only forwards its data binding component and root view to the BaseBinding constructor.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class UserTimezoneViewBinding extends BaseBinding {
    public UserTimezoneViewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
