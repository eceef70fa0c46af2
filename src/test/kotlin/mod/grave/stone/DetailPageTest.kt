/*
 * Robolectric tests for the detail page reached from the mod lists. Before each test, Expansion is
 * opened and the test waits for the three seeded rows. Tapping row 0, the only row never locked,
 * leads into detail, which waits for page 2 and a live SingleModItemFragment view. The tests check
 * the shown name, back navigation, the star, and the asset copy. AppTest resets the shared static
 * state before and after each test.
 */
package mod.grave.stone

import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import mod.grave.stone.app.mdatabaseic.ModItemEntity
import mod.grave.stone.ui.alarmods.LiveDataObjects
import mod.grave.stone.ui.detview.SingleModItemFragment
import mod.grave.stone.ui.userui.Expansion
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.io.File

class DetailPageTest : AppTest() {
    private lateinit var screen: Expansion
    private lateinit var pager: ViewPager2

    @Before
    fun openCatalogue() {
        screen = AppHarness.open(Expansion::class.java)
        pager = screen.findViewById(R.id.viewPager)
        // The rows arrive through postValue from the seeding coroutine, so the test polls until
        // all three are bound.
        AppHarness.settle { AppHarness.rows(list(R.id.list_mods)!!).size == 3 }
    }

    private fun list(id: Int): RecyclerView? = screen.findViewById(id)

    private fun detail(): View {
        // The page index can change before the fragment's view exists, so the wait covers both
        // conditions.
        AppHarness.settle { pager.currentItem == 2 && screen.supportFragmentManager.fragments.any { it is SingleModItemFragment && it.view != null } }
        return screen.supportFragmentManager.fragments.first { it is SingleModItemFragment }.requireView()
    }

    private fun openRowZero(listId: Int): View {
        AppHarness.rows(list(listId)!!)[0].performClick()
        return detail()
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun rowOpensItsDetailAndBackReturnsToTheList() {
        val page = openRowZero(R.id.list_mods)
        assertEquals("Stone Tools", text(page, R.id.nameMod))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.linearLayout).visibility)

        page.findViewById<View>(R.id.backFrDetaols).performClick()
        // Rows in list_mods set temporaryViewPagerId to 0, so back from detail is expected to land
        // on page 0.
        AppHarness.settle { pager.currentItem == 0 }
    }

    @Test
    fun detailStarListsTheModInFavouritesAndBackLeadsThere() {
        // The mod is starred from the detail page, then the test checks that the favourites page
        // lists exactly that mod.
        openRowZero(R.id.list_mods).findViewById<View>(R.id.btnFavoriteDetailed).performClick()
        screen.onBackPressed()
        screen.findViewById<View>(R.id.mListButtonFaved).performClick()
        AppHarness.settle { list(R.id.favorite_mods)?.let { AppHarness.names(it) } == listOf("Stone Tools") }

        // FavoritesAdapter sets temporaryViewPagerId to 1, so back from a detail opened here
        // should return to page 1 rather than 0.
        openRowZero(R.id.favorite_mods)
        screen.onBackPressed()
        AppHarness.settle { pager.currentItem == 1 }
    }

    @Test
    fun downloadCopiesTheModFileOrSaysItFailed() {
        val page = openRowZero(R.id.list_mods)
        page.findViewById<View>(R.id.btnDownload).performClick()
        // The copy is named after the last segment of "mods/stone_tools.mod" and should match the
        // asset byte for byte.
        val copy = File(screen.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "stone_tools.mod")
        assertArrayEquals(screen.assets.open("mods/stone_tools.mod").readBytes(), copy.readBytes())
        assertEquals(screen.getString(R.string.downloaded), text(page, R.id.btnDownloadText))

        // A selection whose asset does not exist; settle lets the observer store it in shownMod
        // before the tap.
        LiveDataObjects.singleSelectedItem.value = ModItemEntity().apply { modItemFilePath = "mods/missing.mod" }
        AppHarness.settle()
        page.findViewById<View>(R.id.btnDownload).performClick()
        assertEquals(screen.getString(R.string.download_failed), text(page, R.id.btnDownloadText))
    }
}
