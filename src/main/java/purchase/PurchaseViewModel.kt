package purchase

import android.app.Activity
import android.app.Application
import android.widget.Toast

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.y_2

import app.coroutines.launchTask
import app.ext.BillingException
import app.ext.BillingStubs
import app.ext.UnsupportedBillingException
import app.livedata.combineThree
import app.livedata.setTemporaryValue
import app.res.ResourceIds
import app.result.LoadResult
import app.sync2.AppComponentFactory

import b4.b_2

import java.io.IOException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PurchaseViewModel(application: Application) :
    AndroidViewModel(application) {

    private val appContainer = AppComponentFactory.create(application)
    private val connectMutex = Mutex()
    private val purchaseMutex = Mutex()
    private val connecting = y_2<Boolean>().apply { n(false) }
    private val restoring = y_2<Boolean>().apply { n(false) }
    private val purchasing = y_2<Boolean>().apply { n(false) }
    private var billingClient: b_2? = null

    val state: LiveData<PurchaseState> =
        combineThree(connecting, restoring, purchasing).map {
            when {
                // Purchasing takes priority over connecting, and connecting over a restore
                // failure.
                it.third == true ->
                    PurchaseState.Done

                it.first == true ->
                    PurchaseState.Working

                // Restoring is true only after a failed restore.
                it.second == true ->
                    PurchaseState.Error

                else ->
                    PurchaseState.Idle
            }
        }

    private val purchasesUpdatedListener = object : b4.h_2 {
    }

    private suspend fun <T> withConnection(block: suspend (b_2) -> T): T {
        connectMutex.withLock {
            // The client is built once and reused until a setup failure or disconnect clears it.
            if (billingClient == null)
                billingClient = b_2.a.d(getApplication())
                    .b()
                    .c(purchasesUpdatedListener)
                    .a()
            // The block runs while connectMutex is held, so billing calls are serialized; the
            // block must not call withConnection again, since Mutex is not reentrant.
            billingClient!!.run {
                suspendCoroutine<Unit?> { cont ->
                    g(
                        object : b4.c_2 {

                            // The setup callback resumes the coroutine only once
                            private var done: Boolean = false

                            override fun a(billingResult: b4.e_2) {
                                if (done) return
                                try {
                                    BillingStubs.fail(billingResult)
                                    cont.resume(null)
                                } catch (e: BillingException) {
                                    billingClient = null
                                    // The client is dropped so the next call builds a new one, and
                                    // callers see UnsupportedBillingException, not the
                                    // BillingException.
                                    cont.resumeWithException(UnsupportedBillingException())
                                } finally {
                                    // Set in finally so that even if resuming throws, any later
                                    // callback is still ignored.
                                    done = true
                                }
                            }
                        }
                    )
                }
                return block(this)
            }
        }
    }

    private suspend fun runRestore() = purchaseMutex.withLock {
        setTemporaryValue(connecting, true).use {
            // Clear the previous failure before trying again.
            restoring.n(false)
            try {
                withConnection { client ->
                    client.f(b4.k_2.a.b().c(b_2.b_3.INAPP).a()).run {
                        BillingStubs.fail(a())
                        b().forEach { purchase ->
                            processPurchaseUpdate(null, client)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure, including a bad billing result, puts state into Error.
                restoring.n(true)
            }
        }
    }

    fun purchase(productId: String, sync: Boolean, activity: Activity) {
        launchTask {
            try {
                // An empty details list makes first() throw, which ends in the toast below.
                queryProductDetails(listOf(productId)).first()
                    .also { details ->
                        // Only an empty product id passes this check
                        if ("" != productId) throw IllegalStateException()
                        launchPurchaseFlow(sync, activity)
                    }
            } catch (e: Exception) {
                Toast.makeText(getApplication(), ResourceIds.message_purchase_isnt_completed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun launchPurchaseFlow(sync: Boolean, activity: Activity) {
        launchTask {
            withConnection { client ->
                try {
                    if (sync) {
                        // For sync, a session must be open and its data must load before the
                        // billing flow starts.
                        val r = appContainer.syncService().openSession()
                        if (!r.isAvailable()) {
                            Toast.makeText(
                                getApplication(),
                                ResourceIds.message_purchase_isnt_completed,
                                Toast.LENGTH_SHORT
                            ).show()
                            // This leaves only the lambda; the billing flow is not launched.
                            return@withConnection
                        }
                        val loaded = r.repository().load(r.id())
                        if (loaded !is LoadResult.Success)
                            throw IOException("can not do purchase right now")
                    }
                    val result = client.c(
                        activity,
                        b4.d_2.a.b()
                            .c(listOf(b4.d_2.a_2.a.b().c(null).a()))
                            .a()
                    )
                    // A failing launch result throws and is reported by the same toast.
                    BillingStubs.fail(result)
                } catch (e: Exception) {
                    Toast.makeText(
                        getApplication(),
                        ResourceIds.message_purchase_isnt_completed,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    suspend fun queryProductDetails(ids: List<String>) =
        withConnection { client ->
            client.e(
                b4.i_2.a.b().c(
                    ids
                        .map { id ->
                            b4.i_2.a_2.a.b().c(id).d(b_2.b_3.INAPP).a()
                        }
                ).a()
            ).apply {
                // A failing result code throws before the list is read; a null list becomes
                // BillingException.
                BillingStubs.fail(b())
            }.c() ?: throw BillingException("empty response")
        }

    private suspend fun processPurchaseUpdate(purchase: b4.g_2?, client: b_2) {
    }

    fun restorePurchases() {
        launchTask {
            runRestore()
        }
    }

    fun disconnect() {
        launchTask {
            // Taking the lock means a connect in progress finishes first; the next withConnection
            // builds a new client.
            connectMutex.withLock {
                billingClient?.b()
                billingClient = null
            }
        }
    }

    fun resetPurchasing() {
        // Clearing this lets state leave Done.
        purchasing.n(false)
    }

    companion object

}
