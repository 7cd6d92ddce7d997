/*
 * Root-only binding; invalidateAll schedules a rebind that sets nothing on its views.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ConfigureHomescreenDelayDialogBinding extends BaseBinding {
    public ConfigureHomescreenDelayDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
