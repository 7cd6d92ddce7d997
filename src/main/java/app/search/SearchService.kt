package app.search

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Looks up the accounts on the device, whose names are the mails the sign-in can suggest. */
class SearchService(private val context: Context) {
    fun nameSource() = NameSource(context)

    class NameSource(private val context: Context) {
        /** The first account whose name contains [query], or null. */
        fun find(query: String): Flow<Name?> = flow {
            emit(AccountManager.get(context).accounts.firstOrNull { it.name.contains(query, ignoreCase = true) }?.let(::Name))
        }
    }

    class Name(private val account: Account) {
        fun text(): String? = account.name
    }
}
