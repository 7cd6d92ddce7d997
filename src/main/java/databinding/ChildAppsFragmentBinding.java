/*
 * Binds the root only, passing it to BaseBinding, which tags it.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ChildAppsFragmentBinding extends BaseBinding {
    public ChildAppsFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
