/*
 * Renders each composable lambda held by AuthenticateByMailScreenSingletons in a ComponentActivity
 * and checks that its label text is on screen. The icon lambdas are called with no arguments. The
 * button lambdas are called with a RowScope receiver through ComposableLambda's own invoke, which
 * also takes the current composer.
 */
package app.search

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthenticateByMailScreenSingletonsTest {
    /**
     * An empty compose rule, since the content is set on the launched activity rather than by the
     * rule.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    @Suppress("UNCHECKED_CAST")
    @Test
    fun eachLambdaShowsItsLabel() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Registers ComponentActivity with Robolectric's package manager so ActivityScenario can
        // resolve and launch it.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        val s = AuthenticateByMailScreenSingletons.INSTANCE
        ActivityScenario.launch(ComponentActivity::class.java).onActivity {
            it.setContent {
                Column {
                    (s.iconLambda as @Composable () -> Unit)()
                    (s.fourthIconLambda as @Composable () -> Unit)()
                    // Each button lambda runs inside its own Row, whose scope is passed as the
                    // lambda's receiver.
                    for (label in listOf(s.firstButtonLambda, s.secondButtonLambda, s.fifthButtonLambda)) {
                        // a composable lambda is every FunctionN at once: its own interface picks the arity
                        Row { (label as ComposableLambda)(this, currentComposer, 0) }
                    }
                }
            }
        }

        // The labels are the plain texts the lambdas emit; a missing node fails assertExists.
        for (text in listOf("authIconText", "fourthIconText", "firstButtonText", "secondButtonText", "fifthButtonText")) {
            rule.onNodeWithText(text).assertExists()
        }
    }
}
