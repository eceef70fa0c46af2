/*
 * Companion-object holders shared across the app: the full mod list, favourite ids and entities,
 * pager page numbers and the selected item.
 */
package mod.grave.stone.ui.alarmods

import androidx.lifecycle.MutableLiveData
import mod.grave.stone.app.mdatabaseic.ModItemEntity

class LiveDataObjects {
    companion object {
        val allMods = MutableLiveData<MutableList<ModItemEntity>>()
        var faveModsIds: MutableList<Long> = mutableListOf()
        var faveMods: MutableList<ModItemEntity> = mutableListOf()
        val viewPagerCurrentPage = MutableLiveData(0)
        val temporaryViewPagerId = MutableLiveData(0)

         /**
          * Maps temporaryViewPagerId to a page: 0 goes to page 0 and 1 goes to page 1, while any
          * other value leaves the page unchanged.
          */
         fun btnBack(){
            if (temporaryViewPagerId.value==0){
                viewPagerCurrentPage.value =0
            }
            if (temporaryViewPagerId.value ==1){
                viewPagerCurrentPage.value =1
            }
     }
        val singleSelectedItem = MutableLiveData<ModItemEntity>()
    }
}
