/*
 * Fills a vertical list with the stored users. Each user pair becomes an Item keyed by its first
 * value, titled by its second, and described by the first value again. The items are handed to a
 * SelectionAdapter set on the RecyclerView.
 */
package app.selection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.R;
import app.sync2.AppComponentFactory;
import app.users.StoredUsers;
import databinding.BottomSheetSelectionListBinding;
import kotlin.Pair;

/**
 * The multi-select list (layout bottom_sheet_selection_list) of the stored users: a tap selects a
 * user, another tap deselects it.
 */
public final class SelectionFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BottomSheetSelectionListBinding binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_selection_list, container, false);
        List<Item> items = new ArrayList<>();
        // The users are read once, when the view is created, so users stored later appear only
        // when the view is made again.
        for (Pair<String, String> user : StoredUsers.storedUsers(AppComponentFactory.INSTANCE.create(requireContext()).database())) {
            // The first value is the key that tells rows apart and keeps their selection; it
            // doubles as the description.
            items.add(new Item(user.getFirst(), user.getSecond(), user.getFirst()));
        }
        SelectionAdapter adapter = new SelectionAdapter();
        adapter.setData(items);
        RecyclerView list = binding.getRoot().findViewById(R.id.list);
        // Without a layout manager the RecyclerView lays out no rows.
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        return binding.getRoot();
    }
}
