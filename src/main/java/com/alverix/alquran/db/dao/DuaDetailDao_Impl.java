/*
 * Stores and reads DuaDetail objects as rows of the DuaDetail table through the RoomDatabase it is
 * given. The constructor builds three entity adapters and three shared delete statements once.
 * Every write method reuses one of them inside its own transaction, which commits only if the
 * statement returns normally, so a thrown exception rolls the change back. Three reads return
 * LiveData whose query runs again whenever the invalidation tracker reports a change to DuaDetail.
 * The name search runs at once on the calling thread. Every read finds columns by name, builds the
 * object from seven constructor values, then sets category_id and duaAudioURL through setters.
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

import com.alverix.alquran.common.model.DuaDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DuaDetailDao_Impl implements DuaDetailDao {
  // Database that every statement runs against; it also supplies the transactions and the
  // invalidation tracker that drives the LiveData reads.
  private final RoomDatabase __db;

  // Used by both insert and insertAll; its INSERT OR REPLACE means a row whose id already exists
  // is replaced rather than raising a conflict error.
  private final EntityInsertionAdapter<DuaDetail> __insertionAdapterOfDuaDetail;

  // Matches rows by id alone, so the other fields of the object passed to delete play no part.
  private final EntityDeletionOrUpdateAdapter<DuaDetail> __deletionAdapterOfDuaDetail;

  // Rewrites every column of the row whose id matches the object's id.
  private final EntityDeletionOrUpdateAdapter<DuaDetail> __updateAdapterOfDuaDetail;

  // Shared statements are compiled SQL reused across calls; each method pairs acquire with release
  // so the same statement object can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDuaDetail;

  private final SharedSQLiteStatement __preparedStmtOfResetDuaDetails;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDuaDetailByDuaCategoryID;

  // All adapters and statements are built here once and live as long as this DAO, so the write
  // methods never rebuild SQL.
  public DuaDetailDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDuaDetail = new EntityInsertionAdapter<DuaDetail>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the bind indices 1 to 9 below; a new or reordered column has
        // to change both the SQL and every bind call.
        return "INSERT OR REPLACE INTO `DuaDetail` (`id`,`category_id`,`duaName`,`duaArabic`,`duaEnglish`,`duaBangla`,`duaBanglaMeaning`,`duaFajilat`,`duaAudioURL`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final DuaDetail value) {
        // Binding NULL for a missing id lets SQLite choose the key when id is an INTEGER PRIMARY
        // KEY column, which is how a new DuaDetail without an id gets one.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          // The Integer id is widened to long because SQLite binds every integer as a 64-bit
          // value.
          stmt.bindLong(1, value.getId());
        }
        if (value.getCategory_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory_id());
        }
        if (value.getDuaName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDuaName());
        }
        if (value.getDuaArabic() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDuaArabic());
        }
        if (value.getDuaEnglish() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDuaEnglish());
        }
        if (value.getDuaBangla() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDuaBangla());
        }
        if (value.getDuaBanglaMeaning() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDuaBanglaMeaning());
        }
        if (value.getDuaFajilat() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDuaFajilat());
        }
        if (value.getDuaAudioURL() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDuaAudioURL());
        }
      }
    };
    this.__deletionAdapterOfDuaDetail = new EntityDeletionOrUpdateAdapter<DuaDetail>(__db) {
      @Override
      protected String createQuery() {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so deleting an object
        // without an id removes no row.
        return "DELETE FROM `DuaDetail` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final DuaDetail value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfDuaDetail = new EntityDeletionOrUpdateAdapter<DuaDetail>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT makes a constraint violation stop the statement and throw, which the
        // surrounding transaction in update then rolls back.
        return "UPDATE OR ABORT `DuaDetail` SET `id` = ?,`category_id` = ?,`duaName` = ?,`duaArabic` = ?,`duaEnglish` = ?,`duaBangla` = ?,`duaBanglaMeaning` = ?,`duaFajilat` = ?,`duaAudioURL` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final DuaDetail value) {
        // Index 1 is the SET id value and index 10 the WHERE id value; both come from the same
        // getId, so an update never moves a row to a new key.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getCategory_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory_id());
        }
        if (value.getDuaName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDuaName());
        }
        if (value.getDuaArabic() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDuaArabic());
        }
        if (value.getDuaEnglish() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDuaEnglish());
        }
        if (value.getDuaBangla() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDuaBangla());
        }
        if (value.getDuaBanglaMeaning() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDuaBanglaMeaning());
        }
        if (value.getDuaFajilat() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDuaFajilat());
        }
        if (value.getDuaAudioURL() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDuaAudioURL());
        }
        // The WHERE clause binding; with a null id nothing matches and the update changes no row.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllDuaDetail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every row but leaves the table's autoincrement counter in sqlite_sequence
        // untouched, so new ids keep counting up from the old highest.
        final String _query = "DELETE FROM DuaDetail";
        return _query;
      }
    };
    this.__preparedStmtOfResetDuaDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removing the table's entry in sqlite_sequence lets autoincrement start over; with an
        // empty table the next insert gets id 1, while with rows left SQLite goes on from the
        // largest existing id plus one. Example: after deleteAllDuaDetail removes rows up to id
        // 40, calling this makes the next insert get 1 instead of 41.
        final String _query = "DELETE FROM sqlite_sequence WHERE name = 'DuaDetail'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllDuaDetailByDuaCategoryID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // category_id is compared as text because the method binds it with bindString.
        final String _query = "DELETE FROM DuaDetail WHERE category_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DuaDetail duaDetail) {
    // Rejects the call when a suspending transaction is open on this database, since this blocking
    // call would run outside it.
    __db.assertNotSuspendingTransaction();
    // endTransaction in the finally commits only if setTransactionSuccessful was reached; an
    // exception from the insert skips that call and the row is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDuaDetail.insert(duaDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final DuaDetail... duaDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items share one transaction, so either every row is written or none is; an empty array
      // writes nothing and still commits.
      __insertionAdapterOfDuaDetail.insert(duaDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DuaDetail duaDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which this method drops, so the caller cannot
      // tell whether anything matched.
      __deletionAdapterOfDuaDetail.handle(duaDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DuaDetail duaDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Also drops the count of changed rows; an object whose id is not in the table passes
      // silently.
      __updateAdapterOfDuaDetail.handle(duaDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllDuaDetail() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally, so it
    // goes back for reuse even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDuaDetail.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows that executeUpdateDelete returns is not used.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllDuaDetail.release(_stmt);
    }
  }

  @Override
  public void resetDuaDetails() {
    __db.assertNotSuspendingTransaction();
    // Runs in its own transaction, apart from deleteAllDuaDetail; to restart ids from 1 a caller
    // runs deleteAllDuaDetail first and then this.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetDuaDetails.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfResetDuaDetails.release(_stmt);
    }
  }

  @Override
  public void deleteAllDuaDetailByDuaCategoryID(final String duaCategoryID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDuaDetailByDuaCategoryID.acquire();
    int _argIndex = 1;
    // A null ID binds NULL, and `category_id = NULL` never holds, so passing null deletes no rows.
    if (duaCategoryID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, duaCategoryID);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllDuaDetailByDuaCategoryID.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DuaDetail>> getAllDuaDetail() {
    final String _sql = "SELECT * FROM DuaDetail";
    // Zero argument slots; the statement is captured by the callable below and released only in
    // its finalize, because the LiveData may run this query many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming DuaDetail in the table list makes any write to that table, including this DAO's own
    // writes, mark the LiveData stale so it queries again while it has active observers; the false
    // means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DuaDetail"}, false, new Callable<List<DuaDetail>>() {
      @Override
      public List<DuaDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Finding each index by name makes the result independent of the order SELECT * returns
          // columns in; a column missing from the table throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfDuaName = CursorUtil.getColumnIndexOrThrow(_cursor, "duaName");
          final int _cursorIndexOfDuaArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "duaArabic");
          final int _cursorIndexOfDuaEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "duaEnglish");
          final int _cursorIndexOfDuaBangla = CursorUtil.getColumnIndexOrThrow(_cursor, "duaBangla");
          final int _cursorIndexOfDuaBanglaMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "duaBanglaMeaning");
          final int _cursorIndexOfDuaFajilat = CursorUtil.getColumnIndexOrThrow(_cursor, "duaFajilat");
          final int _cursorIndexOfDuaAudioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "duaAudioURL");
          // Sized from the row count; an empty table yields an empty list, never null.
          final List<DuaDetail> _result = new ArrayList<DuaDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DuaDetail _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              // getInt reads the id as a 32-bit int, which is then boxed into the Integer the
              // constructor takes.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpDuaName;
            if (_cursor.isNull(_cursorIndexOfDuaName)) {
              _tmpDuaName = null;
            } else {
              _tmpDuaName = _cursor.getString(_cursorIndexOfDuaName);
            }
            final String _tmpDuaArabic;
            if (_cursor.isNull(_cursorIndexOfDuaArabic)) {
              _tmpDuaArabic = null;
            } else {
              _tmpDuaArabic = _cursor.getString(_cursorIndexOfDuaArabic);
            }
            final String _tmpDuaEnglish;
            if (_cursor.isNull(_cursorIndexOfDuaEnglish)) {
              _tmpDuaEnglish = null;
            } else {
              _tmpDuaEnglish = _cursor.getString(_cursorIndexOfDuaEnglish);
            }
            final String _tmpDuaBangla;
            if (_cursor.isNull(_cursorIndexOfDuaBangla)) {
              _tmpDuaBangla = null;
            } else {
              _tmpDuaBangla = _cursor.getString(_cursorIndexOfDuaBangla);
            }
            final String _tmpDuaBanglaMeaning;
            if (_cursor.isNull(_cursorIndexOfDuaBanglaMeaning)) {
              _tmpDuaBanglaMeaning = null;
            } else {
              _tmpDuaBanglaMeaning = _cursor.getString(_cursorIndexOfDuaBanglaMeaning);
            }
            final String _tmpDuaFajilat;
            if (_cursor.isNull(_cursorIndexOfDuaFajilat)) {
              _tmpDuaFajilat = null;
            } else {
              _tmpDuaFajilat = _cursor.getString(_cursorIndexOfDuaFajilat);
            }
            // The constructor takes only seven values in this order; category_id and duaAudioURL
            // are not among them and are filled in just after through setters, so both places have
            // to change if DuaDetail's constructor does.
            _item = new DuaDetail(_tmpId,_tmpDuaName,_tmpDuaArabic,_tmpDuaEnglish,_tmpDuaBangla,_tmpDuaBanglaMeaning,_tmpDuaFajilat);
            final String _tmpCategory_id;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategory_id = null;
            } else {
              _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            // Without this setter call the object would keep whatever category_id its constructor
            // leaves it with, not the stored value.
            _item.setCategory_id(_tmpCategory_id);
            final String _tmpDuaAudioURL;
            if (_cursor.isNull(_cursorIndexOfDuaAudioURL)) {
              _tmpDuaAudioURL = null;
            } else {
              _tmpDuaAudioURL = _cursor.getString(_cursorIndexOfDuaAudioURL);
            }
            _item.setDuaAudioURL(_tmpDuaAudioURL);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a mapping exception does not leak the cursor between reruns.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Gives the query back to Room's pool only once the callable is collected, since the
        // LiveData could still call it before then.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<DuaDetail> getDuaDetailById(final int id) {
    final String _sql = "SELECT * FROM DuaDetail WHERE id = ?";
    // One argument slot for the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here, so this LiveData always tracks that same id on every rerun.
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"DuaDetail"}, false, new Callable<DuaDetail>() {
      @Override
      public DuaDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfDuaName = CursorUtil.getColumnIndexOrThrow(_cursor, "duaName");
          final int _cursorIndexOfDuaArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "duaArabic");
          final int _cursorIndexOfDuaEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "duaEnglish");
          final int _cursorIndexOfDuaBangla = CursorUtil.getColumnIndexOrThrow(_cursor, "duaBangla");
          final int _cursorIndexOfDuaBanglaMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "duaBanglaMeaning");
          final int _cursorIndexOfDuaFajilat = CursorUtil.getColumnIndexOrThrow(_cursor, "duaFajilat");
          final int _cursorIndexOfDuaAudioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "duaAudioURL");
          final DuaDetail _result;
          // Only the first row is read; when no row has this id the LiveData emits null, and it
          // emits again if a matching row is inserted later.
          if(_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpDuaName;
            if (_cursor.isNull(_cursorIndexOfDuaName)) {
              _tmpDuaName = null;
            } else {
              _tmpDuaName = _cursor.getString(_cursorIndexOfDuaName);
            }
            final String _tmpDuaArabic;
            if (_cursor.isNull(_cursorIndexOfDuaArabic)) {
              _tmpDuaArabic = null;
            } else {
              _tmpDuaArabic = _cursor.getString(_cursorIndexOfDuaArabic);
            }
            final String _tmpDuaEnglish;
            if (_cursor.isNull(_cursorIndexOfDuaEnglish)) {
              _tmpDuaEnglish = null;
            } else {
              _tmpDuaEnglish = _cursor.getString(_cursorIndexOfDuaEnglish);
            }
            final String _tmpDuaBangla;
            if (_cursor.isNull(_cursorIndexOfDuaBangla)) {
              _tmpDuaBangla = null;
            } else {
              _tmpDuaBangla = _cursor.getString(_cursorIndexOfDuaBangla);
            }
            final String _tmpDuaBanglaMeaning;
            if (_cursor.isNull(_cursorIndexOfDuaBanglaMeaning)) {
              _tmpDuaBanglaMeaning = null;
            } else {
              _tmpDuaBanglaMeaning = _cursor.getString(_cursorIndexOfDuaBanglaMeaning);
            }
            final String _tmpDuaFajilat;
            if (_cursor.isNull(_cursorIndexOfDuaFajilat)) {
              _tmpDuaFajilat = null;
            } else {
              _tmpDuaFajilat = _cursor.getString(_cursorIndexOfDuaFajilat);
            }
            _result = new DuaDetail(_tmpId,_tmpDuaName,_tmpDuaArabic,_tmpDuaEnglish,_tmpDuaBangla,_tmpDuaBanglaMeaning,_tmpDuaFajilat);
            final String _tmpCategory_id;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategory_id = null;
            } else {
              _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            _result.setCategory_id(_tmpCategory_id);
            final String _tmpDuaAudioURL;
            if (_cursor.isNull(_cursorIndexOfDuaAudioURL)) {
              _tmpDuaAudioURL = null;
            } else {
              _tmpDuaAudioURL = _cursor.getString(_cursorIndexOfDuaAudioURL);
            }
            _result.setDuaAudioURL(_tmpDuaAudioURL);
          } else {
            // Null is the normal empty result; observers have to handle it.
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
  public LiveData<List<DuaDetail>> getDuaDetailByDuaCatId(final int category_id) {
    final String _sql = "SELECT * FROM DuaDetail WHERE category_id = ?";
    // One argument slot, bound once for the life of the returned LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int is bound as an integer value, while writes in this class bind category_id with
    // bindString.
    _statement.bindLong(_argIndex, category_id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"DuaDetail"}, false, new Callable<List<DuaDetail>>() {
      @Override
      public List<DuaDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfDuaName = CursorUtil.getColumnIndexOrThrow(_cursor, "duaName");
          final int _cursorIndexOfDuaArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "duaArabic");
          final int _cursorIndexOfDuaEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "duaEnglish");
          final int _cursorIndexOfDuaBangla = CursorUtil.getColumnIndexOrThrow(_cursor, "duaBangla");
          final int _cursorIndexOfDuaBanglaMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "duaBanglaMeaning");
          final int _cursorIndexOfDuaFajilat = CursorUtil.getColumnIndexOrThrow(_cursor, "duaFajilat");
          final int _cursorIndexOfDuaAudioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "duaAudioURL");
          // An unknown category gives an empty list rather than null.
          final List<DuaDetail> _result = new ArrayList<DuaDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DuaDetail _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpDuaName;
            if (_cursor.isNull(_cursorIndexOfDuaName)) {
              _tmpDuaName = null;
            } else {
              _tmpDuaName = _cursor.getString(_cursorIndexOfDuaName);
            }
            final String _tmpDuaArabic;
            if (_cursor.isNull(_cursorIndexOfDuaArabic)) {
              _tmpDuaArabic = null;
            } else {
              _tmpDuaArabic = _cursor.getString(_cursorIndexOfDuaArabic);
            }
            final String _tmpDuaEnglish;
            if (_cursor.isNull(_cursorIndexOfDuaEnglish)) {
              _tmpDuaEnglish = null;
            } else {
              _tmpDuaEnglish = _cursor.getString(_cursorIndexOfDuaEnglish);
            }
            final String _tmpDuaBangla;
            if (_cursor.isNull(_cursorIndexOfDuaBangla)) {
              _tmpDuaBangla = null;
            } else {
              _tmpDuaBangla = _cursor.getString(_cursorIndexOfDuaBangla);
            }
            final String _tmpDuaBanglaMeaning;
            if (_cursor.isNull(_cursorIndexOfDuaBanglaMeaning)) {
              _tmpDuaBanglaMeaning = null;
            } else {
              _tmpDuaBanglaMeaning = _cursor.getString(_cursorIndexOfDuaBanglaMeaning);
            }
            final String _tmpDuaFajilat;
            if (_cursor.isNull(_cursorIndexOfDuaFajilat)) {
              _tmpDuaFajilat = null;
            } else {
              _tmpDuaFajilat = _cursor.getString(_cursorIndexOfDuaFajilat);
            }
            _item = new DuaDetail(_tmpId,_tmpDuaName,_tmpDuaArabic,_tmpDuaEnglish,_tmpDuaBangla,_tmpDuaBanglaMeaning,_tmpDuaFajilat);
            final String _tmpCategory_id;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategory_id = null;
            } else {
              _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
            }
            _item.setCategory_id(_tmpCategory_id);
            final String _tmpDuaAudioURL;
            if (_cursor.isNull(_cursorIndexOfDuaAudioURL)) {
              _tmpDuaAudioURL = null;
            } else {
              _tmpDuaAudioURL = _cursor.getString(_cursorIndexOfDuaAudioURL);
            }
            _item.setDuaAudioURL(_tmpDuaAudioURL);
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
  public DuaDetail getDuaDetailByDuaName(final String duaName) {
    // Both `%` wildcards make this a substring match, and SQLite's LIKE ignores ASCII case by
    // default. Example: "travel" matches a duaName of "Dua for Travelling". A `%` or `_` inside
    // duaName acts as a wildcard too.
    final String _sql = "SELECT * FROM DuaDetail WHERE duaName LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (duaName == null) {
      // With null the pattern `'%' || NULL || '%'` becomes NULL, so LIKE matches no row and the
      // method returns null.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, duaName);
    }
    // Unlike the LiveData reads this query runs immediately on the calling thread and blocks it
    // until the cursor is read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfDuaName = CursorUtil.getColumnIndexOrThrow(_cursor, "duaName");
      final int _cursorIndexOfDuaArabic = CursorUtil.getColumnIndexOrThrow(_cursor, "duaArabic");
      final int _cursorIndexOfDuaEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "duaEnglish");
      final int _cursorIndexOfDuaBangla = CursorUtil.getColumnIndexOrThrow(_cursor, "duaBangla");
      final int _cursorIndexOfDuaBanglaMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "duaBanglaMeaning");
      final int _cursorIndexOfDuaFajilat = CursorUtil.getColumnIndexOrThrow(_cursor, "duaFajilat");
      final int _cursorIndexOfDuaAudioURL = CursorUtil.getColumnIndexOrThrow(_cursor, "duaAudioURL");
      final DuaDetail _result;
      // When several names match only the first row is returned; the query has no ORDER BY, so
      // which one comes first is up to SQLite.
      if(_cursor.moveToFirst()) {
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpDuaName;
        if (_cursor.isNull(_cursorIndexOfDuaName)) {
          _tmpDuaName = null;
        } else {
          _tmpDuaName = _cursor.getString(_cursorIndexOfDuaName);
        }
        final String _tmpDuaArabic;
        if (_cursor.isNull(_cursorIndexOfDuaArabic)) {
          _tmpDuaArabic = null;
        } else {
          _tmpDuaArabic = _cursor.getString(_cursorIndexOfDuaArabic);
        }
        final String _tmpDuaEnglish;
        if (_cursor.isNull(_cursorIndexOfDuaEnglish)) {
          _tmpDuaEnglish = null;
        } else {
          _tmpDuaEnglish = _cursor.getString(_cursorIndexOfDuaEnglish);
        }
        final String _tmpDuaBangla;
        if (_cursor.isNull(_cursorIndexOfDuaBangla)) {
          _tmpDuaBangla = null;
        } else {
          _tmpDuaBangla = _cursor.getString(_cursorIndexOfDuaBangla);
        }
        final String _tmpDuaBanglaMeaning;
        if (_cursor.isNull(_cursorIndexOfDuaBanglaMeaning)) {
          _tmpDuaBanglaMeaning = null;
        } else {
          _tmpDuaBanglaMeaning = _cursor.getString(_cursorIndexOfDuaBanglaMeaning);
        }
        final String _tmpDuaFajilat;
        if (_cursor.isNull(_cursorIndexOfDuaFajilat)) {
          _tmpDuaFajilat = null;
        } else {
          _tmpDuaFajilat = _cursor.getString(_cursorIndexOfDuaFajilat);
        }
        _result = new DuaDetail(_tmpId,_tmpDuaName,_tmpDuaArabic,_tmpDuaEnglish,_tmpDuaBangla,_tmpDuaBanglaMeaning,_tmpDuaFajilat);
        final String _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _result.setCategory_id(_tmpCategory_id);
        final String _tmpDuaAudioURL;
        if (_cursor.isNull(_cursorIndexOfDuaAudioURL)) {
          _tmpDuaAudioURL = null;
        } else {
          _tmpDuaAudioURL = _cursor.getString(_cursorIndexOfDuaAudioURL);
        }
        _result.setDuaAudioURL(_tmpDuaAudioURL);
      } else {
        // No match returns null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      // This query is used once, so both the cursor and the statement are given back here on every
      // path.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps to an Integer or a String, which need no type
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
