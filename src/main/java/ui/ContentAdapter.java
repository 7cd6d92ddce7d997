/*
 * Shows a list of ListItem values in a RecyclerView, one ItemBinding row per item. The list is
 * held in an observable delegated property that starts empty. Replacing it through setContent
 * triggers notifyDataSetChanged, so every row is rebound, and getItemCount and bind both read the
 * current list.
 */
package ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemBinding;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import model.ListItem;

public final class ContentAdapter extends RecyclerView.Adapter<ItemHolder> {

    private final ReadWriteProperty<Object, List<ListItem>> content;

    /**
     * Property reference passed to the delegate's getValue and setValue; it stands for the content
     * property.
     */
    static final KProperty[] delegatedProperties = {
        Reflection.mutableProperty1(
            new MutablePropertyReference1Impl(
                ContentAdapter.class,
                "content",
                "getContent()Ljava/util/List;",
                0
            )
        )
    };

    public static final int size = 8;

    public ContentAdapter() {
        super();

        // afterChange runs after every assignment, even when the new list equals the old one, and
        // it always refreshes the whole list rather than individual rows.
        this.content =
            new ObservableProperty<List<ListItem>>(
                    CollectionsKt.emptyList()) {
                @Override
                protected void afterChange(
                        KProperty<?> property,
                        List<ListItem> oldValue,
                        List<ListItem> newValue
                ) {
                    Intrinsics.checkNotNullParameter(property, "property");
                    notifyDataSetChanged();
                }
            };
    }

    public final List<ListItem> getContent() {
        return ContentAdapter.this.content.getValue(
            this, delegatedProperties[0]);
    }

    public final void setContent(List<ListItem> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        content.setValue(this, delegatedProperties[0], list);
    }

    @Override
    public int getItemCount() {
        return getContent().size();
    }

    public void bind(ItemHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // position must lie within the current list, from 0 to getItemCount() - 1; otherwise get
        // throws.
        ListItem item = getContent().get(position);
        ItemBinding binding = holder.getBinding();

        // The item's time is treated as epoch milliseconds and formatted in the default locale's
        // date-time style.
        binding.setDate(DateFormat
            .getDateTimeInstance()
            .format(new Date(item.getTime())));

        // The payload's toString is shown as the row text.
        binding.setText(item.getPayload().toString());
        binding.setFlag(item.getFlag());
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToParent is false because the RecyclerView adds the row view itself.
        return new ItemHolder(ItemBinding.inflate(
            LayoutInflater.from(parent.getContext()),
            parent,
            false
        ));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        bind(holder, position);
    }
}
