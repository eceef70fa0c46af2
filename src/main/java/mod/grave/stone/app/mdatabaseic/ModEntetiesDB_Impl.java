/*
 * Room database implementation for the ModEntetiesDB schema at version 1, holding the
 * ModItemEntity table. createOpenHelper wires a RoomOpenHelper delegate that creates, drops and
 * validates that table and forwards lifecycle events to any registered callbacks.
 * createInvalidationTracker tells Room which table to watch for changes. clearAllTables empties
 * the table and compacts the database file. modDao lazily creates one DtabaseOperations_Impl that
 * every caller shares.
 */
package mod.grave.stone.app.mdatabaseic;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ModEntetiesDB_Impl extends ModEntetiesDB {
  // volatile so that a DAO published by one thread in modDao is seen fully constructed by other
  // threads that read it without taking the lock.
  private volatile DtabaseOperations _dtabaseOperations;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version. The two strings after the delegate are
    // identity hashes that Room compares with the hash stored in room_master_table to tell whether
    // the on-disk schema matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and nullability here must match onValidateSchema: databaseIndex is a NOT
        // NULL primary key and every other column is nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ModItemEntity` (`databaseIndex` INTEGER NOT NULL, `modItemName` TEXT, `modItemDescription` TEXT, `mdItemavoriteFlag` INTEGER, `modItemImageSource` TEXT, `modItemFilePath` TEXT, PRIMARY KEY(`databaseIndex`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id of 42 with OR REPLACE keeps a single row in the master table, overwriting
        // it each time the tables are created.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '49acfb009c34930adc62c57efbe30ef0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the entity table, then gives each registered callback an
        // onDestructiveMigration notice.
        _db.execSQL("DROP TABLE IF EXISTS `ModItemEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened database and initialises the invalidation tracker before running the
        // user onOpen callbacks, so those callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected table description and compares it with what TableInfo.read finds on
      // disk. The Column arguments are name, type, not-null, primary key position (1 for
      // databaseIndex, 0 for the rest) and default value. On a mismatch the failure message lists
      // both the expected and the found descriptions.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsModItemEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsModItemEntity.put("databaseIndex", new TableInfo.Column("databaseIndex", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModItemEntity.put("modItemName", new TableInfo.Column("modItemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModItemEntity.put("modItemDescription", new TableInfo.Column("modItemDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModItemEntity.put("mdItemavoriteFlag", new TableInfo.Column("mdItemavoriteFlag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModItemEntity.put("modItemImageSource", new TableInfo.Column("modItemImageSource", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModItemEntity.put("modItemFilePath", new TableInfo.Column("modItemFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModItemEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModItemEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModItemEntity = new TableInfo("ModItemEntity", _columnsModItemEntity, _foreignKeysModItemEntity, _indicesModItemEntity);
        final TableInfo _existingModItemEntity = TableInfo.read(_db, "ModItemEntity");
        if (! _infoModItemEntity.equals(_existingModItemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ModItemEntity(mod.grave.stone.app.mdatabaseic.ModItemEntity).\n"
                  + " Expected:\n" + _infoModItemEntity + "\n"
                  + " Found:\n" + _existingModItemEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "49acfb009c34930adc62c57efbe30ef0", "9d3798b12831e2e118de22a62faefde7");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views, so
    // ModItemEntity is the only tracked table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ModItemEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, checkpoint and VACUUM below
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ModItemEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes logged pages back to the main
      // file. VACUUM then compacts the file, but only when no outer transaction is still open,
      // since SQLite cannot VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DtabaseOperations modDao() {
    // Double-checked locking: the fast path reads the volatile field without a lock, and the
    // second check inside synchronized stops two threads from each building a DAO.
    if (_dtabaseOperations != null) {
      return _dtabaseOperations;
    } else {
      synchronized(this) {
        if(_dtabaseOperations == null) {
          _dtabaseOperations = new DtabaseOperations_Impl(this);
        }
        return _dtabaseOperations;
      }
    }
  }
}
