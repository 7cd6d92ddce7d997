/*
 * Wraps an inflated list layout, looking up its empty text and RecyclerView once in the private
 * constructor so callers reach them as fields. The constructor is private, so inflate is the only
 * way to get an instance. setEmpty only toggles the empty text and leaves the list alone.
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
 * Binding of the layout fragment_list: the list and the text shown when it is empty.
 */
public final class FragmentListBinding implements ViewBinding {
    private final View root;
    public final TextView emptyText;
    public final RecyclerView recycler;

    private FragmentListBinding(View root) {
        this.root = root;
        this.emptyText = root.findViewById(R.id.empty_text);
        this.recycler = root.findViewById(R.id.recycler);
    }

    public static FragmentListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand afterwards, so passing true
        // needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentListBinding(root);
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
