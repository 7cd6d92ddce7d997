/*
 * Gives the child done screen its view: a single TextView holding a fixed string resource, with no
 * arguments read and no state kept.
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
 * Shown once a child is set up.
 */
public final class ChildDoneFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(requireContext());
        text.setText(R.string.child_done_text);
        return text;
    }
}
