/*
 * Shows a bottom-sheet dialog holding one text field, and opens the soft keyboard on it once the
 * dialog is shown. The dialog's show listener posts a task to the main handler, and that task
 * focuses the field and shows the keyboard only if the fragment is still added. The Enter key and
 * the IME GO action both go to the abstract onSearchSubmitted, which subclasses implement. binding
 * is assigned in onCreateView, and every keyboard path reads it, so it must run before any of
 * them.
 */
package db

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import databinding.EditTextBottomSheetDialogBinding

import threads.Threads

abstract class BaseInputSheetFragment : DialogFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: EditTextBottomSheetDialogBinding
    /**
     * Lazy so requireContext() is not called while the fragment is being constructed, only on the first
     * keyboard request.
     */
    private val inputMethodManager by lazy {
        requireContext().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager }

    private fun showKeyboardOnShow(dialogInterface: DialogInterface) {
        // Posted rather than run inside the show listener, so isAdded is checked when the task runs,
        // after the dialog has shown.
        Threads.instance.mainHandler().post { showKeyboardIfAdded() }
    }

    /**
     * The isAdded check stops a late task from touching the view or calling requireContext after
     * the fragment is detached, where requireContext would throw.
     */
    private fun showKeyboardIfAdded() {
        if (isAdded) {
            binding.inputField.requestFocus()
            inputMethodManager.showSoftInput(binding.inputField, 0)
        }
    }

    abstract fun onSearchSubmitted()

    private fun handleEditorAction(
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Returning true marks the action as consumed, so the field skips its default handling for
        // GO; any other action falls through.
        return if (actionId == EditorInfo.IME_ACTION_GO) {
            onSearchSubmitted()
            true
        } else {
            false
        }
    }

    private fun handleEnterKey(
        view: View,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Matching only ACTION_DOWN means one Enter press submits once, not again on the key-up
        // event.
        return if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            onSearchSubmitted()
            true
        } else {
            false
        }
    }

    /**
     * Runs at once rather than being posted, and puts the cursor after any existing text before
     * focusing, so typing appends.
     */
    fun showSearchKeyboard() {
        if (isAdded) {
            binding.inputField.setSelection(binding.inputField.text.length)
            binding.inputField.requestFocus()
            inputMethodManager.showSoftInput(binding.inputField, 0)
        }
    }

    /**
     * The show listener is set on the dialog itself, so each show of this dialog starts the
     * keyboard sequence.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): com.google.android.material.bottomsheet.BottomSheetDialog {
        val dialog = com.google.android.material.bottomsheet.BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener(DialogInterface.OnShowListener{ dialogInterface: DialogInterface ->
            showKeyboardOnShow(
                dialogInterface
            )
        })
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the DialogFragment adds the returned root view itself.
        binding = EditTextBottomSheetDialogBinding.inflate(inflater, container, false)
        binding.inputField.setOnEditorActionListener(
            TextView.OnEditorActionListener{
                view: TextView, actionId: Int, event: KeyEvent? ->
                handleEditorAction(
                    view,
                    actionId,
                    event
                )
            })
        binding.inputField.setOnKeyListener(View.OnKeyListener{
                view: View, keyCode: Int, event: KeyEvent ->
            handleEnterKey(
                view,
                keyCode,
                event
            )
        })
        return binding.root
    }

}
