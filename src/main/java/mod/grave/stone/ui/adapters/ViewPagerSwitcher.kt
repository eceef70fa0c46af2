/*
 * Gives a ViewPager2 three pages: 0 is the mod list, 1 the favourites and 2 the single-item view.
 * These indices are the values written to LiveDataObjects.viewPagerCurrentPage, and any other
 * position falls back to the mod list.
 */
package mod.grave.stone.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import mod.grave.stone.ui.alarmods.ModsFragment
import mod.grave.stone.ui.detview.SingleModItemFragment
import mod.grave.stone.ui.favview.FavListFrags

class ViewPagerSwitcher (fa: FragmentActivity) :
    FragmentStateAdapter(fa) {
    override fun getItemCount(): Int = 3
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ModsFragment()
            1 -> FavListFrags()
            2 ->  SingleModItemFragment()
            else -> ModsFragment()
        }
    }
}
