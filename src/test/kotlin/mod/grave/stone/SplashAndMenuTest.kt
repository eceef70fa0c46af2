/*
 * Tests which screen the Drowsy splash opens next, and page switching in the Expansion menu.
 * screenAfterSplash advances the main looper 6100 ms, which must cover the splash delay, then
 * returns the class of the activity the splash started. The menu test follows the favourites
 * button to pager page one and a back press to page zero, checking the tab colours at each step.
 */
package mod.grave.stone

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import mod.grave.stone.app.utils.App
import mod.grave.stone.ui.splash.Drowsy
import mod.grave.stone.ui.splash.popfragmento.FunnyVideoAndClick
import mod.grave.stone.ui.userui.Expansion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class SplashAndMenuTest : AppTest() {
    private fun screenAfterSplash(): String? {
        val splash = AppHarness.open(Drowsy::class.java)
        ShadowLooper.idleMainLooper(6100, TimeUnit.MILLISECONDS)
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    @Test
    fun splashOffersTheSubscriptionWhenUnpaid() {
        assertEquals(FunnyVideoAndClick::class.java.name, screenAfterSplash())
    }

    @Test
    fun splashOpensTheCatalogueWhenPaid() {
        // Set before the splash opens, so the paid branch is what screenAfterSplash reports.
        App.appBillBoolean = true
        assertEquals(Expansion::class.java.name, screenAfterSplash())
    }

    @Test
    fun favouritesButtonShowsPageOneAndBackReturnsToPageZero() {
        val screen = AppHarness.open(Expansion::class.java)
        val pager = screen.findViewById<ViewPager2>(R.id.viewPager)
        val highlight = ContextCompat.getColor(screen, R.color.acquablueColor)
        val plain = ContextCompat.getColor(screen, R.color.baseBlueCOlor)

        screen.findViewById<View>(R.id.mListButtonFaved).performClick()
        // The page change is awaited through settle's condition rather than checked straight after
        // the click.
        AppHarness.settle { pager.currentItem == 1 }
        assertEquals(highlight, screen.findViewById<TextView>(R.id.textOfFaved).currentTextColor)
        assertEquals(plain, screen.findViewById<TextView>(R.id.textviewAllButton).currentTextColor)
        // The inactive tab loses its background entirely, not only its highlight colour.
        assertNull(screen.findViewById<View>(R.id.allMenuButton).background)

        // A full down-and-up back press must step the pager back a page instead of finishing the
        // screen, which the final assert checks.
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        AppHarness.settle { pager.currentItem == 0 }
        assertEquals(highlight, screen.findViewById<TextView>(R.id.textviewAllButton).currentTextColor)
        assertTrue(!screen.isFinishing)
    }
}
