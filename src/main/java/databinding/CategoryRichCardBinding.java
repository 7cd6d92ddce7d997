/*
 * A binding with only its root view and BaseBinding's empty bindValues.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CategoryRichCardBinding extends BaseBinding {
    public CategoryRichCardBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
