package app.usb

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object U2FThread {
    /** One thread for the blocking USB transfers. */
    val usb: Executor = Executors.newSingleThreadExecutor()
}
