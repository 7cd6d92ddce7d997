/*
 * Adds no fields or setters; it passes component and root to BaseBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class UpdateActivityBinding extends BaseBinding {
    public UpdateActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
