/*
 * Exercises small Android helper extensions on Robolectric with the application context: unpadded
 * Base64, receiver registration, EditText listeners and a dialog-show guard tied to the fragment
 * manager's saved state. Each test drives the framework directly, by sending a broadcast, setting
 * text, dispatching editor actions and key events or moving an activity through its lifecycle. It
 * then checks what reached the helpers' callbacks or the fragment manager.
 */
package app.ext;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AndroidExtensionsTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void base64WithoutPaddingRoundTrips() {
        // Standard Base64 would end these four bytes with "=="; the helper drops the padding, and
        // fromBase64 still reads the result back.
        assertEquals("AQIDBA", Base64Utils.toBase64(new byte[] {1, 2, 3, 4}));
        assertArrayEquals(new byte[] {1, 2, 3, 4}, Base64Utils.fromBase64("AQIDBA"));
    }

    @Test
    public void registeredReceiverGetsTheBroadcast() {
        List<String> received = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent.getAction());
            }
        };
        ContextExtensions.registerReceiverCompat(context, receiver, new IntentFilter("app.test.PING"));
        context.sendBroadcast(new Intent("app.test.PING"));
        // Broadcasts are delivered on the main looper, which Robolectric keeps paused until idled,
        // so without this step the list would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("app.test.PING"), received);
    }

    @Test
    public void textChangesGoActionAndEnterReachTheListener() {
        // calls[0] counts text changes and calls[1] counts actions; an array lets the lambdas
        // update them.
        int[] calls = new int[2];
        EditText editText = new EditText(context);
        EditTextExtensions.addChangeListener(editText, () -> { calls[0]++; return Unit.INSTANCE; });
        EditTextExtensions.bindActionListeners(editText, () -> { calls[1]++; return Unit.INSTANCE; });
        editText.setText("a");
        // One setText gives one change call.
        assertEquals(1, calls[0]);
        editText.onEditorAction(EditorInfo.IME_ACTION_GO);
        editText.onEditorAction(EditorInfo.IME_ACTION_DONE); // not ours
        // The Enter press arrives as a down event and an up event; together with GO only two calls
        // reach the listener, so the key press counts once.
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals(2, calls[1]);
    }

    @Test
    public void dialogIsShownOnlyWhileStateIsNotSaved() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        FragmentExtensions.showIfNotStateSaved(new DialogFragment(), fragments, "first");
        // Commits the pending show so the tag lookup can find the dialog.
        fragments.executePendingTransactions();
        assertNotNull(fragments.findFragmentByTag("first"));

        FragmentManagerReflection.invokeContainerView(fragments, new FragmentContainerView(controller.get()));

        // After onStop the fragment manager reports its state as saved, so the helper does not add
        // the second dialog; a plain commit at this point would throw.
        controller.pause().stop();
        FragmentExtensions.showIfNotStateSaved(new DialogFragment(), fragments, "second");
        assertNull(fragments.findFragmentByTag("second"));
    }
}
