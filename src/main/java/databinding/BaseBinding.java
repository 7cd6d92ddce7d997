package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * What every binding of this app shares: it finds its views by id and has no observable
 * variables. A binding with variables keeps them in fields, calls changed() from its setters and
 * copies them onto its views in bindValues(), at the next frame or on executePendingBindings().
 */
public abstract class BaseBinding extends ViewDataBinding {
    private boolean dirty;

    protected BaseBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
    }

    protected final void changed() {
        dirty = true;
        requestRebind();
    }

    protected void bindValues() {
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        bindValues();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        changed();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
