/*
 * Registers a broadcast receiver and picks the registerReceiver overload by platform version.
 * Returns whatever registerReceiver returns, which may be null.
 */
package app.ext;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ContextExtensions {
    /**
     * The lint suppressions cover the flagless call on older versions and the flag constant passed
     * on newer ones.
     */
    @SuppressLint({"UnspecifiedRegisterReceiverFlag", "WrongConstant"})
    @Nullable
    public static final Intent registerReceiverCompat(@NotNull final Context context, @NotNull final BroadcastReceiver broadcastReceiver, @NotNull final IntentFilter intentFilter) {
        // From API 33 the receiver is registered as not exported. Older versions call the overload
        // without flags.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED) : context.registerReceiver(broadcastReceiver, intentFilter);
    }
}
