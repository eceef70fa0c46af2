/*
 * Defines the Room table of mod rows and names its table and columns as constants, which the DAO
 * queries reuse so both read the same names.
 */
package mod.grave.stone.app.mdatabaseic

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Changing any of these strings changes the stored schema, which is declared as version 1.
 */
const val DB_MOD_ITEMS_TBL_NAME = "ModItemEntity"
const val DB_INDEX_MOD_COLUMN = "databaseIndex"
const val DB_NAME_MOD_COLUMN = "modItemName"
const val DB_DESC_MOD_COLUMN = "modItemDescription"
const val DB_IMG_MOD_COLUMN = "modItemImageSource"
const val DB_PATH_MOD_COLUMN = "modItemFilePath"
const val DB_FAVE_MOD_FLAG_COLUMN = "mdItemavoriteFlag"

@Entity(tableName = DB_MOD_ITEMS_TBL_NAME)
class ModItemEntity {

    /**
     * A value of 0 lets Room assign a new id when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = DB_INDEX_MOD_COLUMN)
    var databaseIndex: Long = 0

    @ColumnInfo(name = DB_NAME_MOD_COLUMN)
    var modItemName: String? = null

    @ColumnInfo(name = DB_DESC_MOD_COLUMN)
    var modItemDescription: String? = null

    @ColumnInfo(name = DB_IMG_MOD_COLUMN)
    var modItemImageSource: String? = null

    @ColumnInfo(name = DB_PATH_MOD_COLUMN)
    var modItemFilePath: String? = null

    @ColumnInfo(name = DB_FAVE_MOD_FLAG_COLUMN)
    var modItemFavoriteFlag: Boolean? = false

}
