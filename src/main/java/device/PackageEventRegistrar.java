/*
 * Registers a caller's broadcast receiver for app install, change and removal events, and for
 * events when apps on external storage become available or unavailable. Both intent filters are
 * built once in a static initializer and shared. Each registerReceiver call adds two registrations
 * for the given listener.
 */
package device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.ext.ContextExtensions;

    public final class PackageEventRegistrar {
        public static final PackageEventRegistrar INSTANCE = new PackageEventRegistrar();
        private static final IntentFilter packageFilter = new IntentFilter();
        private static final IntentFilter externalAppsFilter = new IntentFilter();

        static {
            packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
            packageFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
            packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            // Package broadcasts carry a package data URI, so this filter needs the scheme to
            // match them. The external-apps actions sit in a separate filter because they carry no
            // data and would not match a filter that has a scheme.
            packageFilter.addDataScheme("package");

            externalAppsFilter.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE);
            externalAppsFilter.addAction(Intent.ACTION_EXTERNAL_APPLICATIONS_UNAVAILABLE);
        }

        private PackageEventRegistrar() {}

        public final void registerReceiver(Context context, BroadcastReceiver listener) {
            ContextExtensions.registerReceiverCompat(context, listener, packageFilter);
            ContextExtensions.registerReceiverCompat(context, listener, externalAppsFilter);
        }

        public static final int limit = 8;
    }
