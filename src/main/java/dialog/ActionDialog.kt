/*
 * Passes its message through the fragment arguments, so the text survives the dialog being
 * recreated, and builds an AlertDialog from it in onCreateDialog.
 */
package dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A dialog that shows one message with an OK button.
 */
class ActionDialog : DialogFragment() {
    companion object {
        private const val MESSAGE = "message"
        private const val TAG = "ActionDialog"

        /**
         * Use create rather than the bare constructor, because onCreateDialog calls
         * requireArguments, which throws when no arguments were set.
         */
        fun create(message: String) = ActionDialog().apply {
            arguments = Bundle().apply { putString(MESSAGE, message) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setMessage(requireArguments().getString(MESSAGE))
        .setPositiveButton(android.R.string.ok, null)
        .create()

    /**
     * Shows the dialog under one fixed tag.
     */
    fun show(manager: FragmentManager) = show(manager, TAG)
}
