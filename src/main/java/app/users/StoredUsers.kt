@file:JvmName("StoredUsers")

package app.users

import idgen.AppDatabase

/** The users the database keeps, by id: each id with its name. */
fun storedUsers(database: AppDatabase): List<Pair<String, String>> =
    database.query("SELECT id, name FROM user ORDER BY id", null).use { row ->
        generateSequence { if (row.moveToNext()) row.getString(0) to row.getString(1).orEmpty() else null }.toList()
    }
