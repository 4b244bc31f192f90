/*
 * Stores and reads Qari rows in the qari table of a Room database. Writes go through adapters
 * built once in the constructor, and each write runs inside its own transaction. Reads acquire a
 * RoomSQLiteQuery, run it through DBUtil, and map each cursor row to a Qari by column name. Two
 * lookups return LiveData that reruns its query whenever the invalidation tracker reports a change
 * to qari. Every mapped row is built from its five text columns, and then id and
 * audio_download_status are set, so both values always come from the row itself.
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

import com.alverix.alquran.common.model.Qari;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QariDao_Impl implements QariDao {
  // The database that every adapter, shared statement and query is bound to. Each blocking method
  // asserts it is not inside a suspending transaction before it touches the database.
  private final RoomDatabase __db;

  // Built once and reused for every insert. It compiles its statement on first use and binds one
  // Qari per execution.
  private final EntityInsertionAdapter<Qari> __insertionAdapterOfQari;

  // Deletes by primary key only, through the WHERE clause of its statement.
  private final EntityDeletionOrUpdateAdapter<Qari> __deletionAdapterOfQari;

  private final EntityDeletionOrUpdateAdapter<Qari> __updateAdapterOfQari;

  // A single reusable DELETE statement. deleteAllQari acquires it and then hands it back, so it is
  // not recompiled on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllQari;

  public QariDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQari = new EntityInsertionAdapter<Qari>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite assign the next rowid. For
        // example, a new Qari with id 0 gets a fresh key, while a Qari with id 5 is inserted with
        // key 5, and OR ABORT fails the statement if row 5 already exists.
        return "INSERT OR ABORT INTO `qari` (`id`,`qari_id`,`bn_name`,`en_name`,`ar_name`,`photo`,`audio_download_status`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Qari value) {
        // Bind positions 1 to 7 must follow the column order in the INSERT above. Reordering
        // either one would store values in the wrong columns.
        stmt.bindLong(1, value.getId());
        // Null strings are bound as SQL NULL through bindNull, and only non-null values go to
        // bindString.
        if (value.getQari_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQari_id());
        }
        if (value.getBn_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBn_name());
        }
        if (value.getEn_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEn_name());
        }
        if (value.getAr_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAr_name());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhoto());
        }
        // The download status has no null branch. It is always bound as a number.
        stmt.bindLong(7, value.getAudio_download_status());
      }
    };
    // Only getId() is read, so the other fields of the Qari passed in have no effect. An id that
    // is not in the table deletes nothing.
    this.__deletionAdapterOfQari = new EntityDeletionOrUpdateAdapter<Qari>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `qari` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Qari value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfQari = new EntityDeletionOrUpdateAdapter<Qari>(__db) {
      @Override
      protected String createQuery() {
        // Rewrites every column of the row whose id matches. OR ABORT rolls back this statement if
        // a constraint is violated.
        return "UPDATE OR ABORT `qari` SET `id` = ?,`qari_id` = ?,`bn_name` = ?,`en_name` = ?,`ar_name` = ?,`photo` = ?,`audio_download_status` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Qari value) {
        // Position 1 sets id to the same value that position 8 matches on, so the key is rewritten
        // to itself.
        stmt.bindLong(1, value.getId());
        if (value.getQari_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQari_id());
        }
        if (value.getBn_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBn_name());
        }
        if (value.getEn_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEn_name());
        }
        if (value.getAr_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAr_name());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhoto());
        }
        stmt.bindLong(7, value.getAudio_download_status());
        // The eighth placeholder is the WHERE id, taken from the same Qari.
        stmt.bindLong(8, value.getId());
      }
    };
    // Takes no arguments, so the one compiled statement can be shared across every call to
    // deleteAllQari.
    this.__preparedStmtOfDeleteAllQari = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM qari";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Qari qari) {
    // Rejects a call made from inside a coroutine-suspending transaction, because this method
    // blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    // The insert is marked successful only after it returns. If it throws, endTransaction in the
    // finally block rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfQari.insert(qari);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Qari... qari) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array is inserted in one transaction. A single conflicting row aborts the call,
      // so none of the rows are kept.
      __insertionAdapterOfQari.insert(qari);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Qari qari) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which this method ignores.
      __deletionAdapterOfQari.handle(qari);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Qari qari) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With a single Qari, the update touches at most the one row whose id matches. A Qari whose
      // id is not found changes nothing and raises no error.
      __updateAdapterOfQari.handle(qari);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Qari... qari) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once for each element, in array order, inside the same
      // transaction. All of the updates commit together or none do.
      __updateAdapterOfQari.handleMultiple(qari);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllQari() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the outer finally.
    // This returns it to the shared slot even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllQari.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows is discarded. An empty table simply deletes zero rows.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllQari.release(_stmt);
    }
  }

  @Override
  public List<Qari> getAllQari() {
    final String _sql = "SELECT * FROM qari";
    // The query has no placeholders, so it is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the calling thread. The false flag asks for no cursor copy, and
    // null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws here
      // instead of returning wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
      final int _cursorIndexOfBnName = CursorUtil.getColumnIndexOrThrow(_cursor, "bn_name");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
      final int _cursorIndexOfArName = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_name");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfAudioDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_download_status");
      // getCount() sizes the list up front. An empty table returns an empty list, never null.
      final List<Qari> _result = new ArrayList<Qari>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Qari _item;
        final String _tmpQari_id;
        if (_cursor.isNull(_cursorIndexOfQariId)) {
          _tmpQari_id = null;
        } else {
          _tmpQari_id = _cursor.getString(_cursorIndexOfQariId);
        }
        final String _tmpBn_name;
        if (_cursor.isNull(_cursorIndexOfBnName)) {
          _tmpBn_name = null;
        } else {
          _tmpBn_name = _cursor.getString(_cursorIndexOfBnName);
        }
        final String _tmpEn_name;
        if (_cursor.isNull(_cursorIndexOfEnName)) {
          _tmpEn_name = null;
        } else {
          _tmpEn_name = _cursor.getString(_cursorIndexOfEnName);
        }
        final String _tmpAr_name;
        if (_cursor.isNull(_cursorIndexOfArName)) {
          _tmpAr_name = null;
        } else {
          _tmpAr_name = _cursor.getString(_cursorIndexOfArName);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        // The constructor takes only the five text fields. id and audio_download_status are filled
        // in afterward from their own columns.
        _item = new Qari(_tmpQari_id,_tmpBn_name,_tmpEn_name,_tmpAr_name,_tmpPhoto);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpAudio_download_status;
        _tmpAudio_download_status = _cursor.getInt(_cursorIndexOfAudioDownloadStatus);
        _item.setAudio_download_status(_tmpAudio_download_status);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and the pooled query released second, on both the normal path
      // and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Qari> getQariByID(final int id) {
    final String _sql = "SELECT * FROM qari WHERE id = ?";
    // The single argument is bound now and reused every time the LiveData reruns the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The callable runs when the LiveData becomes active and again after any write to the qari
    // table. The false flag means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"qari"}, false, new Callable<Qari>() {
      @Override
      public Qari call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
          final int _cursorIndexOfBnName = CursorUtil.getColumnIndexOrThrow(_cursor, "bn_name");
          final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
          final int _cursorIndexOfArName = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_name");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfAudioDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_download_status");
          final Qari _result;
          // Only the first row is read. If no row has this id, the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final String _tmpQari_id;
            if (_cursor.isNull(_cursorIndexOfQariId)) {
              _tmpQari_id = null;
            } else {
              _tmpQari_id = _cursor.getString(_cursorIndexOfQariId);
            }
            final String _tmpBn_name;
            if (_cursor.isNull(_cursorIndexOfBnName)) {
              _tmpBn_name = null;
            } else {
              _tmpBn_name = _cursor.getString(_cursorIndexOfBnName);
            }
            final String _tmpEn_name;
            if (_cursor.isNull(_cursorIndexOfEnName)) {
              _tmpEn_name = null;
            } else {
              _tmpEn_name = _cursor.getString(_cursorIndexOfEnName);
            }
            final String _tmpAr_name;
            if (_cursor.isNull(_cursorIndexOfArName)) {
              _tmpAr_name = null;
            } else {
              _tmpAr_name = _cursor.getString(_cursorIndexOfArName);
            }
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            _result = new Qari(_tmpQari_id,_tmpBn_name,_tmpEn_name,_tmpAr_name,_tmpPhoto);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpAudio_download_status;
            _tmpAudio_download_status = _cursor.getInt(_cursorIndexOfAudioDownloadStatus);
            _result.setAudio_download_status(_tmpAudio_download_status);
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
        // The bound query must outlive every rerun, so it is released only when the callable is
        // finalized, not after each query.
        _statement.release();
      }
    });
  }

  @Override
  public List<Qari> getQariListByIds(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM qari WHERE qari_id IN (");
    // A null list still gets one placeholder, bound to NULL. Because qari_id IN (NULL) matches
    // nothing, the result is an empty list.
    final int _inputSize = ids == null ? 1 : ids.size();
    // One placeholder is added per id. For example, ids ["a","b","c"] produce "SELECT * FROM qari
    // WHERE qari_id IN (?,?,?)" with an argument count of 3. An empty list yields "IN ()", which
    // SQLite treats as matching no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite placeholders are numbered from 1, so binding starts at index 1 and moves forward once
    // per element.
    int _argIndex = 1;
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : ids) {
        // A null element is bound as NULL and can never equal any qari_id.
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    // The check comes after binding and before the query runs, just as in the other blocking
    // reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
      final int _cursorIndexOfBnName = CursorUtil.getColumnIndexOrThrow(_cursor, "bn_name");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
      final int _cursorIndexOfArName = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_name");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfAudioDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_download_status");
      // Rows are read in whatever order SQLite returns them, not in the order of ids.
      final List<Qari> _result = new ArrayList<Qari>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Qari _item_1;
        final String _tmpQari_id;
        if (_cursor.isNull(_cursorIndexOfQariId)) {
          _tmpQari_id = null;
        } else {
          _tmpQari_id = _cursor.getString(_cursorIndexOfQariId);
        }
        final String _tmpBn_name;
        if (_cursor.isNull(_cursorIndexOfBnName)) {
          _tmpBn_name = null;
        } else {
          _tmpBn_name = _cursor.getString(_cursorIndexOfBnName);
        }
        final String _tmpEn_name;
        if (_cursor.isNull(_cursorIndexOfEnName)) {
          _tmpEn_name = null;
        } else {
          _tmpEn_name = _cursor.getString(_cursorIndexOfEnName);
        }
        final String _tmpAr_name;
        if (_cursor.isNull(_cursorIndexOfArName)) {
          _tmpAr_name = null;
        } else {
          _tmpAr_name = _cursor.getString(_cursorIndexOfArName);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        _item_1 = new Qari(_tmpQari_id,_tmpBn_name,_tmpEn_name,_tmpAr_name,_tmpPhoto);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpAudio_download_status;
        _tmpAudio_download_status = _cursor.getInt(_cursorIndexOfAudioDownloadStatus);
        _item_1.setAudio_download_status(_tmpAudio_download_status);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Qari> getNotDownloadedQariListByIds(final List<String> ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Returns the rows whose qari_id is absent from ids. Rows whose qari_id is NULL never pass NOT
    // IN.
    _stringBuilder.append("SELECT * FROM qari WHERE qari_id NOT IN (");
    // A null list binds a single NULL. qari_id NOT IN (NULL) is unknown for every row, so the
    // result is empty. An empty list gives NOT IN (), which keeps every row whose qari_id is not
    // NULL.
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : ids) {
        // Under SQL three-valued logic, one null element likewise makes NOT IN unknown for every
        // row, and the result comes back empty.
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
      final int _cursorIndexOfBnName = CursorUtil.getColumnIndexOrThrow(_cursor, "bn_name");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
      final int _cursorIndexOfArName = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_name");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfAudioDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_download_status");
      // The row mapping is the same as in the other list reads. Each cursor row becomes one Qari.
      final List<Qari> _result = new ArrayList<Qari>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Qari _item_1;
        final String _tmpQari_id;
        if (_cursor.isNull(_cursorIndexOfQariId)) {
          _tmpQari_id = null;
        } else {
          _tmpQari_id = _cursor.getString(_cursorIndexOfQariId);
        }
        final String _tmpBn_name;
        if (_cursor.isNull(_cursorIndexOfBnName)) {
          _tmpBn_name = null;
        } else {
          _tmpBn_name = _cursor.getString(_cursorIndexOfBnName);
        }
        final String _tmpEn_name;
        if (_cursor.isNull(_cursorIndexOfEnName)) {
          _tmpEn_name = null;
        } else {
          _tmpEn_name = _cursor.getString(_cursorIndexOfEnName);
        }
        final String _tmpAr_name;
        if (_cursor.isNull(_cursorIndexOfArName)) {
          _tmpAr_name = null;
        } else {
          _tmpAr_name = _cursor.getString(_cursorIndexOfArName);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        _item_1 = new Qari(_tmpQari_id,_tmpBn_name,_tmpEn_name,_tmpAr_name,_tmpPhoto);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpAudio_download_status;
        _tmpAudio_download_status = _cursor.getInt(_cursorIndexOfAudioDownloadStatus);
        _item_1.setAudio_download_status(_tmpAudio_download_status);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Qari getQariByIDWLD(final String qari_id) {
    // A blocking lookup by qari_id that returns a plain Qari instead of LiveData.
    final String _sql = "SELECT * FROM qari WHERE qari_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null qari_id is bound as NULL. qari_id = NULL matches no row, so this returns null.
    if (qari_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qari_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
      final int _cursorIndexOfBnName = CursorUtil.getColumnIndexOrThrow(_cursor, "bn_name");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
      final int _cursorIndexOfArName = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_name");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfAudioDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_download_status");
      final Qari _result;
      // If several rows share this qari_id, only the first one SQLite returns is mapped.
      if(_cursor.moveToFirst()) {
        final String _tmpQari_id;
        if (_cursor.isNull(_cursorIndexOfQariId)) {
          _tmpQari_id = null;
        } else {
          _tmpQari_id = _cursor.getString(_cursorIndexOfQariId);
        }
        final String _tmpBn_name;
        if (_cursor.isNull(_cursorIndexOfBnName)) {
          _tmpBn_name = null;
        } else {
          _tmpBn_name = _cursor.getString(_cursorIndexOfBnName);
        }
        final String _tmpEn_name;
        if (_cursor.isNull(_cursorIndexOfEnName)) {
          _tmpEn_name = null;
        } else {
          _tmpEn_name = _cursor.getString(_cursorIndexOfEnName);
        }
        final String _tmpAr_name;
        if (_cursor.isNull(_cursorIndexOfArName)) {
          _tmpAr_name = null;
        } else {
          _tmpAr_name = _cursor.getString(_cursorIndexOfArName);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        _result = new Qari(_tmpQari_id,_tmpBn_name,_tmpEn_name,_tmpAr_name,_tmpPhoto);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpAudio_download_status;
        _tmpAudio_download_status = _cursor.getInt(_cursorIndexOfAudioDownloadStatus);
        _result.setAudio_download_status(_tmpAudio_download_status);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released right away, because unlike the LiveData reads it is used only once.
      _statement.release();
    }
  }

  @Override
  public LiveData<Qari> getQariByDownloadStatus(final int audio_download_status) {
    // Matches rows by their download status. Only the first match is emitted, and null is emitted
    // when none match.
    final String _sql = "SELECT * FROM qari WHERE audio_download_status = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, audio_download_status);
    // This observes the whole qari table, so a write to any row reruns the query, even if that
    // row's status did not change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"qari"}, false, new Callable<Qari>() {
      @Override
      public Qari call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
          final int _cursorIndexOfBnName = CursorUtil.getColumnIndexOrThrow(_cursor, "bn_name");
          final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
          final int _cursorIndexOfArName = CursorUtil.getColumnIndexOrThrow(_cursor, "ar_name");
          final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
          final int _cursorIndexOfAudioDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "audio_download_status");
          final Qari _result;
          // When several rows share the status, the emitted Qari is the first in SQLite's return
          // order, which this query does not fix.
          if(_cursor.moveToFirst()) {
            final String _tmpQari_id;
            if (_cursor.isNull(_cursorIndexOfQariId)) {
              _tmpQari_id = null;
            } else {
              _tmpQari_id = _cursor.getString(_cursorIndexOfQariId);
            }
            final String _tmpBn_name;
            if (_cursor.isNull(_cursorIndexOfBnName)) {
              _tmpBn_name = null;
            } else {
              _tmpBn_name = _cursor.getString(_cursorIndexOfBnName);
            }
            final String _tmpEn_name;
            if (_cursor.isNull(_cursorIndexOfEnName)) {
              _tmpEn_name = null;
            } else {
              _tmpEn_name = _cursor.getString(_cursorIndexOfEnName);
            }
            final String _tmpAr_name;
            if (_cursor.isNull(_cursorIndexOfArName)) {
              _tmpAr_name = null;
            } else {
              _tmpAr_name = _cursor.getString(_cursorIndexOfArName);
            }
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            _result = new Qari(_tmpQari_id,_tmpBn_name,_tmpEn_name,_tmpAr_name,_tmpPhoto);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpAudio_download_status;
            _tmpAudio_download_status = _cursor.getInt(_cursorIndexOfAudioDownloadStatus);
            _result.setAudio_download_status(_tmpAudio_download_status);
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
        // Releases the query bound above once the LiveData's callable is no longer referenced.
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps directly to a String or int without a type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
