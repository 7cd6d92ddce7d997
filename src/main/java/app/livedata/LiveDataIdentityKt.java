/*
 * Returns the LiveData it is given, after a null check, typed as read-only LiveData.
 */
package app.livedata;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

public abstract class LiveDataIdentityKt {
    public static final LiveData asLiveData(LiveData data) {
        Intrinsics.checkNotNullParameter(data, "<this>");
        return data;
    }
}
