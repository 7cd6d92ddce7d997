/*
 * Root-only binding that looks up no views and keeps no state but BaseBinding's flag.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class EditTaskFragmentBinding extends BaseBinding {
    public EditTaskFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
