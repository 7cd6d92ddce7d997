/*
 * Runs in-app purchasing through the Google Play Billing library and reports progress as one
 * PurchaseState stream built from three boolean LiveData flags: connecting, restoring and
 * purchasing. Every billing call goes through withConnection, which lazily builds the shared
 * BillingClient, starts its connection, waits for setup and runs the caller's block while holding
 * connectMutex. disconnect takes the same lock to end and drop the client, so it waits for any
 * running block. purchase queries product details and then starts the billing flow in a separate
 * task, optionally after loading a sync session first. restorePurchases queries owned purchases
 * under purchaseMutex, and failures surface as toasts or as the restoring flag.
 */
package purchase

import android.app.Activity
import android.app.Application
import android.widget.Toast

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import app.coroutines.launchTask
import app.ext.BillingException
import app.ext.BillingStubs
import app.ext.UnsupportedBillingException
import app.livedata.LiveDataCombineKt
import app.livedata.LiveDataScopeKt
import app.res.ResourceIds
import app.result.LoadResult
import app.sync2.AppComponentFactory

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync

import java.io.IOException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PurchaseViewModel(application: Application) :
    AndroidViewModel(application) {

    private val appContainer = AppComponentFactory.create(application)
    /**
     * Guards billingClient; withConnection and disconnect both take it, and since Mutex is not
     * reentrant a block passed to withConnection must not call withConnection again.
     */
    private val connectMutex = Mutex()
    /**
     * Serialises restores, so two restorePurchases calls run one after the other.
     */
    private val purchaseMutex = Mutex()
    /**
     * All three flags start at false, so state starts as Idle.
     */
    private val connecting = MutableLiveData<Boolean>().apply { value = false }
    private val restoring = MutableLiveData<Boolean>().apply { value = false }
    private val purchasing = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Null until the first withConnection call, and set back to null by disconnect or by a failed
     * setup, so the next call builds a new client.
     */
    private var billingClient: BillingClient? = null

    val state: LiveData<PurchaseState> =
        @Suppress("UNCHECKED_CAST")
        (LiveDataCombineKt.combineThree(connecting, restoring, purchasing) as LiveData<Triple<Boolean?, Boolean?, Boolean?>>).map {
            // Checked in priority order, so purchasing outranks the other flags: (connecting,
            // restoring, purchasing) = (true, true, false) gives Working, and (true, true, true)
            // gives Done; a null value counts as false because of == true.
            when {
                it.third == true ->
                    PurchaseState.Done

                it.first == true ->
                    PurchaseState.Working

                it.second == true ->
                    PurchaseState.Error

                else ->
                    PurchaseState.Idle
            }
        }

    private val purchasesUpdatedListener = object : PurchasesUpdatedListener {
    }

    private suspend fun <T> withConnection(block: suspend (BillingClient) -> T): T {
        connectMutex.withLock {
            if (billingClient == null)
                billingClient = BillingClient.newBuilder(getApplication())
                    .enablePendingPurchases()
                    .setListener(purchasesUpdatedListener)
                    .build()
            // Non-null here because it was assigned above while the lock is still held.
            billingClient!!.run {
                // Suspends until onBillingSetupFinished resumes it, with null on success or with
                // UnsupportedBillingException when BillingStubs.fail throws.
                suspendCoroutine<Unit?> { cont ->
                    startConnection(
                        object : BillingClientStateListener {

                            // The setup callback resumes the coroutine only once
                            private var done: Boolean = false

                            override fun onBillingSetupFinished(billingResult: BillingResult) {
                                if (done) return
                                try {
                                    BillingStubs.fail(billingResult)
                                    cont.resume(null)
                                } catch (e: BillingException) {
                                    // Dropping the client makes the next withConnection call build
                                    // a fresh one rather than reuse this one.
                                    billingClient = null
                                    cont.resumeWithException(UnsupportedBillingException())
                                } finally {
                                    done = true
                                }
                            }
                        }
                    )
                }
                // The block runs while connectMutex is still held, so disconnect cannot end the
                // connection during it.
                return block(this)
            }
        }
    }

    private suspend fun runRestore() = purchaseMutex.withLock {
        // use closes the returned handle when the block ends, including when it throws.
        LiveDataScopeKt.setTemporaryValue(connecting, true).use {
            // Cleared before each attempt, so an error from an earlier restore stops showing once
            // a new one starts.
            restoring.value = false
            try {
                withConnection { client ->
                    client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()).run {
                        BillingStubs.fail(billingResult)
                        purchasesList.forEach { purchase ->
                            processPurchaseUpdate(null, client)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure, from connecting or from the query, sets restoring, and state maps
                // this flag to Error unless connecting or purchasing is true.
                restoring.value = true
            }
        }
    }

    fun purchase(productId: String, sync: Boolean, activity: Activity) {
        launchTask {
            try {
                // first() throws NoSuchElementException when the list is empty; the catch below
                // turns that into the toast.
                queryProductDetails(listOf(productId)).first()
                    .also { details ->
                        // Only an empty product id passes this check
                        if ("" != productId) throw IllegalStateException()
                        // Starts a separate task, so errors in the flow are handled by
                        // launchPurchaseFlow's own catch, not by this one.
                        launchPurchaseFlow(sync, activity)
                    }
            } catch (e: Exception) {
                Toast.makeText(getApplication(), ResourceIds.message_purchase_isnt_completed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun launchPurchaseFlow(sync: Boolean, activity: Activity) {
        launchTask {
            // Errors from connecting happen outside this try and reach launchTask rather than the
            // toast.
            withConnection { client ->
                try {
                    if (sync) {
                        val r = appContainer.syncService().openSession()
                        if (!r.isAvailable()) {
                            Toast.makeText(
                                getApplication(),
                                ResourceIds.message_purchase_isnt_completed,
                                Toast.LENGTH_SHORT
                            ).show()
                            // Leaves only the lambda, so the billing flow is not launched and
                            // withConnection returns normally.
                            return@withConnection
                        }
                        val loaded = r.repository().load(r.id())
                        // Any result other than Success aborts the purchase through the
                        // IOException, which the catch below turns into the toast.
                        if (loaded !is LoadResult.Success)
                            throw IOException("can not do purchase right now")
                    }
                    val result = client.launchBillingFlow(
                        activity,
                        BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(null).build()))
                            .build()
                    )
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

    /**
     * Builds one INAPP product entry for each id, in the order given.
     */
    suspend fun queryProductDetails(ids: List<String>) =
        withConnection { client ->
            client.queryProductDetails(
                QueryProductDetailsParams.newBuilder().setProductList(
                    ids
                        .map { id ->
                            QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(BillingClient.ProductType.INAPP).build()
                        }
                ).build()
            ).apply {
                // A null productDetailsList is turned into a BillingException so callers always
                // get a list.
                BillingStubs.fail(billingResult)
            }.productDetailsList ?: throw BillingException("empty response")
        }

    private suspend fun processPurchaseUpdate(purchase: Purchase?, client: BillingClient) {
    }

    fun restorePurchases() {
        launchTask {
            runRestore()
        }
    }

    fun disconnect() {
        launchTask {
            // Takes connectMutex, so this waits until any running withConnection block has
            // finished.
            connectMutex.withLock {
                billingClient?.endConnection()
                billingClient = null
            }
        }
    }

    fun resetPurchasing() {
        // Clearing purchasing removes Done, the top priority, and state falls back to whatever
        // connecting and restoring give.
        purchasing.value = false
    }

    companion object

}
