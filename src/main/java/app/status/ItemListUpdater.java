package app.status;

import databinding.ItemListBinding;

import mb.y_2;

import zb.q_2;

/**
 * Pushes each delivered item list into the adapter and updates the empty flag.
 */
final class ItemListUpdater extends q_2 implements yb.l_2 {

    final ItemListBinding binding;
    final ItemListAdapter adapter;

    public final void updateList(d3.t_2 items) {
        adapter.submitItems(items);
        ItemListBinding itemListBinding = binding;
        // The flag is taken from the same list just submitted, so the empty state and the shown
        // items stay in step. items must not be null.
        itemListBinding.setEmpty(items.isEmpty());
    }

    @Override
    public Object b0(Object items) {
        this.updateList((d3.t_2) items);
        return y_2.a;
    }

    ItemListUpdater(final ItemListAdapter adapter, final ItemListBinding binding) {
        super(1);
        this.adapter = adapter;
        this.binding = binding;
    }
}
