/*
 * Connects an activity to a Google Play billing processor from the anjlab library. onCreate
 * creates and initializes the processor only when the billing service is available. The library
 * then calls back into onBillingInitialized, onProductPurchased and the other handler methods, and
 * subclasses learn the result through onChangeSubscribeState. The processor in bp is shared state,
 * and every entry point checks it for null, so when billing is unavailable, purchases and
 * callbacks do nothing. Purchase results come back through onActivityResult, and the processor is
 * released in onDestroy.
 */
package com.dorlevan.baseapp.ui

import android.content.Intent
import android.os.Bundle
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.TransactionDetails
import com.dorlevan.base.base.BaseActivity
import com.dorlevan.base.extensions.toast
import net.nextlevelmobileapps.marshmello_wallpapers.R

abstract class BaseInAppBillingActivity : BaseActivity(), BillingProcessor.IBillingHandler {

    val subscribeKey: String  by lazy { getString(R.string.subscribe_key) }
    val playConsoleLicenceKey  by lazy { getString(R.string.play_console_licence_key) }
    val payload  by lazy { "${getString(R.string.app_name)} Payload" }

    var bp: BillingProcessor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!BillingProcessor.isIabServiceAvailable(this)) {
            toast("In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16")
            return
        } else {
            bp = BillingProcessor(this, playConsoleLicenceKey, this)
            bp!!.initialize()
        }
    }

    open fun subscribe(productId: String = subscribeKey) {
        if (bp == null)
            return

        bp!!.subscribe(this, productId, payload)
    }

    override fun onBillingInitialized() {
        if (bp == null)
            return
        bp!!.loadOwnedPurchasesFromGoogle()

        val subscriptionTransactionDetails = bp?.getSubscriptionTransactionDetails(subscribeKey)
        // Counts as subscribed only when the stored purchase is auto-renewing. A missing purchase,
        // or a null anywhere along the chain, gives false.
        val subscribed = subscriptionTransactionDetails?.purchaseInfo?.purchaseData?.autoRenewing == true
        onChangeSubscribeState(subscribed)
    }

    override fun onProductPurchased(productId: String, details: TransactionDetails?) {
        if (bp == null)
            return

        onChangeSubscribeState(true)
    }

    open fun onChangeSubscribeState(subscribed: Boolean) {

    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results the processor does not claim go to the default handling, and so do all results
        // when there is no processor.
        if (bp == null || !bp!!.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onPurchaseHistoryRestored() {
    }

    override fun onDestroy() {
        if (bp != null) {
            bp!!.release()
        }
        super.onDestroy()
    }
}
