/*
 * Everything lives in BaseBinding, and this class just passes along the component and root view.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class NewLoginFragmentChildAlreadyCurrentUserBinding extends BaseBinding {
    public NewLoginFragmentChildAlreadyCurrentUserBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
