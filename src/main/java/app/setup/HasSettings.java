/*
 * Contract for anything that can supply its Settings on request.
 */
package app.setup;

import app.settings.Settings;

public interface HasSettings {
    Settings getSettings();
}
