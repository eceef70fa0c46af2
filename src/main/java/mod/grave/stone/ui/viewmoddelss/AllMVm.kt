/*
 * Reads mods from the app-wide database on the IO dispatcher and publishes the full list through
 * the shared LiveDataObjects.allMods. updateQuery sets one mod's favorite flag, saves it, and
 * publishes the list again.
 */
package mod.grave.stone.ui.viewmoddelss

import android.app.Application
import androidx.lifecycle.AndroidViewModel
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

class AllMVm(application: Application) : AndroidViewModel(application), CoroutineScope {
	
	private var modDatabase: ModEntetiesDB = App.getAppSingletonInstance().dbInstance
	private var dao: DtabaseOperations? = modDatabase.modDao()
	
	/**
	 * Every launch in this scope runs on Dispatchers.IO, keeping database calls off the main
	 * thread, so results are sent with postValue.
	 */
	override val coroutineContext: CoroutineContext
		get() = Dispatchers.IO
	
	fun queryAllMods(): Job {
		return launch {
			LiveDataObjects.allMods.postValue(dao?.queryAll())
		}
	}
	
	fun updateQuery(index: Int, isFavorite: Boolean): Job {
		return launch {
			
			// The Int index is widened to Long for queryById. If no row comes back, dbValue is
			// null and the flag assignment is skipped.
			var dbValue: ModItemEntity? = dao?.queryById(index.toLong())
			dbValue?.modItemFavoriteFlag = isFavorite
			
			dao?.updateInDb(dbValue)
			
			// Querying again after the update lets allMods observers see the changed flag.
			LiveDataObjects.allMods.postValue(dao?.queryAll())
		}
	}

}
