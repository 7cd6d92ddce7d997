/*
 * Shows the sync status label held by SyncStatusViewModel and forwards taps on the sync-now button
 * to its syncNow. The model comes from viewModels(), so it is scoped to this fragment and outlives
 * a recreated view. The label observer is bound to the view lifecycle, so it stops when the view
 * is destroyed.
 */
package db

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.R
import databinding.DiagnoseSyncFragmentBinding

/**
 * The sync status (layout diagnose_sync_fragment): its label, hidden while there is none, and Sync
 * now.
 */
class SyncStatusFragment : Fragment() {
    private val model: SyncStatusViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only the root view is kept. The binding object is dropped, and views are found by id
        // instead.
        val root = DataBindingUtil.inflate<DiagnoseSyncFragmentBinding>(inflater, R.layout.diagnose_sync_fragment, container, false).root
        val label = root.findViewById<TextView>(R.id.sync_status)
        // A null status hides the label and clears its text; any other value sets the text and
        // shows it.
        model.syncStatusLabel.observe(viewLifecycleOwner) {
            label.text = it as String?
            label.visibility = if (it == null) View.GONE else View.VISIBLE
        }
        root.findViewById<View>(R.id.sync_now_button).setOnClickListener { model.syncNow() }
        return root
    }
}
