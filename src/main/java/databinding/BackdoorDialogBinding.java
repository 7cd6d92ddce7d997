/*
 * Binds the root alone and adds nothing to what BaseBinding does.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BackdoorDialogBinding extends BaseBinding {
    public BackdoorDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
