package dbinit

import idgen.AppDatabase
import threads.Threads

/** Gets the app's data ready in the background once its setup goes on. */
class Initializer(private val database: AppDatabase) {
    fun start() {
        Threads.instance.database().execute { DatabaseInitializer.prepare(database) }
    }
}
