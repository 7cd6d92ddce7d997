/*
 * Binds nothing but the root, so executeBindings only clears the dirty flag.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DiagnoseSyncFragmentBinding extends BaseBinding {
    public DiagnoseSyncFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
