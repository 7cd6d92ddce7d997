package app.setup

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (see README): launches the launcher activity and prints the texts its screen
 * shows. With -Dopen="STEP;STEP;..." it then takes each step and prints the screen again: LABEL
 * clicks what shows that text, LABEL=TEXT types TEXT into the field with that hint or label,
 * <Back> presses Back and <Wait> lets five seconds pass (a snackbar's time). Each screen is also
 * drawn to target/screen-N.png. What the server stand-in mails (its log, tag ServerApi), the
 * toasts and the permissions asked for are printed as they come; <code> in a TEXT stands for the login code the log showed last.
 * Not a test: surefire runs it only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShowScreen {
    private var shots = 0
    private var mails = 0
    private var toasts = 0
    private var asked: Any? = null

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        print(activity)
        for (step in System.getProperty("open").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("-> $step")
            val root = activity.findViewById<View>(android.R.id.content)
            val done = when {
                step == "<Back>" -> true.also { activity.onBackPressedDispatcher.onBackPressed() }
                step == "<Wait>" -> true.also { Thread.sleep(5000); repeat(4) { settle() } }
                '=' in step -> type(root, step.substringBefore('='), step.substringAfter('=').replace("<code>", loginCode()))
                else -> click(root, step)
            }
            if (!done) {
                println("nothing shows \"${step.substringBefore('=')}\"")
                return
            }
            settle()
            print(activity)
            if (activity.isFinishing) {
                println("(the activity ended; it started ${shadowOf(activity).nextStartedActivity?.component?.className})")
                return
            }
        }
    }

    private fun print(activity: MainActivity) {
        val mail = ShadowLog.getLogsForTag("ServerApi")
        mail.drop(mails).forEach { println("(log ServerApi: ${it.msg})") }
        mails = mail.size
        if (ShadowToast.shownToastCount() > toasts) println("(toast: ${ShadowToast.getTextOfLatestToast()})")
        toasts = ShadowToast.shownToastCount()
        shadowOf(activity).lastRequestedPermission?.takeIf { it !== asked }?.let { println("(permission asked: ${it.requestedPermissions.joinToString()})") }
        asked = shadowOf(activity).lastRequestedPermission
        println("== " + activity.state.value.javaClass.simpleName)
        texts(activity.findViewById(android.R.id.content), "")
        val root = activity.window.decorView
        // a screen just shown has not been laid out yet
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = "target/screen-${++shots}.png"
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("($file)")
    }

    private fun texts(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        when {
            view is RootForTest -> texts(view.semanticsOwner.rootSemanticsNode, indent)
            view is EditText -> println("$indent[${view.hint ?: ""}: ${view.text}]")
            view is TextView -> println("$indent[${view.text}]")
            view is ViewGroup -> for (i in 0 until view.childCount) texts(view.getChildAt(i), "$indent  ")
        }
    }

    private fun texts(node: SemanticsNode, indent: String) {
        val text = node.text()
        val field = node.config.getOrNull(SemanticsProperties.EditableText)
        when {
            field != null -> println("$indent[$text: $field]")
            text.isNotEmpty() -> println("$indent[$text]")
        }
        node.children.forEach { texts(it, "$indent  ") }
    }
}

// The steps of the start command, which the tests that go through the screens take too.

/** Lets the main thread, the app's executors and Compose's frames run what a step started. */
internal fun settle() = repeat(20) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    Thread.sleep(10)
}

/** The login code the server stand-in mailed last (to its log). */
internal fun loginCode() = ShadowLog.getLogsForTag("ServerApi").lastOrNull()?.msg?.substringAfterLast(' ').orEmpty()

internal fun SemanticsNode.text() =
    config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ", transform = AnnotatedString::text)

internal fun click(view: View, label: String): Boolean = when {
    view.visibility != View.VISIBLE -> false
    view is RootForTest -> find(view.semanticsOwner.rootSemanticsNode) { it.text() == label && SemanticsActions.OnClick in it.config }
        ?.let { it.config[SemanticsActions.OnClick].action?.invoke() } != null
    view is TextView && view.text.toString() == label -> view.performClick().let { true }
    view is ViewGroup -> (0 until view.childCount).any { click(view.getChildAt(it), label) }
    else -> false
}

internal fun type(view: View, label: String, text: String): Boolean = when {
    view.visibility != View.VISIBLE -> false
    view is RootForTest -> find(view.semanticsOwner.rootSemanticsNode) { it.text() == label && SemanticsActions.SetText in it.config }
        ?.let { it.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)) } != null
    view is EditText && view.hint?.toString() == label -> view.setText(text).let { true }
    view is ViewGroup -> (0 until view.childCount).any { type(view.getChildAt(it), label, text) }
    else -> false
}

internal fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
    if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }
