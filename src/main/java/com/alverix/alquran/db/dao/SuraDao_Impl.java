/*
 * Implements SuraDao with Room for the sura table. Writes go through statements built once in the
 * constructor and run inside a transaction, so a thrown error rolls the work back. Reads come in
 * two forms. Blocking methods run the query, map the rows and release the pooled query before
 * returning. LiveData methods hand a Callable to the invalidation tracker, which re-runs the same
 * bound query whenever the Sura table changes. Every row is mapped in the same order: seven fields
 * go through the Sura constructor, then id and the two download status values go through setters.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alverix.alquran.common.model.Sura;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method runs against the one database passed to the constructor. The insert, delete and
 * update adapters and the two shared statements are created once there and reused on each call, so
 * the SQL strings are not rebuilt per call.
 */
public final class SuraDao_Impl implements SuraDao {
  /**
   * Database used by every query, transaction and LiveData observer in this class.
   */
  private final RoomDatabase __db;

  /**
   * Writes one or many Sura rows. It is shared by insert and insertAll.
   */
  private final EntityInsertionAdapter<Sura> __insertionAdapterOfSura;

  /**
   * Removes rows matched on id alone. Every other field of the passed Sura is ignored when
   * choosing the row.
   */
  private final EntityDeletionOrUpdateAdapter<Sura> __deletionAdapterOfSura;

  /**
   * Overwrites all ten columns of the row whose id equals the Sura's id. Both update overloads use
   * it.
   */
  private final EntityDeletionOrUpdateAdapter<Sura> __updateAdapterOfSura;

  /**
   * Statement that removes every row of the table. Each call acquires it and must release it
   * again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSura;

  /**
   * Statement that clears the table's AUTOINCREMENT counter. It follows the same acquire and
   * release rule as the delete-all statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetSuraTable;

  public SuraDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Column order in the INSERT text fixes the bind positions used below. Position 1 is id and
    // position 10 is arAudioDownloadStatus.
    this.__insertionAdapterOfSura = new EntityInsertionAdapter<Sura>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns the next id itself. A Sura with id
        // 0 gets a fresh id, while a Sura with id 12 is stored as 12. Because of OR ABORT, reusing
        // an id that already exists fails with a constraint error, and the exception reaches the
        // caller.
        return "INSERT OR ABORT INTO `sura` (`id`,`sura_no`,`bangla_name`,`english_name`,`arabic_name`,`sura_bangla_meaning`,`total_ayat`,`para_no`,`bnAudioDownloadStatus`,`arAudioDownloadStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Sura value) {
        // Bound as-is. The SQL's nullif, not this code, decides whether 0 means "assign a new id".
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSuraNo());
        // bindString does not take null, so a null name is bound as SQL NULL instead. The next
        // three text columns follow the same rule.
        if (value.getBanglaName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBanglaName());
        }
        if (value.getEnglishName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEnglishName());
        }
        if (value.getArabicName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArabicName());
        }
        if (value.getSuraBanglaMeaning() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSuraBanglaMeaning());
        }
        // Numeric fields are bound directly with no null check. This runs through position 10,
        // matching the ten placeholders.
        stmt.bindLong(7, value.getTotalAyat());
        stmt.bindLong(8, value.getParaNo());
        stmt.bindLong(9, value.getBnAudioDownloadStatus());
        stmt.bindLong(10, value.getArAudioDownloadStatus());
      }
    };
    this.__deletionAdapterOfSura = new EntityDeletionOrUpdateAdapter<Sura>(__db) {
      @Override
      protected String createQuery() {
        // Matches by primary key only. A Sura whose id is in no row deletes nothing and raises no
        // error.
        return "DELETE FROM `sura` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Sura value) {
        // Only the id is bound, which fills the single placeholder of the DELETE.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSura = new EntityDeletionOrUpdateAdapter<Sura>(__db) {
      @Override
      protected String createQuery() {
        // id appears both in SET and in WHERE. Both get the same value, so the row keeps its key
        // and every other column is replaced. A Sura whose id matches no row changes nothing and
        // raises no error.
        return "UPDATE OR ABORT `sura` SET `id` = ?,`sura_no` = ?,`bangla_name` = ?,`english_name` = ?,`arabic_name` = ?,`sura_bangla_meaning` = ?,`total_ayat` = ?,`para_no` = ?,`bnAudioDownloadStatus` = ?,`arAudioDownloadStatus` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Sura value) {
        // Positions 1 to 10 follow the SET list in order, the same layout as the insert binding.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSuraNo());
        // A null text field is bound as SQL NULL, so the stored value is cleared rather than left
        // unchanged.
        if (value.getBanglaName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBanglaName());
        }
        if (value.getEnglishName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEnglishName());
        }
        if (value.getArabicName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArabicName());
        }
        if (value.getSuraBanglaMeaning() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSuraBanglaMeaning());
        }
        stmt.bindLong(7, value.getTotalAyat());
        stmt.bindLong(8, value.getParaNo());
        stmt.bindLong(9, value.getBnAudioDownloadStatus());
        stmt.bindLong(10, value.getArAudioDownloadStatus());
        // Position 11 fills the WHERE placeholder and picks the row to update by the Sura's own
        // id.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllSura = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names ignore case, so Sura here and sura in the other statements name the
        // same table. This empties the table but leaves the AUTOINCREMENT counter as it was.
        final String _query = "DELETE FROM Sura";
        return _query;
      }
    };
    this.__preparedStmtOfResetSuraTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // sqlite_sequence keeps the highest id handed out for an AUTOINCREMENT table. Suppose ids
        // 1 to 50 were used and deleteAllSura then emptied the table. Removing this entry makes
        // the next insert with id 0 get 1 instead of 51.
        final String _query = "DELETE FROM sqlite_sequence WHERE name = 'sura'";
        return _query;
      }
    };
  }

  @Override
  public void insert(Sura sura) {
    // Room's check that this blocking call is not made inside a suspending transaction. It runs
    // before any database work starts.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped. endTransaction then rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSura.insert(sura);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(Sura... sura) {
    // Room's check against running this blocking batch inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows are written inside this one transaction. Example: of three Suras, the second
      // reuses an existing id. It aborts, the exception skips setTransactionSuccessful, and none
      // of the three is kept.
      __insertionAdapterOfSura.insert(sura);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Sura sura) {
    // Room's suspending-transaction check comes before the delete opens its transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, but the count is dropped. Callers cannot tell
      // whether a row existed.
      __deletionAdapterOfSura.handle(sura);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Sura sura) {
    // Room's suspending-transaction check comes before the update opens its transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count from handle is dropped, so an update that matched nothing looks the same as
      // one that succeeded.
      __updateAdapterOfSura.handle(sura);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Sura... sura) {
    // Room's suspending-transaction check comes before the batch update opens its transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each Sura is applied in turn inside the same transaction. An abort on any of them rolls
      // back the ones before it too.
      __updateAdapterOfSura.handleMultiple(sura);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllSura() {
    // Room's suspending-transaction check comes before the shared statement is taken.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement. The outer finally gives it back even if
    // beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSura.acquire();
    try {
      __db.beginTransaction();
      try {
        // The returned count of deleted rows is dropped. An empty table is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The statement is released only after the transaction has ended, so it is never returned to
      // the shared slot while still in use.
      __preparedStmtOfDeleteAllSura.release(_stmt);
    }
  }

  @Override
  public void resetSuraTable() {
    // Room's suspending-transaction check comes before the counter reset is run.
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release pattern as deleteAllSura, applied to the
    // sqlite_sequence entry.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetSuraTable.acquire();
    try {
      __db.beginTransaction();
      try {
        // If the table has no sqlite_sequence entry, nothing is deleted and no error is raised.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The statement goes back to the shared slot after the transaction, even on failure.
      __preparedStmtOfResetSuraTable.release(_stmt);
    }
  }

  @Override
  public List<Sura> getAllSura() {
    // Has no ORDER BY, so rows come back in whatever order SQLite reads them.
    final String _sql = "SELECT * FROM Sura";
    // The query object comes from Room's pool and holds 0 bind arguments. It must be released once
    // the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's suspending-transaction check comes before the blocking query runs.
    __db.assertNotSuspendingTransaction();
    // Runs the query at once on the calling thread. It passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the table's physical
      // column order does not matter. A missing column throws here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfBanglaName = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_name");
      final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "english_name");
      final int _cursorIndexOfArabicName = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_name");
      final int _cursorIndexOfSuraBanglaMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_bangla_meaning");
      final int _cursorIndexOfTotalAyat = CursorUtil.getColumnIndexOrThrow(_cursor, "total_ayat");
      final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
      final int _cursorIndexOfBnAudioDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bnAudioDownloadStatus");
      final int _cursorIndexOfArAudioDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "arAudioDownloadStatus");
      // The list is sized to the row count. An empty table yields an empty list, never null.
      final List<Sura> _result = new ArrayList<Sura>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Sura _item;
        final int _tmpSuraNo;
        _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
        final String _tmpBanglaName;
        // A NULL text column becomes a null String instead of calling getString on it. Each of the
        // four name fields is checked this way.
        if (_cursor.isNull(_cursorIndexOfBanglaName)) {
          _tmpBanglaName = null;
        } else {
          _tmpBanglaName = _cursor.getString(_cursorIndexOfBanglaName);
        }
        final String _tmpEnglishName;
        if (_cursor.isNull(_cursorIndexOfEnglishName)) {
          _tmpEnglishName = null;
        } else {
          _tmpEnglishName = _cursor.getString(_cursorIndexOfEnglishName);
        }
        final String _tmpArabicName;
        if (_cursor.isNull(_cursorIndexOfArabicName)) {
          _tmpArabicName = null;
        } else {
          _tmpArabicName = _cursor.getString(_cursorIndexOfArabicName);
        }
        final String _tmpSuraBanglaMeaning;
        if (_cursor.isNull(_cursorIndexOfSuraBanglaMeaning)) {
          _tmpSuraBanglaMeaning = null;
        } else {
          _tmpSuraBanglaMeaning = _cursor.getString(_cursorIndexOfSuraBanglaMeaning);
        }
        final int _tmpTotalAyat;
        _tmpTotalAyat = _cursor.getInt(_cursorIndexOfTotalAyat);
        final int _tmpParaNo;
        _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
        // The constructor takes only these seven values. id and the two download status fields are
        // not among its arguments, so they are set afterwards.
        _item = new Sura(_tmpSuraNo,_tmpBanglaName,_tmpEnglishName,_tmpArabicName,_tmpSuraBanglaMeaning,_tmpTotalAyat,_tmpParaNo);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // Without this setter the returned Sura would carry whatever id the constructor leaves.
        // Update and delete would then target the wrong row.
        _item.setId(_tmpId);
        final int _tmpBnAudioDownloadStatus;
        _tmpBnAudioDownloadStatus = _cursor.getInt(_cursorIndexOfBnAudioDownloadStatus);
        _item.setBnAudioDownloadStatus(_tmpBnAudioDownloadStatus);
        final int _tmpArAudioDownloadStatus;
        _tmpArAudioDownloadStatus = _cursor.getInt(_cursorIndexOfArAudioDownloadStatus);
        // Both status values come from the row, so the object fully mirrors the stored record.
        _item.setArAudioDownloadStatus(_tmpArAudioDownloadStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first. Then the pooled statement is released, after which it must not
      // be touched.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Sura>> getAllSuraWithLiveData() {
    // Same SELECT as getAllSura. Here its results are delivered through LiveData instead of
    // returned directly.
    final String _sql = "SELECT * FROM Sura";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The first argument names the tables that trigger a refresh. false means the query is not
    // wrapped in a transaction. The Callable runs on Room's background executor each time Sura
    // changes while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Sura"}, false, new Callable<List<Sura>>() {
      @Override
      public List<Sura> call() throws Exception {
        // The statement is acquired once outside and reused by every run. That is why this block
        // closes only the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
          final int _cursorIndexOfBanglaName = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_name");
          final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "english_name");
          final int _cursorIndexOfArabicName = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_name");
          final int _cursorIndexOfSuraBanglaMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_bangla_meaning");
          final int _cursorIndexOfTotalAyat = CursorUtil.getColumnIndexOrThrow(_cursor, "total_ayat");
          final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
          final int _cursorIndexOfBnAudioDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bnAudioDownloadStatus");
          final int _cursorIndexOfArAudioDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "arAudioDownloadStatus");
          // A re-run after all rows are deleted emits an empty list rather than null.
          final List<Sura> _result = new ArrayList<Sura>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Sura _item;
            final int _tmpSuraNo;
            _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
            final String _tmpBanglaName;
            if (_cursor.isNull(_cursorIndexOfBanglaName)) {
              _tmpBanglaName = null;
            } else {
              _tmpBanglaName = _cursor.getString(_cursorIndexOfBanglaName);
            }
            final String _tmpEnglishName;
            if (_cursor.isNull(_cursorIndexOfEnglishName)) {
              _tmpEnglishName = null;
            } else {
              _tmpEnglishName = _cursor.getString(_cursorIndexOfEnglishName);
            }
            final String _tmpArabicName;
            if (_cursor.isNull(_cursorIndexOfArabicName)) {
              _tmpArabicName = null;
            } else {
              _tmpArabicName = _cursor.getString(_cursorIndexOfArabicName);
            }
            final String _tmpSuraBanglaMeaning;
            if (_cursor.isNull(_cursorIndexOfSuraBanglaMeaning)) {
              _tmpSuraBanglaMeaning = null;
            } else {
              _tmpSuraBanglaMeaning = _cursor.getString(_cursorIndexOfSuraBanglaMeaning);
            }
            final int _tmpTotalAyat;
            _tmpTotalAyat = _cursor.getInt(_cursorIndexOfTotalAyat);
            final int _tmpParaNo;
            _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
            // Built the same way as in getAllSura, so both read paths produce equal objects for
            // the same row.
            _item = new Sura(_tmpSuraNo,_tmpBanglaName,_tmpEnglishName,_tmpArabicName,_tmpSuraBanglaMeaning,_tmpTotalAyat,_tmpParaNo);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpBnAudioDownloadStatus;
            _tmpBnAudioDownloadStatus = _cursor.getInt(_cursorIndexOfBnAudioDownloadStatus);
            _item.setBnAudioDownloadStatus(_tmpBnAudioDownloadStatus);
            final int _tmpArAudioDownloadStatus;
            _tmpArAudioDownloadStatus = _cursor.getInt(_cursorIndexOfArAudioDownloadStatus);
            _item.setArAudioDownloadStatus(_tmpArAudioDownloadStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must stay usable for the next
          // invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released when the Callable is garbage-collected, the point at
        // which no further re-run can happen.
        _statement.release();
      }
    });
  }

  @Override
  public Integer getRowCount() {
    // COUNT(id) counts rows with a non-null id. On an empty table it still returns one row holding
    // 0.
    final String _sql = "SELECT COUNT(id) FROM sura";
    // Pooled query with no arguments, released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's suspending-transaction check comes before the blocking count runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // COUNT always yields one row, so the not-found branch and the NULL check only matter if the
      // query text changes.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          // An empty table reaches here and returns 0 rather than null.
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, then the pooled statement is returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Sura> getSuraBySuraNumber(final int suraNumber) {
    // Matches on sura_no, not on the primary key id.
    final String _sql = "SELECT * FROM Sura WHERE sura_no = ?";
    // One bind argument is reserved for the sura number.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The number is bound once here. Every later refresh of the LiveData queries that same sura
    // number.
    _statement.bindLong(_argIndex, suraNumber);
    // The result is re-queried whenever any row of Sura changes, not only the matching one.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Sura"}, false, new Callable<Sura>() {
      @Override
      public Sura call() throws Exception {
        // Reuses the bound statement on each run, so only the cursor is closed afterwards.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
          final int _cursorIndexOfBanglaName = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_name");
          final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "english_name");
          final int _cursorIndexOfArabicName = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_name");
          final int _cursorIndexOfSuraBanglaMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_bangla_meaning");
          final int _cursorIndexOfTotalAyat = CursorUtil.getColumnIndexOrThrow(_cursor, "total_ayat");
          final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
          final int _cursorIndexOfBnAudioDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bnAudioDownloadStatus");
          final int _cursorIndexOfArAudioDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "arAudioDownloadStatus");
          final Sura _result;
          // Only the first matching row is read. If several rows share a sura_no, the rest are
          // ignored. If none match, the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final int _tmpSuraNo;
            _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
            final String _tmpBanglaName;
            if (_cursor.isNull(_cursorIndexOfBanglaName)) {
              _tmpBanglaName = null;
            } else {
              _tmpBanglaName = _cursor.getString(_cursorIndexOfBanglaName);
            }
            final String _tmpEnglishName;
            if (_cursor.isNull(_cursorIndexOfEnglishName)) {
              _tmpEnglishName = null;
            } else {
              _tmpEnglishName = _cursor.getString(_cursorIndexOfEnglishName);
            }
            final String _tmpArabicName;
            if (_cursor.isNull(_cursorIndexOfArabicName)) {
              _tmpArabicName = null;
            } else {
              _tmpArabicName = _cursor.getString(_cursorIndexOfArabicName);
            }
            final String _tmpSuraBanglaMeaning;
            if (_cursor.isNull(_cursorIndexOfSuraBanglaMeaning)) {
              _tmpSuraBanglaMeaning = null;
            } else {
              _tmpSuraBanglaMeaning = _cursor.getString(_cursorIndexOfSuraBanglaMeaning);
            }
            final int _tmpTotalAyat;
            _tmpTotalAyat = _cursor.getInt(_cursorIndexOfTotalAyat);
            final int _tmpParaNo;
            _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
            // Mapped the same way as the list queries: constructor first, then id and the statuses
            // through setters.
            _result = new Sura(_tmpSuraNo,_tmpBanglaName,_tmpEnglishName,_tmpArabicName,_tmpSuraBanglaMeaning,_tmpTotalAyat,_tmpParaNo);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpBnAudioDownloadStatus;
            _tmpBnAudioDownloadStatus = _cursor.getInt(_cursorIndexOfBnAudioDownloadStatus);
            _result.setBnAudioDownloadStatus(_tmpBnAudioDownloadStatus);
            final int _tmpArAudioDownloadStatus;
            _tmpArAudioDownloadStatus = _cursor.getInt(_cursorIndexOfArAudioDownloadStatus);
            _result.setArAudioDownloadStatus(_tmpArAudioDownloadStatus);
          } else {
            // No row matched, so observers receive null and must handle it.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the Callable is collected, because every refresh needs the statement until
        // then.
        _statement.release();
      }
    });
  }

  @Override
  public Sura getSuraBySuraNumberWLD(final int suraNumber) {
    // Blocking form of getSuraBySuraNumber, using the same SQL and reading only the first row.
    final String _sql = "SELECT * FROM Sura WHERE sura_no = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The sura number fills the single placeholder, at position 1.
    _statement.bindLong(_argIndex, suraNumber);
    // Room's suspending-transaction check comes before the blocking lookup runs.
    __db.assertNotSuspendingTransaction();
    // Runs immediately on the calling thread. The value is not observed for later changes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfBanglaName = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_name");
      final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "english_name");
      final int _cursorIndexOfArabicName = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_name");
      final int _cursorIndexOfSuraBanglaMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_bangla_meaning");
      final int _cursorIndexOfTotalAyat = CursorUtil.getColumnIndexOrThrow(_cursor, "total_ayat");
      final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
      final int _cursorIndexOfBnAudioDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bnAudioDownloadStatus");
      final int _cursorIndexOfArAudioDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "arAudioDownloadStatus");
      final Sura _result;
      // Returns null when no row has this sura_no. Otherwise it maps the first row found.
      if(_cursor.moveToFirst()) {
        final int _tmpSuraNo;
        _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
        final String _tmpBanglaName;
        if (_cursor.isNull(_cursorIndexOfBanglaName)) {
          _tmpBanglaName = null;
        } else {
          _tmpBanglaName = _cursor.getString(_cursorIndexOfBanglaName);
        }
        final String _tmpEnglishName;
        if (_cursor.isNull(_cursorIndexOfEnglishName)) {
          _tmpEnglishName = null;
        } else {
          _tmpEnglishName = _cursor.getString(_cursorIndexOfEnglishName);
        }
        final String _tmpArabicName;
        if (_cursor.isNull(_cursorIndexOfArabicName)) {
          _tmpArabicName = null;
        } else {
          _tmpArabicName = _cursor.getString(_cursorIndexOfArabicName);
        }
        final String _tmpSuraBanglaMeaning;
        if (_cursor.isNull(_cursorIndexOfSuraBanglaMeaning)) {
          _tmpSuraBanglaMeaning = null;
        } else {
          _tmpSuraBanglaMeaning = _cursor.getString(_cursorIndexOfSuraBanglaMeaning);
        }
        final int _tmpTotalAyat;
        _tmpTotalAyat = _cursor.getInt(_cursorIndexOfTotalAyat);
        final int _tmpParaNo;
        _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
        _result = new Sura(_tmpSuraNo,_tmpBanglaName,_tmpEnglishName,_tmpArabicName,_tmpSuraBanglaMeaning,_tmpTotalAyat,_tmpParaNo);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpBnAudioDownloadStatus;
        _tmpBnAudioDownloadStatus = _cursor.getInt(_cursorIndexOfBnAudioDownloadStatus);
        _result.setBnAudioDownloadStatus(_tmpBnAudioDownloadStatus);
        final int _tmpArAudioDownloadStatus;
        _tmpArAudioDownloadStatus = _cursor.getInt(_cursorIndexOfArAudioDownloadStatus);
        _result.setArAudioDownloadStatus(_tmpArAudioDownloadStatus);
      } else {
        // No row matched, so the method returns null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, then the pooled statement is released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Sura>> getSuraListBySearchText(final String searchText) {
    // The same text is tested against four columns. LIKE adds no wildcards, so the caller must
    // supply them. Example: "%fat%" matches any English, Arabic or Bangla name containing that
    // text, with ASCII case ignored. "%1%" compared against sura_no as text matches 1, 10, 21 and
    // so on.
    final String _sql = "SELECT * FROM Sura WHERE english_name LIKE ? OR arabic_name LIKE ? OR bangla_name LIKE ? OR sura_no LIKE ?";
    // Four bind slots, one per LIKE.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null search text binds NULL. LIKE NULL is never true, so the list comes back empty.
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    // The same value is bound again for each of the remaining three LIKE placeholders.
    _argIndex = 2;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 3;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 4;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    // Refreshed on any change to Sura. It always uses the search text bound above.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Sura"}, false, new Callable<List<Sura>>() {
      @Override
      public List<Sura> call() throws Exception {
        // Reuses the bound statement on each run, so only the cursor is closed afterwards.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
          final int _cursorIndexOfBanglaName = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_name");
          final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "english_name");
          final int _cursorIndexOfArabicName = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_name");
          final int _cursorIndexOfSuraBanglaMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_bangla_meaning");
          final int _cursorIndexOfTotalAyat = CursorUtil.getColumnIndexOrThrow(_cursor, "total_ayat");
          final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
          final int _cursorIndexOfBnAudioDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bnAudioDownloadStatus");
          final int _cursorIndexOfArAudioDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "arAudioDownloadStatus");
          // No match yields an empty list, not null.
          final List<Sura> _result = new ArrayList<Sura>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Sura _item;
            final int _tmpSuraNo;
            _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
            final String _tmpBanglaName;
            if (_cursor.isNull(_cursorIndexOfBanglaName)) {
              _tmpBanglaName = null;
            } else {
              _tmpBanglaName = _cursor.getString(_cursorIndexOfBanglaName);
            }
            final String _tmpEnglishName;
            if (_cursor.isNull(_cursorIndexOfEnglishName)) {
              _tmpEnglishName = null;
            } else {
              _tmpEnglishName = _cursor.getString(_cursorIndexOfEnglishName);
            }
            final String _tmpArabicName;
            if (_cursor.isNull(_cursorIndexOfArabicName)) {
              _tmpArabicName = null;
            } else {
              _tmpArabicName = _cursor.getString(_cursorIndexOfArabicName);
            }
            final String _tmpSuraBanglaMeaning;
            if (_cursor.isNull(_cursorIndexOfSuraBanglaMeaning)) {
              _tmpSuraBanglaMeaning = null;
            } else {
              _tmpSuraBanglaMeaning = _cursor.getString(_cursorIndexOfSuraBanglaMeaning);
            }
            final int _tmpTotalAyat;
            _tmpTotalAyat = _cursor.getInt(_cursorIndexOfTotalAyat);
            final int _tmpParaNo;
            _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
            // Rows are mapped exactly as in getAllSura.
            _item = new Sura(_tmpSuraNo,_tmpBanglaName,_tmpEnglishName,_tmpArabicName,_tmpSuraBanglaMeaning,_tmpTotalAyat,_tmpParaNo);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpBnAudioDownloadStatus;
            _tmpBnAudioDownloadStatus = _cursor.getInt(_cursorIndexOfBnAudioDownloadStatus);
            _item.setBnAudioDownloadStatus(_tmpBnAudioDownloadStatus);
            final int _tmpArAudioDownloadStatus;
            _tmpArAudioDownloadStatus = _cursor.getInt(_cursorIndexOfArAudioDownloadStatus);
            _item.setArAudioDownloadStatus(_tmpArAudioDownloadStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The statement is kept open for the next refresh.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is freed once the Callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Sura>> getSuraListById(List<Integer> ids) {
    // The SQL is built on each call because the number of placeholders depends on the list size.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Sura WHERE sura_no IN (");
    // A null list still gets one placeholder, which is bound to NULL below. IN (NULL) never
    // matches, so the result is empty.
    final int _inputSize = ids == null ? 1 : ids.size();
    // Writes one "?" per element, separated by commas. Example: ids [2, 5, 7] gives "SELECT * FROM
    // Sura WHERE sura_no IN (?,?,?)" with 2, 5 and 7 bound.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the placeholder count written above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Values are copied into the statement now. Later changes to the list do not affect the
      // LiveData's query.
      for (Integer _item : ids) {
        // A null element is bound as NULL. It matches no row but keeps the positions in step.
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    // Re-queried on every change to Sura, always with the ids bound at call time.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Sura"}, false, new Callable<List<Sura>>() {
      @Override
      public List<Sura> call() throws Exception {
        // The same bound statement serves every refresh, so it is not released here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
          final int _cursorIndexOfBanglaName = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_name");
          final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "english_name");
          final int _cursorIndexOfArabicName = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_name");
          final int _cursorIndexOfSuraBanglaMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_bangla_meaning");
          final int _cursorIndexOfTotalAyat = CursorUtil.getColumnIndexOrThrow(_cursor, "total_ayat");
          final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
          final int _cursorIndexOfBnAudioDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bnAudioDownloadStatus");
          final int _cursorIndexOfArAudioDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "arAudioDownloadStatus");
          // With no ORDER BY, the rows do not follow the order of the ids list. Duplicate ids do
          // not duplicate rows.
          final List<Sura> _result = new ArrayList<Sura>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Sura _item;
            final int _tmpSuraNo;
            _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
            final String _tmpBanglaName;
            if (_cursor.isNull(_cursorIndexOfBanglaName)) {
              _tmpBanglaName = null;
            } else {
              _tmpBanglaName = _cursor.getString(_cursorIndexOfBanglaName);
            }
            final String _tmpEnglishName;
            if (_cursor.isNull(_cursorIndexOfEnglishName)) {
              _tmpEnglishName = null;
            } else {
              _tmpEnglishName = _cursor.getString(_cursorIndexOfEnglishName);
            }
            final String _tmpArabicName;
            if (_cursor.isNull(_cursorIndexOfArabicName)) {
              _tmpArabicName = null;
            } else {
              _tmpArabicName = _cursor.getString(_cursorIndexOfArabicName);
            }
            final String _tmpSuraBanglaMeaning;
            if (_cursor.isNull(_cursorIndexOfSuraBanglaMeaning)) {
              _tmpSuraBanglaMeaning = null;
            } else {
              _tmpSuraBanglaMeaning = _cursor.getString(_cursorIndexOfSuraBanglaMeaning);
            }
            final int _tmpTotalAyat;
            _tmpTotalAyat = _cursor.getInt(_cursorIndexOfTotalAyat);
            final int _tmpParaNo;
            _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
            _item = new Sura(_tmpSuraNo,_tmpBanglaName,_tmpEnglishName,_tmpArabicName,_tmpSuraBanglaMeaning,_tmpTotalAyat,_tmpParaNo);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpBnAudioDownloadStatus;
            _tmpBnAudioDownloadStatus = _cursor.getInt(_cursorIndexOfBnAudioDownloadStatus);
            _item.setBnAudioDownloadStatus(_tmpBnAudioDownloadStatus);
            final int _tmpArAudioDownloadStatus;
            _tmpArAudioDownloadStatus = _cursor.getInt(_cursorIndexOfArAudioDownloadStatus);
            _item.setArAudioDownloadStatus(_tmpArAudioDownloadStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed, so the statement stays valid for later refreshes.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released when the Callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Sura getSingleSuraBySuraNumber(final int suraNumber) {
    final String _sql = "SELECT * FROM Sura WHERE sura_no = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The sura number fills the single placeholder.
    _statement.bindLong(_argIndex, suraNumber);
    // Room's suspending-transaction check comes before the blocking lookup runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfBanglaName = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_name");
      final int _cursorIndexOfEnglishName = CursorUtil.getColumnIndexOrThrow(_cursor, "english_name");
      final int _cursorIndexOfArabicName = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_name");
      final int _cursorIndexOfSuraBanglaMeaning = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_bangla_meaning");
      final int _cursorIndexOfTotalAyat = CursorUtil.getColumnIndexOrThrow(_cursor, "total_ayat");
      final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
      final int _cursorIndexOfBnAudioDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "bnAudioDownloadStatus");
      final int _cursorIndexOfArAudioDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "arAudioDownloadStatus");
      final Sura _result;
      // Returns null when nothing matches. Otherwise only the first matching row is mapped.
      if(_cursor.moveToFirst()) {
        final int _tmpSuraNo;
        _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
        final String _tmpBanglaName;
        if (_cursor.isNull(_cursorIndexOfBanglaName)) {
          _tmpBanglaName = null;
        } else {
          _tmpBanglaName = _cursor.getString(_cursorIndexOfBanglaName);
        }
        final String _tmpEnglishName;
        if (_cursor.isNull(_cursorIndexOfEnglishName)) {
          _tmpEnglishName = null;
        } else {
          _tmpEnglishName = _cursor.getString(_cursorIndexOfEnglishName);
        }
        final String _tmpArabicName;
        if (_cursor.isNull(_cursorIndexOfArabicName)) {
          _tmpArabicName = null;
        } else {
          _tmpArabicName = _cursor.getString(_cursorIndexOfArabicName);
        }
        final String _tmpSuraBanglaMeaning;
        if (_cursor.isNull(_cursorIndexOfSuraBanglaMeaning)) {
          _tmpSuraBanglaMeaning = null;
        } else {
          _tmpSuraBanglaMeaning = _cursor.getString(_cursorIndexOfSuraBanglaMeaning);
        }
        final int _tmpTotalAyat;
        _tmpTotalAyat = _cursor.getInt(_cursorIndexOfTotalAyat);
        final int _tmpParaNo;
        _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
        _result = new Sura(_tmpSuraNo,_tmpBanglaName,_tmpEnglishName,_tmpArabicName,_tmpSuraBanglaMeaning,_tmpTotalAyat,_tmpParaNo);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpBnAudioDownloadStatus;
        _tmpBnAudioDownloadStatus = _cursor.getInt(_cursorIndexOfBnAudioDownloadStatus);
        _result.setBnAudioDownloadStatus(_tmpBnAudioDownloadStatus);
        final int _tmpArAudioDownloadStatus;
        _tmpArAudioDownloadStatus = _cursor.getInt(_cursorIndexOfArAudioDownloadStatus);
        _result.setArAudioDownloadStatus(_tmpArAudioDownloadStatus);
      } else {
        // No row for this sura_no, so the method returns null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed first, then the pooled statement is returned.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports which type converters this DAO needs. The list is empty because every column maps
   * straight to a String, int or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
