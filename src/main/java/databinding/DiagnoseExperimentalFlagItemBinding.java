/*
 * Carries only the root; rebinding it leaves every view unchanged.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DiagnoseExperimentalFlagItemBinding extends BaseBinding {
    public DiagnoseExperimentalFlagItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
