/*
 * Binds the root alone and relies on BaseBinding for every override.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentAddUserBinding extends BaseBinding {
    public FragmentAddUserBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
