/*
 * Wraps the root only; BaseBinding answers false to every variable set.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class DiagnoseCryptoFragmentBinding extends BaseBinding {
    public DiagnoseCryptoFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
