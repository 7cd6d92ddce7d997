package app.parentcontrol

import android.content.Context
import app.crypto.util.BcryptHasher
import model.NetworkTime

/**
 * The parent password, kept as a bcrypt hash. Once cleared, the next password given becomes the
 * new one; otherwise a password that does not match is refused.
 */
class ParentLock(context: Context) {
    private val preferences = context.getSharedPreferences("parent_lock", Context.MODE_PRIVATE)

    fun verify(password: String, networkTimeVerification: NetworkTime, context: Context) {
        val hash = preferences.getString(KEY_HASH, null)

        if (hash == null) {
            preferences.edit().putString(KEY_HASH, BcryptHasher.INSTANCE.hashPassword(password)).commit()
        } else if (!BcryptHasher.INSTANCE.checkPassword(password, hash)) {
            throw SecurityException("wrong parent password")
        }
    }

    fun clear() {
        preferences.edit().remove(KEY_HASH).commit()
    }

    private companion object {
        const val KEY_HASH = "hash"
    }
}
