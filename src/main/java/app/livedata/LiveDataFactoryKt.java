/*
 * Builds LiveData objects that already hold a value, so observers receive it as soon as they start
 * observing.
 */
package app.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public abstract class LiveDataFactoryKt {
    public static final LiveData createLiveData(final Object value) {
        // A null value throws here, before any LiveData is made.
        Intrinsics.checkNotNullParameter(value, "value");
        MutableLiveData liveData = new MediatorLiveData();
        // setValue is called directly, so these functions must be called on the main thread.
        liveData.setValue(value);
        return liveData;
    }

    /**
     * Same as createLiveData but without the null check, so value may be null.
     */
    public static final LiveData createLiveDataNoCheck(final Object value) {
        MutableLiveData liveData = new MediatorLiveData();
        liveData.setValue(value);
        return liveData;
    }
}
