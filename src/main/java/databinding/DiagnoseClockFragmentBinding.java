/*
 * A root-only binding that accepts no variables and updates no views.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DiagnoseClockFragmentBinding extends BaseBinding {
    public DiagnoseClockFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
