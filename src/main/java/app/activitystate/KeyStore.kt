/*
 * Keeps one byte array as Base64 text, without line breaks, in the settings table row named
 * database_key: setKey writes it, and getKey reads it back and decodes it.
 */
package app.activitystate

import android.util.Base64
import idgen.AppDatabase

/** The database's key pair, kept in its settings table. */
internal class KeyStore(private val database: AppDatabase) {
    /**
     * Only the first matching row is read, and no row gives null; use closes the cursor either
     * way.
     */
    fun getKey(): ByteArray? = database.query("SELECT value FROM settings WHERE `key` = ?", arrayOf(KEY)).use {
        if (it.moveToFirst()) Base64.decode(it.getString(0), Base64.NO_WRAP) else null
    }

    fun setKey(key: ByteArray) {
        database.openHelper.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO settings (`key`, value) VALUES (?, ?)",
            arrayOf(KEY, Base64.encodeToString(key, Base64.NO_WRAP))
        )
    }

    private companion object {
        const val KEY = "database_key"
    }
}

internal fun AppDatabase.keyStore() = KeyStore(this)
