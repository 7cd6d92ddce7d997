/*
 * Binds only its layout root: no view fields, no variables, and an empty bindValues.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityHomescreenItemBinding extends BaseBinding {
    public ActivityHomescreenItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
