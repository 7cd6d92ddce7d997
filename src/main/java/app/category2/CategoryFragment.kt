/*
 * Shows one category's settings dialog: newInstance puts the id in the arguments, onCreateView
 * inflates the bound layout and writes that id into its category_id text, and showIn displays the
 * dialog under a fixed tag.
 */
package app.category2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.R
import app.ext.FragmentExtensions
import app.res.BindingIds
import databinding.FragmentCategorySettingsBinding

/**
 * The settings of one category (layout fragment_category_settings), opened from the category panel.
 */
class CategoryFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentCategorySettingsBinding>(inflater, BindingIds.fragment_category_settings, container, false).root
            .also { it.findViewById<TextView>(R.id.category_id).text = requireArguments().getString("categoryId") }

    fun showIn(fragmentManager: FragmentManager) = FragmentExtensions.showIfNotStateSaved(this, fragmentManager, "CategoryFragment")

    companion object {
        // The fragment's arguments survive when Android recreates it, unlike constructor
        // parameters, so the id travels in the bundle.
        fun newInstance(categoryId: String) = CategoryFragment().apply { arguments = bundleOf("categoryId" to categoryId) }
    }
}
