/*
 * Binds one row of the selection list. Each setter stores a title, description, key or one of the
 * expanded and selected flags, then calls changed(). bindValues copies the stored title,
 * description and flags into the row's views. inflate creates the row from its layout with no
 * binding component.
 */
package app.selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.R;
import databinding.BaseBinding;

/**
 * A row of the selection list (layout selection_item): title, description (shown when expanded)
 * and a box that shows whether the row is selected.
 */
public class ItemBinding extends BaseBinding {
    public final View itemLayout;
    private String title;
    private String description;
    private Object key;
    /**
     * Both flags start false, so a new row shows no description and an unticked box until they are
     * set.
     */
    private boolean expanded;
    private boolean selected;

    public ItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        itemLayout = root.findViewById(R.id.item_layout);
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so it still gets the parent's layout params, and
        // attaching is done by hand; parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.selection_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemBinding(null, root);
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    public void setDescription(String description) {
        this.description = description;
        changed();
    }

    public void setKey(Object key) {
        this.key = key;
        changed();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        changed();
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        changed();
    }

    @Override
    protected void bindValues() {
        ((TextView) getRoot().findViewById(R.id.title)).setText(title);
        // The description view is looked up on each bind; while collapsed it is GONE and takes no
        // room in the row.
        TextView descriptionView = getRoot().findViewById(R.id.description);
        descriptionView.setText(description);
        descriptionView.setVisibility(expanded ? View.VISIBLE : View.GONE);
        ((CheckBox) getRoot().findViewById(R.id.selected)).setChecked(selected);
    }
}
