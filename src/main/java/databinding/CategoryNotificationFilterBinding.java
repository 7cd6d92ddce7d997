/*
 * Holds the root alone; onFieldChange reports false since no observable fields exist.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CategoryNotificationFilterBinding extends BaseBinding {
    public CategoryNotificationFilterBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
