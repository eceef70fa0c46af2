/*
 * Seeds the Room database from the bundled future.json on first run and publishes the result. init
 * takes the DAO from the App singleton's database. initDbFromAssets reads and parses the JSON on
 * the calling thread, then continues in a coroutine on Dispatchers.IO. If queryAll finds rows
 * there, nothing is inserted or posted. Otherwise one entity is added per JSON entry, and the
 * whole table is posted to LiveDataObjects.allMods.
 */
package mod.grave.stone.ui.splash

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.google.gson.Gson

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mod.grave.stone.app.mdatabaseic.DtabaseOperations
import mod.grave.stone.app.mdatabaseic.JsonModContainer
import mod.grave.stone.app.mdatabaseic.ModEntetiesDB
import mod.grave.stone.app.mdatabaseic.ModItemEntity
import mod.grave.stone.app.utils.App
import mod.grave.stone.ui.alarmods.LiveDataObjects

class MainViewModel(application: Application) : AndroidViewModel(application), CoroutineScope {
    private var modDatabase: ModEntetiesDB
    private var modDao:DtabaseOperations?= null

    /**
     * Every launch here runs on the IO pool, so the DAO calls stay off the main thread.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.IO

    fun initDbFromAssets() {

        // The asset is read before launching, on whichever thread calls this method.
        val jsonStr =
            getApplication<Application>().assets.open("future.json").bufferedReader().use { it.readText() }
        val modsJson = Gson().fromJson(jsonStr, JsonModContainer::class.java)

        // Seed the database from the bundled JSON only when it is still empty
        launch {
            modDao?.queryAll()?.let {
                if (it.size == 0) {
                    modsJson?.fmdbf_list?.let {
                        it.forEachIndexed { index, mod ->
                            val modItem = ModItemEntity()
                            // The entry's position in the JSON becomes its index, so the first
                            // entry gets 0 and the third gets 2.
                            modItem.databaseIndex = index.toLong()
                            modItem.modItemName = mod.fmdbft3
                            modItem.modItemDescription = mod.fmdbfd4
                            modItem.modItemFavoriteFlag = false
                            modItem.modItemImageSource = mod.fmdbfi1
                            modItem.modItemFilePath = mod.fmdbff2
                            modDao?.addToDb(modItem)
                        }
                    }
                    // postValue is required because this runs on a background thread; observers
                    // receive the list on the main thread.
                    LiveDataObjects.allMods.postValue(modDao?.queryAll())
                }
            }
        }
    }

    init {
        modDatabase = App.getAppSingletonInstance().dbInstance
        modDao = modDatabase.modDao()
    }
}
