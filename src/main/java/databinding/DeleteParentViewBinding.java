/*
 * Binds its root alone; any pending rebind only resets the dirty flag.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DeleteParentViewBinding extends BaseBinding {
    public DeleteParentViewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
