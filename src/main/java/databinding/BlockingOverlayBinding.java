/*
 * A root-only binding; hasPendingBindings is true only between changed() and the next
 * executeBindings.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BlockingOverlayBinding extends BaseBinding {
    public BlockingOverlayBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
