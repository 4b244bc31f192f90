/*
 * Stores, changes and reads TafsirDetails rows in the tafsir_details table through Room. The
 * constructor binds one insert adapter, one delete adapter, one update adapter and two shared SQL
 * statements to the same RoomDatabase. Each write method runs its adapter or statement inside its
 * own transaction. Each read looks up the columns by name, builds a TafsirDetails from six of them
 * and then sets the id separately. One read returns a LiveData that reruns its query whenever Room
 * reports that tafsir_details has changed.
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

import com.alverix.alquran.common.model.TafsirDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TafsirDetailsDao_Impl implements TafsirDetailsDao {
  // Database that owns every adapter and statement below. Each method also uses it to open
  // transactions and run queries.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both insert and insertAll.
  private final EntityInsertionAdapter<TafsirDetails> __insertionAdapterOfTafsirDetails;

  // Deletes by primary key only, so it is enough for the passed object to carry the right id.
  private final EntityDeletionOrUpdateAdapter<TafsirDetails> __deletionAdapterOfTafsirDetails;

  private final EntityDeletionOrUpdateAdapter<TafsirDetails> __updateAdapterOfTafsirDetails;

  // These shared statements are compiled lazily and lent out through acquire/release. Every caller
  // must release what it acquires.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTafsirDetails;

  private final SharedSQLiteStatement __preparedStmtOfResetTafsirDetails;

  public TafsirDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTafsirDetails = new EntityInsertionAdapter<TafsirDetails>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid. For example,
        // an entity with id 0 gets a fresh id, while one with id 5 is stored as 5. If a row with
        // id 5 already exists, OR ABORT fails the statement and the insert throws.
        return "INSERT OR ABORT INTO `tafsir_details` (`id`,`tafsir_id`,`sura_no`,`sura_name`,`tafsir_author_name`,`tafsir_author_id`,`description`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TafsirDetails value) {
        // Bind positions 1 to 7 must match the column order in the INSERT text above. Reordering
        // either one silently stores values in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTafsir_id());
        stmt.bindLong(3, value.getSura_no());
        // String fields may be null and are bound as SQL NULL. The int fields are bound directly
        // and can never be NULL.
        if (value.getSura_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSura_name());
        }
        if (value.getTafsir_author_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTafsir_author_name());
        }
        stmt.bindLong(6, value.getTafsir_author_id());
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
      }
    };
    this.__deletionAdapterOfTafsirDetails = new EntityDeletionOrUpdateAdapter<TafsirDetails>(__db) {
      @Override
      public String createQuery() {
        // Only the id is compared, so a stale object whose other fields differ still deletes the
        // row. An id with no matching row deletes nothing and raises no error.
        return "DELETE FROM `tafsir_details` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TafsirDetails value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTafsirDetails = new EntityDeletionOrUpdateAdapter<TafsirDetails>(__db) {
      @Override
      public String createQuery() {
        // The id appears both in SET and in WHERE with the same value, so an update keeps the
        // row's id and rewrites every other column. If no row has that id, nothing changes.
        return "UPDATE OR ABORT `tafsir_details` SET `id` = ?,`tafsir_id` = ?,`sura_no` = ?,`sura_name` = ?,`tafsir_author_name` = ?,`tafsir_author_id` = ?,`description` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TafsirDetails value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTafsir_id());
        stmt.bindLong(3, value.getSura_no());
        if (value.getSura_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSura_name());
        }
        if (value.getTafsir_author_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTafsir_author_name());
        }
        stmt.bindLong(6, value.getTafsir_author_id());
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        // Parameter 8 feeds the WHERE clause. It repeats the id bound at position 1.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllTafsirDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row but leaves the table's autoincrement counter as it was.
        final String _query = "DELETE FROM tafsir_details";
        return _query;
      }
    };
    this.__preparedStmtOfResetTafsirDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the counter row SQLite keeps in sqlite_sequence for tafsir_details. Once the
        // table is empty, SQLite then numbers new rows from 1 again.
        final String _query = "DELETE FROM sqlite_sequence WHERE name = 'tafsir_details'";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TafsirDetails tafsirDetails) {
    // Room rejects this blocking call when a suspending transaction is active on the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful is reached only if the insert did not throw. endTransaction in the
    // finally block then commits, or otherwise rolls back.
    try {
      __insertionAdapterOfTafsirDetails.insert(tafsirDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final TafsirDetails... tafsirDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items are inserted in a single transaction. If any one of them hits a conflict, the
      // whole batch is rolled back.
      __insertionAdapterOfTafsirDetails.insert(tafsirDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TafsirDetails tafsirDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, which is discarded here. Callers cannot tell
      // whether a row was actually deleted.
      __deletionAdapterOfTafsirDetails.handle(tafsirDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TafsirDetails tafsirDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTafsirDetails.handle(tafsirDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TafsirDetails... tafsirDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each object is updated by its own id within one transaction. An object whose id matches no
      // row is skipped without error.
      __updateAdapterOfTafsirDetails.handleMultiple(tafsirDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllTafsirDetails() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally block, so it goes back to the shared slot
    // even if beginning or ending the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTafsirDetails.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllTafsirDetails.release(_stmt);
    }
  }

  @Override
  public void resetTafsirDetails() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetTafsirDetails.acquire();
    try {
      __db.beginTransaction();
      try {
        // A DELETE on sqlite_sequence runs like any other statement. It removes nothing if the
        // table never had an autoincrement row.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfResetTafsirDetails.release(_stmt);
    }
  }

  @Override
  public List<TafsirDetails> getAllTafsirDetails() {
    final String _sql = "SELECT * FROM tafsir_details";
    // The query has 0 bind arguments. RoomSQLiteQuery.acquire draws the statement from Room's
    // pool, and it is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a column is missing. A schema rename therefore fails
      // loudly here instead of reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTafsirId = CursorUtil.getColumnIndexOrThrow(_cursor, "tafsir_id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name");
      final int _cursorIndexOfTafsirAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "tafsir_author_name");
      final int _cursorIndexOfTafsirAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "tafsir_author_id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      // The list is presized from the cursor's row count. An empty table yields an empty list,
      // never null.
      final List<TafsirDetails> _result = new ArrayList<TafsirDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TafsirDetails _item;
        final int _tmpTafsir_id;
        _tmpTafsir_id = _cursor.getInt(_cursorIndexOfTafsirId);
        final int _tmpSura_no;
        _tmpSura_no = _cursor.getInt(_cursorIndexOfSuraNo);
        final String _tmpSura_name;
        if (_cursor.isNull(_cursorIndexOfSuraName)) {
          _tmpSura_name = null;
        } else {
          _tmpSura_name = _cursor.getString(_cursorIndexOfSuraName);
        }
        final String _tmpTafsir_author_name;
        if (_cursor.isNull(_cursorIndexOfTafsirAuthorName)) {
          _tmpTafsir_author_name = null;
        } else {
          _tmpTafsir_author_name = _cursor.getString(_cursorIndexOfTafsirAuthorName);
        }
        final int _tmpTafsir_author_id;
        _tmpTafsir_author_id = _cursor.getInt(_cursorIndexOfTafsirAuthorId);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        // The constructor does not take the id, so the id is read afterwards and applied with
        // setId. Without that call every item would keep whatever default id the constructor gives
        // it.
        _item = new TafsirDetails(_tmpTafsir_id,_tmpSura_no,_tmpSura_name,_tmpTafsir_author_name,_tmpTafsir_author_id,_tmpDescription);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement returns both resources even when the
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<TafsirDetails>> getAllTafsirDetail() {
    final String _sql = "SELECT * FROM tafsir_details";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns the Callable on its query executor whenever tafsir_details is invalidated, for
    // example after any insert, update or delete above. The false argument means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tafsir_details"}, false, new Callable<List<TafsirDetails>>() {
      @Override
      public List<TafsirDetails> call() throws Exception {
        // The same _statement is reused on every rerun, so only the cursor is closed here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTafsirId = CursorUtil.getColumnIndexOrThrow(_cursor, "tafsir_id");
          final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
          final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name");
          final int _cursorIndexOfTafsirAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "tafsir_author_name");
          final int _cursorIndexOfTafsirAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "tafsir_author_id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final List<TafsirDetails> _result = new ArrayList<TafsirDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TafsirDetails _item;
            final int _tmpTafsir_id;
            _tmpTafsir_id = _cursor.getInt(_cursorIndexOfTafsirId);
            final int _tmpSura_no;
            _tmpSura_no = _cursor.getInt(_cursorIndexOfSuraNo);
            final String _tmpSura_name;
            if (_cursor.isNull(_cursorIndexOfSuraName)) {
              _tmpSura_name = null;
            } else {
              _tmpSura_name = _cursor.getString(_cursorIndexOfSuraName);
            }
            final String _tmpTafsir_author_name;
            if (_cursor.isNull(_cursorIndexOfTafsirAuthorName)) {
              _tmpTafsir_author_name = null;
            } else {
              _tmpTafsir_author_name = _cursor.getString(_cursorIndexOfTafsirAuthorName);
            }
            final int _tmpTafsir_author_id;
            _tmpTafsir_author_id = _cursor.getInt(_cursorIndexOfTafsirAuthorId);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item = new TafsirDetails(_tmpTafsir_id,_tmpSura_no,_tmpSura_name,_tmpTafsir_author_name,_tmpTafsir_author_id,_tmpDescription);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this Callable is garbage-collected, because the
      // LiveData may rerun the query at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public TafsirDetails getTafsirDetailsById(final int tafsir_id) {
    // Filters on tafsir_id, not on the primary key id.
    final String _sql = "SELECT * FROM tafsir_details WHERE tafsir_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int parameter widens to long for binding at position 1.
    _statement.bindLong(_argIndex, tafsir_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTafsirId = CursorUtil.getColumnIndexOrThrow(_cursor, "tafsir_id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name");
      final int _cursorIndexOfTafsirAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "tafsir_author_name");
      final int _cursorIndexOfTafsirAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "tafsir_author_id");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final TafsirDetails _result;
      // Only the first matching row is mapped. If several rows share the tafsir_id, the rest are
      // ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpTafsir_id;
        _tmpTafsir_id = _cursor.getInt(_cursorIndexOfTafsirId);
        final int _tmpSura_no;
        _tmpSura_no = _cursor.getInt(_cursorIndexOfSuraNo);
        final String _tmpSura_name;
        if (_cursor.isNull(_cursorIndexOfSuraName)) {
          _tmpSura_name = null;
        } else {
          _tmpSura_name = _cursor.getString(_cursorIndexOfSuraName);
        }
        final String _tmpTafsir_author_name;
        if (_cursor.isNull(_cursorIndexOfTafsirAuthorName)) {
          _tmpTafsir_author_name = null;
        } else {
          _tmpTafsir_author_name = _cursor.getString(_cursorIndexOfTafsirAuthorName);
        }
        final int _tmpTafsir_author_id;
        _tmpTafsir_author_id = _cursor.getInt(_cursorIndexOfTafsirAuthorId);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result = new TafsirDetails(_tmpTafsir_id,_tmpSura_no,_tmpSura_name,_tmpTafsir_author_name,_tmpTafsir_author_id,_tmpDescription);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        // No row with that tafsir_id gives null, so callers must check for null before using the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because no column in this entity needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
