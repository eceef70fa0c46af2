/*
 * Declares the Room queries for the mod table: read every row, read one row by its primary key,
 * and delete, insert or update a single entity.
 */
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
    fun queryAll(): MutableList<ModItemEntity>

    @Query("SELECT * FROM $DB_MOD_ITEMS_TBL_NAME WHERE $DB_INDEX_MOD_COLUMN = :modId")
    fun queryById(modId: Long): ModItemEntity

    @Delete
    fun takeAwayFromDb(mod: ModItemEntity?)

    /**
     * An insert whose key already exists is skipped without error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun addToDb(mod: ModItemEntity?)

    @Update
    fun updateInDb(mod: ModItemEntity?)
}
