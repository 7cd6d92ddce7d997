package app.category2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.R
import app.category.CategoryRules
import app.sync2.AppComponentFactory
import app.sync2.ServerStatus
import auth.Auth
import databinding.CategoryBinding

/**
 * The category panel of the games category: a box for each time limit of its rules (ticked where
 * the limit counts per day). A change goes through only while a user is signed in.
 */
class CategoryPanelFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CategoryBinding(null, inflater.inflate(R.layout.category, container, false))
        val component = AppComponentFactory.create(requireContext())
        val rules = CategoryRules(requireContext().applicationContext, null)
        val state = MutableLiveData(CategoryState(rules.buildRules(rules.gamesLabel).filter { it.maximumTimeInMillis > 0 }.map {
            CategoryState.CategoryItem(it.maximumTimeInMillis / 60_000, if (it.perDay) CategoryState.CheckState.Checked else CategoryState.CheckState.Unchecked)
        }))
        val auth = Auth({ component.session().userId().isNotEmpty() }) { state.value = it.state; true }
        CategoryPanel.INSTANCE.bind(binding, viewLifecycleOwner, state, auth, childFragmentManager, rules.gamesLabel,
            @Suppress("UNCHECKED_CAST") (component.serverStatusSource().status as LiveData<ServerStatus>))
        return binding.root
    }
}
