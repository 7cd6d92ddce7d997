/*
 * Only forwards its data binding component and root view to the BaseBinding constructor.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LimitUserViewingViewBinding extends BaseBinding {
    public LimitUserViewingViewBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
