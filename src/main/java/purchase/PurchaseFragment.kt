/*
 * Inflates the purchase layout and shows the view model's purchase state as one of four strings.
 * Both buttons forward to the view model.
 */
package purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.R
import databinding.FragmentPurchaseBinding

/**
 * The purchase screen (layout fragment_purchase): what buying and restoring came to, and a button
 * for each.
 */
class PurchaseFragment : Fragment() {
    /**
     * viewModels() ties the model to this fragment, so its state outlives recreation of the view.
     */
    private val model: PurchaseViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = DataBindingUtil.inflate<FragmentPurchaseBinding>(inflater, R.layout.fragment_purchase, container, false).root
        val state = root.findViewById<TextView>(R.id.state)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed. it!!
        // throws if the model ever posts null.
        model.state.observe(viewLifecycleOwner) {
            state.setText(when (it!!) {
                PurchaseState.Idle -> R.string.purchase_idle
                PurchaseState.Working -> R.string.purchase_working
                PurchaseState.Error -> R.string.purchase_error
                PurchaseState.Done -> R.string.purchase_done
            })
        }
        // The buy action passes the fixed product id, false and the hosting activity.
        // requireActivity throws if the fragment is detached when the click arrives.
        root.findViewById<View>(R.id.buy_button).setOnClickListener { model.purchase(PRODUCT, false, requireActivity()) }
        root.findViewById<View>(R.id.restore_button).setOnClickListener { model.restorePurchases() }
        return root
    }

    private companion object {
        const val PRODUCT = "premium"
    }
}
