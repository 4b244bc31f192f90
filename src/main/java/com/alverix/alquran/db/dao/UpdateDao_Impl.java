/*
 * Maps UpdateModel objects to and from rows of the update_model table through Room. The
 * constructor builds four statement helpers over one shared RoomDatabase: an insert adapter and an
 * update adapter that bind all nine columns, a delete adapter keyed on id, and a reusable
 * statement that empties the table. Each write method wraps its helper in its own transaction and
 * commits only if the statement returns without throwing. Each read method binds its arguments
 * once and gives a Callable to the invalidation tracker. The tracker reruns that Callable whenever
 * update_model changes and publishes the rebuilt objects through LiveData.
 */
package com.alverix.alquran.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alverix.alquran.common.model.UpdateModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements UpdateDao against the database passed to the constructor; the helpers below are
 * created once and reused by every call.
 */
public final class UpdateDao_Impl implements UpdateDao {
  /**
   * Shared by every adapter, transaction and LiveData query here; each write method pairs
   * beginTransaction with endTransaction on it inside try/finally.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and the binding for it; the slot order in bind must match the column
   * list in createQuery.
   */
  private final EntityInsertionAdapter<UpdateModel> __insertionAdapterOfUpdateModel;

  /**
   * Deletes by primary key only, so the other fields of the model passed in play no part.
   */
  private final EntityDeletionOrUpdateAdapter<UpdateModel> __deletionAdapterOfUpdateModel;

  /**
   * Rewrites every column of the row whose id matches the model's id.
   */
  private final EntityDeletionOrUpdateAdapter<UpdateModel> __updateAdapterOfUpdateModel;

  /**
   * Pooled DELETE statement with no parameters, acquired and released around each deleteAllUpdates
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUpdates;

  public UpdateDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUpdateModel = new EntityInsertionAdapter<UpdateModel>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final UpdateModel value) {
        // Slot 1 is the id, which the query wraps in nullif(?, 0), so a model whose id is still 0
        // is inserted with a NULL id instead of the number 0.
        statement.bindLong(1, value.getId());
        // Each nullable field binds an explicit NULL when absent, so the column is stored as SQL
        // NULL; slots 2 to 9 follow the column order of the query below.
        if (value.getModifiedDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getModifiedDate());
        }
        if (value.getUpdateTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUpdateTitle());
        }
        if (value.getUpdateInfo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUpdateInfo());
        }
        if (value.getVersionCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getVersionCode());
        }
        if (value.getType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getType());
        }
        if (value.getUpdateStatus() == null) {
          statement.bindNull(7);
        } else {
          // The Integer status is unboxed to a long for binding; the null check just above keeps a
          // missing status from being unboxed.
          statement.bindLong(7, value.getUpdateStatus());
        }
        if (value.getUpdateCategory() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getUpdateCategory());
        }
        if (value.getUpdateData() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getUpdateData());
        }
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate id, fail the statement with an
        // exception, which the calling method's transaction then rolls back.
        return "INSERT OR ABORT INTO `update_model` (`id`,`modified_date`,`update_title`,`update_info`,`version_code`,`type`,`update_status`,`update_category`,`update_data`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfUpdateModel = new EntityDeletionOrUpdateAdapter<UpdateModel>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final UpdateModel value) {
        // Only the id is bound because the DELETE matches on id alone.
        statement.bindLong(1, value.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `update_model` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfUpdateModel = new EntityDeletionOrUpdateAdapter<UpdateModel>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final UpdateModel value) {
        // Slot 1 feeds SET id and slot 10 feeds WHERE id; both come from the same getId, so the
        // row keeps its key while its other columns are overwritten.
        statement.bindLong(1, value.getId());
        if (value.getModifiedDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getModifiedDate());
        }
        if (value.getUpdateTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUpdateTitle());
        }
        if (value.getUpdateInfo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUpdateInfo());
        }
        if (value.getVersionCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getVersionCode());
        }
        if (value.getType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getType());
        }
        if (value.getUpdateStatus() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getUpdateStatus());
        }
        if (value.getUpdateCategory() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getUpdateCategory());
        }
        if (value.getUpdateData() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getUpdateData());
        }
        // Binding the id a second time is needed because the WHERE clause has its own placeholder;
        // leaving slot 10 unbound would match no row.
        statement.bindLong(10, value.getId());
      }

      @Override
      protected String createQuery() {
        // A model whose id matches no row changes nothing and raises no error; OR ABORT only
        // matters when a constraint fails.
        return "UPDATE OR ABORT `update_model` SET `id` = ?,`modified_date` = ?,`update_title` = ?,`update_info` = ?,`version_code` = ?,`type` = ?,`update_status` = ?,`update_category` = ?,`update_data` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfDeleteAllUpdates = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in update_model is removed.
        final String _query = "DELETE FROM update_model";
        return _query;
      }
    };
  }

  @Override
  public void insert(final UpdateModel update) {
    // Room's check that this blocking call is not made from inside a suspending transaction, done
    // before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // insert back before the exception reaches the caller.
      __insertionAdapterOfUpdateModel.insert(update);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final UpdateModel... update) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows of the array go in under one transaction: if the third of five rows conflicts,
      // none of the five remain; an empty array commits nothing.
      __insertionAdapterOfUpdateModel.insert(update);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final UpdateModel update) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row with the model's id; a model with no matching row leaves the table
      // unchanged.
      __deletionAdapterOfUpdateModel.handle(update);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UpdateModel update) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the model's id to find the row; all nine columns are rewritten, including those that
      // are null in the model.
      __updateAdapterOfUpdateModel.handle(update);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllUpdates() {
    __db.assertNotSuspendingTransaction();
    // The pooled statement is acquired before the transaction opens and released in the outer
    // finally, so it goes back to the pool even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUpdates.acquire();
    try {
      __db.beginTransaction();
      try {
        // Runs inside the transaction, so the table is emptied all at once or not at all.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllUpdates.release(_stmt);
    }
  }

  @Override
  public LiveData<List<UpdateModel>> getAllUpdateList() {
    final String _sql = "SELECT * FROM update_model";
    // The query takes no arguments, so it is acquired with zero bind slots and reused unchanged on
    // every rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The observed table list makes any write to update_model invalidate this LiveData; false
    // means each rerun of the Callable runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"update_model"}, false, new Callable<List<UpdateModel>>() {
      @Override
      public List<UpdateModel> call() throws Exception {
        // Runs on each recomputation using the same bound statement; the cursor is closed in the
        // finally block whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order that SELECT * returns does not matter; a
          // missing column throws rather than reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
          final int _cursorIndexOfUpdateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "update_title");
          final int _cursorIndexOfUpdateInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "update_info");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "update_status");
          final int _cursorIndexOfUpdateCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "update_category");
          final int _cursorIndexOfUpdateData = CursorUtil.getColumnIndexOrThrow(_cursor, "update_data");
          // Sized from the cursor's row count; an empty table yields an empty list, never null.
          final List<UpdateModel> _result = new ArrayList<UpdateModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UpdateModel _item;
            final String _tmpModifiedDate;
            if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
              _tmpModifiedDate = null;
            } else {
              _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
            }
            final String _tmpUpdateTitle;
            if (_cursor.isNull(_cursorIndexOfUpdateTitle)) {
              _tmpUpdateTitle = null;
            } else {
              _tmpUpdateTitle = _cursor.getString(_cursorIndexOfUpdateTitle);
            }
            final String _tmpUpdateInfo;
            if (_cursor.isNull(_cursorIndexOfUpdateInfo)) {
              _tmpUpdateInfo = null;
            } else {
              _tmpUpdateInfo = _cursor.getString(_cursorIndexOfUpdateInfo);
            }
            final String _tmpVersionCode;
            if (_cursor.isNull(_cursorIndexOfVersionCode)) {
              _tmpVersionCode = null;
            } else {
              _tmpVersionCode = _cursor.getString(_cursorIndexOfVersionCode);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Integer _tmpUpdateStatus;
            // An SQL NULL status stays null instead of depending on what getInt returns for a NULL
            // column, so an absent status is kept apart from 0.
            if (_cursor.isNull(_cursorIndexOfUpdateStatus)) {
              _tmpUpdateStatus = null;
            } else {
              _tmpUpdateStatus = _cursor.getInt(_cursorIndexOfUpdateStatus);
            }
            final String _tmpUpdateCategory;
            if (_cursor.isNull(_cursorIndexOfUpdateCategory)) {
              _tmpUpdateCategory = null;
            } else {
              _tmpUpdateCategory = _cursor.getString(_cursorIndexOfUpdateCategory);
            }
            final String _tmpUpdateData;
            if (_cursor.isNull(_cursorIndexOfUpdateData)) {
              _tmpUpdateData = null;
            } else {
              _tmpUpdateData = _cursor.getString(_cursorIndexOfUpdateData);
            }
            // The constructor takes the eight data columns in this order; the id is not among
            // them.
            _item = new UpdateModel(_tmpModifiedDate,_tmpUpdateTitle,_tmpUpdateInfo,_tmpVersionCode,_tmpType,_tmpUpdateStatus,_tmpUpdateCategory,_tmpUpdateData);
            // The id is set after construction because the constructor has no id parameter; it is
            // read with getInt.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<UpdateModel> getUpdateByUpdateStatus(final int update_status) {
    final String _sql = "SELECT * FROM update_model WHERE update_status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The status is bound once here; every rerun after a table change reuses this value, so a new
    // status needs a new call and a new LiveData.
    _statement.bindLong(_argIndex, update_status);
    return __db.getInvalidationTracker().createLiveData(new String[]{"update_model"}, false, new Callable<UpdateModel>() {
      @Override
      public UpdateModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
          final int _cursorIndexOfUpdateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "update_title");
          final int _cursorIndexOfUpdateInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "update_info");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "update_status");
          final int _cursorIndexOfUpdateCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "update_category");
          final int _cursorIndexOfUpdateData = CursorUtil.getColumnIndexOrThrow(_cursor, "update_data");
          final UpdateModel _result;
          // Only the first row is mapped, so if three rows have status 1, this returns one of them
          // while the list variant returns all three.
          if (_cursor.moveToFirst()) {
            final String _tmpModifiedDate;
            if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
              _tmpModifiedDate = null;
            } else {
              _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
            }
            final String _tmpUpdateTitle;
            if (_cursor.isNull(_cursorIndexOfUpdateTitle)) {
              _tmpUpdateTitle = null;
            } else {
              _tmpUpdateTitle = _cursor.getString(_cursorIndexOfUpdateTitle);
            }
            final String _tmpUpdateInfo;
            if (_cursor.isNull(_cursorIndexOfUpdateInfo)) {
              _tmpUpdateInfo = null;
            } else {
              _tmpUpdateInfo = _cursor.getString(_cursorIndexOfUpdateInfo);
            }
            final String _tmpVersionCode;
            if (_cursor.isNull(_cursorIndexOfVersionCode)) {
              _tmpVersionCode = null;
            } else {
              _tmpVersionCode = _cursor.getString(_cursorIndexOfVersionCode);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Integer _tmpUpdateStatus;
            if (_cursor.isNull(_cursorIndexOfUpdateStatus)) {
              _tmpUpdateStatus = null;
            } else {
              _tmpUpdateStatus = _cursor.getInt(_cursorIndexOfUpdateStatus);
            }
            final String _tmpUpdateCategory;
            if (_cursor.isNull(_cursorIndexOfUpdateCategory)) {
              _tmpUpdateCategory = null;
            } else {
              _tmpUpdateCategory = _cursor.getString(_cursorIndexOfUpdateCategory);
            }
            final String _tmpUpdateData;
            if (_cursor.isNull(_cursorIndexOfUpdateData)) {
              _tmpUpdateData = null;
            } else {
              _tmpUpdateData = _cursor.getString(_cursorIndexOfUpdateData);
            }
            _result = new UpdateModel(_tmpModifiedDate,_tmpUpdateTitle,_tmpUpdateInfo,_tmpVersionCode,_tmpType,_tmpUpdateStatus,_tmpUpdateCategory,_tmpUpdateData);
            _result.setId(_cursor.getInt(_cursorIndexOfId));
          } else {
            // No matching row gives a null value rather than an exception, so observers must
            // handle null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<UpdateModel>> getUpdatesByUpdateStatus(final int update_status) {
    final String _sql = "SELECT * FROM update_model WHERE update_status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once for the lifetime of the returned LiveData; later invalidations rerun the query
    // with this same status.
    _statement.bindLong(_argIndex, update_status);
    return __db.getInvalidationTracker().createLiveData(new String[]{"update_model"}, false, new Callable<List<UpdateModel>>() {
      @Override
      public List<UpdateModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
          final int _cursorIndexOfUpdateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "update_title");
          final int _cursorIndexOfUpdateInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "update_info");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "update_status");
          final int _cursorIndexOfUpdateCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "update_category");
          final int _cursorIndexOfUpdateData = CursorUtil.getColumnIndexOrThrow(_cursor, "update_data");
          // Capacity comes from the cursor count; zero matches gives an empty list.
          final List<UpdateModel> _result = new ArrayList<UpdateModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UpdateModel _item;
            final String _tmpModifiedDate;
            if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
              _tmpModifiedDate = null;
            } else {
              _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
            }
            final String _tmpUpdateTitle;
            if (_cursor.isNull(_cursorIndexOfUpdateTitle)) {
              _tmpUpdateTitle = null;
            } else {
              _tmpUpdateTitle = _cursor.getString(_cursorIndexOfUpdateTitle);
            }
            final String _tmpUpdateInfo;
            if (_cursor.isNull(_cursorIndexOfUpdateInfo)) {
              _tmpUpdateInfo = null;
            } else {
              _tmpUpdateInfo = _cursor.getString(_cursorIndexOfUpdateInfo);
            }
            final String _tmpVersionCode;
            if (_cursor.isNull(_cursorIndexOfVersionCode)) {
              _tmpVersionCode = null;
            } else {
              _tmpVersionCode = _cursor.getString(_cursorIndexOfVersionCode);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Integer _tmpUpdateStatus;
            if (_cursor.isNull(_cursorIndexOfUpdateStatus)) {
              _tmpUpdateStatus = null;
            } else {
              _tmpUpdateStatus = _cursor.getInt(_cursorIndexOfUpdateStatus);
            }
            final String _tmpUpdateCategory;
            if (_cursor.isNull(_cursorIndexOfUpdateCategory)) {
              _tmpUpdateCategory = null;
            } else {
              _tmpUpdateCategory = _cursor.getString(_cursorIndexOfUpdateCategory);
            }
            final String _tmpUpdateData;
            if (_cursor.isNull(_cursorIndexOfUpdateData)) {
              _tmpUpdateData = null;
            } else {
              _tmpUpdateData = _cursor.getString(_cursorIndexOfUpdateData);
            }
            _item = new UpdateModel(_tmpModifiedDate,_tmpUpdateTitle,_tmpUpdateInfo,_tmpVersionCode,_tmpType,_tmpUpdateStatus,_tmpUpdateCategory,_tmpUpdateData);
            // Each item gets the id of its own row, read with getInt after construction, as in the
            // other readers.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<UpdateModel> getUpdateByID(final int id) {
    final String _sql = "SELECT * FROM update_model WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once; observing another id needs a new call.
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"update_model"}, false, new Callable<UpdateModel>() {
      @Override
      public UpdateModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
          final int _cursorIndexOfUpdateTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "update_title");
          final int _cursorIndexOfUpdateInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "update_info");
          final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "update_status");
          final int _cursorIndexOfUpdateCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "update_category");
          final int _cursorIndexOfUpdateData = CursorUtil.getColumnIndexOrThrow(_cursor, "update_data");
          final UpdateModel _result;
          // Maps at most the first returned row; when no row has this id, the LiveData value is
          // null.
          if (_cursor.moveToFirst()) {
            final String _tmpModifiedDate;
            if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
              _tmpModifiedDate = null;
            } else {
              _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
            }
            final String _tmpUpdateTitle;
            if (_cursor.isNull(_cursorIndexOfUpdateTitle)) {
              _tmpUpdateTitle = null;
            } else {
              _tmpUpdateTitle = _cursor.getString(_cursorIndexOfUpdateTitle);
            }
            final String _tmpUpdateInfo;
            if (_cursor.isNull(_cursorIndexOfUpdateInfo)) {
              _tmpUpdateInfo = null;
            } else {
              _tmpUpdateInfo = _cursor.getString(_cursorIndexOfUpdateInfo);
            }
            final String _tmpVersionCode;
            if (_cursor.isNull(_cursorIndexOfVersionCode)) {
              _tmpVersionCode = null;
            } else {
              _tmpVersionCode = _cursor.getString(_cursorIndexOfVersionCode);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Integer _tmpUpdateStatus;
            if (_cursor.isNull(_cursorIndexOfUpdateStatus)) {
              _tmpUpdateStatus = null;
            } else {
              _tmpUpdateStatus = _cursor.getInt(_cursorIndexOfUpdateStatus);
            }
            final String _tmpUpdateCategory;
            if (_cursor.isNull(_cursorIndexOfUpdateCategory)) {
              _tmpUpdateCategory = null;
            } else {
              _tmpUpdateCategory = _cursor.getString(_cursorIndexOfUpdateCategory);
            }
            final String _tmpUpdateData;
            if (_cursor.isNull(_cursorIndexOfUpdateData)) {
              _tmpUpdateData = null;
            } else {
              _tmpUpdateData = _cursor.getString(_cursorIndexOfUpdateData);
            }
            _result = new UpdateModel(_tmpModifiedDate,_tmpUpdateTitle,_tmpUpdateInfo,_tmpVersionCode,_tmpType,_tmpUpdateStatus,_tmpUpdateCategory,_tmpUpdateData);
            _result.setId(_cursor.getInt(_cursorIndexOfId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list, meaning this DAO needs no type converters; every field maps straight to
   * a String or integer column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
