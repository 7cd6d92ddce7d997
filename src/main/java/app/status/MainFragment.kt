/*
 * Builds the screen in code instead of inflating a layout: a scrolling vertical list with one row
 * for each element of entries, in list order, each row a Compose-drawn icon followed by a platform
 * Button. The entries fall into two kinds. Eight carry a transition and an empty handler, and the
 * click applies the transition through the host activity. Eleven carry no transition, and their
 * handler asks the host to open a fragment class. Both paths cast the host to MainActivity, so any
 * other host activity makes the click throw a ClassCastException.
 */
package app.status

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.R
import app.activitystate.PermissionsFragment
import app.activitystate.StagesFragment
import app.category2.CategoryPanelFragment
import app.login.LoginFragment
import app.parentcontrol.ParentPasswordFragment
import app.search.AuthenticateByMailFragment
import app.selection.SelectionFragment
import app.session.SessionFragment
import app.setup.ChildDoneTransition
import app.setup.IconItem
import app.setup.MainActivity
import app.setup.SettingsTransition
import app.setup.TimeInfoTransition
import app.setup.ChildSetupListTransition
import app.setup.ClockTransition
import app.setup.ParentDoneTransition
import app.setup.DeviceStartTransition
import app.setup.OwnerTransition
import app.signin.verify.SignInFragment
import db.SyncStatusFragment
import purchase.PurchaseFragment

/**
 * Main screen: one entry for each of MainState's transitions to another screen, and for each screen
 * no state names; each shows its icon beside its label, and a click runs its handler and applies its
 * transition.
 */
class MainFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        // entries is set when the fragment is constructed, so it is filled before onCreateView
        // runs, even though it is declared further down.
        for (item in entries) {
            val row = LinearLayout(requireContext())
            row.gravity = Gravity.CENTER_VERTICAL
            // Each icon gets its own ComposeView, so a Compose composition sits inside the classic
            // view row, to the left of the button added after it.
            row.addView(ComposeView(requireContext()).apply {
                // The image takes the vector's default size, 24 by 24 dp for every placeholder.
                // Its content description is null, and the text label is on the button beside it.
                setContent { Image(rememberVectorPainter(item.icon), null, Modifier.size(item.icon.defaultWidth, item.icon.defaultHeight)) }
            })
            val button = Button(requireContext())
            button.setText(item.labelResource)
            // The handler runs first and the transition second. In every entry one of them does
            // nothing: either the handler is empty or the action is null, in which case let skips
            // it.
            button.setOnClickListener {
                item.handler.invoke()
                item.action?.let { (requireActivity() as MainActivity).apply(it) }
            }
            row.addView(button)
            list.addView(row)
        }
        // more entries than a screen holds scroll
        return ScrollView(requireContext()).apply { addView(list) }
    }

    /**
     * The order here is the order on screen: the eight transition entries first, then the eleven
     * entries that open fragments. The lambdas call open only when clicked, not while this list is
     * built.
     */
    val entries = listOf(
        IconItem(placeholder(0xFF1565C0), R.string.main_child_done, ChildDoneTransition.INSTANCE) {},
        IconItem(placeholder(0xFF2E7D32), R.string.main_child_setup, ChildSetupListTransition.INSTANCE) {},
        IconItem(placeholder(0xFFC62828), R.string.main_settings, SettingsTransition.INSTANCE) {},
        IconItem(placeholder(0xFF6A1B9A), R.string.main_parent_done, ParentDoneTransition.INSTANCE) {},
        IconItem(placeholder(0xFFEF6C00), R.string.main_owner, OwnerTransition.INSTANCE) {},
        IconItem(placeholder(0xFF4E342E), R.string.main_device_start, DeviceStartTransition.instance) {},
        IconItem(placeholder(0xFF00838F), R.string.main_clock, ClockTransition.INSTANCE) {},
        IconItem(placeholder(0xFF558B2F), R.string.main_time_info, TimeInfoTransition.INSTANCE) {},
        IconItem(placeholder(0xFFAD1457), R.string.main_login, null) { open(LoginFragment::class.java) },
        IconItem(placeholder(0xFF283593), R.string.main_selection, null) { open(SelectionFragment::class.java) },
        IconItem(placeholder(0xFF9E9D24), R.string.main_category, null) { open(CategoryPanelFragment::class.java) },
        IconItem(placeholder(0xFFD84315), R.string.main_purchase, null) { open(PurchaseFragment::class.java) },
        IconItem(placeholder(0xFF37474F), R.string.main_sync_status, null) { open(SyncStatusFragment::class.java) },
        IconItem(placeholder(0xFF0277BD), R.string.main_sign_in, null) { open(SignInFragment::class.java) },
        IconItem(placeholder(0xFF6D4C41), R.string.main_authenticate_by_mail, null) { open(AuthenticateByMailFragment::class.java) },
        IconItem(placeholder(0xFF827717), R.string.main_stages, null) { open(StagesFragment::class.java) },
        IconItem(placeholder(0xFF4527A0), R.string.main_permissions, null) { open(PermissionsFragment::class.java) },
        IconItem(placeholder(0xFFBF360C), R.string.main_session, null) { open(SessionFragment::class.java) },
        IconItem(placeholder(0xFF1B5E20), R.string.main_parent_password, null) { open(ParentPasswordFragment::class.java) }
    )

    /**
     * Runs only from click handlers, while the view is attached, so requireActivity has an
     * activity to return. The class goes to MainActivity.open.
     */
    private fun open(screen: Class<out Fragment>) = (requireActivity() as MainActivity).open(screen)

    /**
     * The path runs around all four corners of the 24 by 24 viewport, so the fill covers the whole
     * square in the given colour.
     */
    companion object {
        /** Placeholder art: a solid square of one colour. */
        private fun placeholder(color: Long) = ImageVector.Builder(
            defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f
        ).addPath(addPathNodes("M0,0H24V24H0Z"), fill = SolidColor(Color(color))).build()
    }
}
