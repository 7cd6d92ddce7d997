/*
 * Holds the root alone; setVariable is refused and bindValues does nothing.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DurationPickerDialogFragmentBinding extends BaseBinding {
    public DurationPickerDialogFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
