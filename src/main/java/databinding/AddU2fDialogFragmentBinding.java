/*
 * Root-only binding with no fields; setVariable returns false through BaseBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AddU2fDialogFragmentBinding extends BaseBinding {
    public AddU2fDialogFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
