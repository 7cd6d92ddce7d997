/*
 * Connects an EditText to a no-argument callback. One helper fires it on every text change; the
 * other fires it when the keyboard's Go action or a hardware Enter key-down is received.
 */
package app.ext;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;

public abstract class EditTextExtensions {
    /**
     * Only onTextChanged calls the callback, so it runs once per edit, after the text changed; the
     * before and after hooks do nothing.
     */
    public static final void addChangeListener(@NotNull final EditText editText, @NotNull final Function0 textActionListener) {
        editText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textActionListener.invoke();
            }
        });
    }

    /**
     * Both setters replace any listener set earlier on this EditText, so calling this again or
     * setting other editor or key listeners overrides earlier ones. The Go action and Enter are
     * handled separately, and each consumed event calls the callback once.
     */
    public static final void bindActionListeners(@NotNull final EditText editText, @NotNull final Function0 textActionListener) {
        editText.setOnEditorActionListener((view, actionId, keyEvent) ->
            handleEditorAction(textActionListener, view, actionId, keyEvent)
        );
        editText.setOnKeyListener((view, keyCode, keyEvent) ->
            handleKeyAction(textActionListener, view, keyCode, keyEvent)
        );
    }

    private static final boolean handleEditorAction(final Function0 textActionListener, final TextView textView, final int actionId, final KeyEvent keyEvent) {
        // Only IME_ACTION_GO is consumed. Other ids return false, so default handling still runs.
        if (actionId != EditorInfo.IME_ACTION_GO) {
            return false;
        }
        textActionListener.invoke();
        return true;
    }

    private static final boolean handleKeyAction(final Function0 textActionListener, final View view, final int keyCode, final KeyEvent keyEvent) {
        // Only key-down of Enter triggers, so one press fires once; the key-up is not consumed.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        textActionListener.invoke();
        return true;
    }
}
