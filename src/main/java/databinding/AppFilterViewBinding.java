/*
 * Root-only binding: invalidateAll marks it dirty but bindValues writes nothing.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AppFilterViewBinding extends BaseBinding {
    public AppFilterViewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
