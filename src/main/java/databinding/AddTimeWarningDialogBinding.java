/*
 * Wraps the layout root alone, so executeBindings just clears the pending flag.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AddTimeWarningDialogBinding extends BaseBinding {
    public AddTimeWarningDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
