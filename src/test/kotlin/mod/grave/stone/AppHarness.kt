package mod.grave.stone

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.PicassoProvider
import mod.grave.stone.app.utils.App
import mod.grave.stone.ui.alarmods.LiveDataObjects
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import kotlin.concurrent.thread

/** Runs the app's screens as the platform would, and waits for the data they load off the main thread. */
object AppHarness {
    /** The platform creates the manifest's providers before any screen; Robolectric does not. */
    fun createProviders() {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "mod.grave.stone.com.squareup.picasso")
    }

    private val opened = mutableListOf<ActivityController<*>>()

    /** Starts [type] as the launcher would; the process's end destroys it. */
    fun <T : Activity> open(type: Class<T>): T =
        Robolectric.buildActivity(type).also { opened.add(it) }.setup().get()

    /**
     * The static state of the app's process, as a new process starts with it. The screens a test
     * opened are destroyed first, so they stop observing the shared LiveData of later tests.
     */
    fun resetProcessState() {
        opened.forEach { it.close() }
        opened.clear()
        unset(LiveDataObjects.allMods)
        unset(LiveDataObjects.singleSelectedItem)
        App.appBillBoolean = false
        LiveDataObjects.faveMods.clear()
        LiveDataObjects.faveModsIds.clear()
        LiveDataObjects.viewPagerCurrentPage.value = 0
        LiveDataObjects.temporaryViewPagerId.value = 0
    }

    /**
     * Leaves [data] with no value and nothing posted. A value posted as a test ends is dropped with
     * the main looper's queue, and LiveData would then wait on it for every later postValue.
     */
    private fun unset(data: LiveData<*>) {
        fun field(name: String) = LiveData::class.java.getDeclaredField(name).apply { isAccessible = true }
        val notSet = field("NOT_SET").get(null)
        field("mData").set(data, notSet)
        field("mPendingData").set(data, notSet)
        field("mVersion").setInt(data, -1)
    }

    /** Idles the main looper until [done] holds, giving Room and LiveData.postValue time to arrive. */
    fun settle(done: () -> Boolean = { true }) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("the screen did not settle")
    }

    fun <T> offMainThread(block: () -> T): T {
        var result: T? = null
        thread { result = block() }.join()
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    fun rows(list: RecyclerView): List<View> =
        (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }

    fun names(list: RecyclerView): List<String> =
        rows(list).map { it.findViewById<TextView>(R.id.nameMod).text.toString() }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun shownTexts(activity: Activity): List<String> =
        texts(activity.window.decorView).filter { it.isNotEmpty() }
}

/** Each test starts as a new process of the app would, with the manifest's providers created. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun startProcess() {
        AppHarness.resetProcessState()
        AppHarness.createProviders()
    }

    @After
    fun endProcess() = AppHarness.resetProcessState()
}
