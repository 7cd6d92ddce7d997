/*
 * Holds one inflated row binding, whose root view becomes the holder's itemView, so the adapter
 * can update the row.
 */
package app.selection;

import androidx.recyclerview.widget.RecyclerView;

import app.selection.ItemBinding;

public final class SelectionViewHolder extends RecyclerView.ViewHolder {

    private final ItemBinding binding;

    public SelectionViewHolder(ItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final ItemBinding getBinding() {
        return this.binding;
    }
}
