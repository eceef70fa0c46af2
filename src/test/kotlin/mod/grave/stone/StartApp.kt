/*
 * Runs the app the way a launcher would. Providers are created, the splash is built from a
 * MAIN/LAUNCHER intent, and seven fake seconds are idled so the splash can start its successor.
 * That successor is built from the intent the splash sent, then settled, and its class and shown
 * texts are printed.
 */
package mod.grave.stone

import android.app.Activity
import android.content.Intent
import mod.grave.stone.ui.splash.Drowsy
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The app's start under Robolectric, its host here (`mvn test -Pstart`): not one of the tests. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        AppHarness.createProviders()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val splash = Robolectric.buildActivity(Drowsy::class.java, launch).setup().get()
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS)
        val next = shadowOf(splash).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screenClass = Class.forName(next.component!!.className) as Class<out Activity>
        val screen = Robolectric.buildActivity(screenClass, next).setup().get()
        AppHarness.settle()
        println("Started: " + screen.javaClass.name)
        AppHarness.shownTexts(screen).forEach { println("  " + it) }
    }
}
