/*
 * Holds only its root view and adds no bindings of its own.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DiagnoseExitReasonItemBinding extends BaseBinding {
    public DiagnoseExitReasonItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
