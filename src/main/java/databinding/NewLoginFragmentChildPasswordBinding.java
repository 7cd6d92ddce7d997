/*
 * Passes the data binding component and root view to BaseBinding and adds nothing more.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class NewLoginFragmentChildPasswordBinding extends BaseBinding {
    public NewLoginFragmentChildPasswordBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
