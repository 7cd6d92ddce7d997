/*
 * Turns several observable sources from the app component into one status string for display:
 * stored settings text, connectivity, two sync-pending flags and the count of queued changes.
 * Nested switchMap calls pick which source to follow from the current state, so only the sources
 * on the active branch are observed. The label is null while the settings text is empty. syncNow
 * passes a sync request to the component's trigger.
 */
package db

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import app.livedata.LiveDataFactoryKt.createLiveDataNoCheck
import app.R
import app.sync2.AppComponent
import app.sync2.AppComponentFactory
import syncstatus.SyncStatusSource
import idgen.AppDatabase

class SyncStatusViewModel(application: Application) :
    AndroidViewModel(application) {

    private val appComponent: AppComponent = AppComponentFactory.create(application)
    private val database: AppDatabase = appComponent.database()
    private val syncStatusSource: SyncStatusSource = appComponent.syncStatusSource()

    /**
     * True for any non-empty stored text; this gates the whole label below.
     */
    private val hasTextLabel = database.settingsDao().observeText().map { it.isNotEmpty() }

    private val connectedStatus = appComponent.connected()
    private val syncPendingStatus = syncStatusSource.syncPending()
    private val unimportantSyncPendingStatus = syncStatusSource.unimportantSyncPending()

    /**
     * Zero gives false; any other count gives true.
     */
    private val hasQueuedChanges =
        database.changeDao().observeCount().map { it != 0L }

    /**
     * Example: text present, connected, nothing important pending and unimportant work pending
     * gives sync_status_unimportant_pending formatted with the short online label. Offline with
     * three queued changes gives sync_status_pending formatted with the offline label.
     */
    val syncStatusLabel = hasTextLabel.switchMap { hasText ->
        if (hasText) {
            connectedStatus.switchMap { isConnected ->
                if (isConnected) {
                    // Both strings are fetched again each time connectedStatus emits true.
                    val onlineLabel = application.getString(
                        R.string.sync_status_online_short)
                    val onlineLongLabel = application.getString(
                        R.string.sync_status_online_long)
                    syncPendingStatus.switchMap { isPending ->
                        if(isPending) {
                            // Fixed value, since this label does not depend on
                            // unimportantSyncPendingStatus.
                            createLiveDataNoCheck(application.getString(
                                R.string.sync_status_pending, onlineLabel))
                        } else {
                            unimportantSyncPendingStatus.map { unimportantSyncPending ->
                                if(unimportantSyncPending) {
                                    application.getString(
                                        R.string.sync_status_unimportant_pending, onlineLabel)
                                }else{
                                    onlineLongLabel
                                }

                            }
                        }
                    }
                } else {
                    val offlineLabel = application.getString(
                        R.string.sync_status_offline)
                    hasQueuedChanges.map { hasChanges ->
                        if (hasChanges) {
                            application.getString(
                                R.string.sync_status_pending, offlineLabel)
                        } else {
                            offlineLabel
                        }
                    }
                }
            } as LiveData<String?>
        } else {
            // Empty text yields a fixed null label, whatever the connection state.
            createLiveDataNoCheck(null)
        }
    }

    /**
     * Connectivity is not checked here; the request goes straight to the trigger.
     */
    fun syncNow() {
        appComponent.syncTrigger().requestSync()
    }
}
