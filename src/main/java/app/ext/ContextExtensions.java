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
    @SuppressLint({"UnspecifiedRegisterReceiverFlag", "WrongConstant"})
    @Nullable
    public static final Intent registerReceiverCompat(@NotNull final Context context, @NotNull final BroadcastReceiver broadcastReceiver, @NotNull final IntentFilter intentFilter) {
        // From API 33 this passes flags value 4. Older versions call the overload without flags.
        return Build.VERSION.SDK_INT >= 33 ? context.registerReceiver(broadcastReceiver, intentFilter, 4) : context.registerReceiver(broadcastReceiver, intentFilter);
    }
}
