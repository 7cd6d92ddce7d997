/*
 * Wraps only its root; BaseBinding supplies the dirty flag and rebind logic.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentChildAppsItemBinding extends BaseBinding {
    public FragmentChildAppsItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
