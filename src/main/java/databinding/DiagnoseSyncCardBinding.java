/*
 * Keeps the root view alone; all other behaviour comes from BaseBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DiagnoseSyncCardBinding extends BaseBinding {
    public DiagnoseSyncCardBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
