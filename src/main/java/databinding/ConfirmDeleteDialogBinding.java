/*
 * Holds the root view and nothing else, relying wholly on BaseBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ConfirmDeleteDialogBinding extends BaseBinding {
    public ConfirmDeleteDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
