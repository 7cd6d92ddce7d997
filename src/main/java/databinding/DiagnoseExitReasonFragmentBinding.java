/*
 * Root-only binding with nothing to bind; hasPendingBindings follows BaseBinding's flag.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DiagnoseExitReasonFragmentBinding extends BaseBinding {
    public DiagnoseExitReasonFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
