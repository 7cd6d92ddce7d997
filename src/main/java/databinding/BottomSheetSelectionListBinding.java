/*
 * No views or variables of its own; BaseBinding handles tagging the root.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class BottomSheetSelectionListBinding extends BaseBinding {
    public BottomSheetSelectionListBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
