/*
 * Keeps the shared favorite lists in step with the database. queryModsList scans all mods, adds
 * newly flagged ones to LiveDataObjects.faveMods and faveModsIds, drops unflagged ones, and posts
 * the list on faveModsLiveData. removeFromFavorites clears one mod's flag in the database, removes
 * it from both lists, and then publishes both the favorites and the full list. All work runs on
 * Dispatchers.IO.
 */
package mod.grave.stone.ui.viewmoddelss

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mod.grave.stone.app.mdatabaseic.DtabaseOperations
import mod.grave.stone.app.mdatabaseic.ModEntetiesDB
import mod.grave.stone.app.mdatabaseic.ModItemEntity
import mod.grave.stone.app.utils.App
import mod.grave.stone.ui.alarmods.LiveDataObjects
import kotlin.coroutines.CoroutineContext

class FLVM(application: Application) : AndroidViewModel(application),
	CoroutineScope {
	private var database: ModEntetiesDB = App.getAppSingletonInstance().dbInstance
	private var dao: DtabaseOperations? = database.modDao()
	
	/**
	 * The value posted here is the shared LiveDataObjects.faveMods list object itself.
	 */
	val faveModsLiveData: MutableLiveData<List<ModItemEntity>> = MutableLiveData()
	
	override val coroutineContext: CoroutineContext
		get() = Dispatchers.IO
	
	fun queryModsList(): Job {
		return launch {
			
			// For example, if faveModsIds is [3, 7] and mod 7 is no longer flagged, position 1 is
			// removed from both lists, leaving [3].
			dao?.queryAll()?.let {
				for (mod: ModItemEntity? in it) {
					// faveModsIds stops repeated queries from adding a mod twice, and a mod no longer
					// flagged is dropped. Both lists change together, so an index in one matches the other.
					if (mod?.modItemFavoriteFlag == true && !LiveDataObjects.faveModsIds.contains(mod?.databaseIndex)) {
						LiveDataObjects.faveModsIds.add(mod?.databaseIndex!!)
						LiveDataObjects.faveMods.add(mod)
					} else if (mod?.modItemFavoriteFlag != true && LiveDataObjects.faveModsIds.contains(mod?.databaseIndex)) {
						removeFromFaveLists(LiveDataObjects.faveModsIds.indexOf(mod?.databaseIndex))
					}
					// Posted once for each mod scanned, inside the loop.
					faveModsLiveData.postValue(LiveDataObjects.faveMods)
				}
			}
		}
	}
	
	
	/**
	 * pos must be the mod's position in faveMods, because removeFromFaveLists removes that
	 * position from both shared lists.
	 */
	fun removeFromFavorites(databaseIndex: Long, pos: Int): Job {
		return launch {
			
			var dbValue: ModItemEntity? = dao?.queryById(databaseIndex)
			dbValue?.modItemFavoriteFlag = false
			
			dao?.updateInDb(dbValue)
			
			removeFromFaveLists(pos)
			
			faveModsLiveData.postValue(LiveDataObjects.faveMods)
			LiveDataObjects.allMods.postValue(dao?.queryAll())
			
		}
	}
	
	/**
	 * Removes the same position from both lists so they stay aligned. A pos outside the list range
	 * throws IndexOutOfBoundsException.
	 */
	private fun removeFromFaveLists(pos: Int) {
		LiveDataObjects.faveMods.removeAt(pos)
		LiveDataObjects.faveModsIds.removeAt(pos)
	}
}
