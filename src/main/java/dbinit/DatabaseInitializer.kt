package dbinit

import idgen.AppDatabase

object DatabaseInitializer {
    /** Opens the database for writing, which creates its tables on first use. */
    fun prepare(database: AppDatabase) {
        database.openHelper.writableDatabase
    }
}
