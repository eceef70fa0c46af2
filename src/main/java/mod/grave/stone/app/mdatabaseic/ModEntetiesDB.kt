/*
 * Room database at schema version 1 holding only ModItemEntity rows, reached through modDao.
 */
package mod.grave.stone.app.mdatabaseic

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [ModItemEntity::class], version = 1, exportSchema = false)
abstract class ModEntetiesDB : RoomDatabase() {
    abstract fun modDao(): DtabaseOperations
}
