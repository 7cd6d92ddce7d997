/*
 * Adds no fields or setters; the constructor hands component and root to BaseBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LockActionFragmentBinding extends BaseBinding {
    public LockActionFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
