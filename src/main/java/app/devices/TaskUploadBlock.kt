/*
 * Uploads the pending setup entry's payload for the task's file, tagged with the current session's
 * user id, and skips the upload when the setup source has no entry.
 */
package app.devices

import app.setup.SetupSource
import app.requests.UploadRequest
import app.sync.SyncUploader
import app.sync2.AppComponent

class TaskUploadBlock(
    private val setup: SetupSource,
    private val task: DeviceSyncManager.Task,
    private val component: AppComponent
) : suspend () -> Unit? {
    // Yields null when there is no pending entry to upload.
    override suspend fun invoke(): Unit? {
        val next = setup.next() ?: return null
        val request = UploadRequest(
            task.transfer.file.id,
            false,
            component.session().userId(),
            null
        )
        SyncUploader.upload(request, next.payload, component)
        // Unit is returned only after upload returns, so a non-null result means the upload call
        // finished.
        return Unit
    }
}
