package app.requests

/** A file to upload for a user; replace overwrites an earlier upload, comment goes with it. */
data class UploadRequest(val fileId: String, val replace: Boolean, val userId: String, val comment: String?)
