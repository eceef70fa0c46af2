/*
 * Shows the subscription offer and handles the Play Billing purchase. onCreate builds a
 * BillingClient with this activity as its purchase listener and starts the connection. The buy
 * button queries details for AppConstVAlues.KindOfSKu and launches the billing flow.
 * onPurchasesUpdated sets App.appBillBoolean only when a purchased entry for that SKU arrives,
 * then opens Expansion. The close button opens Expansion without touching the flag, and both exits
 * finish this activity.
 */
package mod.grave.stone.ui.splash.popfragmento

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams

import mod.grave.stone.app.utils.App
import mod.grave.stone.app.utils.AppConstVAlues
import mod.grave.stone.databinding.PoppfraggBinding
import mod.grave.stone.ui.userui.Expansion

/**
 * The subscription offer. Buying KindOfSKu unlocks the app; closing opens it still locked.
 */
class FunnyVideoAndClick : AppCompatActivity(), PurchasesUpdatedListener {
    private lateinit var billingClient: BillingClient
    private lateinit var binding: PoppfraggBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PoppfraggBinding.inflate(layoutInflater)
        setContentView(binding.root)
        billingClient = BillingClient.newBuilder(this)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        // Both callbacks are empty; readiness is checked later through isReady instead.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(p0: BillingResult) {
            }

            override fun onBillingServiceDisconnected() {
            }
        })

        binding.buybuttn.setOnClickListener { launchSubscription() }
        binding.xrestViewPofagm.setOnClickListener { openApp() }
    }

    // Launches the purchase only when the client is ready and the store knows the subscription
    private fun launchSubscription() {
        // A tap before the connection is ready returns without any feedback.
        if (!billingClient.isReady) return
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(AppConstVAlues.KindOfSKu))
            .setType(BillingClient.SkuType.SUBS)
            .build()
        // The result code is not read; a null or empty details list launches no flow.
        billingClient.querySkuDetailsAsync(params) { _, skuDetails ->
            skuDetails?.firstOrNull()?.let {
                billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setSkuDetails(it).build())
            }
        }
    }

    override fun onPurchasesUpdated(p0: BillingResult, purchases: MutableList<Purchase>?) {
        // Only a PURCHASED entry for KindOfSKu counts, so a pending purchase leaves the flag
        // false. A null list, for example after the user cancels, compares as false through ==
        // true.
        if (purchases?.any {
                it.skus.contains(AppConstVAlues.KindOfSKu) &&
                    it.purchaseState == Purchase.PurchaseState.PURCHASED
            } == true) {
            // The adapters read this flag to hide row locks and to allow taps on rows after
            // position 0.
            App.appBillBoolean = true
            openApp()
        }
    }

    /**
     * finish keeps this offer out of the back stack once Expansion opens.
     */
    private fun openApp() {
        startActivity(Intent(this, Expansion::class.java))
        finish()
    }
}
