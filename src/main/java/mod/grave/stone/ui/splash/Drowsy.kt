/*
 * Splash screen that fills a progress bar for a fixed time plus a random extra, then picks the
 * next screen. While the bar animates, it connects to Play Billing and sets App.appBillBoolean
 * when a matching subscription is active. When the timer expires, go() reads that flag and opens
 * Expansion or FunnyVideoAndClick. The billing connection starts before the timer, so the check
 * has the whole delay to finish. If setup has not finished by then, the flag keeps its current
 * value and that value decides the route.
 */
package mod.grave.stone.ui.splash

import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.animation.DecelerateInterpolator

import androidx.appcompat.app.AppCompatActivity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

import java.util.Random

import mod.grave.stone.app.utils.App
import mod.grave.stone.app.utils.AppConstVAlues
import mod.grave.stone.databinding.SplashLoadBinding
import mod.grave.stone.ui.splash.popfragmento.FunnyVideoAndClick
import mod.grave.stone.ui.userui.Expansion

class Drowsy : AppCompatActivity(), PurchasesUpdatedListener {
    private lateinit var billingClient: BillingClient
    private lateinit var binding: SplashLoadBinding

    private var flag = false

    /**
     * nextInt(2902) yields 0 to 2901, so the extra delay is 99 to 3000 ms. For example, a draw of
     * 500 gives 599 ms.
     */
    private var randomDelayMillis = Random().nextInt(2902) + 99


    private val slowerMechanism: TimeInterpolator = DecelerateInterpolator(1.0f)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashLoadBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This activity is the purchases listener, but its onPurchasesUpdated does nothing, so
        // only the startup query affects the flag.
        billingClient = BillingClient.newBuilder(this)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        startBillungConnetction(billingClient)
        conditionalNAvigToMAin()
    }

    private fun startBillungConnetction(client: BillingClient) {
        uy377param1Listener(client)
    }

    // Marks the app as unlocked when the subscription is among the active purchases
    private fun uy377param1Listener(client: BillingClient) {
        client.startConnection(object : BillingClientStateListener {
            // Runs asynchronously after startConnection, possibly after go() has already read the
            // flag.
            override fun onBillingSetupFinished(p0: BillingResult) {
                if (p0.responseCode == BillingClient.BillingResponseCode.OK) {
                    val purchasesResult = client.queryPurchases(BillingClient.SkuType.SUBS)
                    purchasesResult.purchasesList?.forEach {
                        // Both conditions must hold, so a pending purchase of the same SKU does
                        // not set the flag.
                        if (it.skus.contains("kriviyrih") &&
                            it.purchaseState == Purchase.PurchaseState.PURCHASED
                        ) {
                            App.appBillBoolean = true
                        }
                    }
                }
            }

            // No reconnect is attempted, so a dropped connection leaves the flag unchanged.
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    override fun onPurchasesUpdated(p0: BillingResult, purchases: MutableList<Purchase>?) {
    }

    private fun go() {
        if (App.appBillBoolean) {
            openApp()
        } else {
            zovemMishany()
        }
    }

    private fun openApp() {
        val intent = Intent(this, Expansion::class.java)
        startActivity(intent)
        // finish() removes the splash from the back stack, so Back does not return to it.
        finish()
    }

    private fun zovemMishany() {
        val intent = Intent(this, FunnyVideoAndClick::class.java)
        startActivity(intent)
        finish()
    }

    private fun conditionalNAvigToMAin() {
        val progressAnimator =
            ObjectAnimator.ofInt(binding.progressBar, "progress", 0, AppConstVAlues.OBJANIM_LIMIT)
        progressAnimator.interpolator = slowerMechanism
        // The animation uses the same total as the navigation delay, so the bar reaches
        // OBJANIM_LIMIT just as go() runs.
        progressAnimator.duration = AppConstVAlues.DELAYED_SPLASH.toLong() + randomDelayMillis
        progressAnimator.start()

        // Handler() with no argument binds to the calling thread's looper, which is the main
        // thread in onCreate, so go() runs on the UI thread.
        Handler().postDelayed({
            go()
        }, AppConstVAlues.DELAYED_SPLASH.toLong() + randomDelayMillis)
    }
}
