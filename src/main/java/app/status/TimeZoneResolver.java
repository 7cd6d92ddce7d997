/*
 * Maps a zone setting to a TimeZone, falling back to the component's system zone when no id is
 * present.
 */
package app.status;

import java.util.TimeZone;

import app.settings.ZoneSetting;

import app.sync2.AppComponent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class TimeZoneResolver extends Lambda implements Function1 {
  final AppComponent component;

  public final TimeZone resolveZone(ZoneSetting setting) {
    // A null setting is treated like a setting without an id.
    String zoneId = setting != null ? setting.getZoneId() : null;
    // getTimeZone rejects a null id, so the system zone is used without one
    TimeZone timeZone = zoneId != null ? TimeZone.getTimeZone(zoneId) : null;

    // TimeZone.getTimeZone returns GMT rather than null for an id it cannot parse, so an unknown
    // id yields GMT, not the system zone.
    return timeZone != null ?  timeZone : this.component.zones().systemTimeZone();
  }

  TimeZoneResolver(AppComponent component) {
    super(1);
    this.component = component;
  }

  @Override()
  public Object invoke(Object it) {
    return resolveZone((ZoneSetting)it);
  }
}
