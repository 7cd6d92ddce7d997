/*
 * Holds nothing but the root view; rebinding changes no view because bindValues is empty.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AddUsedTimeDialogBinding extends BaseBinding {
    public AddUsedTimeDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
