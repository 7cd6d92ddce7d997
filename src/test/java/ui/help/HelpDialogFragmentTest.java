/*
 * Shows a HelpDialogFragment built from two string resources in a FragmentActivity and checks that
 * its title and text views display those strings. The fragment is looked up again by the tag
 * HelpDialogFragment, the tag its show call is expected to use.
 */
package ui.help;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.R;

@RunWith(RobolectricTestRunner.class)
public class HelpDialogFragmentTest {
    @Test
    public void showsItsTitleAndText() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HelpDialogFragment.Companion.newInstance(R.string.category_dialog_title, R.string.category_dialog_message)
                .show(activity.getSupportFragmentManager());
        // The fragment transaction and view creation wait on the paused main looper, so it is
        // advanced 100 ms to run them before the lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // requireView throws if the dialog never created its view, so the test fails here rather
        // than on a null view.
        View view = activity.getSupportFragmentManager().findFragmentByTag("HelpDialogFragment").requireView();
        assertEquals(activity.getString(R.string.category_dialog_title), ((TextView) view.findViewById(R.id.title)).getText().toString());
        assertEquals(activity.getString(R.string.category_dialog_message), ((TextView) view.findViewById(R.id.text)).getText().toString());
    }
}
