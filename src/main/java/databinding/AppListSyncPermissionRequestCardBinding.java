/*
 * Carries only the root view; all binding state is BaseBinding's single dirty flag.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AppListSyncPermissionRequestCardBinding extends BaseBinding {
    public AppListSyncPermissionRequestCardBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
