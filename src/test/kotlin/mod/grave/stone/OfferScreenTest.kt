/*
 * Tests the subscription offer screen FunnyVideoAndClick, and each test opens a fresh instance
 * through AppHarness.open. Closing the offer and completing a purchase both start Expansion, but
 * only the purchase sets App.appBillBoolean. Buying with no billing service starts nothing and
 * leaves the screen open. The last test draws through a Canvas that records the text view's paint
 * style and colour at every text pass.
 */
package mod.grave.stone

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import mod.grave.stone.app.utils.App
import mod.grave.stone.app.utils.AppConstVAlues
import mod.grave.stone.ui.splash.popfragmento.FunnyVideoAndClick
import mod.grave.stone.ui.userui.Expansion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class OfferScreenTest : AppTest() {
    private fun openOffer() = AppHarness.open(FunnyVideoAndClick::class.java)

    @Test
    fun closeOpensTheCatalogueStillLocked() {
        val offer = openOffer()
        // The close control leads to the catalogue without unlocking it: the flag stays false
        // while the offer finishes itself.
        offer.findViewById<View>(R.id.xrest_view_pofagm).performClick()
        assertEquals(Expansion::class.java.name, shadowOf(offer).nextStartedActivity.component?.className)
        assertTrue(offer.isFinishing)
        assertFalse(App.appBillBoolean)
    }

    @Test
    fun buyWithoutABillingServiceLaunchesNothing() {
        val offer = openOffer()
        // With no billing service to answer, this click must not start a screen, finish the offer
        // or set the unlock flag.
        offer.findViewById<View>(R.id.buybuttn).performClick()
        AppHarness.settle()
        assertNull(shadowOf(offer).nextStartedActivity)
        assertFalse(offer.isFinishing)
        assertFalse(App.appBillBoolean)
    }

    @Test
    fun onlyAPurchasedSubscriptionUnlocks() {
        val offer = openOffer()
        val ok = BillingResult.newBuilder().setResponseCode(0).build()
        // Builds a Purchase from raw JSON with an empty signature, carrying only the app's SKU and
        // the given purchaseState, so onPurchasesUpdated can be driven directly.
        fun purchase(state: Int) = Purchase(
            """{"productIds":["${AppConstVAlues.KindOfSKu}"],"purchaseState":$state}""", "")

        // State 4 must neither unlock nor navigate. The same OK result with state 0 then sets the
        // flag and starts Expansion, so the order shows that the rejected purchase left nothing
        // behind.
        offer.onPurchasesUpdated(ok, mutableListOf(purchase(4)))
        assertFalse(App.appBillBoolean)
        assertNull(shadowOf(offer).nextStartedActivity)

        offer.onPurchasesUpdated(ok, mutableListOf(purchase(0)))
        assertTrue(App.appBillBoolean)
        assertEquals(Expansion::class.java.name, shadowOf(offer).nextStartedActivity.component?.className)
    }

    @Test
    fun outlinedTextDrawsItsStrokeAndKeepsItsColour() {
        val title = openOffer().findViewById<CoustomTextViewPoopfragg>(R.id.rowtxt1)
        // The text's own paint and colour at each text pass that its onDraw makes
        val passes = mutableListOf<Pair<Paint.Style, Int>>()
        fun record() = passes.add(title.paint.style to title.currentTextColor)
        // Every drawText and drawTextRun overload is overridden to draw nothing, so whichever one
        // the view's layout calls, each text pass is recorded once.
        val canvas = object : Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                record()
            }
            override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
                record()
            }
            override fun drawText(text: CharArray, index: Int, count: Int, x: Float, y: Float, paint: Paint) {
                record()
            }
            override fun drawTextRun(text: CharArray, index: Int, count: Int, contextIndex: Int, contextCount: Int, x: Float, y: Float, isRtl: Boolean, paint: Paint) {
                record()
            }
            override fun drawTextRun(text: CharSequence, start: Int, end: Int, contextStart: Int, contextEnd: Int, x: Float, y: Float, isRtl: Boolean, paint: Paint) {
                record()
            }
        }
        title.onDraw(canvas)
        // The view draws a white fill pass, then a black stroke pass. The colour and style then
        // return to white and fill, so the outline does not carry over into later draws or
        // currentTextColor.
        assertEquals(listOf(Paint.Style.FILL to Color.WHITE, Paint.Style.STROKE to Color.BLACK), passes)
        assertEquals(Color.WHITE, title.currentTextColor)
        assertEquals(Paint.Style.FILL, title.paint.style)
    }
}
