package app.setup

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.session.SessionViewModel
import app.sync2.AppComponentFactory
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/**
 * The start command (see README): launches the launcher activity and prints the texts its screen
 * shows. With -Dopen="STEP;STEP;..." it then takes each step and prints the screen again: LABEL
 * clicks what shows that text, LABEL=TEXT types TEXT into the field with that hint or label, and
 * <Back> presses Back (closing an open dialog first). An open dialog's texts follow the screen's, a
 * ticked box shows [x], and a toast shown is printed. Each screen is also drawn to
 * target/screen-N.png. -Dseed=FILE first runs the SQL statements of FILE on the app's database.
 * <Wait> lets five seconds pass (a snackbar's time). What the server stand-in mails (its log, tag
 * ServerApi) and the permissions asked for are printed as they come; <code> in a TEXT stands for the
 * login code the log showed last. Not a test: surefire runs it only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShowScreen {
    private var shots = 0
    private var lastToast: Toast? = null
    private var mails = 0
    private var asked: Any? = null

    @Test
    fun start() {
        System.getProperty("seed")?.let { seed(File(it).readText()) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        print(activity)
        for (step in System.getProperty("open").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("-> $step")
            // an open dialog is on top: it is tried first
            val roots = roots(activity).reversed()
            val done = when {
                // Back closes an open dialog first
                step == "<Back>" -> true.also { dialogs(activity.supportFragmentManager).lastOrNull()?.cancel() ?: activity.onBackPressedDispatcher.onBackPressed() }
                step == "<Wait>" -> true.also { Thread.sleep(5000); repeat(4) { settle() } }
                '=' in step -> roots.any { type(it, step.substringBefore('='), step.substringAfter('=').replace("<code>", loginCode())) }
                else -> roots.any { click(it, step) }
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

    /** The login code the server stand-in mailed last (to its log). */
    internal fun loginCode() = ShadowLog.getLogsForTag("ServerApi").lastOrNull()?.msg?.substringAfterLast(' ').orEmpty()

    // runs each statement of the file (ended by ';', comment lines left out) on the app's database, before the activity starts
    internal fun seed(sql: String) {
        val database = AppComponentFactory.create(ApplicationProvider.getApplicationContext()).database().openHelper.writableDatabase
        sql.lines().filterNot { it.startsWith("--") }.joinToString("\n").split(';').map { it.trim() }.filter { it.isNotEmpty() }
            .forEach { database.execSQL(it) }
    }

    /**
     * Undoes what an earlier test in the same sandbox left behind: the view models' factory keeps the
     * Application it first met, Compose's main dispatcher may wait for a main-looper message that
     * Robolectric dropped at that test's end (nothing composes again until its callback is handed on),
     * and the session monitor's countdown runs once per process.
     */
    internal fun fresh() {
        SessionViewModel::class.java.getDeclaredField("timerFinished").apply { isAccessible = true }.setBoolean(null, false)
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        val callback = dispatcher.javaClass.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
        Handler(Looper.getMainLooper()).post(callback as Runnable)
        Choreographer.getInstance().postFrameCallback(callback as Choreographer.FrameCallback)
    }

    // lets the main thread, the app's executors and Compose's frames run what the step started
    internal fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }

    private fun print(activity: MainActivity) {
        println("== " + activity.state.value.javaClass.simpleName)
        val toast = ShadowToast.getLatestToast()
        if (toast != null && toast !== lastToast) println("(toast: ${ShadowToast.getTextOfLatestToast()})")
        lastToast = toast
        val mail = ShadowLog.getLogsForTag("ServerApi")
        mail.drop(mails).forEach { println("(log ServerApi: ${it.msg})") }
        mails = mail.size
        shadowOf(activity).lastRequestedPermission?.takeIf { it !== asked }?.let { println("(permission asked: ${it.requestedPermissions.joinToString()})") }
        asked = shadowOf(activity).lastRequestedPermission
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        for (window in roots(activity)) {
            if (window !== activity.findViewById(android.R.id.content)) println("-- dialog")
            texts(window, "")
            val decor = window.rootView
            // a screen just shown has not been laid out yet
            decor.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
            decor.layout(0, 0, root.width, root.height)
            decor.draw(Canvas(bitmap))
        }
        val file = "target/screen-${++shots}.png"
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("($file)")
    }

    // the activity's screen, then each dialog its fragments show
    internal fun roots(activity: MainActivity): List<View> =
        listOf(activity.findViewById<View>(android.R.id.content)) + dialogs(activity.supportFragmentManager).map { it.window!!.decorView }

    private fun dialogs(manager: FragmentManager): List<Dialog> = manager.fragments.flatMap { fragment ->
        listOfNotNull((fragment as? DialogFragment)?.dialog?.takeIf { it.isShowing }) + dialogs(fragment.childFragmentManager)
    }

    private fun texts(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        when {
            view is RootForTest -> texts(view.semanticsOwner.rootSemanticsNode, indent)
            view is EditText -> println("$indent[${view.hint ?: ""}: ${view.text}]")
            view is CompoundButton -> println("$indent[${if (view.isChecked) "[x]" else "[ ]"} ${view.text}]")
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

    private fun SemanticsNode.text() =
        config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ", transform = AnnotatedString::text)

    internal fun click(view: View, label: String): Boolean = when {
        view.visibility != View.VISIBLE -> false
        view is RootForTest -> find(view.semanticsOwner.rootSemanticsNode) { it.text() == label && SemanticsActions.OnClick in it.config }
            ?.let { it.config[SemanticsActions.OnClick].action?.invoke() } != null
        // a tap on a text reaches the clickable row that holds it
        view is TextView && view.text.toString() == label ->
            (generateSequence<View>(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view).performClick().let { true }
        view is ViewGroup -> (0 until view.childCount).any { click(view.getChildAt(it), label) }
        else -> false
    }

    /** Whether the view shows that text (View or Compose). */
    internal fun shows(view: View, text: String): Boolean = when {
        view.visibility != View.VISIBLE -> false
        view is RootForTest -> find(view.semanticsOwner.rootSemanticsNode) { it.text() == text } != null
        view is TextView -> view.text.toString() == text
        view is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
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

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }
}
