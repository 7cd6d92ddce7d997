/*
 * Holds an ItemBinding for a RecyclerView row and uses the binding's root view as the row's item
 * view.
 */
package ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemHolder extends RecyclerView.ViewHolder {
    private final databinding.ItemBinding binding;

    public ItemHolder(databinding.ItemBinding binding) {
        super(binding.getRoot());

        Intrinsics.checkNotNullParameter(binding, "binding");

        this.binding = binding;
    }

    /**
     * ContentAdapter.bind writes the date, text and flag through this binding.
     */
    public final databinding.ItemBinding getBinding() {
        return binding;
    }
}
