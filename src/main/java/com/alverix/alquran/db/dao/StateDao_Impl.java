/*
 * Implements StateDao against the `state` table using Room adapters and a shared statement, all
 * built once in the constructor on the given RoomDatabase. Writes hand a StateModel to the
 * insertion, deletion or update adapter, or run the shared DELETE, inside a transaction. The
 * transaction commits only if the statement returns, so an SQLite error thrown midway rolls the
 * whole call back. Reads take a pooled RoomSQLiteQuery, find column positions by name and copy
 * each row into a new StateModel, setting its id after construction.
 */
package com.alverix.alquran.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alverix.alquran.common.model.StateModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StateDao_Impl implements StateDao {
  // Database handle that every adapter below is bound to; each method opens its transactions and
  // queries on it.
  private final RoomDatabase __db;

  // Reused for single and array inserts, so one compiled INSERT serves every call.
  private final EntityInsertionAdapter<StateModel> __insertionAdapterOfStateModel;

  // Binds only the id, so the other StateModel fields play no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<StateModel> __deletionAdapterOfStateModel;

  // Rewrites all four columns of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<StateModel> __updateAdapterOfStateModel;

  // Unconditional DELETE shared across calls; acquire hands out the cached statement, or a new one
  // if it is already in use, and release returns it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllState;

  public StateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStateModel = new EntityInsertionAdapter<StateModel>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid. For example, a
        // new StateModel with id 0 gets the next key, while id 12 is stored as 12 and aborts with
        // a constraint error if 12 already exists.
        return "INSERT OR ABORT INTO `state` (`id`,`state_id`,`country_id`,`name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StateModel value) {
        // Bind positions follow the column list: 1 id, 2 state_id, 3 country_id, 4 name. Nullable
        // strings go through bindNull because bindString rejects null.
        stmt.bindLong(1, value.getId());
        if (value.getState_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getState_id());
        }
        stmt.bindLong(3, value.getCountry_id());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
      }
    };
    this.__deletionAdapterOfStateModel = new EntityDeletionOrUpdateAdapter<StateModel>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `state` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StateModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfStateModel = new EntityDeletionOrUpdateAdapter<StateModel>(__db) {
      @Override
      protected String createQuery() {
        // The id is bound both as the new value and in WHERE, so the key never changes. If no row
        // has that id, nothing is updated and no error is raised.
        return "UPDATE OR ABORT `state` SET `id` = ?,`state_id` = ?,`country_id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, StateModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getState_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getState_id());
        }
        stmt.bindLong(3, value.getCountry_id());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM state";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StateModel stateModel) {
    // Room's guard against running this blocking call inside a suspending transaction; it throws
    // instead of proceeding.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStateModel.insert(stateModel);
      // Marking success before endTransaction is what commits. If insert throws, this line is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final StateModel... stateModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array goes in one transaction. With three states where the second has a
      // duplicate id, the exception skips the commit and the first is rolled back as well, so none
      // are stored.
      __insertionAdapterOfStateModel.insert(stateModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final StateModel stateModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row whose id equals the model's id; a missing row is not an error.
      __deletionAdapterOfStateModel.handle(stateModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StateModel stateModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfStateModel.handle(stateModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final StateModel... stateModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated by its own id inside the one transaction, so a failure on any of
      // them undoes the earlier ones.
      __updateAdapterOfStateModel.handleMultiple(stateModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllState() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the statement is
    // returned even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllState.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllState.release(_stmt);
    }
  }

  @Override
  public List<StateModel> getAllState() {
    final String _sql = "SELECT * FROM state";
    // The query has no argument slots. It comes from Room's pool and must be released, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read in place rather than copied first (false), and no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are looked up by name once, before the loop, because SELECT * fixes no column
      // order; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Presized to the row count, so an empty table yields an empty list rather than null.
      final List<StateModel> _result = new ArrayList<StateModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StateModel _item;
        final String _tmpState_id;
        if (_cursor.isNull(_cursorIndexOfStateId)) {
          _tmpState_id = null;
        } else {
          _tmpState_id = _cursor.getString(_cursorIndexOfStateId);
        }
        final int _tmpCountry_id;
        _tmpCountry_id = _cursor.getInt(_cursorIndexOfCountryId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        // The constructor takes the three data columns, so id is read separately and applied with
        // setId afterwards.
        _item = new StateModel(_tmpState_id,_tmpCountry_id,_tmpName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StateModel> getStateListByCountryId(final int c_id) {
    final String _sql = "SELECT * FROM state WHERE country_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // c_id fills the single ? at position 1, so other countries are filtered out in SQL; an
    // unknown country gives an empty list.
    _statement.bindLong(_argIndex, c_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStateId = CursorUtil.getColumnIndexOrThrow(_cursor, "state_id");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<StateModel> _result = new ArrayList<StateModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StateModel _item;
        final String _tmpState_id;
        if (_cursor.isNull(_cursorIndexOfStateId)) {
          _tmpState_id = null;
        } else {
          _tmpState_id = _cursor.getString(_cursorIndexOfStateId);
        }
        final int _tmpCountry_id;
        _tmpCountry_id = _cursor.getInt(_cursorIndexOfCountryId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new StateModel(_tmpState_id,_tmpCountry_id,_tmpName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because each column maps directly to an int or a String.
    return Collections.emptyList();
  }
}
