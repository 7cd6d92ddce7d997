/*
 * A binding with no fields and no bound values, root only.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ChildTaskItemBinding extends BaseBinding {
    public ChildTaskItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
