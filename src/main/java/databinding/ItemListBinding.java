/*
 * Wraps an inflated item list layout, looking up its empty text and RecyclerView once in the
 * private constructor so callers reach them as fields. inflate is the only way to get an instance,
 * and setEmpty toggles only the empty text.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.R;

/**
 * Binding of the layout item_list: the item list and the text shown when it is empty.
 */
public final class ItemListBinding implements ViewBinding {
    private final View root;
    public final TextView emptyText;
    public final RecyclerView recyclerView;

    private ItemListBinding(View root) {
        this.root = root;
        this.emptyText = root.findViewById(R.id.empty_text);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static ItemListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand afterwards, so passing true
        // needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemListBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public void setEmpty(boolean empty) {
        // GONE rather than INVISIBLE, so a hidden empty text takes up no space in the layout.
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
