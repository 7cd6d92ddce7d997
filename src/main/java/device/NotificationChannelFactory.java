/*
 * Wraps construction of a notification channel, passing id, visible name and importance unchanged.
 */
package device;

import android.app.NotificationChannel;

    public abstract class NotificationChannelFactory {
        public static NotificationChannel createChannel(String channelId, CharSequence name, int importance) {
            return new NotificationChannel(channelId, name, importance);
        }
    }
