package app.sync

import actions.SyncRequest
import android.util.Base64
import app.coroutines.runOnExecutor
import app.requests.UploadRequest
import app.sync2.AppComponent
import idgen.AppDatabase
import org.json.JSONObject
import threads.Threads

/** Puts one item on the queue of local changes for the server (the queue ChangeDao counts). */
private suspend fun enqueue(component: AppComponent, item: JSONObject) {
    val database: AppDatabase = component.database()
    runOnExecutor(Threads.instance.database()) {
        database.runInTransaction {
            database.openHelper.writableDatabase.execSQL("INSERT INTO queue (item) VALUES (?)", arrayOf(item.toString()))
        }
    }
}

/** Sends a change to a task to the server: queued until the sync takes it. */
object ChangeApplier {
    suspend fun apply(request: SyncRequest, target: String, component: AppComponent) {
        enqueue(
            component, JSONObject().put("change", "task").put("target", target).put("taskId", request.taskId)
                .put("done", request.done).put("time", request.time).put("day", request.day ?: JSONObject.NULL)
        )
    }
}

/** Uploads a file's payload to the server: queued until the sync takes it. */
object SyncUploader {
    suspend fun upload(request: UploadRequest, payload: ByteArray, component: AppComponent) {
        enqueue(
            component, JSONObject().put("change", "upload").put("fileId", request.fileId).put("replace", request.replace)
                .put("userId", request.userId).put("comment", request.comment ?: JSONObject.NULL)
                .put("payload", Base64.encodeToString(payload, Base64.NO_WRAP))
        )
    }
}
