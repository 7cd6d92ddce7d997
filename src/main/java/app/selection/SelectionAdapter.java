/*
 * Shows a list of items in a RecyclerView and tracks which items the user has selected, keyed by
 * each item's key. Setting data through setData redraws the whole list. Each bind copies the
 * item's fields into the row's binding and attaches a click listener that flips that item's key in
 * the shared selectedKeys set, then updates the row. Selection lives apart from the data, so keys
 * stay selected across data changes.
 */
package app.selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import app.selection.ItemBinding;

import app.ext.SetExtensions;

public final class SelectionAdapter extends RecyclerView.Adapter<SelectionViewHolder> {

    // Property reference passed to the data delegate.
    static final KProperty<?>[] properties = new KProperty[]{
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(SelectionAdapter.class, "data", "getData()Ljava/util/List;", 0))
    };

    /**
     * Holds the item list; writes go through afterChange, so every setData call refreshes the
     * list.
     */
    private final ReadWriteProperty dataDelegate;
    /**
     * Selected item keys in the order they were added; setData does not clear it.
     */
    private final Set<Object> selectedKeys;

    public SelectionAdapter() {
        super();
        // Refreshes the whole list whenever new data is set.
        this.dataDelegate = new ObservableProperty<List<? extends Item>>(CollectionsKt.emptyList()) {
            @Override
            protected void afterChange(
                    KProperty<?> property,
                    List<? extends Item> oldValue,
                    List<? extends Item> newValue
            ) {
                // Redraws every row with no diffing, even when the new list equals the old one.
                SelectionAdapter.this.notifyDataSetChanged();
            }
        };
        this.selectedKeys = new LinkedHashSet<>();
        // Ids come from getItemId, so two keys with equal hash codes share an id.
        this.setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(SelectionViewHolder holder, int position) {
        this.bindItem(holder, position);
    }

    private static final void toggleSelection(
            SelectionAdapter adapter,
            Item item,
            SelectionViewHolder holder,
            View it
    ) {
        SetExtensions.toggle(adapter.selectedKeys, item.getKey());
        // Reads membership back after the toggle, so the row shows whatever state the set now
        // holds.
        holder.getBinding().setSelected(adapter.selectedKeys.contains(item.getKey()));
    }

    public void bindItem(final SelectionViewHolder holder, int position) {
        final Item item = this.getItem(position);
        holder.getBinding().setTitle(item.getTitle());
        holder.getBinding().setDescription(item.getDescription());
        holder.getBinding().setKey(item.getKey());
        // Reset on every bind so a recycled row does not keep another item's expanded state.
        holder.getBinding().setExpanded(false);
        holder.getBinding().setSelected(this.selectedKeys.contains(item.getKey()));
        // Applies the values now, before the row is laid out, rather than on the next frame.
        holder.getBinding().executePendingBindings();
        // Replaced on each bind so the listener always refers to the item currently shown in this
        // holder.
        holder.getBinding().itemLayout.setOnClickListener(
                new View.OnClickListener() {
            public final void onClick(View it) {
                SelectionAdapter.toggleSelection(SelectionAdapter.this, item, holder, it);
            }
        });
    }

    @Override
    public SelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passes false because the RecyclerView attaches the row itself.
        ItemBinding binding = ItemBinding.inflate(inflater, parent, false);
        return new SelectionViewHolder(binding);
    }

    private final Item getItem(int position) {
        return (Item) this.getData().get(position);
    }

    public final List getData() {
        return (List) this.dataDelegate.getValue(this, properties[0]);
    }

    public final Set getSelectedKeys() {
        return this.selectedKeys;
    }

    public final void setData(List value) {
        this.dataDelegate.setValue(this, properties[0], value);
    }

    @Override
    public int getItemCount() {
        List data = this.getData();
        return data != null ? data.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The key's int hash code widened to long; a key hashing to 42 gives id 42.
        return this.getItem(position).getKey().hashCode();
    }
}
