/*
 * A binding over the root alone, with BaseBinding's empty bindValues and no fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DiagnoseExperimentalFlagFragmentBinding extends BaseBinding {
    public DiagnoseExperimentalFlagFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
