/*
 * Feeds a RecyclerView from a PagedList of devices, with a bare TextView as each row; the DiffUtil
 * callback lets paging compare old and new pages so that only changed rows are rebound.
 */
package app.status;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import model.DeviceIdAndName;

/**
 * The paged list of devices: one row each, its name, or its id when it has no name.
 */
final class ItemListAdapter extends PagedListAdapter<DeviceIdAndName, ItemListAdapter.Holder> {
    private static final DiffUtil.ItemCallback<DeviceIdAndName> sameDevice = new DiffUtil.ItemCallback<DeviceIdAndName>() {
        @Override
        public boolean areItemsTheSame(DeviceIdAndName oldItem, DeviceIdAndName newItem) {
            // Rows are matched by id, so a device whose other fields change stays the same item
            // and is rebound in place.
            return Objects.equals(oldItem.getId(), newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(DeviceIdAndName oldItem, DeviceIdAndName newItem) {
            // Any difference that DeviceIdAndName's equals reports makes the row bind again.
            return oldItem.equals(newItem);
        }
    };

    ItemListAdapter() {
        super(sameDevice);
    }

    /**
     * Passes the list straight to submitList, which diffs it against the current list with
     * sameDevice.
     */
    public final void submitItems(PagedList<DeviceIdAndName> items) {
        submitList(items);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Nothing is inflated: the TextView is itself the row view that Holder wraps.
        return new Holder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // For example, a loaded item with id "a1" and a null name shows "a1".
        DeviceIdAndName item = getItem(position);
        // A row not loaded yet stays blank until its page arrives.
        holder.text.setText(item == null ? "" : item.getName() != null ? item.getName() : item.getId());
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
