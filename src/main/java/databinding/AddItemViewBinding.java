/*
 * A root-only binding; BaseBinding supplies the dirty flag and refuses every variable.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AddItemViewBinding extends BaseBinding {
    public AddItemViewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
