/*
 * A binding with only its root view and no variables.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentAboutBinding extends BaseBinding {
    public FragmentAboutBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
