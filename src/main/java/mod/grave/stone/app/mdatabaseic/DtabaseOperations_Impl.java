/*
 * Implements the DtabaseOperations data access interface over a Room database whose single
 * ModItemEntity table is keyed by databaseIndex. The constructor builds three statement adapters
 * once: insert, delete by key and update by key. Each write method runs its adapter inside its own
 * transaction on the shared __db. The two reads run a SELECT, look up column positions by name and
 * copy each row into a new ModItemEntity, mapping the nullable favourite flag between Boolean and
 * an INTEGER of 1, 0 or NULL. Every read closes its cursor and releases its pooled query in
 * finally, so an exception while mapping leaks neither.
 */
package mod.grave.stone.app.mdatabaseic;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DtabaseOperations_Impl implements DtabaseOperations {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ModItemEntity> __insertionAdapterOfModItemEntity;

  private final EntityDeletionOrUpdateAdapter<ModItemEntity> __deletionAdapterOfModItemEntity;

  private final EntityDeletionOrUpdateAdapter<ModItemEntity> __updateAdapterOfModItemEntity;

  public DtabaseOperations_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds the entity's fields to the six placeholders in the same column order as the INSERT
    // column list.
    this.__insertionAdapterOfModItemEntity = new EntityInsertionAdapter<ModItemEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE leaves the row with an existing databaseIndex as it is, as the DAO declares.
        return "INSERT OR IGNORE INTO `ModItemEntity` (`databaseIndex`,`modItemName`,`modItemDescription`,`mdItemavoriteFlag`,`modItemImageSource`,`modItemFilePath`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModItemEntity value) {
        // databaseIndex is bound directly as a long. Each other column is checked first and
        // receives bindNull when its getter returns null.
        stmt.bindLong(1, value.getDatabaseIndex());
        if (value.getModItemName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModItemName());
        }
        if (value.getModItemDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModItemDescription());
        }
        final Integer _tmp;
        // Maps Boolean to integer: true becomes 1, false becomes 0 and null becomes SQL NULL, so
        // all three states survive a round trip through the table.
        _tmp = value.getModItemFavoriteFlag() == null ? null : (value.getModItemFavoriteFlag() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getModItemImageSource() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModItemImageSource());
        }
        if (value.getModItemFilePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModItemFilePath());
        }
      }
    };
    // Deletion matches on the primary key only, so the other fields of the passed entity have no
    // effect on which row is removed.
    this.__deletionAdapterOfModItemEntity = new EntityDeletionOrUpdateAdapter<ModItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ModItemEntity` WHERE `databaseIndex` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModItemEntity value) {
        stmt.bindLong(1, value.getDatabaseIndex());
      }
    };
    this.__updateAdapterOfModItemEntity = new EntityDeletionOrUpdateAdapter<ModItemEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ModItemEntity` SET `databaseIndex` = ?,`modItemName` = ?,`modItemDescription` = ?,`mdItemavoriteFlag` = ?,`modItemImageSource` = ?,`modItemFilePath` = ? WHERE `databaseIndex` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModItemEntity value) {
        // Placeholders 1 to 6 fill the SET list and placeholder 7 fills the WHERE clause, all from
        // getDatabaseIndex. An update therefore rewrites every column of the row with a matching
        // key and cannot move a row to a new key. When no row matches, nothing changes.
        stmt.bindLong(1, value.getDatabaseIndex());
        if (value.getModItemName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModItemName());
        }
        if (value.getModItemDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModItemDescription());
        }
        final Integer _tmp;
        _tmp = value.getModItemFavoriteFlag() == null ? null : (value.getModItemFavoriteFlag() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getModItemImageSource() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModItemImageSource());
        }
        if (value.getModItemFilePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModItemFilePath());
        }
        stmt.bindLong(7, value.getDatabaseIndex());
      }
    };
  }

  @Override
  public void addToDb(ModItemEntity modItemEntity) {
    // endTransaction in finally commits only if setTransactionSuccessful was reached. If insert
    // throws, that call is skipped and the transaction is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfModItemEntity.insert(modItemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void takeAwayFromDb(ModItemEntity modItemEntity) {
    // Same transaction pattern as addToDb: the delete is committed only when handle returns
    // normally.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfModItemEntity.handle(modItemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateInDb(ModItemEntity modItemEntity) {
    // Same transaction pattern as addToDb, wrapping the keyed update.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfModItemEntity.handle(modItemEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ModItemEntity> queryAll() {
    final String _sql = "SELECT * FROM moditementity";
    // acquire takes the number of bind arguments, 0 here, and hands out a query object that
    // release in finally gives back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop. getColumnIndexOrThrow throws
      // if the result set lacks any of the six columns.
      final int _cursorIndexOfDatabaseIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseIndex");
      final int _cursorIndexOfModItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "modItemName");
      final int _cursorIndexOfModItemDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "modItemDescription");
      final int _cursorIndexOfMdItemavoriteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "mdItemavoriteFlag");
      final int _cursorIndexOfModItemImageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "modItemImageSource");
      final int _cursorIndexOfModItemFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "modItemFilePath");
      // Presized to the row count. An empty table yields an empty list, never null.
      final List<ModItemEntity> _result = new ArrayList<ModItemEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModItemEntity _item;
        _item = new ModItemEntity();
        _item.setDatabaseIndex(_cursor.getLong(_cursorIndexOfDatabaseIndex));
        _item.setModItemName(_cursor.getString(_cursorIndexOfModItemName));
        _item.setModItemDescription(_cursor.getString(_cursorIndexOfModItemDescription));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfMdItemavoriteFlag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfMdItemavoriteFlag);
        }
        // Any nonzero stored value reads as true: for example, 2 gives true, 0 gives false and
        // NULL gives null.
        _item.setModItemFavoriteFlag(_tmp == null ? null : _tmp != 0);
        _item.setModItemImageSource(_cursor.getString(_cursorIndexOfModItemImageSource));
        _item.setModItemFilePath(_cursor.getString(_cursorIndexOfModItemFilePath));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ModItemEntity queryById(long id) {
    final String _sql = "SELECT * FROM moditementity WHERE databaseIndex = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the requested key to the single placeholder, which is at index 1 because SQLite
    // placeholders count from 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDatabaseIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "databaseIndex");
      final int _cursorIndexOfModItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "modItemName");
      final int _cursorIndexOfModItemDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "modItemDescription");
      final int _cursorIndexOfMdItemavoriteFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "mdItemavoriteFlag");
      final int _cursorIndexOfModItemImageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "modItemImageSource");
      final int _cursorIndexOfModItemFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "modItemFilePath");
      final ModItemEntity _result;
      // Only the first row is read, and because databaseIndex is the primary key there is at most
      // one. When no row has the id, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new ModItemEntity();
        _result.setDatabaseIndex(_cursor.getLong(_cursorIndexOfDatabaseIndex));
        _result.setModItemName(_cursor.getString(_cursorIndexOfModItemName));
        _result.setModItemDescription(_cursor.getString(_cursorIndexOfModItemDescription));
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfMdItemavoriteFlag)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfMdItemavoriteFlag);
        }
        _result.setModItemFavoriteFlag(_tmp == null ? null : _tmp != 0);
        _result.setModItemImageSource(_cursor.getString(_cursorIndexOfModItemImageSource));
        _result.setModItemFilePath(_cursor.getString(_cursorIndexOfModItemFilePath));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
