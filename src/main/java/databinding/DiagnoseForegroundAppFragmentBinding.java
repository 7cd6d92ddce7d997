/*
 * Root-only binding; it finds no views by id and declares no variables.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DiagnoseForegroundAppFragmentBinding extends BaseBinding {
    public DiagnoseForegroundAppFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
