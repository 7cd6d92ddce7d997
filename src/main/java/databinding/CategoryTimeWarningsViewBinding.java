/*
 * Wraps just the root; a requested rebind does nothing beyond clearing the flag.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CategoryTimeWarningsViewBinding extends BaseBinding {
    public CategoryTimeWarningsViewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
