/*
 * Turns Compose content into a fragment's view: a ComposeView whose content is one vertically
 * scrollable column inside a Scaffold, with an optional snackbar host.
 */
package app.setup

import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

/** A fragment's view showing [content] as one column, with the snackbars of [snackbar] at its foot. */
fun Fragment.composeScreen(snackbar: SnackbarHostState? = null, content: @Composable ColumnScope.() -> Unit): View =
    ComposeView(requireContext()).apply {
        // The content is set while the view is built, so a fragment can return this view straight
        // from onCreateView, as SignInFragment does.
        setContent {
            // With a null snackbar the host slot draws nothing; the Scaffold's inner padding goes
            // onto the column, so the content stays clear of the snackbar area.
            Scaffold(snackbarHost = { if (snackbar != null) SnackbarHost(snackbar) }) { padding ->
                Column(Modifier.padding(padding).verticalScroll(rememberScrollState()), content = content)
            }
        }
    }
