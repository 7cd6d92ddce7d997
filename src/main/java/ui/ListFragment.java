/*
 * Shows the first page of stored file records in a vertical list and supplies a breadcrumb title.
 * onCreateView reads page 0 once, synchronously, through the app component created from the
 * context. It hands that list to a new ContentAdapter and sets the binding's empty flag from the
 * same list. Nothing here reloads the list afterwards.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import databinding.FragmentListBinding;

import app.sync2.AppComponentFactory;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.livedata.LiveDataFactoryKt;

import model.ListItem;

import title.TitleProvider;

public final class ListFragment extends Fragment implements TitleProvider {
    public ListFragment() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        FragmentListBinding binding = FragmentListBinding.inflate(
            inflater, container, false);

        List<ListItem> list = AppComponentFactory
            .INSTANCE
            .create(requireContext())
            .database()
            .getFileDao()
            .getPage(0);

        RecyclerView recycler = binding.recycler;

        Intrinsics.checkNotNullExpressionValue(recycler, "binding.recycler");

        ContentAdapter adapter = new ContentAdapter();

        adapter.setContent(list);

        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        recycler.setAdapter(adapter);

        // The empty flag reflects the list only at load time; an empty page 0 sets it to true.
        binding.setEmpty(list.isEmpty());

        return binding.getRoot();
    }

    @Override
    public LiveData getTitle() {
        // Joins three strings with " < " into one title and wraps it once in LiveData, so the
        // title does not change afterwards.
        return LiveDataFactoryKt.createLiveDataNoCheck(
            getString(R.string.title_db) +
            " < " + getString(R.string.title_main) +
            " < " + getString(R.string.question_do_not_tap_on_named_device)
        );
    }
}
