/*
 * Renders a setup state that lacks its own screen as lines of text: arguments packs the state's
 * short class name and any id into a Bundle, and onCreateView reads those keys back, one TextView
 * for each.
 */
package app.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** The plainest view of a state without a screen of its own: which state it is and the id it holds. */
class StateFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        for (key in listOf(STATE, ID)) {
            // States other than the three Managing ones store a null id, so that line is skipped.
            val text = requireArguments().getString(key) ?: continue
            list.addView(TextView(requireContext()).also { it.text = text })
        }
        return list
    }

    companion object {
        private const val STATE = "state"
        private const val ID = "id"

        fun arguments(state: SetupState): Bundle {
            val id = when (state) {
                is SetupState.Device.Managing -> state.deviceId
                is SetupState.Child.Managing -> state.childId
                is SetupState.Parent.Managing -> state.parentId
                else -> null
            }
            // For example, app.setup.SetupState$Child$Managing becomes SetupState.Child.Managing.
            return bundleOf(STATE to state.javaClass.name.substringAfterLast('.').replace('$', '.'), ID to id)
        }
    }
}
