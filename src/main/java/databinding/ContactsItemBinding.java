/*
 * Keeps only the root; its bindValues is BaseBinding's empty default.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ContactsItemBinding extends BaseBinding {
    public ContactsItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
