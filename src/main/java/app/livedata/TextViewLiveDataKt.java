/*
 * Exposes a TextView's text as a String LiveData, seeded with the current text and updated after
 * every edit through a TextWatcher.
 */
package app.livedata;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextViewLiveDataKt {
    public static final LiveData textLiveData(final TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        final MutableLiveData liveData = new MutableLiveData();
        // Seeding first gives observers the existing text before any edit.
        liveData.setValue(textView.getText().toString());
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit publishes a new String, and observers are notified even when the text
                // is unchanged.
                liveData.setValue(String.valueOf(s));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        return liveData;
    }
}
