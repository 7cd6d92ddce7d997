/*
 * Shows a paged list of items. onCreateView inflates the binding, builds an application component
 * from the context, and attaches a linear layout and a new adapter to the recycler view. It then
 * observes paged lists built from the repository's item source. Each list passes through
 * ListObserverAdapter to ItemListUpdater, which feeds the adapter and the empty flag.
 */
package app.status;

import androidx.paging.LivePagedListBuilder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.livedata.LiveDataFactoryKt;
import app.res.ResourceIds;
import app.sync2.AppComponent;
import app.sync2.AppComponentFactory;

import databinding.ItemListBinding;

import title.TitleProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ItemListFragment extends Fragment implements TitleProvider {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ItemListBinding binding = ItemListBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        AppComponent component = AppComponentFactory.INSTANCE.create(requireContext());
        ItemListAdapter adapter = new ItemListAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        // The page size is 10. Observing with the view lifecycle owner ties the updates to the
        // view, not to the fragment, so they stop once the view is destroyed.
        new LivePagedListBuilder(component.getRepository().getItemSource().getSource(),
                10).build().observe(getViewLifecycleOwner(), new ListObserverAdapter(new ItemListUpdater(adapter, binding)));
        return binding.getRoot();
    }

    @Override
    public LiveData<String> getTitle() {
        // With titles A, B and C this yields "A < B < C". The strings are read each time getTitle
        // is called and wrapped in a fixed live value.
        return LiveDataFactoryKt.createLiveDataNoCheck(getString(ResourceIds.item_list_title) + " < " + getString(ResourceIds.section_title) + " < " + getString(ResourceIds.root_title));
    }
}
