package app.devices

import actions.SyncRequest
import app.sync2.AppComponent
import app.calendar.DateInTimezone
import kotlinx.coroutines.flow.first
import messaging.EventChannel
import setup.SetupResult
import app.setup.SetupSource
import app.sync.ChangeApplier
import time.timeZoneOf

suspend fun TaskFetchSuspend(
   setupState: SetupSource,
   appComponent: AppComponent,
   channel: EventChannel<Any>,
   task: DeviceSyncManager.Task
) {
   // Uses only the setup state's current value, not later changes.
   val current = setupState.observe().first()
   val isConnected = appComponent.connectivity().isConnected()
   // Without a setup, one is requested instead of syncing, and nothing is sent on the channel.
   if (current == null) {
      setupState.obtain()
   } else if (!isConnected) {
      // While offline the server is not contacted and a skip is reported instead.
      channel.send(SetupResult.Skipped)
   } else {
      val serverStatus = appComponent.serverStatusSource().loadStatus()
      val zoneSetting = appComponent.database().zoneSettingDao().getByUserId(task.entry().userId())
      val now = appComponent.clock().now()
      // The day follows the task owner's zone setting, not the device's own zone.
      val day = DateInTimezone.create(now, timeZoneOf(zoneSetting)).day
      ChangeApplier.apply(
         SyncRequest(
            task.entry().taskData().taskId(),
            true,
            now,
            // the day value is only sent to servers that support it
            if (serverStatus.supports(2)) day else null
         ), current.target(), appComponent
      )
   }
}
