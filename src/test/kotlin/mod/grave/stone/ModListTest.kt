/*
 * Robolectric tests for the mod list: seeding order, row locks, the offer screen, and favourites
 * kept in step with the database. openList opens Expansion and waits for the three seeded rows.
 * favouriteRowZero stars row 0 and waits until both the database and the favourites page agree.
 * Every DAO call goes through offMainThread, because Room rejects queries on the main thread by
 * default.
 */
package mod.grave.stone

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import mod.grave.stone.app.mdatabaseic.ModItemEntity
import mod.grave.stone.app.utils.App
import mod.grave.stone.ui.splash.MainViewModel
import mod.grave.stone.ui.splash.popfragmento.FunnyVideoAndClick
import mod.grave.stone.ui.userui.Expansion
import mod.grave.stone.ui.viewmoddelss.AllMVm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ModListTest : AppTest() {
    /**
     * A getter, so each use reads the DAO from the current App singleton.
     */
    private val dao get() = App.getAppSingletonInstance().dbInstance.modDao()

    private fun openList(): Pair<Expansion, RecyclerView> {
        val screen = AppHarness.open(Expansion::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.list_mods)
        AppHarness.settle { AppHarness.rows(list).size == 3 }
        return screen to list
    }

    @Test
    fun firstStartListsTheSeedInOrderWithLaterRowsLocked() {
        val (_, list) = openList()
        assertEquals(listOf("Stone Tools", "Night Lanterns", "River Boats"), AppHarness.names(list))
        val locks = AppHarness.rows(list).map { it.findViewById<View>(R.id.lock_pfpsf_icon).visibility }
        // AppTest resets App.appBillBoolean to false, so only row 0 is unlocked.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), locks)
    }

    @Test
    fun tapOnLockedRowOpensTheOffer() {
        val (screen, list) = openList()
        // Row 1 is locked, so the tap is expected to start the offer and finish Expansion instead
        // of opening detail.
        AppHarness.rows(list)[1].performClick()
        assertEquals(FunnyVideoAndClick::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun seedingAFilledDatabaseAddsNothing() {
        val (screen, _) = openList()
        val failures = mutableListOf<Throwable>()
        // The seeding coroutine runs on an IO thread, so its exceptions never reach the test
        // thread. This handler collects them for the final assertion.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(failures) { failures.add(e) } }
        try {
            // A second seeding run against a table that already holds three rows.
            ViewModelProvider(screen)[MainViewModel::class.java].initDbFromAssets()
            // The count is polled ten times over roughly half a second, to catch any insert that
            // the coroutine might make late.
            repeat(10) {
                Thread.sleep(50)
                assertEquals(3, AppHarness.offMainThread { dao.queryAll().size })
            }
            // Adding one more row must leave the seeded row with index 0 unchanged.
            AppHarness.offMainThread { dao.addToDb(ModItemEntity().apply { modItemName = "Copy" }) }
            assertEquals("Stone Tools", AppHarness.offMainThread { dao.queryById(0) }.modItemName)
        } finally {
            // Restored in finally so later tests run with the original handler even when an
            // assertion fails.
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
        assertEquals(emptyList<Throwable>(), failures)
    }

    /** Stars the first row, then opens the favourites page and waits until it lists that mod. */
    private fun favouriteRowZero(screen: Expansion, list: RecyclerView): RecyclerView {
        AppHarness.rows(list)[0].findViewById<View>(R.id.favoriteMod).performClick()
        // The test waits for the flag to be stored in the database before switching pages, since
        // the favourites page depends on that stored state.
        AppHarness.settle { AppHarness.offMainThread { dao.queryById(0) }.modItemFavoriteFlag == true }

        screen.findViewById<View>(R.id.mListButtonFaved).performClick()
        var faves: RecyclerView? = null
        AppHarness.settle {
            faves = screen.findViewById(R.id.favorite_mods)
            faves?.let { AppHarness.names(it) } == listOf("Stone Tools")
        }
        return faves!!
    }

    @Test
    fun starsAddTheModToFavouritesAndRemoveItAgain() {
        val (screen, list) = openList()
        val faves = favouriteRowZero(screen, list)

        // Tapping the star on the favourites page should empty that list and clear the stored
        // flag.
        AppHarness.rows(faves)[0].findViewById<View>(R.id.favoriteMod).performClick()
        AppHarness.settle {
            AppHarness.rows(faves).isEmpty() &&
                AppHarness.offMainThread { dao.queryById(0) }.modItemFavoriteFlag == false
        }
    }

    @Test
    fun favouritesDropAModClearedThroughTheListModel() {
        val (screen, list) = openList()
        val faves = favouriteRowZero(screen, list)

        // Clears row 0's flag through the list model alone; the favourites page is still expected
        // to drop the mod.
        ViewModelProvider(screen)[AllMVm::class.java].updateQuery(0, false)
        AppHarness.settle { AppHarness.rows(faves).isEmpty() }
    }
}
