/*
 * Root-only binding: every setVariable call is refused by BaseBinding with false.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ChangeParentPasswordFragmentBinding extends BaseBinding {
    public ChangeParentPasswordFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
