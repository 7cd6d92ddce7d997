/*
 * Root-only binding with no view references and nothing to copy onto views.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentAddUserMissingAuthenticationBinding extends BaseBinding {
    public FragmentAddUserMissingAuthenticationBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
