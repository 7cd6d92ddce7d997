/*
 * Root-only binding: no views found by id, no variables, empty bindValues.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentCategoryTimeLimitRuleItemBinding extends BaseBinding {
    public FragmentCategoryTimeLimitRuleItemBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
