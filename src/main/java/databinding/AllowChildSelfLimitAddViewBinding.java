/*
 * Exposes only the root view, via getRoot, and declares no fields or variables.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AllowChildSelfLimitAddViewBinding extends BaseBinding {
    public AllowChildSelfLimitAddViewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
