package app.search

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

// Java cannot name Text's compiled form (its name holds a '-'), so the label lambdas call it here.
@Composable
internal fun LabelText(text: String) {
    Text(text)
}
