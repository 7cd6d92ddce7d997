/*
 * Binds one EditText found by id and offers a static inflate for its layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.R;

public class EditTextBottomSheetDialogBinding extends BaseBinding {
    public final EditText inputField;

    public EditTextBottomSheetDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Looked up once here; findViewById gives null if the root holds no view with that id.
        inputField = root.findViewById(R.id.input_field);
    }

    public static EditTextBottomSheetDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil returns the binding its mapper links to this layout; attachToParent true
        // adds the root to parent.
        return DataBindingUtil.inflate(inflater, R.layout.edit_text_bottom_sheet_dialog, parent, attachToParent);
    }
}
