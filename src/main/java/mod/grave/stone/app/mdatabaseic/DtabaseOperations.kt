package mod.grave.stone.app.mdatabaseic

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface DtabaseOperations {

    @Query("SELECT * FROM $DB_MOD_ITEMS_TBL_NAME")
    fun qeeryAll(): MutableList<ModItemEntity>

    @Query("SELECT * FROM $DB_MOD_ITEMS_TBL_NAME WHERE $DB_INDEX_MOD_COLUMN = :mdId")
    fun queryById(mdId: Long): ModItemEntity

    @Delete
    fun takeAwayFromDb(employee: ModItemEntity?)

    /**
     * IGNORE leaves an existing row with the same index untouched rather than replacing it or
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun addToDb(employee: ModItemEntity?)

    @Update
    fun updateInDb(employee: ModItemEntity?)
}
