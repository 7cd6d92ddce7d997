/*
 * Handles a request on a task in three branches. With no setup value, it asks the setup source to
 * obtain one. When offline, it sends SetupEvent.Skipped. Otherwise it builds a SyncRequest for the
 * task and applies it against the setup's target.
 */
package app.devices

import actions.SyncRequest
import app.sync2.AppComponent
import app.calendar.DateInTimezone
import androidx.lifecycle.asFlow
import app.sync2.ServerStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.channels.SendChannel
import app.setup.SetupEvent
import app.setup.SetupSource
import app.sync.ChangeApplier
import time.timeZoneOf

suspend fun TaskRequestSuspend(
   setup: SetupSource,
   appComponent: AppComponent,
   channel: SendChannel<SetupEvent>,
   task: DeviceSyncManager.Task
) {
   // Uses only the setup source's current value, not later changes.
   val current = setup.observe().first()
   // Both values are read once before branching, so the online flag is read even when the setup
   // value is missing.
   val isConnected = appComponent.online.asFlow().first()
   if (current == null) {
      // Whatever obtain() returns is not used here, and no request is sent in this call.
      setup.obtain()
   } else if (!isConnected) {
      channel.send(SetupEvent.Skipped)
   } else {
      val serverStatus = appComponent.serverStatusSource().loadStatus() as ServerStatus
      val zoneSetting = appComponent.database().zoneSettingDao().getByUserId(task.entry().userId())
      val now = appComponent.clock().now()
      val dates: DateInTimezone.Companion = DateInTimezone.Companion
      // The day index uses the zone stored for the task's user, so one instant can fall on
      // different days for users in different zones.
      val day = dates.atInstant(now, timeZoneOf(zoneSetting)).dayOfEpoch
      ChangeApplier.apply(
         SyncRequest(
            task.entry().taskData().taskId(),
            true,
            now,
            // the day value is only sent to servers that support it
            if (serverStatus.allows(2)) day else null
         ), current.target(), appComponent
      )
   }
}
