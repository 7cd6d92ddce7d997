/*
 * Function applied to each new paged list. It submits the list to the item adapter and sets the
 * binding's empty flag from that same list, so the empty state always matches the latest
 * submission.
 */
package app.status;

import androidx.paging.PagedList;
import kotlin.jvm.functions.Function1;

import databinding.ItemListBinding;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class ItemListUpdater extends Lambda implements Function1 {

    final ItemListBinding binding;
    final ItemListAdapter adapter;

    public final void updateList(PagedList items) {
        adapter.submitItems(items);
        // An empty PagedList sets empty to true. The flag is set only after the list has been
        // submitted.
        binding.setEmpty(items.isEmpty());
    }

    @Override
    public Object invoke(Object items) {
        this.updateList((PagedList) items);
        return Unit.INSTANCE;
    }

    ItemListUpdater(final ItemListAdapter adapter, final ItemListBinding binding) {
        super(1);
        this.adapter = adapter;
        this.binding = binding;
    }
}
