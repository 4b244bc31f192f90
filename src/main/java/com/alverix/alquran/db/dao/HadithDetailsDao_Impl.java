/*
 * Maps HadithDetails objects to rows of the HadithDetails table and back, using Room. Writes go
 * through adapters and shared statements that the constructor prepares once, and each write method
 * wraps its statement in a transaction that commits only if the statement finishes without
 * throwing. The list read and the by-id read return LiveData whose query runs again whenever the
 * invalidation tracker reports a change to the HadithDetails table. The three-key lookup queries
 * once on the calling thread. Every read builds entities the same way: the fifteen text columns go
 * to the constructor and the integer id is set afterwards.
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

import com.alverix.alquran.common.model.HadithDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every method works against the one RoomDatabase passed in. The statement holders built in the
 * constructor live as long as this instance and are reused by each call.
 */
public final class HadithDetailsDao_Impl implements HadithDetailsDao {
  /**
   * Database that supplies the connection, the transactions and the invalidation tracker behind
   * the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT used by insert and insertAll, and reuses one compiled statement
   * for every row.
   */
  private final EntityInsertionAdapter<HadithDetails> __insertionAdapterOfHadithDetails;

  /**
   * Binds only the id, so a delete matches rows by id and ignores every other field of the object
   * passed in.
   */
  private final EntityDeletionOrUpdateAdapter<HadithDetails> __deletionAdapterOfHadithDetails;

  /**
   * Binds all sixteen columns, then the id a second time for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<HadithDetails> __updateAdapterOfHadithDetails;

  /**
   * Shared statement that clears the whole table and takes no arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement that deletes by name and hadith id. Its two arguments are bound again on each
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHadithDetailsByNameAndID;

  /**
   * Only creates the statement holders here. Each one's SQL comes from its createQuery when a
   * method first acquires it.
   */
  public HadithDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHadithDetails = new EntityInsertionAdapter<HadithDetails>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, HadithDetails value) {
        // Placeholders are numbered from 1 in the same order as the INSERT column list, so
        // position 1 is id and position 16 is created_at. Adding a column means changing both that
        // list and this binding order together.
        statement.bindLong(1, value.getId());
        // Each nullable string is bound either as SQL NULL or as text, because the statement's
        // bindString does not accept null. The same pattern repeats for every string column below.
        if (value.getRootHadisName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getRootHadisName());
        }
        if (value.getHadith_id() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getHadith_id());
        }
        if (value.getTopic_id() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTopic_id());
        }
        if (value.getHadith_no() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getHadith_no());
        }
        if (value.getBangla_title() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getBangla_title());
        }
        if (value.getBangla_details() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getBangla_details());
        }
        if (value.getEng_title() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getEng_title());
        }
        if (value.getEng_details() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getEng_details());
        }
        if (value.getArabic_details() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getArabic_details());
        }
        if (value.getExplanation() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getExplanation());
        }
        if (value.getSource() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getSource());
        }
        if (value.getHadith_type() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getHadith_type());
        }
        if (value.getExpositor() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getExpositor());
        }
        if (value.getHash() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getHash());
        }
        if (value.getCreated_at() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getCreated_at());
        }
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so the database picks the key when id is an
        // integer primary key, while an id of 7 is stored as 7. OR ABORT makes a conflicting row,
        // such as a duplicate id, throw, and the caller's transaction then rolls back.
        return "INSERT OR ABORT INTO `HadithDetails` (`id`,`rootHadisName`,`hadith_id`,`topic_id`,`hadith_no`,`bangla_title`,`bangla_details`,`eng_title`,`eng_details`,`arabic_details`,`explanation`,`source`,`hadith_type`,`expositor`,`hash`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfHadithDetails = new EntityDeletionOrUpdateAdapter<HadithDetails>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, HadithDetails value) {
        // Only the key is bound. An object whose other fields differ from the stored row still
        // deletes that row, and an id with no row deletes nothing.
        statement.bindLong(1, value.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `HadithDetails` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfHadithDetails = new EntityDeletionOrUpdateAdapter<HadithDetails>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, HadithDetails value) {
        // Positions 1 to 16 feed the SET list in column order, so id is written back to the value
        // it already has.
        statement.bindLong(1, value.getId());
        if (value.getRootHadisName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getRootHadisName());
        }
        if (value.getHadith_id() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getHadith_id());
        }
        if (value.getTopic_id() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getTopic_id());
        }
        if (value.getHadith_no() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getHadith_no());
        }
        if (value.getBangla_title() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getBangla_title());
        }
        if (value.getBangla_details() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getBangla_details());
        }
        if (value.getEng_title() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getEng_title());
        }
        if (value.getEng_details() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getEng_details());
        }
        if (value.getArabic_details() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getArabic_details());
        }
        if (value.getExplanation() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getExplanation());
        }
        if (value.getSource() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getSource());
        }
        if (value.getHadith_type() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getHadith_type());
        }
        if (value.getExpositor() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getExpositor());
        }
        if (value.getHash() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getHash());
        }
        if (value.getCreated_at() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getCreated_at());
        }
        // Position 17 is the WHERE id, so the row changed is the one whose id equals the object's
        // id. If no row has that id, nothing changes and no error is raised.
        statement.bindLong(17, value.getId());
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint failure throw, rather than replacing or skipping the row.
        return "UPDATE OR ABORT `HadithDetails` SET `id` = ?,`rootHadisName` = ?,`hadith_id` = ?,`topic_id` = ?,`hadith_no` = ?,`bangla_title` = ?,`bangla_details` = ?,`eng_title` = ?,`eng_details` = ?,`arabic_details` = ?,`explanation` = ?,`source` = ?,`hadith_type` = ?,`expositor` = ?,`hash` = ?,`created_at` = ? WHERE `id` = ?";
      }
    };
    // Like the adapters, this holder supplies its SQL through createQuery when the statement is
    // first compiled.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed.
        final String _query = "DELETE FROM HadithDetails";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllHadithDetailsByNameAndID = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold, so a row with the right name but another hadith_id is kept.
        final String _query = "DELETE FROM HadithDetails WHERE rootHadisName = ? AND hadith_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final HadithDetails hadithDetail) {
    // Throws when called from a coroutine context inherited from a suspending Room transaction, so
    // blocking access cannot run inside one. Every method in this class that touches the database
    // makes this same check first.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert runs inside the transaction so that a thrown conflict leaves the table
      // unchanged.
      __insertionAdapterOfHadithDetails.insert(hadithDetail);
      // Marked successful only after the insert returns. If the insert threw, this line is skipped
      // and endTransaction below rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing or rolling back, so the connection is never left
      // inside an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Java passes the varargs as one array, which the adapter walks in order, binding and executing
   * the same statement once for each element.
   */
  @Override
  public void insertAll(final HadithDetails... hadithDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction. With three objects where the second has a duplicate id,
      // the first row is rolled back too and the exception reaches the caller. An empty array
      // commits with no change.
      __insertionAdapterOfHadithDetails.insert(hadithDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HadithDetails hadithDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, and that count is discarded here.
      __deletionAdapterOfHadithDetails.handle(hadithDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HadithDetails hadithDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows from handle is dropped, so an update of a missing id passes
      // silently.
      __updateAdapterOfHadithDetails.handle(hadithDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllHadithDetails() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared DELETE statement. If another caller holds it at the moment, a fresh one is
    // compiled, so concurrent calls never share bindings.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the deleted row count, which is ignored here. Observers of
        // the LiveData reads are refreshed once the transaction ends.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released in the outer finally so the shared statement is unlocked even when the delete
      // throws. Without this, every later call would compile its own copy.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Removes every row that matches both the name and the hadith id, in one transaction.
   */
  @Override
  public void deleteAllHadithDetailsByHadithNameAndID(final String rootHadithName,
      final String hadith_id) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts, and binding replaces whatever values an
    // earlier call left on the shared statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHadithDetailsByNameAndID.acquire();
    int _argIndex = 1;
    // A null name is bound as SQL NULL, and rootHadisName = NULL is never true, so nothing is
    // deleted. A null hadith_id behaves the same way.
    if (rootHadithName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, rootHadithName);
    }
    // The second placeholder is hadith_id, bound here as text from a String, whereas the read
    // methods take it as an int.
    _argIndex = 2;
    if (hadith_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hadith_id);
    }
    // The delete and its commit sit in an inner try so the transaction ends before the statement
    // is released.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Unlocks the statement whatever the outcome, so the next call can reuse it with new
      // bindings.
      __preparedStmtOfDeleteAllHadithDetailsByNameAndID.release(_stmt);
    }
  }

  /**
   * Emits the full table as a list and emits it again after each change to the table.
   */
  @Override
  public LiveData<List<HadithDetails>> getAllHadithDetails() {
    // No ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM HadithDetails";
    // The query holder is taken from Room's pool with zero arguments and kept for the life of the
    // LiveData, because the callable runs it again on every refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the HadithDetails table and runs outside a transaction. The callable runs on a
    // background executor while the LiveData has active observers, and again after each change to
    // that table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HadithDetails"}, false, new Callable<List<HadithDetails>>() {
      @Override
      public List<HadithDetails> call() throws Exception {
        // The false flag asks for the cursor as it is, without copying it, and null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run rather than assumed from SELECT *,
          // and each lookup throws if the column is absent.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRootHadisName = CursorUtil.getColumnIndexOrThrow(_cursor, "rootHadisName");
          final int _cursorIndexOfHadithId = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_id");
          final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
          final int _cursorIndexOfHadithNo = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_no");
          final int _cursorIndexOfBanglaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_title");
          final int _cursorIndexOfBanglaDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_details");
          final int _cursorIndexOfEngTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "eng_title");
          final int _cursorIndexOfEngDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "eng_details");
          final int _cursorIndexOfArabicDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_details");
          final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfHadithType = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_type");
          final int _cursorIndexOfExpositor = CursorUtil.getColumnIndexOrThrow(_cursor, "expositor");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          // Sized from the row count so the list does not grow while it fills. An empty table
          // gives an empty list, not null.
          final List<HadithDetails> _result = new ArrayList<HadithDetails>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HadithDetails _item;
            final String _tmpRootHadisName;
            // A NULL column becomes a null field rather than an empty string, and the same check
            // is repeated for every text column.
            if (_cursor.isNull(_cursorIndexOfRootHadisName)) {
              _tmpRootHadisName = null;
            } else {
              _tmpRootHadisName = _cursor.getString(_cursorIndexOfRootHadisName);
            }
            final String _tmpHadith_id;
            if (_cursor.isNull(_cursorIndexOfHadithId)) {
              _tmpHadith_id = null;
            } else {
              _tmpHadith_id = _cursor.getString(_cursorIndexOfHadithId);
            }
            final String _tmpTopic_id;
            if (_cursor.isNull(_cursorIndexOfTopicId)) {
              _tmpTopic_id = null;
            } else {
              _tmpTopic_id = _cursor.getString(_cursorIndexOfTopicId);
            }
            final String _tmpHadith_no;
            if (_cursor.isNull(_cursorIndexOfHadithNo)) {
              _tmpHadith_no = null;
            } else {
              _tmpHadith_no = _cursor.getString(_cursorIndexOfHadithNo);
            }
            final String _tmpBangla_title;
            if (_cursor.isNull(_cursorIndexOfBanglaTitle)) {
              _tmpBangla_title = null;
            } else {
              _tmpBangla_title = _cursor.getString(_cursorIndexOfBanglaTitle);
            }
            final String _tmpBangla_details;
            if (_cursor.isNull(_cursorIndexOfBanglaDetails)) {
              _tmpBangla_details = null;
            } else {
              _tmpBangla_details = _cursor.getString(_cursorIndexOfBanglaDetails);
            }
            final String _tmpEng_title;
            if (_cursor.isNull(_cursorIndexOfEngTitle)) {
              _tmpEng_title = null;
            } else {
              _tmpEng_title = _cursor.getString(_cursorIndexOfEngTitle);
            }
            final String _tmpEng_details;
            if (_cursor.isNull(_cursorIndexOfEngDetails)) {
              _tmpEng_details = null;
            } else {
              _tmpEng_details = _cursor.getString(_cursorIndexOfEngDetails);
            }
            final String _tmpArabic_details;
            if (_cursor.isNull(_cursorIndexOfArabicDetails)) {
              _tmpArabic_details = null;
            } else {
              _tmpArabic_details = _cursor.getString(_cursorIndexOfArabicDetails);
            }
            final String _tmpExplanation;
            if (_cursor.isNull(_cursorIndexOfExplanation)) {
              _tmpExplanation = null;
            } else {
              _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpHadith_type;
            if (_cursor.isNull(_cursorIndexOfHadithType)) {
              _tmpHadith_type = null;
            } else {
              _tmpHadith_type = _cursor.getString(_cursorIndexOfHadithType);
            }
            final String _tmpExpositor;
            if (_cursor.isNull(_cursorIndexOfExpositor)) {
              _tmpExpositor = null;
            } else {
              _tmpExpositor = _cursor.getString(_cursorIndexOfExpositor);
            }
            final String _tmpHash;
            if (_cursor.isNull(_cursorIndexOfHash)) {
              _tmpHash = null;
            } else {
              _tmpHash = _cursor.getString(_cursorIndexOfHash);
            }
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // The constructor takes the fifteen text columns in this fixed order. Swapping two of
            // the arguments would silently put values in the wrong fields.
            _item = new HadithDetails(_tmpRootHadisName,_tmpHadith_id,_tmpTopic_id,_tmpHadith_no,_tmpBangla_title,_tmpBangla_details,_tmpEng_title,_tmpEng_details,_tmpArabic_details,_tmpExplanation,_tmpSource,_tmpHadith_type,_tmpExpositor,_tmpHash,_tmpCreated_at);
            final int _tmpId;
            // id is not a constructor argument, so it is read as an int and set after
            // construction.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path. The query holder is not released here, because the
          // next refresh reuses it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query holder to Room's pool only when this callable is garbage collected,
        // which happens after the LiveData is no longer referenced.
        _statement.release();
      }
    });
  }

  /**
   * Emits the row with the given id, and emits it again on every change to the table.
   */
  @Override
  public LiveData<HadithDetails> getHadithDetailsById(final int hadithDetail_id) {
    final String _sql = "SELECT * FROM HadithDetails WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, here, and stays fixed for every later refresh of this LiveData.
    _statement.bindLong(_argIndex, hadithDetail_id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"HadithDetails"}, false, new Callable<HadithDetails>() {
      @Override
      public HadithDetails call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRootHadisName = CursorUtil.getColumnIndexOrThrow(_cursor, "rootHadisName");
          final int _cursorIndexOfHadithId = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_id");
          final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
          final int _cursorIndexOfHadithNo = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_no");
          final int _cursorIndexOfBanglaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_title");
          final int _cursorIndexOfBanglaDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_details");
          final int _cursorIndexOfEngTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "eng_title");
          final int _cursorIndexOfEngDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "eng_details");
          final int _cursorIndexOfArabicDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_details");
          final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfHadithType = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_type");
          final int _cursorIndexOfExpositor = CursorUtil.getColumnIndexOrThrow(_cursor, "expositor");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final HadithDetails _result;
          // Only the first row is read, and any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpRootHadisName;
            if (_cursor.isNull(_cursorIndexOfRootHadisName)) {
              _tmpRootHadisName = null;
            } else {
              _tmpRootHadisName = _cursor.getString(_cursorIndexOfRootHadisName);
            }
            final String _tmpHadith_id;
            if (_cursor.isNull(_cursorIndexOfHadithId)) {
              _tmpHadith_id = null;
            } else {
              _tmpHadith_id = _cursor.getString(_cursorIndexOfHadithId);
            }
            final String _tmpTopic_id;
            if (_cursor.isNull(_cursorIndexOfTopicId)) {
              _tmpTopic_id = null;
            } else {
              _tmpTopic_id = _cursor.getString(_cursorIndexOfTopicId);
            }
            final String _tmpHadith_no;
            if (_cursor.isNull(_cursorIndexOfHadithNo)) {
              _tmpHadith_no = null;
            } else {
              _tmpHadith_no = _cursor.getString(_cursorIndexOfHadithNo);
            }
            final String _tmpBangla_title;
            if (_cursor.isNull(_cursorIndexOfBanglaTitle)) {
              _tmpBangla_title = null;
            } else {
              _tmpBangla_title = _cursor.getString(_cursorIndexOfBanglaTitle);
            }
            final String _tmpBangla_details;
            if (_cursor.isNull(_cursorIndexOfBanglaDetails)) {
              _tmpBangla_details = null;
            } else {
              _tmpBangla_details = _cursor.getString(_cursorIndexOfBanglaDetails);
            }
            final String _tmpEng_title;
            if (_cursor.isNull(_cursorIndexOfEngTitle)) {
              _tmpEng_title = null;
            } else {
              _tmpEng_title = _cursor.getString(_cursorIndexOfEngTitle);
            }
            final String _tmpEng_details;
            if (_cursor.isNull(_cursorIndexOfEngDetails)) {
              _tmpEng_details = null;
            } else {
              _tmpEng_details = _cursor.getString(_cursorIndexOfEngDetails);
            }
            final String _tmpArabic_details;
            if (_cursor.isNull(_cursorIndexOfArabicDetails)) {
              _tmpArabic_details = null;
            } else {
              _tmpArabic_details = _cursor.getString(_cursorIndexOfArabicDetails);
            }
            final String _tmpExplanation;
            if (_cursor.isNull(_cursorIndexOfExplanation)) {
              _tmpExplanation = null;
            } else {
              _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpHadith_type;
            if (_cursor.isNull(_cursorIndexOfHadithType)) {
              _tmpHadith_type = null;
            } else {
              _tmpHadith_type = _cursor.getString(_cursorIndexOfHadithType);
            }
            final String _tmpExpositor;
            if (_cursor.isNull(_cursorIndexOfExpositor)) {
              _tmpExpositor = null;
            } else {
              _tmpExpositor = _cursor.getString(_cursorIndexOfExpositor);
            }
            final String _tmpHash;
            if (_cursor.isNull(_cursorIndexOfHash)) {
              _tmpHash = null;
            } else {
              _tmpHash = _cursor.getString(_cursorIndexOfHash);
            }
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _result = new HadithDetails(_tmpRootHadisName,_tmpHadith_id,_tmpTopic_id,_tmpHadith_no,_tmpBangla_title,_tmpBangla_details,_tmpEng_title,_tmpEng_details,_tmpArabic_details,_tmpExplanation,_tmpSource,_tmpHadith_type,_tmpExpositor,_tmpHash,_tmpCreated_at);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
          } else {
            // If no row has that id, the LiveData emits null, for example after the row is deleted
            // while it is being observed.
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
  public LiveData<List<HadithDetails>> getHadithDetailsByRootNameAndId(final String rootHadithName,
      final int hadith_id) {
    // The int argument is bound as an integer, while the entity reads hadith_id as a String.
    // Whether 12 matches a stored '12' then depends on SQLite's affinity rules for that column. A
    // null rootHadithName matches nothing, so the list is empty.
    final String _sql = "SELECT * FROM HadithDetails WHERE rootHadisName = ? AND hadith_id = ?";
    // Two placeholders, both fixed at call time for the whole life of the LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (rootHadithName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rootHadithName);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, hadith_id);
    // Runs again on any change to the table, even one to rows outside this name and id, and then
    // emits the whole filtered list again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HadithDetails"}, false, new Callable<List<HadithDetails>>() {
      @Override
      public List<HadithDetails> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRootHadisName = CursorUtil.getColumnIndexOrThrow(_cursor, "rootHadisName");
          final int _cursorIndexOfHadithId = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_id");
          final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
          final int _cursorIndexOfHadithNo = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_no");
          final int _cursorIndexOfBanglaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_title");
          final int _cursorIndexOfBanglaDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_details");
          final int _cursorIndexOfEngTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "eng_title");
          final int _cursorIndexOfEngDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "eng_details");
          final int _cursorIndexOfArabicDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_details");
          final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfHadithType = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_type");
          final int _cursorIndexOfExpositor = CursorUtil.getColumnIndexOrThrow(_cursor, "expositor");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          // No match gives an empty list rather than null.
          final List<HadithDetails> _result = new ArrayList<HadithDetails>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HadithDetails _item;
            final String _tmpRootHadisName;
            if (_cursor.isNull(_cursorIndexOfRootHadisName)) {
              _tmpRootHadisName = null;
            } else {
              _tmpRootHadisName = _cursor.getString(_cursorIndexOfRootHadisName);
            }
            final String _tmpHadith_id;
            if (_cursor.isNull(_cursorIndexOfHadithId)) {
              _tmpHadith_id = null;
            } else {
              _tmpHadith_id = _cursor.getString(_cursorIndexOfHadithId);
            }
            final String _tmpTopic_id;
            if (_cursor.isNull(_cursorIndexOfTopicId)) {
              _tmpTopic_id = null;
            } else {
              _tmpTopic_id = _cursor.getString(_cursorIndexOfTopicId);
            }
            final String _tmpHadith_no;
            if (_cursor.isNull(_cursorIndexOfHadithNo)) {
              _tmpHadith_no = null;
            } else {
              _tmpHadith_no = _cursor.getString(_cursorIndexOfHadithNo);
            }
            final String _tmpBangla_title;
            if (_cursor.isNull(_cursorIndexOfBanglaTitle)) {
              _tmpBangla_title = null;
            } else {
              _tmpBangla_title = _cursor.getString(_cursorIndexOfBanglaTitle);
            }
            final String _tmpBangla_details;
            if (_cursor.isNull(_cursorIndexOfBanglaDetails)) {
              _tmpBangla_details = null;
            } else {
              _tmpBangla_details = _cursor.getString(_cursorIndexOfBanglaDetails);
            }
            final String _tmpEng_title;
            if (_cursor.isNull(_cursorIndexOfEngTitle)) {
              _tmpEng_title = null;
            } else {
              _tmpEng_title = _cursor.getString(_cursorIndexOfEngTitle);
            }
            final String _tmpEng_details;
            if (_cursor.isNull(_cursorIndexOfEngDetails)) {
              _tmpEng_details = null;
            } else {
              _tmpEng_details = _cursor.getString(_cursorIndexOfEngDetails);
            }
            final String _tmpArabic_details;
            if (_cursor.isNull(_cursorIndexOfArabicDetails)) {
              _tmpArabic_details = null;
            } else {
              _tmpArabic_details = _cursor.getString(_cursorIndexOfArabicDetails);
            }
            final String _tmpExplanation;
            if (_cursor.isNull(_cursorIndexOfExplanation)) {
              _tmpExplanation = null;
            } else {
              _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpHadith_type;
            if (_cursor.isNull(_cursorIndexOfHadithType)) {
              _tmpHadith_type = null;
            } else {
              _tmpHadith_type = _cursor.getString(_cursorIndexOfHadithType);
            }
            final String _tmpExpositor;
            if (_cursor.isNull(_cursorIndexOfExpositor)) {
              _tmpExpositor = null;
            } else {
              _tmpExpositor = _cursor.getString(_cursorIndexOfExpositor);
            }
            final String _tmpHash;
            if (_cursor.isNull(_cursorIndexOfHash)) {
              _tmpHash = null;
            } else {
              _tmpHash = _cursor.getString(_cursorIndexOfHash);
            }
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item = new HadithDetails(_tmpRootHadisName,_tmpHadith_id,_tmpTopic_id,_tmpHadith_no,_tmpBangla_title,_tmpBangla_details,_tmpEng_title,_tmpEng_details,_tmpArabic_details,_tmpExplanation,_tmpSource,_tmpHadith_type,_tmpExpositor,_tmpHash,_tmpCreated_at);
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Unlike the other reads, this one returns a plain object straight away and does not watch the
   * table.
   */
  @Override
  public HadithDetails getHadithDetailsByRootNameAndIdNO(final String rootHadithName,
      final int hadith_id, final int hadith_no) {
    // All three keys must match, and only the first matching row is returned.
    final String _sql = "SELECT * FROM HadithDetails WHERE rootHadisName = ? AND hadith_id = ? AND hadith_no = ?";
    // Unlike the LiveData reads, this holder goes back to the pool as soon as the single query
    // finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (rootHadithName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rootHadithName);
    }
    _argIndex = 2;
    // Both numbers go in as integers, so the affinity point made for the two-key read applies to
    // hadith_id and hadith_no alike. For example, a hadith_no of 5 is sent as the integer 5, not
    // the text '5'.
    _statement.bindLong(_argIndex, hadith_id);
    _argIndex = 3;
    _statement.bindLong(_argIndex, hadith_no);
    // The check sits here because this method reads on the calling thread rather than through
    // LiveData.
    __db.assertNotSuspendingTransaction();
    // Runs the query at once and blocks until the cursor is returned.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRootHadisName = CursorUtil.getColumnIndexOrThrow(_cursor, "rootHadisName");
      final int _cursorIndexOfHadithId = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_id");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
      final int _cursorIndexOfHadithNo = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_no");
      final int _cursorIndexOfBanglaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_title");
      final int _cursorIndexOfBanglaDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_details");
      final int _cursorIndexOfEngTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "eng_title");
      final int _cursorIndexOfEngDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "eng_details");
      final int _cursorIndexOfArabicDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_details");
      final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfHadithType = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_type");
      final int _cursorIndexOfExpositor = CursorUtil.getColumnIndexOrThrow(_cursor, "expositor");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final HadithDetails _result;
      // moveToFirst is false when nothing matches, which includes every call with a null
      // rootHadithName.
      if(_cursor.moveToFirst()) {
        final String _tmpRootHadisName;
        if (_cursor.isNull(_cursorIndexOfRootHadisName)) {
          _tmpRootHadisName = null;
        } else {
          _tmpRootHadisName = _cursor.getString(_cursorIndexOfRootHadisName);
        }
        final String _tmpHadith_id;
        if (_cursor.isNull(_cursorIndexOfHadithId)) {
          _tmpHadith_id = null;
        } else {
          _tmpHadith_id = _cursor.getString(_cursorIndexOfHadithId);
        }
        final String _tmpTopic_id;
        if (_cursor.isNull(_cursorIndexOfTopicId)) {
          _tmpTopic_id = null;
        } else {
          _tmpTopic_id = _cursor.getString(_cursorIndexOfTopicId);
        }
        final String _tmpHadith_no;
        if (_cursor.isNull(_cursorIndexOfHadithNo)) {
          _tmpHadith_no = null;
        } else {
          _tmpHadith_no = _cursor.getString(_cursorIndexOfHadithNo);
        }
        final String _tmpBangla_title;
        if (_cursor.isNull(_cursorIndexOfBanglaTitle)) {
          _tmpBangla_title = null;
        } else {
          _tmpBangla_title = _cursor.getString(_cursorIndexOfBanglaTitle);
        }
        final String _tmpBangla_details;
        if (_cursor.isNull(_cursorIndexOfBanglaDetails)) {
          _tmpBangla_details = null;
        } else {
          _tmpBangla_details = _cursor.getString(_cursorIndexOfBanglaDetails);
        }
        final String _tmpEng_title;
        if (_cursor.isNull(_cursorIndexOfEngTitle)) {
          _tmpEng_title = null;
        } else {
          _tmpEng_title = _cursor.getString(_cursorIndexOfEngTitle);
        }
        final String _tmpEng_details;
        if (_cursor.isNull(_cursorIndexOfEngDetails)) {
          _tmpEng_details = null;
        } else {
          _tmpEng_details = _cursor.getString(_cursorIndexOfEngDetails);
        }
        final String _tmpArabic_details;
        if (_cursor.isNull(_cursorIndexOfArabicDetails)) {
          _tmpArabic_details = null;
        } else {
          _tmpArabic_details = _cursor.getString(_cursorIndexOfArabicDetails);
        }
        final String _tmpExplanation;
        if (_cursor.isNull(_cursorIndexOfExplanation)) {
          _tmpExplanation = null;
        } else {
          _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        final String _tmpHadith_type;
        if (_cursor.isNull(_cursorIndexOfHadithType)) {
          _tmpHadith_type = null;
        } else {
          _tmpHadith_type = _cursor.getString(_cursorIndexOfHadithType);
        }
        final String _tmpExpositor;
        if (_cursor.isNull(_cursorIndexOfExpositor)) {
          _tmpExpositor = null;
        } else {
          _tmpExpositor = _cursor.getString(_cursorIndexOfExpositor);
        }
        final String _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _result = new HadithDetails(_tmpRootHadisName,_tmpHadith_id,_tmpTopic_id,_tmpHadith_no,_tmpBangla_title,_tmpBangla_details,_tmpEng_title,_tmpEng_details,_tmpArabic_details,_tmpExplanation,_tmpSource,_tmpHadith_type,_tmpExpositor,_tmpHash,_tmpCreated_at);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        // Callers get null rather than an exception when nothing matches, so they must check the
        // result before using it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query holder goes back to the pool, and both steps run
      // even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that this DAO needs no type converters, since every column maps to a String or an int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
