/*
 * Fragment whose entire view is one TextView with a fixed string resource, created in code on each
 * onCreateView, with no layout inflated.
 */
package app.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.R;

/**
 * Shown once a parent is set up.
 */
public final class ParentDoneFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(requireContext());
        text.setText(R.string.parent_done_text);
        return text;
    }
}
