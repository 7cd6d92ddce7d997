/*
 * Draws one step of the mail sign-in as a column, chosen by the MailAuthScreen subtype: a mail
 * field, a mail to confirm, a list of options to pick from, or a code field. In each step a null
 * actions object or action disables the matching controls, and each step ends with its error box.
 * Field labels and most button labels come from shared lambdas, and Label calls the button ones
 * inside the button's row.
 */
package app.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Button
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.signin.verify.MailAuthError
import app.signin.verify.MailAuthScreen

/**
 * The mail sign-in's screen: each step with its labels (AuthenticateByMailScreenSingletons), its
 * error and its actions; the actions are off while a request runs.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun AuthenticateByMailScreen(screen: MailAuthScreen) {
    // The label lambdas come without a usable type, hence the casts: field labels are called as
    // plain composables and button labels through Label.
    val labels = AuthenticateByMailScreenSingletons.INSTANCE
    Column {
        when (screen) {
            is MailAuthScreen.EnterMail -> {
                val actions = screen.actions
                // With actions null the field is disabled and edits go nowhere, since updateMail
                // is reached only through the safe call.
                TextField(screen.mail, { actions?.updateMail?.invoke(it) }, enabled = actions != null, label = labels.iconLambda as @Composable () -> Unit)
                Button({ actions?.next?.invoke() }, enabled = actions != null) { Label(labels.firstButtonLambda) }
                ErrorBox(screen.errorDialog)
            }
            is MailAuthScreen.ConfirmMail -> {
                Text(screen.mail)
                Button({ screen.confirm?.invoke() }, enabled = screen.confirm != null) { Label(labels.secondButtonLambda) }
                ErrorBox(screen.errorDialog)
            }
            is MailAuthScreen.Select -> {
                val actions = screen.actions
                // Each option is a row that is selectable only while actions exist; a tap passes
                // the option's index, and the radio button only mirrors selectedIndex.
                screen.options.forEachIndexed { index, option ->
                    Row(Modifier.selectable(index == screen.selectedIndex, actions != null) { actions?.select?.invoke(index) }) {
                        RadioButton(index == screen.selectedIndex, null)
                        Text(option)
                    }
                }
                Button({ actions?.otherMail?.invoke() }, enabled = actions != null) { Text(stringResource(R.string.mail_other)) }
                // Confirm also needs its own action, so it can be off while the other-mail button
                // stays on.
                Button({ actions?.confirm?.invoke() }, enabled = actions?.confirm != null) { Label(labels.thirdButtonLambda) }
                ErrorBox(screen.errorDialog)
            }
            is MailAuthScreen.EnterCode -> {
                val actions = screen.actions
                Text(screen.mail)
                TextField(screen.code, { actions?.updateCode?.invoke(it) }, enabled = actions != null, label = labels.fourthIconLambda as @Composable () -> Unit)
                // Without a back action no back button is drawn at all, rather than a disabled
                // one.
                actions?.back?.let { Button(it) { Text(stringResource(R.string.mail_back)) } }
                Button({ actions?.confirm?.invoke() }, enabled = actions != null) { Label(labels.fifthButtonLambda) }
                ErrorBox(screen.errorDialog)
            }
        }
    }
}

// A button's label lambda takes the button's row first, then the composer.
@Composable
private fun RowScope.Label(label: Any) {
    (label as ComposableLambda)(this, currentComposer, 0)
}

// The error is shown in place, above its close button.
@Composable
private fun ErrorBox(dialog: MailAuthScreen.ErrorDialog?) {
    // Without a dialog nothing is drawn, so each step can call this unconditionally.
    if (dialog == null) return
    Text(
        when (val error = dialog.error) {
            MailAuthError.Blocked -> stringResource(R.string.mail_error_blocked)
            MailAuthError.NotAllowed -> stringResource(R.string.mail_error_not_allowed)
            MailAuthError.RateLimited -> stringResource(R.string.mail_error_rate_limited)
            is MailAuthError.Other -> error.message
        }
    )
    // Closing is left to the dialog's onClose, which comes with the screen state.
    Button(dialog.onClose) { Text(stringResource(R.string.mail_error_close)) }
}
