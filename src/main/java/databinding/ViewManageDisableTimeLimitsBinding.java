/*
 * Everything lives in BaseBinding; this class just passes along the component and root view.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewManageDisableTimeLimitsBinding extends BaseBinding {
    public ViewManageDisableTimeLimitsBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
