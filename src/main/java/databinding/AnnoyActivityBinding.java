/*
 * A binding with no fields, left entirely to BaseBinding's behaviour for its root.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AnnoyActivityBinding extends BaseBinding {
    public AnnoyActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
