/*
 * A root-only binding, with no view references and no variables to bind.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ContactsFragmentBinding extends BaseBinding {
    public ContactsFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
