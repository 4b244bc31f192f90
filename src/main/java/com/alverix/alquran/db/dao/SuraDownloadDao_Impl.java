/*
 * Maps rows of the sura_download table to SuraDownload objects and back, implementing
 * SuraDownloadDao on top of one RoomDatabase. The constructor builds three entity adapters and one
 * shared statement against that database; insert, update and the deletes go through them, each
 * inside its own transaction that is kept only if the statement returns without throwing. Each
 * query method binds its arguments into a pooled RoomSQLiteQuery, runs a SELECT, and copies every
 * cursor row into a new SuraDownload, setting the id afterwards because the constructor takes only
 * the other twelve fields. Most reads run at once on the calling thread, then close the cursor and
 * release the query in finally. The three LiveData reads instead hand a Callable to the
 * invalidation tracker, which reruns it after each write to sura_download, and release the query
 * only when that Callable is finalized.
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

import com.alverix.alquran.common.model.SuraDownload;
import com.alverix.alquran.common.utils.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SuraDownloadDao_Impl implements SuraDownloadDao {
  // The database that every adapter, shared statement and query in this class runs against. The
  // constructor hands this same instance to each adapter, so they all share its connection, its
  // transaction state and its invalidation tracker.
  private final RoomDatabase __db;

  // Holds the INSERT statement and its binding. Both insert and insertAll go through it, so the
  // column list in createQuery and the bind indexes in bind must stay in step with each other.
  private final EntityInsertionAdapter<SuraDownload> __insertionAdapterOfSuraDownload;

  // Deletes one row by primary key. It is used by delete and deleteAll, and only the entity's id
  // is read from the value passed in.
  private final EntityDeletionOrUpdateAdapter<SuraDownload> __deletionAdapterOfSuraDownload;

  // Rewrites all thirteen columns of the row whose id equals the entity's id. It is used by
  // update.
  private final EntityDeletionOrUpdateAdapter<SuraDownload> __updateAdapterOfSuraDownload;

  // A reusable DELETE with no WHERE clause, used by deleteAllSuraDownload. acquire and release
  // hand the compiled statement back and forth, so it is not recompiled on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSuraDownload;

  // Builds the four statement holders once, against the given database. No SQL is compiled here:
  // each holder calls createQuery only when its statement is first acquired.
  public SuraDownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSuraDownload = new EntityInsertionAdapter<SuraDownload>(__db) {
      @Override
      protected String createQuery() {
        // The thirteen ? map to bind indexes 1 to 13 in the order of the column list, and bind
        // below must use exactly those indexes. nullif(?, 0) turns an id of 0 into NULL and passes
        // any other id unchanged, so an entity created with id 0 does not write a literal 0 key.
        // OR ABORT makes a constraint clash throw and undoes this one statement.
        return "INSERT OR ABORT INTO `sura_download` (`id`,`sura_no`,`para_no`,`qari_id`,`download_status`,`pre_download_worker_id`,`download_worker_id`,`post_download_worker_id`,`download_type`,`arabic_destination_file_path`,`bangla_destination_file_path`,`sura_name`,`qari_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SuraDownload value) {
        // Index 1 is the placeholder inside nullif. A value of 0 bound here is what reaches the id
        // column as NULL.
        stmt.bindLong(1, value.getId());
        // sura_no and para_no are primitive ints, so they are bound directly with no null branch;
        // bindLong widens them to long.
        stmt.bindLong(2, value.getSuraNo());
        stmt.bindLong(3, value.getParaNo());
        // Every nullable string below takes this null branch first. bindString on the Android
        // statement rejects a null value, so an absent field must be bound as SQL NULL instead.
        if (value.getQariId() == null) {
          stmt.bindNull(4);
        } else {
          // qari_id is stored from the string getter. The lookups below compare it with == against
          // the caller's string, so the text written here must equal what callers later pass.
          stmt.bindString(4, value.getQariId());
        }
        if (value.getDownloadStatus() == null) {
          stmt.bindNull(5);
        } else {
          // download_status at index 5 is the column most queries below filter on, with == or !=.
          // The exact text written here decides which of those queries will find the row.
          stmt.bindString(5, value.getDownloadStatus());
        }
        if (value.getPreDownloadWorkerId() == null) {
          stmt.bindNull(6);
        } else {
          // Indexes 6, 7 and 8 carry the three worker id strings in the order pre, main, post,
          // matching the column list.
          stmt.bindString(6, value.getPreDownloadWorkerId());
        }
        if (value.getDownloadWorkerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDownloadWorkerId());
        }
        if (value.getPostDownloadWorkerId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPostDownloadWorkerId());
        }
        if (value.getDownloadType() == null) {
          stmt.bindNull(9);
        } else {
          // download_type goes to index 9. getExistData, getNotDownloadedQariList and the
          // sura-and-type lookups below match against it.
          stmt.bindString(9, value.getDownloadType());
        }
        if (value.getArabicDestinationFilePath() == null) {
          stmt.bindNull(10);
        } else {
          // Indexes 10 and 11 hold the two destination file paths. They are written as given, and
          // no query in this class filters on them.
          stmt.bindString(10, value.getArabicDestinationFilePath());
        }
        if (value.getBanglaDestinationFilePath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBanglaDestinationFilePath());
        }
        if (value.getSuraName() == null) {
          stmt.bindNull(12);
        } else {
          // sura_name at 12 and qari_name at 13. Index 13 is the last placeholder, so adding a
          // column needs a new ? in createQuery and a new index 14 here.
          stmt.bindString(12, value.getSuraName());
        }
        if (value.getQariName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getQariName());
        }
      }
    };
    this.__deletionAdapterOfSuraDownload = new EntityDeletionOrUpdateAdapter<SuraDownload>(__db) {
      @Override
      protected String createQuery() {
        // Only the key is used. The other fields of the passed entity are ignored, so an entity
        // whose id has no row deletes nothing and does not throw.
        return "DELETE FROM `sura_download` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SuraDownload value) {
        // The entity's id fills the single ?, which selects only the row with that key.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSuraDownload = new EntityDeletionOrUpdateAdapter<SuraDownload>(__db) {
      @Override
      protected String createQuery() {
        // Fourteen placeholders: 1 to 13 set every column and 14 is the WHERE key. The same
        // getId() fills both 1 and 14, so this path never changes a row's id. If no row has that
        // id, nothing is written and no error is raised. OR ABORT turns a constraint clash into an
        // exception.
        return "UPDATE OR ABORT `sura_download` SET `id` = ?,`sura_no` = ?,`para_no` = ?,`qari_id` = ?,`download_status` = ?,`pre_download_worker_id` = ?,`download_worker_id` = ?,`post_download_worker_id` = ?,`download_type` = ?,`arabic_destination_file_path` = ?,`bangla_destination_file_path` = ?,`sura_name` = ?,`qari_name` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, SuraDownload value) {
        // Sets id to the value it already has; index 14 below matches on that same value, so the
        // key stays the same.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSuraNo());
        stmt.bindLong(3, value.getParaNo());
        // The null handling for indexes 4 to 13 is the same as in the insert adapter. A field that
        // is null in the entity overwrites the stored column with NULL; it does not leave the old
        // value in place.
        if (value.getQariId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQariId());
        }
        // Setting download_status here is how a status change reaches the database. The update
        // writes every column, so the other fields of the passed entity must also be current, or
        // they will be overwritten with stale values.
        if (value.getDownloadStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDownloadStatus());
        }
        if (value.getPreDownloadWorkerId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPreDownloadWorkerId());
        }
        if (value.getDownloadWorkerId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDownloadWorkerId());
        }
        if (value.getPostDownloadWorkerId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPostDownloadWorkerId());
        }
        if (value.getDownloadType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDownloadType());
        }
        if (value.getArabicDestinationFilePath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getArabicDestinationFilePath());
        }
        if (value.getBanglaDestinationFilePath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBanglaDestinationFilePath());
        }
        if (value.getSuraName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSuraName());
        }
        if (value.getQariName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getQariName());
        }
        // The WHERE key comes last, at index 14, to match the final ? after WHERE. Binding in any
        // other order would set or match the wrong columns.
        stmt.bindLong(14, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllSuraDownload = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed whatever its status, sura
        // or qari.
        final String _query = "DELETE FROM sura_download";
        return _query;
      }
    };
  }

  // Writes one row and returns the row id the database used for it. The call runs in its own
  // transaction: the id is returned only after setTransactionSuccessful, and endTransaction in
  // finally then commits, or rolls back if the insert threw.
  @Override
  public long insert(final SuraDownload suraDownload) {
    // Room's guard against a blocking call made while a suspending transaction is in progress and
    // this thread is not part of it; in that case it throws before any work starts.
    __db.assertNotSuspendingTransaction();
    // When the outermost transaction ends, Room's endTransaction asks the invalidation tracker to
    // check for changed tables. That is what makes the LiveData queries below rerun after this
    // insert.
    __db.beginTransaction();
    try {
      // insertAndReturnId acquires the adapter's shared statement, fills it through bind above,
      // runs executeInsert and releases the statement. On a constraint clash, OR ABORT makes it
      // throw, and the lines below are skipped.
      long _result = __insertionAdapterOfSuraDownload.insertAndReturnId(suraDownload);
      // Marks the work to be kept. Without this call, endTransaction would roll the insert back
      // even though it ran.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every path, so the transaction opened above is always closed. An exception before
      // setTransactionSuccessful means a rollback.
      __db.endTransaction();
    }
  }

  // Inserts every given entity in one transaction. Either all rows are kept, or, if any insert
  // throws, none are. An empty array runs no insert and commits an empty transaction. Unlike
  // insert, the new row ids are not returned.
  @Override
  public void insertAll(final SuraDownload... suraDownloads) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert(array) acquires the statement once, rebinds and executes it for each element in
      // order, and releases it afterwards.
      __insertionAdapterOfSuraDownload.insert(suraDownloads);
      // Reached only if every element was inserted, so a clash on the last element still discards
      // the earlier ones.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row with the entity's id in its own transaction. The count of removed rows is not
  // reported, so deleting an id that has no row does nothing and raises no error.
  @Override
  public void delete(final SuraDownload suraDownload) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id, runs executeUpdateDelete and releases the statement. The affected-row
      // count it returns is ignored here.
      __deletionAdapterOfSuraDownload.handle(suraDownload);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each given entity by its id in one transaction. If one delete throws, the deletes
  // already run in this call are rolled back as well. This removes only the listed rows;
  // deleteAllSuraDownload empties the whole table.
  @Override
  public void deleteAll(final SuraDownload... suraDownloads) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple repeats the single-id delete for each element with one acquired statement.
      // An empty array deletes nothing.
      __deletionAdapterOfSuraDownload.handleMultiple(suraDownloads);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the row whose id equals the entity's id. An entity with no matching
  // row changes nothing and does not throw, so update cannot stand in for insert.
  @Override
  public void update(final SuraDownload suraDownload) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE built above. Its affected-row count, which would be 0 for an
      // unknown id, is ignored.
      __updateAdapterOfSuraDownload.handle(suraDownload);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties sura_download in one transaction through the shared statement. The statement is
  // acquired before the transaction starts and released in the outer finally, so it goes back to
  // its holder even when beginTransaction or the delete throws.
  @Override
  public void deleteAllSuraDownload() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the holder's cached compiled statement when it is free, or compiles a new
    // one when another caller holds it. Two threads therefore never bind the same statement at
    // once.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSuraDownload.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, which is not used. On an empty
        // table it is 0 and nothing fails.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Hands the statement back so the next caller can reuse it. Only the cached instance is
      // kept; an extra one compiled under contention is simply dropped.
      __preparedStmtOfDeleteAllSuraDownload.release(_stmt);
    }
  }

  // Returns a LiveData over every row of the table. Nothing is queried at this point: the Callable
  // below runs when the LiveData becomes active, and again each time the invalidation tracker
  // reports a write to sura_download.
  @Override
  public LiveData<List<SuraDownload>> getAllSuraDownload() {
    // There is no WHERE and no ORDER BY, so each delivered list holds all rows, in whatever order
    // SQLite returns them.
    final String _sql = "SELECT * FROM sura_download";
    // Takes a query holder from Room's shared pool, sized for 0 arguments. This holder stays in
    // use for the whole life of the LiveData and is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what to watch, so writes to other tables do not rerun this query.
    // false means the Callable is not wrapped in a transaction, which also means it runs on Room's
    // query executor.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sura_download"}, false, new Callable<List<SuraDownload>>() {
      @Override
      public List<SuraDownload> call() throws Exception {
        // Runs on the executor, not on the thread that called getAllSuraDownload. false asks
        // DBUtil for the cursor as is rather than a copied one, and null means the query has no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up once per run, so the loop can read by position.
          // getColumnIndexOrThrow throws IllegalArgumentException if a name is missing from the
          // result, for example after the table loses a column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
          final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
          final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
          final int _cursorIndexOfPreDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_download_worker_id");
          final int _cursorIndexOfDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_worker_id");
          final int _cursorIndexOfPostDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_download_worker_id");
          final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
          final int _cursorIndexOfArabicDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_destination_file_path");
          final int _cursorIndexOfBanglaDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_destination_file_path");
          final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name");
          final int _cursorIndexOfQariName = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_name");
          // getCount sizes the list up front so it does not grow while rows are added.
          final List<SuraDownload> _result = new ArrayList<SuraDownload>(_cursor.getCount());
          // moveToNext starts from before the first row. With an empty table the loop never runs,
          // and observers receive an empty list, not null.
          while(_cursor.moveToNext()) {
            final SuraDownload _item;
            final int _tmpSuraNo;
            // sura_no and para_no are read with getInt and no null check. If either column held
            // NULL, the entity would get 0 there.
            _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
            final int _tmpParaNo;
            _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
            final String _tmpQariId;
            // Each text column is checked with isNull first, so a stored NULL stays null in the
            // entity. The same pattern repeats for the ten string fields that follow.
            if (_cursor.isNull(_cursorIndexOfQariId)) {
              _tmpQariId = null;
            } else {
              _tmpQariId = _cursor.getString(_cursorIndexOfQariId);
            }
            final String _tmpDownloadStatus;
            if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
              _tmpDownloadStatus = null;
            } else {
              _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
            }
            final String _tmpPreDownloadWorkerId;
            if (_cursor.isNull(_cursorIndexOfPreDownloadWorkerId)) {
              _tmpPreDownloadWorkerId = null;
            } else {
              _tmpPreDownloadWorkerId = _cursor.getString(_cursorIndexOfPreDownloadWorkerId);
            }
            final String _tmpDownloadWorkerId;
            if (_cursor.isNull(_cursorIndexOfDownloadWorkerId)) {
              _tmpDownloadWorkerId = null;
            } else {
              _tmpDownloadWorkerId = _cursor.getString(_cursorIndexOfDownloadWorkerId);
            }
            final String _tmpPostDownloadWorkerId;
            if (_cursor.isNull(_cursorIndexOfPostDownloadWorkerId)) {
              _tmpPostDownloadWorkerId = null;
            } else {
              _tmpPostDownloadWorkerId = _cursor.getString(_cursorIndexOfPostDownloadWorkerId);
            }
            final String _tmpDownloadType;
            if (_cursor.isNull(_cursorIndexOfDownloadType)) {
              _tmpDownloadType = null;
            } else {
              _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
            }
            final String _tmpArabicDestinationFilePath;
            if (_cursor.isNull(_cursorIndexOfArabicDestinationFilePath)) {
              _tmpArabicDestinationFilePath = null;
            } else {
              _tmpArabicDestinationFilePath = _cursor.getString(_cursorIndexOfArabicDestinationFilePath);
            }
            final String _tmpBanglaDestinationFilePath;
            if (_cursor.isNull(_cursorIndexOfBanglaDestinationFilePath)) {
              _tmpBanglaDestinationFilePath = null;
            } else {
              _tmpBanglaDestinationFilePath = _cursor.getString(_cursorIndexOfBanglaDestinationFilePath);
            }
            final String _tmpSuraName;
            if (_cursor.isNull(_cursorIndexOfSuraName)) {
              _tmpSuraName = null;
            } else {
              _tmpSuraName = _cursor.getString(_cursorIndexOfSuraName);
            }
            final String _tmpQariName;
            if (_cursor.isNull(_cursorIndexOfQariName)) {
              _tmpQariName = null;
            } else {
              _tmpQariName = _cursor.getString(_cursorIndexOfQariName);
            }
            // The constructor takes the twelve non-key fields in exactly this order. Swapping two
            // String arguments would still compile and quietly store values in the wrong fields.
            _item = new SuraDownload(_tmpSuraNo,_tmpParaNo,_tmpQariId,_tmpDownloadStatus,_tmpPreDownloadWorkerId,_tmpDownloadWorkerId,_tmpPostDownloadWorkerId,_tmpDownloadType,_tmpArabicDestinationFilePath,_tmpBanglaDestinationFilePath,_tmpSuraName,_tmpQariName);
            final int _tmpId;
            // The id is read separately and set through setId, because the constructor has no id
            // parameter. It is read as an int.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          // A new list is built on every run, so each observer update receives its own list.
          return _result;
        } finally {
          // The cursor is closed after every run. The query holder is kept, because the next table
          // change runs the same query again.
          _cursor.close();
        }
      }

      // The holder cannot be released after each run, because the Callable may run again on every
      // table change. Release happens when the Callable itself is finalized, which returns the
      // holder to the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up one row by id on the calling thread and returns it, or null when no row has that id.
  // The cursor is closed and the query holder released in finally on every path, including when
  // reading a column throws.
  @Override
  public SuraDownload findById(final long id) {
    // Compares the id column with the single bound argument. A long is accepted here, while
    // getSuraDownloadById takes an int.
    final String _sql = "SELECT * FROM sura_download WHERE id =?";
    // Acquired from the shared pool with room for one argument. It must be released exactly once,
    // which the finally below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a long. The parameter cannot be null, so there is no null branch.
    _statement.bindLong(_argIndex, id);
    // Placed after binding and before the query runs, so a call made from the wrong place inside a
    // suspending transaction throws before touching the database.
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT at once, on this thread. maybeCopy is false and there is no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
      final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfPreDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_download_worker_id");
      final int _cursorIndexOfDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_worker_id");
      final int _cursorIndexOfPostDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_download_worker_id");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfArabicDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_destination_file_path");
      final int _cursorIndexOfBanglaDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_destination_file_path");
      final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name");
      final int _cursorIndexOfQariName = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_name");
      final SuraDownload _result;
      // moveToFirst returns false on an empty result, which leads to the null return below instead
      // of an exception.
      if(_cursor.moveToFirst()) {
        final int _tmpSuraNo;
        _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
        final int _tmpParaNo;
        _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
        final String _tmpQariId;
        if (_cursor.isNull(_cursorIndexOfQariId)) {
          _tmpQariId = null;
        } else {
          _tmpQariId = _cursor.getString(_cursorIndexOfQariId);
        }
        final String _tmpDownloadStatus;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmpDownloadStatus = null;
        } else {
          _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        final String _tmpPreDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPreDownloadWorkerId)) {
          _tmpPreDownloadWorkerId = null;
        } else {
          _tmpPreDownloadWorkerId = _cursor.getString(_cursorIndexOfPreDownloadWorkerId);
        }
        final String _tmpDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfDownloadWorkerId)) {
          _tmpDownloadWorkerId = null;
        } else {
          _tmpDownloadWorkerId = _cursor.getString(_cursorIndexOfDownloadWorkerId);
        }
        final String _tmpPostDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPostDownloadWorkerId)) {
          _tmpPostDownloadWorkerId = null;
        } else {
          _tmpPostDownloadWorkerId = _cursor.getString(_cursorIndexOfPostDownloadWorkerId);
        }
        final String _tmpDownloadType;
        if (_cursor.isNull(_cursorIndexOfDownloadType)) {
          _tmpDownloadType = null;
        } else {
          _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
        }
        final String _tmpArabicDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfArabicDestinationFilePath)) {
          _tmpArabicDestinationFilePath = null;
        } else {
          _tmpArabicDestinationFilePath = _cursor.getString(_cursorIndexOfArabicDestinationFilePath);
        }
        final String _tmpBanglaDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfBanglaDestinationFilePath)) {
          _tmpBanglaDestinationFilePath = null;
        } else {
          _tmpBanglaDestinationFilePath = _cursor.getString(_cursorIndexOfBanglaDestinationFilePath);
        }
        final String _tmpSuraName;
        if (_cursor.isNull(_cursorIndexOfSuraName)) {
          _tmpSuraName = null;
        } else {
          _tmpSuraName = _cursor.getString(_cursorIndexOfSuraName);
        }
        final String _tmpQariName;
        if (_cursor.isNull(_cursorIndexOfQariName)) {
          _tmpQariName = null;
        } else {
          _tmpQariName = _cursor.getString(_cursorIndexOfQariName);
        }
        // Builds the entity from the first row only. Any further row the cursor might hold is
        // never read.
        _result = new SuraDownload(_tmpSuraNo,_tmpParaNo,_tmpQariId,_tmpDownloadStatus,_tmpPreDownloadWorkerId,_tmpDownloadWorkerId,_tmpPostDownloadWorkerId,_tmpDownloadType,_tmpArabicDestinationFilePath,_tmpBanglaDestinationFilePath,_tmpSuraName,_tmpQariName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Copies the stored id onto the entity, so a later update or delete with this object
        // targets the same row.
        _result.setId(_tmpId);
      } else {
        // No row has this id, so callers receive null and must check for it before use.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the holder is released, because the cursor still reads through
      // the statement the holder describes.
      _cursor.close();
      // Returns the holder to the pool for reuse. After this line, _statement must not be used
      // again.
      _statement.release();
    }
  }

  // Returns every row whose download_status is different from status, in no fixed order. A row
  // with NULL status is never returned, because NULL != x gives NULL in SQL, not true. A null
  // argument makes the condition fail for every row. Example: rows with statuses A, B and NULL,
  // called with A, return only the B row.
  @Override
  public List<SuraDownload> findNotCompleted(final String status) {
    // A single != filter with no other condition, so rows for every sura, para and qari are
    // included.
    final String _sql = "SELECT * FROM sura_download WHERE download_status != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null status is bound as SQL NULL, not passed to bindString. As explained above, that
    // leaves the result empty.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    // Checked only once the argument is bound, still before any database work.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
      final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfPreDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_download_worker_id");
      final int _cursorIndexOfDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_worker_id");
      final int _cursorIndexOfPostDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_download_worker_id");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfArabicDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_destination_file_path");
      final int _cursorIndexOfBanglaDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_destination_file_path");
      final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name");
      final int _cursorIndexOfQariName = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_name");
      // Sized to the number of rows that matched.
      final List<SuraDownload> _result = new ArrayList<SuraDownload>(_cursor.getCount());
      // Walks every matching row. When all rows carry the excluded status, the loop never runs and
      // the list is empty.
      while(_cursor.moveToNext()) {
        final SuraDownload _item;
        final int _tmpSuraNo;
        _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
        final int _tmpParaNo;
        _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
        final String _tmpQariId;
        if (_cursor.isNull(_cursorIndexOfQariId)) {
          _tmpQariId = null;
        } else {
          _tmpQariId = _cursor.getString(_cursorIndexOfQariId);
        }
        final String _tmpDownloadStatus;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmpDownloadStatus = null;
        } else {
          _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        final String _tmpPreDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPreDownloadWorkerId)) {
          _tmpPreDownloadWorkerId = null;
        } else {
          _tmpPreDownloadWorkerId = _cursor.getString(_cursorIndexOfPreDownloadWorkerId);
        }
        final String _tmpDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfDownloadWorkerId)) {
          _tmpDownloadWorkerId = null;
        } else {
          _tmpDownloadWorkerId = _cursor.getString(_cursorIndexOfDownloadWorkerId);
        }
        final String _tmpPostDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPostDownloadWorkerId)) {
          _tmpPostDownloadWorkerId = null;
        } else {
          _tmpPostDownloadWorkerId = _cursor.getString(_cursorIndexOfPostDownloadWorkerId);
        }
        final String _tmpDownloadType;
        if (_cursor.isNull(_cursorIndexOfDownloadType)) {
          _tmpDownloadType = null;
        } else {
          _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
        }
        final String _tmpArabicDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfArabicDestinationFilePath)) {
          _tmpArabicDestinationFilePath = null;
        } else {
          _tmpArabicDestinationFilePath = _cursor.getString(_cursorIndexOfArabicDestinationFilePath);
        }
        final String _tmpBanglaDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfBanglaDestinationFilePath)) {
          _tmpBanglaDestinationFilePath = null;
        } else {
          _tmpBanglaDestinationFilePath = _cursor.getString(_cursorIndexOfBanglaDestinationFilePath);
        }
        final String _tmpSuraName;
        if (_cursor.isNull(_cursorIndexOfSuraName)) {
          _tmpSuraName = null;
        } else {
          _tmpSuraName = _cursor.getString(_cursorIndexOfSuraName);
        }
        final String _tmpQariName;
        if (_cursor.isNull(_cursorIndexOfQariName)) {
          _tmpQariName = null;
        } else {
          _tmpQariName = _cursor.getString(_cursorIndexOfQariName);
        }
        // The same twelve-field construction as in every other read. The argument order must match
        // the constructor.
        _item = new SuraDownload(_tmpSuraNo,_tmpParaNo,_tmpQariId,_tmpDownloadStatus,_tmpPreDownloadWorkerId,_tmpDownloadWorkerId,_tmpPostDownloadWorkerId,_tmpDownloadType,_tmpArabicDestinationFilePath,_tmpBanglaDestinationFilePath,_tmpSuraName,_tmpQariName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // The id is set after construction so the returned objects can be passed straight to
        // update or delete.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // Empty when nothing matches, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows whose download_status equals status, in no fixed order. == in SQLite means
  // the same as =, so the stored text must equal the argument. A null status matches no row,
  // because a comparison with NULL is never true.
  @Override
  public List<SuraDownload> getDownloadListByStatus(final String status) {
    // Filters only on status, so rows for every sura and qari with that status are returned.
    final String _sql = "SELECT * FROM sura_download WHERE download_status == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds NULL for a missing status, which leaves the list empty rather than failing.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    // Runs at once on the calling thread, and the full result is read before returning.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
      final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfPreDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_download_worker_id");
      final int _cursorIndexOfDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_worker_id");
      final int _cursorIndexOfPostDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_download_worker_id");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfArabicDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_destination_file_path");
      final int _cursorIndexOfBanglaDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_destination_file_path");
      final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name");
      final int _cursorIndexOfQariName = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_name");
      // Holds one SuraDownload per matching row, in cursor order.
      final List<SuraDownload> _result = new ArrayList<SuraDownload>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SuraDownload _item;
        final int _tmpSuraNo;
        _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
        final int _tmpParaNo;
        _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
        final String _tmpQariId;
        if (_cursor.isNull(_cursorIndexOfQariId)) {
          _tmpQariId = null;
        } else {
          _tmpQariId = _cursor.getString(_cursorIndexOfQariId);
        }
        final String _tmpDownloadStatus;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmpDownloadStatus = null;
        } else {
          _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        final String _tmpPreDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPreDownloadWorkerId)) {
          _tmpPreDownloadWorkerId = null;
        } else {
          _tmpPreDownloadWorkerId = _cursor.getString(_cursorIndexOfPreDownloadWorkerId);
        }
        final String _tmpDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfDownloadWorkerId)) {
          _tmpDownloadWorkerId = null;
        } else {
          _tmpDownloadWorkerId = _cursor.getString(_cursorIndexOfDownloadWorkerId);
        }
        final String _tmpPostDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPostDownloadWorkerId)) {
          _tmpPostDownloadWorkerId = null;
        } else {
          _tmpPostDownloadWorkerId = _cursor.getString(_cursorIndexOfPostDownloadWorkerId);
        }
        final String _tmpDownloadType;
        if (_cursor.isNull(_cursorIndexOfDownloadType)) {
          _tmpDownloadType = null;
        } else {
          _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
        }
        final String _tmpArabicDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfArabicDestinationFilePath)) {
          _tmpArabicDestinationFilePath = null;
        } else {
          _tmpArabicDestinationFilePath = _cursor.getString(_cursorIndexOfArabicDestinationFilePath);
        }
        final String _tmpBanglaDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfBanglaDestinationFilePath)) {
          _tmpBanglaDestinationFilePath = null;
        } else {
          _tmpBanglaDestinationFilePath = _cursor.getString(_cursorIndexOfBanglaDestinationFilePath);
        }
        final String _tmpSuraName;
        if (_cursor.isNull(_cursorIndexOfSuraName)) {
          _tmpSuraName = null;
        } else {
          _tmpSuraName = _cursor.getString(_cursorIndexOfSuraName);
        }
        final String _tmpQariName;
        if (_cursor.isNull(_cursorIndexOfQariName)) {
          _tmpQariName = null;
        } else {
          _tmpQariName = _cursor.getString(_cursorIndexOfQariName);
        }
        _item = new SuraDownload(_tmpSuraNo,_tmpParaNo,_tmpQariId,_tmpDownloadStatus,_tmpPreDownloadWorkerId,_tmpDownloadWorkerId,_tmpPostDownloadWorkerId,_tmpDownloadType,_tmpArabicDestinationFilePath,_tmpBanglaDestinationFilePath,_tmpSuraName,_tmpQariName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Each item gets its stored id before it is added, so callers can update or delete it
        // later.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // An empty list, not null, when no row has that status.
      return _result;
    } finally {
      // Closing the cursor and releasing the holder happen even if a column lookup threw inside
      // the try.
      _cursor.close();
      _statement.release();
    }
  }

  // Combines two filters: download_status must be different from status, and qari_id must equal
  // qari_id. A row with NULL status or NULL qari_id never matches, and a null for either argument
  // gives an empty list. Example: for status S and qari 3, a row with T and 3 is returned, a row
  // with S and 3 is not, and a row with T and 4 is not.
  @Override
  public List<SuraDownload> findNotCompletedWithQariID(final String status, final String qari_id) {
    // AND joins the two conditions, so both must hold. There is no ORDER BY, so the order of the
    // list is not fixed.
    final String _sql = "SELECT * FROM sura_download WHERE download_status != ? AND qari_id == ?";
    // Sized for two arguments. Indexes 1 and 2 follow the order of the ? in the SQL, so status is
    // bound before qari_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Index 1 is the status to exclude.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    // Index 2 is the qari id. It is compared as a string, as it was written by the insert adapter.
    _argIndex = 2;
    if (qari_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qari_id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the two-argument query on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
      final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfPreDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_download_worker_id");
      final int _cursorIndexOfDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_worker_id");
      final int _cursorIndexOfPostDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_download_worker_id");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfArabicDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_destination_file_path");
      final int _cursorIndexOfBanglaDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_destination_file_path");
      final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name");
      final int _cursorIndexOfQariName = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_name");
      // Every row that passes both filters, across all suras and download types.
      final List<SuraDownload> _result = new ArrayList<SuraDownload>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SuraDownload _item;
        final int _tmpSuraNo;
        _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
        final int _tmpParaNo;
        _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
        final String _tmpQariId;
        if (_cursor.isNull(_cursorIndexOfQariId)) {
          _tmpQariId = null;
        } else {
          _tmpQariId = _cursor.getString(_cursorIndexOfQariId);
        }
        final String _tmpDownloadStatus;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmpDownloadStatus = null;
        } else {
          _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        final String _tmpPreDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPreDownloadWorkerId)) {
          _tmpPreDownloadWorkerId = null;
        } else {
          _tmpPreDownloadWorkerId = _cursor.getString(_cursorIndexOfPreDownloadWorkerId);
        }
        final String _tmpDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfDownloadWorkerId)) {
          _tmpDownloadWorkerId = null;
        } else {
          _tmpDownloadWorkerId = _cursor.getString(_cursorIndexOfDownloadWorkerId);
        }
        final String _tmpPostDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPostDownloadWorkerId)) {
          _tmpPostDownloadWorkerId = null;
        } else {
          _tmpPostDownloadWorkerId = _cursor.getString(_cursorIndexOfPostDownloadWorkerId);
        }
        final String _tmpDownloadType;
        if (_cursor.isNull(_cursorIndexOfDownloadType)) {
          _tmpDownloadType = null;
        } else {
          _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
        }
        final String _tmpArabicDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfArabicDestinationFilePath)) {
          _tmpArabicDestinationFilePath = null;
        } else {
          _tmpArabicDestinationFilePath = _cursor.getString(_cursorIndexOfArabicDestinationFilePath);
        }
        final String _tmpBanglaDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfBanglaDestinationFilePath)) {
          _tmpBanglaDestinationFilePath = null;
        } else {
          _tmpBanglaDestinationFilePath = _cursor.getString(_cursorIndexOfBanglaDestinationFilePath);
        }
        final String _tmpSuraName;
        if (_cursor.isNull(_cursorIndexOfSuraName)) {
          _tmpSuraName = null;
        } else {
          _tmpSuraName = _cursor.getString(_cursorIndexOfSuraName);
        }
        final String _tmpQariName;
        if (_cursor.isNull(_cursorIndexOfQariName)) {
          _tmpQariName = null;
        } else {
          _tmpQariName = _cursor.getString(_cursorIndexOfQariName);
        }
        _item = new SuraDownload(_tmpSuraNo,_tmpParaNo,_tmpQariId,_tmpDownloadStatus,_tmpPreDownloadWorkerId,_tmpDownloadWorkerId,_tmpPostDownloadWorkerId,_tmpDownloadType,_tmpArabicDestinationFilePath,_tmpBanglaDestinationFilePath,_tmpSuraName,_tmpQariName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // The id is set on each item in turn before it joins the list.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // An empty list when this qari has no row outside the excluded status.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row that has this sura number, qari id and download type at the same time. An
  // empty list means no such row exists. Unlike the other qari lookups, qariId arrives as an int.
  @Override
  public List<SuraDownload> getExistData(final int suraNumber, final int qariId,
      final String downloadType) {
    // Three equality conditions joined by AND. A row must match all three to be returned.
    final String _sql = "SELECT * FROM sura_download WHERE sura_no = ? AND qari_id =? AND download_type =?";
    // Sized for three arguments, bound in the order sura_no, qari_id, download_type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The sura number is bound as a long at index 1.
    _statement.bindLong(_argIndex, suraNumber);
    _argIndex = 2;
    // qariId is bound with bindLong here, while every other method in this class binds qari_id as
    // a string.
    _statement.bindLong(_argIndex, qariId);
    _argIndex = 3;
    // A null type binds NULL, so no row can match and the list is empty.
    if (downloadType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, downloadType);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread and reads all rows before returning.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
      final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfPreDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_download_worker_id");
      final int _cursorIndexOfDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_worker_id");
      final int _cursorIndexOfPostDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_download_worker_id");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfArabicDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_destination_file_path");
      final int _cursorIndexOfBanglaDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_destination_file_path");
      final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name");
      final int _cursorIndexOfQariName = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_name");
      // Usually short, since it holds only rows that match all three keys.
      final List<SuraDownload> _result = new ArrayList<SuraDownload>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SuraDownload _item;
        final int _tmpSuraNo;
        _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
        final int _tmpParaNo;
        _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
        final String _tmpQariId;
        if (_cursor.isNull(_cursorIndexOfQariId)) {
          _tmpQariId = null;
        } else {
          _tmpQariId = _cursor.getString(_cursorIndexOfQariId);
        }
        final String _tmpDownloadStatus;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmpDownloadStatus = null;
        } else {
          _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        final String _tmpPreDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPreDownloadWorkerId)) {
          _tmpPreDownloadWorkerId = null;
        } else {
          _tmpPreDownloadWorkerId = _cursor.getString(_cursorIndexOfPreDownloadWorkerId);
        }
        final String _tmpDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfDownloadWorkerId)) {
          _tmpDownloadWorkerId = null;
        } else {
          _tmpDownloadWorkerId = _cursor.getString(_cursorIndexOfDownloadWorkerId);
        }
        final String _tmpPostDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPostDownloadWorkerId)) {
          _tmpPostDownloadWorkerId = null;
        } else {
          _tmpPostDownloadWorkerId = _cursor.getString(_cursorIndexOfPostDownloadWorkerId);
        }
        final String _tmpDownloadType;
        if (_cursor.isNull(_cursorIndexOfDownloadType)) {
          _tmpDownloadType = null;
        } else {
          _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
        }
        final String _tmpArabicDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfArabicDestinationFilePath)) {
          _tmpArabicDestinationFilePath = null;
        } else {
          _tmpArabicDestinationFilePath = _cursor.getString(_cursorIndexOfArabicDestinationFilePath);
        }
        final String _tmpBanglaDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfBanglaDestinationFilePath)) {
          _tmpBanglaDestinationFilePath = null;
        } else {
          _tmpBanglaDestinationFilePath = _cursor.getString(_cursorIndexOfBanglaDestinationFilePath);
        }
        final String _tmpSuraName;
        if (_cursor.isNull(_cursorIndexOfSuraName)) {
          _tmpSuraName = null;
        } else {
          _tmpSuraName = _cursor.getString(_cursorIndexOfSuraName);
        }
        final String _tmpQariName;
        if (_cursor.isNull(_cursorIndexOfQariName)) {
          _tmpQariName = null;
        } else {
          _tmpQariName = _cursor.getString(_cursorIndexOfQariName);
        }
        _item = new SuraDownload(_tmpSuraNo,_tmpParaNo,_tmpQariId,_tmpDownloadStatus,_tmpPreDownloadWorkerId,_tmpDownloadWorkerId,_tmpPostDownloadWorkerId,_tmpDownloadType,_tmpArabicDestinationFilePath,_tmpBanglaDestinationFilePath,_tmpSuraName,_tmpQariName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Restores the stored id on each item so it can be updated or deleted later.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // Empty when the sura, qari and type combination has no row.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The LiveData form of a lookup by id. It delivers the row with this id, or null when there is
  // none, and delivers again after every write to sura_download, including writes that touch other
  // rows, because the tracker watches the whole table.
  @Override
  public LiveData<SuraDownload> getSuraDownloadById(final int id) {
    // One equality on id, with one argument.
    final String _sql = "SELECT * FROM sura_download WHERE id = ?";
    // This holder stays in use for as long as the LiveData is alive, and is released in finalize
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, before the LiveData exists. Every rerun reuses this binding, so a
    // given LiveData always watches the same id.
    _statement.bindLong(_argIndex, id);
    // Watches sura_download outside a transaction. Each change makes the tracker run the Callable
    // again on Room's query executor.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sura_download"}, false, new Callable<SuraDownload>() {
      @Override
      public SuraDownload call() throws Exception {
        // Runs the bound query again on every refresh; the holder itself is never rebound.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
          final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
          final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
          final int _cursorIndexOfPreDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_download_worker_id");
          final int _cursorIndexOfDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_worker_id");
          final int _cursorIndexOfPostDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_download_worker_id");
          final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
          final int _cursorIndexOfArabicDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_destination_file_path");
          final int _cursorIndexOfBanglaDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_destination_file_path");
          final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name");
          final int _cursorIndexOfQariName = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_name");
          final SuraDownload _result;
          // On an empty result, the branch below delivers null.
          if(_cursor.moveToFirst()) {
            final int _tmpSuraNo;
            _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
            final int _tmpParaNo;
            _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
            final String _tmpQariId;
            if (_cursor.isNull(_cursorIndexOfQariId)) {
              _tmpQariId = null;
            } else {
              _tmpQariId = _cursor.getString(_cursorIndexOfQariId);
            }
            final String _tmpDownloadStatus;
            if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
              _tmpDownloadStatus = null;
            } else {
              _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
            }
            final String _tmpPreDownloadWorkerId;
            if (_cursor.isNull(_cursorIndexOfPreDownloadWorkerId)) {
              _tmpPreDownloadWorkerId = null;
            } else {
              _tmpPreDownloadWorkerId = _cursor.getString(_cursorIndexOfPreDownloadWorkerId);
            }
            final String _tmpDownloadWorkerId;
            if (_cursor.isNull(_cursorIndexOfDownloadWorkerId)) {
              _tmpDownloadWorkerId = null;
            } else {
              _tmpDownloadWorkerId = _cursor.getString(_cursorIndexOfDownloadWorkerId);
            }
            final String _tmpPostDownloadWorkerId;
            if (_cursor.isNull(_cursorIndexOfPostDownloadWorkerId)) {
              _tmpPostDownloadWorkerId = null;
            } else {
              _tmpPostDownloadWorkerId = _cursor.getString(_cursorIndexOfPostDownloadWorkerId);
            }
            final String _tmpDownloadType;
            if (_cursor.isNull(_cursorIndexOfDownloadType)) {
              _tmpDownloadType = null;
            } else {
              _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
            }
            final String _tmpArabicDestinationFilePath;
            if (_cursor.isNull(_cursorIndexOfArabicDestinationFilePath)) {
              _tmpArabicDestinationFilePath = null;
            } else {
              _tmpArabicDestinationFilePath = _cursor.getString(_cursorIndexOfArabicDestinationFilePath);
            }
            final String _tmpBanglaDestinationFilePath;
            if (_cursor.isNull(_cursorIndexOfBanglaDestinationFilePath)) {
              _tmpBanglaDestinationFilePath = null;
            } else {
              _tmpBanglaDestinationFilePath = _cursor.getString(_cursorIndexOfBanglaDestinationFilePath);
            }
            final String _tmpSuraName;
            if (_cursor.isNull(_cursorIndexOfSuraName)) {
              _tmpSuraName = null;
            } else {
              _tmpSuraName = _cursor.getString(_cursorIndexOfSuraName);
            }
            final String _tmpQariName;
            if (_cursor.isNull(_cursorIndexOfQariName)) {
              _tmpQariName = null;
            } else {
              _tmpQariName = _cursor.getString(_cursorIndexOfQariName);
            }
            // Builds a fresh entity on each run, so observers get a new object after every table
            // change.
            _result = new SuraDownload(_tmpSuraNo,_tmpParaNo,_tmpQariId,_tmpDownloadStatus,_tmpPreDownloadWorkerId,_tmpDownloadWorkerId,_tmpPostDownloadWorkerId,_tmpDownloadType,_tmpArabicDestinationFilePath,_tmpBanglaDestinationFilePath,_tmpSuraName,_tmpQariName);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // Restores the id the constructor cannot take.
            _result.setId(_tmpId);
          } else {
            // Null is delivered when the row is absent, for example after it has been deleted.
            // Observers must handle a null value.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The holder is needed for the next run.
          _cursor.close();
        }
      }

      // Releases the holder when the Callable is finalized, returning it to the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns one row for the sura and qari, or null. If several rows match, for example one per
  // download type, only the first one the cursor yields is returned. Without ORDER BY, which row
  // that is is not fixed.
  @Override
  public SuraDownload getSuraDownloadBySuraNoAndQariId(final int suraNo, final String qari_id) {
    // Matches on sura_no and qari_id only; status and type are ignored.
    final String _sql = "SELECT * FROM sura_download WHERE sura_no == ? AND qari_id == ?";
    // Sized for two arguments: the sura number, then the qari id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The sura number is bound at index 1.
    _statement.bindLong(_argIndex, suraNo);
    _argIndex = 2;
    // A null qari id binds NULL, which no row can equal, so the result is null.
    if (qari_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qari_id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread. The cursor is closed in finally below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
      final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfPreDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_download_worker_id");
      final int _cursorIndexOfDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_worker_id");
      final int _cursorIndexOfPostDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_download_worker_id");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfArabicDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_destination_file_path");
      final int _cursorIndexOfBanglaDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_destination_file_path");
      final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name");
      final int _cursorIndexOfQariName = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_name");
      final SuraDownload _result;
      // Only the first row is read. Further matches are left in the cursor and discarded when it
      // closes.
      if(_cursor.moveToFirst()) {
        final int _tmpSuraNo;
        _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
        final int _tmpParaNo;
        _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
        final String _tmpQariId;
        if (_cursor.isNull(_cursorIndexOfQariId)) {
          _tmpQariId = null;
        } else {
          _tmpQariId = _cursor.getString(_cursorIndexOfQariId);
        }
        final String _tmpDownloadStatus;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmpDownloadStatus = null;
        } else {
          _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        final String _tmpPreDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPreDownloadWorkerId)) {
          _tmpPreDownloadWorkerId = null;
        } else {
          _tmpPreDownloadWorkerId = _cursor.getString(_cursorIndexOfPreDownloadWorkerId);
        }
        final String _tmpDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfDownloadWorkerId)) {
          _tmpDownloadWorkerId = null;
        } else {
          _tmpDownloadWorkerId = _cursor.getString(_cursorIndexOfDownloadWorkerId);
        }
        final String _tmpPostDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPostDownloadWorkerId)) {
          _tmpPostDownloadWorkerId = null;
        } else {
          _tmpPostDownloadWorkerId = _cursor.getString(_cursorIndexOfPostDownloadWorkerId);
        }
        final String _tmpDownloadType;
        if (_cursor.isNull(_cursorIndexOfDownloadType)) {
          _tmpDownloadType = null;
        } else {
          _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
        }
        final String _tmpArabicDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfArabicDestinationFilePath)) {
          _tmpArabicDestinationFilePath = null;
        } else {
          _tmpArabicDestinationFilePath = _cursor.getString(_cursorIndexOfArabicDestinationFilePath);
        }
        final String _tmpBanglaDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfBanglaDestinationFilePath)) {
          _tmpBanglaDestinationFilePath = null;
        } else {
          _tmpBanglaDestinationFilePath = _cursor.getString(_cursorIndexOfBanglaDestinationFilePath);
        }
        final String _tmpSuraName;
        if (_cursor.isNull(_cursorIndexOfSuraName)) {
          _tmpSuraName = null;
        } else {
          _tmpSuraName = _cursor.getString(_cursorIndexOfSuraName);
        }
        final String _tmpQariName;
        if (_cursor.isNull(_cursorIndexOfQariName)) {
          _tmpQariName = null;
        } else {
          _tmpQariName = _cursor.getString(_cursorIndexOfQariName);
        }
        // Builds the entity from that first row.
        _result = new SuraDownload(_tmpSuraNo,_tmpParaNo,_tmpQariId,_tmpDownloadStatus,_tmpPreDownloadWorkerId,_tmpDownloadWorkerId,_tmpPostDownloadWorkerId,_tmpDownloadType,_tmpArabicDestinationFilePath,_tmpBanglaDestinationFilePath,_tmpSuraName,_tmpQariName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Sets the stored id so the returned object can be passed to update.
        _result.setId(_tmpId);
      } else {
        // There is no row for this sura and qari pair.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The same lookup as getSuraDownloadBySuraNoAndQariId but keyed on para_no. It returns the first
  // row for that para number and qari, or null.
  @Override
  public SuraDownload getSuraDownloadByParaNoAndQariId(final int paraNo, final String qari_id) {
    // sura_no is not in the filter, so rows for different suras that share this para_no all match.
    // Only the first one is returned.
    final String _sql = "SELECT * FROM sura_download WHERE para_no == ? AND qari_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The para number is bound at index 1.
    _statement.bindLong(_argIndex, paraNo);
    _argIndex = 2;
    // A null qari id binds NULL, so no row matches and the method returns null.
    if (qari_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qari_id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs at once on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
      final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfPreDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_download_worker_id");
      final int _cursorIndexOfDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_worker_id");
      final int _cursorIndexOfPostDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_download_worker_id");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfArabicDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_destination_file_path");
      final int _cursorIndexOfBanglaDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_destination_file_path");
      final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name");
      final int _cursorIndexOfQariName = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_name");
      final SuraDownload _result;
      // moveToFirst picks the first match, or fails on an empty result.
      if(_cursor.moveToFirst()) {
        final int _tmpSuraNo;
        _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
        final int _tmpParaNo;
        _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
        final String _tmpQariId;
        if (_cursor.isNull(_cursorIndexOfQariId)) {
          _tmpQariId = null;
        } else {
          _tmpQariId = _cursor.getString(_cursorIndexOfQariId);
        }
        final String _tmpDownloadStatus;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmpDownloadStatus = null;
        } else {
          _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        final String _tmpPreDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPreDownloadWorkerId)) {
          _tmpPreDownloadWorkerId = null;
        } else {
          _tmpPreDownloadWorkerId = _cursor.getString(_cursorIndexOfPreDownloadWorkerId);
        }
        final String _tmpDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfDownloadWorkerId)) {
          _tmpDownloadWorkerId = null;
        } else {
          _tmpDownloadWorkerId = _cursor.getString(_cursorIndexOfDownloadWorkerId);
        }
        final String _tmpPostDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPostDownloadWorkerId)) {
          _tmpPostDownloadWorkerId = null;
        } else {
          _tmpPostDownloadWorkerId = _cursor.getString(_cursorIndexOfPostDownloadWorkerId);
        }
        final String _tmpDownloadType;
        if (_cursor.isNull(_cursorIndexOfDownloadType)) {
          _tmpDownloadType = null;
        } else {
          _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
        }
        final String _tmpArabicDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfArabicDestinationFilePath)) {
          _tmpArabicDestinationFilePath = null;
        } else {
          _tmpArabicDestinationFilePath = _cursor.getString(_cursorIndexOfArabicDestinationFilePath);
        }
        final String _tmpBanglaDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfBanglaDestinationFilePath)) {
          _tmpBanglaDestinationFilePath = null;
        } else {
          _tmpBanglaDestinationFilePath = _cursor.getString(_cursorIndexOfBanglaDestinationFilePath);
        }
        final String _tmpSuraName;
        if (_cursor.isNull(_cursorIndexOfSuraName)) {
          _tmpSuraName = null;
        } else {
          _tmpSuraName = _cursor.getString(_cursorIndexOfSuraName);
        }
        final String _tmpQariName;
        if (_cursor.isNull(_cursorIndexOfQariName)) {
          _tmpQariName = null;
        } else {
          _tmpQariName = _cursor.getString(_cursorIndexOfQariName);
        }
        _result = new SuraDownload(_tmpSuraNo,_tmpParaNo,_tmpQariId,_tmpDownloadStatus,_tmpPreDownloadWorkerId,_tmpDownloadWorkerId,_tmpPostDownloadWorkerId,_tmpDownloadType,_tmpArabicDestinationFilePath,_tmpBanglaDestinationFilePath,_tmpSuraName,_tmpQariName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // The returned entity carries its stored id.
        _result.setId(_tmpId);
      } else {
        // No row has this para number and qari.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // An overload of the para lookup that adds a status exclusion. The row must have para_no and
  // qari_id equal to the arguments and download_status different from status. A row with NULL
  // status is skipped, since NULL != x is not true. Returns the first such row, or null.
  @Override
  public SuraDownload getSuraDownloadByParaNoAndQariId(final int paraNo, final String qari_id,
      final String status) {
    // Three conditions joined by AND. The != applies only to download_status.
    final String _sql = "SELECT * FROM sura_download WHERE para_no == ? AND qari_id == ? AND download_status != ?";
    // Sized for three arguments, in the order para_no, qari_id, status.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The para number is bound at index 1.
    _statement.bindLong(_argIndex, paraNo);
    _argIndex = 2;
    // A null qari id makes the result null.
    if (qari_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qari_id);
    }
    // Index 3 is the status to exclude. A null here binds NULL, so the != test fails for every row
    // and the result is null.
    _argIndex = 3;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
      final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfPreDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_download_worker_id");
      final int _cursorIndexOfDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_worker_id");
      final int _cursorIndexOfPostDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_download_worker_id");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfArabicDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_destination_file_path");
      final int _cursorIndexOfBanglaDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_destination_file_path");
      final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name");
      final int _cursorIndexOfQariName = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_name");
      final SuraDownload _result;
      // Takes the first row that passed all three tests.
      if(_cursor.moveToFirst()) {
        final int _tmpSuraNo;
        _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
        final int _tmpParaNo;
        _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
        final String _tmpQariId;
        if (_cursor.isNull(_cursorIndexOfQariId)) {
          _tmpQariId = null;
        } else {
          _tmpQariId = _cursor.getString(_cursorIndexOfQariId);
        }
        final String _tmpDownloadStatus;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmpDownloadStatus = null;
        } else {
          _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        final String _tmpPreDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPreDownloadWorkerId)) {
          _tmpPreDownloadWorkerId = null;
        } else {
          _tmpPreDownloadWorkerId = _cursor.getString(_cursorIndexOfPreDownloadWorkerId);
        }
        final String _tmpDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfDownloadWorkerId)) {
          _tmpDownloadWorkerId = null;
        } else {
          _tmpDownloadWorkerId = _cursor.getString(_cursorIndexOfDownloadWorkerId);
        }
        final String _tmpPostDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPostDownloadWorkerId)) {
          _tmpPostDownloadWorkerId = null;
        } else {
          _tmpPostDownloadWorkerId = _cursor.getString(_cursorIndexOfPostDownloadWorkerId);
        }
        final String _tmpDownloadType;
        if (_cursor.isNull(_cursorIndexOfDownloadType)) {
          _tmpDownloadType = null;
        } else {
          _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
        }
        final String _tmpArabicDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfArabicDestinationFilePath)) {
          _tmpArabicDestinationFilePath = null;
        } else {
          _tmpArabicDestinationFilePath = _cursor.getString(_cursorIndexOfArabicDestinationFilePath);
        }
        final String _tmpBanglaDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfBanglaDestinationFilePath)) {
          _tmpBanglaDestinationFilePath = null;
        } else {
          _tmpBanglaDestinationFilePath = _cursor.getString(_cursorIndexOfBanglaDestinationFilePath);
        }
        final String _tmpSuraName;
        if (_cursor.isNull(_cursorIndexOfSuraName)) {
          _tmpSuraName = null;
        } else {
          _tmpSuraName = _cursor.getString(_cursorIndexOfSuraName);
        }
        final String _tmpQariName;
        if (_cursor.isNull(_cursorIndexOfQariName)) {
          _tmpQariName = null;
        } else {
          _tmpQariName = _cursor.getString(_cursorIndexOfQariName);
        }
        _result = new SuraDownload(_tmpSuraNo,_tmpParaNo,_tmpQariId,_tmpDownloadStatus,_tmpPreDownloadWorkerId,_tmpDownloadWorkerId,_tmpPostDownloadWorkerId,_tmpDownloadType,_tmpArabicDestinationFilePath,_tmpBanglaDestinationFilePath,_tmpSuraName,_tmpQariName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Sets the stored id on the result.
        _result.setId(_tmpId);
      } else {
        // Every row for this para number and qari has the excluded status, or has none at all.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row with this sura number and download type, across all qaris and statuses,
  // or null when there is none.
  @Override
  public SuraDownload getSuraDownloadBySuraNoAndType(final int suraNo,
      final String download_type) {
    // Two equality conditions; qari_id and status play no part in the match.
    final String _sql = "SELECT * FROM sura_download WHERE sura_no == ? AND download_type == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The sura number is bound at index 1.
    _statement.bindLong(_argIndex, suraNo);
    _argIndex = 2;
    // A null type binds NULL, and the result is then null.
    if (download_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, download_type);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
      final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfPreDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_download_worker_id");
      final int _cursorIndexOfDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_worker_id");
      final int _cursorIndexOfPostDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_download_worker_id");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfArabicDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_destination_file_path");
      final int _cursorIndexOfBanglaDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_destination_file_path");
      final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name");
      final int _cursorIndexOfQariName = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_name");
      final SuraDownload _result;
      // Only the first match is read; there is no ORDER BY, so it can be any qari's row.
      if(_cursor.moveToFirst()) {
        final int _tmpSuraNo;
        _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
        final int _tmpParaNo;
        _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
        final String _tmpQariId;
        if (_cursor.isNull(_cursorIndexOfQariId)) {
          _tmpQariId = null;
        } else {
          _tmpQariId = _cursor.getString(_cursorIndexOfQariId);
        }
        final String _tmpDownloadStatus;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmpDownloadStatus = null;
        } else {
          _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        final String _tmpPreDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPreDownloadWorkerId)) {
          _tmpPreDownloadWorkerId = null;
        } else {
          _tmpPreDownloadWorkerId = _cursor.getString(_cursorIndexOfPreDownloadWorkerId);
        }
        final String _tmpDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfDownloadWorkerId)) {
          _tmpDownloadWorkerId = null;
        } else {
          _tmpDownloadWorkerId = _cursor.getString(_cursorIndexOfDownloadWorkerId);
        }
        final String _tmpPostDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPostDownloadWorkerId)) {
          _tmpPostDownloadWorkerId = null;
        } else {
          _tmpPostDownloadWorkerId = _cursor.getString(_cursorIndexOfPostDownloadWorkerId);
        }
        final String _tmpDownloadType;
        if (_cursor.isNull(_cursorIndexOfDownloadType)) {
          _tmpDownloadType = null;
        } else {
          _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
        }
        final String _tmpArabicDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfArabicDestinationFilePath)) {
          _tmpArabicDestinationFilePath = null;
        } else {
          _tmpArabicDestinationFilePath = _cursor.getString(_cursorIndexOfArabicDestinationFilePath);
        }
        final String _tmpBanglaDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfBanglaDestinationFilePath)) {
          _tmpBanglaDestinationFilePath = null;
        } else {
          _tmpBanglaDestinationFilePath = _cursor.getString(_cursorIndexOfBanglaDestinationFilePath);
        }
        final String _tmpSuraName;
        if (_cursor.isNull(_cursorIndexOfSuraName)) {
          _tmpSuraName = null;
        } else {
          _tmpSuraName = _cursor.getString(_cursorIndexOfSuraName);
        }
        final String _tmpQariName;
        if (_cursor.isNull(_cursorIndexOfQariName)) {
          _tmpQariName = null;
        } else {
          _tmpQariName = _cursor.getString(_cursorIndexOfQariName);
        }
        _result = new SuraDownload(_tmpSuraNo,_tmpParaNo,_tmpQariId,_tmpDownloadStatus,_tmpPreDownloadWorkerId,_tmpDownloadWorkerId,_tmpPostDownloadWorkerId,_tmpDownloadType,_tmpArabicDestinationFilePath,_tmpBanglaDestinationFilePath,_tmpSuraName,_tmpQariName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Restores the key on the single result.
        _result.setId(_tmpId);
      } else {
        // There is no row for this sura and type.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all rows for the sura that have exactly this status, highest id first. Example:
  // matching rows with ids 4, 9 and 7 come back as 9, 7, 4. A null status gives an empty list.
  @Override
  public List<SuraDownload> getSuraDownloadBySuraNoAndStatus(final int suraNo,
      final String download_status) {
    // ORDER BY id DESC fixes the order, so callers can rely on the first element having the
    // highest id among the matches.
    final String _sql = "SELECT * FROM sura_download WHERE sura_no == ? AND download_status == ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The sura number is bound at index 1.
    _statement.bindLong(_argIndex, suraNo);
    _argIndex = 2;
    // A null status binds NULL and leaves the list empty.
    if (download_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, download_status);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread; the cursor is already ordered by the SQL.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
      final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfPreDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_download_worker_id");
      final int _cursorIndexOfDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_worker_id");
      final int _cursorIndexOfPostDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_download_worker_id");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfArabicDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_destination_file_path");
      final int _cursorIndexOfBanglaDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_destination_file_path");
      final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name");
      final int _cursorIndexOfQariName = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_name");
      // Filled in cursor order, which keeps the descending id order.
      final List<SuraDownload> _result = new ArrayList<SuraDownload>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SuraDownload _item;
        final int _tmpSuraNo;
        _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
        final int _tmpParaNo;
        _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
        final String _tmpQariId;
        if (_cursor.isNull(_cursorIndexOfQariId)) {
          _tmpQariId = null;
        } else {
          _tmpQariId = _cursor.getString(_cursorIndexOfQariId);
        }
        final String _tmpDownloadStatus;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmpDownloadStatus = null;
        } else {
          _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        final String _tmpPreDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPreDownloadWorkerId)) {
          _tmpPreDownloadWorkerId = null;
        } else {
          _tmpPreDownloadWorkerId = _cursor.getString(_cursorIndexOfPreDownloadWorkerId);
        }
        final String _tmpDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfDownloadWorkerId)) {
          _tmpDownloadWorkerId = null;
        } else {
          _tmpDownloadWorkerId = _cursor.getString(_cursorIndexOfDownloadWorkerId);
        }
        final String _tmpPostDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPostDownloadWorkerId)) {
          _tmpPostDownloadWorkerId = null;
        } else {
          _tmpPostDownloadWorkerId = _cursor.getString(_cursorIndexOfPostDownloadWorkerId);
        }
        final String _tmpDownloadType;
        if (_cursor.isNull(_cursorIndexOfDownloadType)) {
          _tmpDownloadType = null;
        } else {
          _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
        }
        final String _tmpArabicDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfArabicDestinationFilePath)) {
          _tmpArabicDestinationFilePath = null;
        } else {
          _tmpArabicDestinationFilePath = _cursor.getString(_cursorIndexOfArabicDestinationFilePath);
        }
        final String _tmpBanglaDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfBanglaDestinationFilePath)) {
          _tmpBanglaDestinationFilePath = null;
        } else {
          _tmpBanglaDestinationFilePath = _cursor.getString(_cursorIndexOfBanglaDestinationFilePath);
        }
        final String _tmpSuraName;
        if (_cursor.isNull(_cursorIndexOfSuraName)) {
          _tmpSuraName = null;
        } else {
          _tmpSuraName = _cursor.getString(_cursorIndexOfSuraName);
        }
        final String _tmpQariName;
        if (_cursor.isNull(_cursorIndexOfQariName)) {
          _tmpQariName = null;
        } else {
          _tmpQariName = _cursor.getString(_cursorIndexOfQariName);
        }
        _item = new SuraDownload(_tmpSuraNo,_tmpParaNo,_tmpQariId,_tmpDownloadStatus,_tmpPreDownloadWorkerId,_tmpDownloadWorkerId,_tmpPostDownloadWorkerId,_tmpDownloadType,_tmpArabicDestinationFilePath,_tmpBanglaDestinationFilePath,_tmpSuraName,_tmpQariName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Sets each item's id, which is also the sort key of this list.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // Empty when the sura has no row with this status.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows for the sura whose status equals any of the three arguments, highest id first. A
  // null argument matches no row, so that slot simply drops out. Example: with A, B and null, rows
  // for the sura with status A or B are returned and no others.
  @Override
  public List<SuraDownload> getSuraDownloadBySuraNoAndStatus(final int suraNo,
      final String download_status, final String pending, final String downloaded) {
    // The parentheses matter. Without them, AND would bind tighter than OR, and rows of other
    // suras with the second or third status would also be returned.
    final String _sql = "SELECT * FROM sura_download WHERE sura_no == ? AND (download_status == ? OR download_status == ? OR download_status == ?) ORDER BY id DESC";
    // Sized for four arguments: the sura number, then the three statuses in order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The sura number is bound at index 1, outside the OR group.
    _statement.bindLong(_argIndex, suraNo);
    _argIndex = 2;
    // Indexes 2, 3 and 4 fill the three alternatives inside the parentheses. Each one is bound as
    // NULL when its argument is null.
    if (download_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, download_status);
    }
    _argIndex = 3;
    if (pending == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pending);
    }
    _argIndex = 4;
    if (downloaded == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, downloaded);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
      final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfPreDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_download_worker_id");
      final int _cursorIndexOfDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_worker_id");
      final int _cursorIndexOfPostDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_download_worker_id");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfArabicDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_destination_file_path");
      final int _cursorIndexOfBanglaDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_destination_file_path");
      final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name");
      final int _cursorIndexOfQariName = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_name");
      // Each matching row is added once, even if its status equals more than one argument.
      final List<SuraDownload> _result = new ArrayList<SuraDownload>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SuraDownload _item;
        final int _tmpSuraNo;
        _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
        final int _tmpParaNo;
        _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
        final String _tmpQariId;
        if (_cursor.isNull(_cursorIndexOfQariId)) {
          _tmpQariId = null;
        } else {
          _tmpQariId = _cursor.getString(_cursorIndexOfQariId);
        }
        final String _tmpDownloadStatus;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmpDownloadStatus = null;
        } else {
          _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        final String _tmpPreDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPreDownloadWorkerId)) {
          _tmpPreDownloadWorkerId = null;
        } else {
          _tmpPreDownloadWorkerId = _cursor.getString(_cursorIndexOfPreDownloadWorkerId);
        }
        final String _tmpDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfDownloadWorkerId)) {
          _tmpDownloadWorkerId = null;
        } else {
          _tmpDownloadWorkerId = _cursor.getString(_cursorIndexOfDownloadWorkerId);
        }
        final String _tmpPostDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPostDownloadWorkerId)) {
          _tmpPostDownloadWorkerId = null;
        } else {
          _tmpPostDownloadWorkerId = _cursor.getString(_cursorIndexOfPostDownloadWorkerId);
        }
        final String _tmpDownloadType;
        if (_cursor.isNull(_cursorIndexOfDownloadType)) {
          _tmpDownloadType = null;
        } else {
          _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
        }
        final String _tmpArabicDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfArabicDestinationFilePath)) {
          _tmpArabicDestinationFilePath = null;
        } else {
          _tmpArabicDestinationFilePath = _cursor.getString(_cursorIndexOfArabicDestinationFilePath);
        }
        final String _tmpBanglaDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfBanglaDestinationFilePath)) {
          _tmpBanglaDestinationFilePath = null;
        } else {
          _tmpBanglaDestinationFilePath = _cursor.getString(_cursorIndexOfBanglaDestinationFilePath);
        }
        final String _tmpSuraName;
        if (_cursor.isNull(_cursorIndexOfSuraName)) {
          _tmpSuraName = null;
        } else {
          _tmpSuraName = _cursor.getString(_cursorIndexOfSuraName);
        }
        final String _tmpQariName;
        if (_cursor.isNull(_cursorIndexOfQariName)) {
          _tmpQariName = null;
        } else {
          _tmpQariName = _cursor.getString(_cursorIndexOfQariName);
        }
        _item = new SuraDownload(_tmpSuraNo,_tmpParaNo,_tmpQariId,_tmpDownloadStatus,_tmpPreDownloadWorkerId,_tmpDownloadWorkerId,_tmpPostDownloadWorkerId,_tmpDownloadType,_tmpArabicDestinationFilePath,_tmpBanglaDestinationFilePath,_tmpSuraName,_tmpQariName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Sets the stored id on each item.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // Ordered by id descending; empty when none of the three statuses occurs for this sura.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row for the sura that has both this download type and this status, in no fixed
  // order. getSuraDownloadBySuraNumberTypeAndStatus runs the same SQL but keeps only the first
  // row.
  @Override
  public List<SuraDownload> getSuraDownloadBySuraNoTypeAndStatus(final int suraNo,
      final String download_type, final String download_status) {
    // Three equality conditions. Each row must match all three.
    final String _sql = "SELECT * FROM sura_download WHERE sura_no == ? AND download_type == ? AND download_status == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The sura number is bound at index 1.
    _statement.bindLong(_argIndex, suraNo);
    _argIndex = 2;
    // A null type or a null status binds NULL and leaves the list empty.
    if (download_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, download_type);
    }
    // Index 3 is the status.
    _argIndex = 3;
    if (download_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, download_status);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
      final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfPreDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_download_worker_id");
      final int _cursorIndexOfDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_worker_id");
      final int _cursorIndexOfPostDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_download_worker_id");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfArabicDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_destination_file_path");
      final int _cursorIndexOfBanglaDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_destination_file_path");
      final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name");
      final int _cursorIndexOfQariName = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_name");
      // Can hold rows from several qaris, because qari_id is not filtered.
      final List<SuraDownload> _result = new ArrayList<SuraDownload>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SuraDownload _item;
        final int _tmpSuraNo;
        _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
        final int _tmpParaNo;
        _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
        final String _tmpQariId;
        if (_cursor.isNull(_cursorIndexOfQariId)) {
          _tmpQariId = null;
        } else {
          _tmpQariId = _cursor.getString(_cursorIndexOfQariId);
        }
        final String _tmpDownloadStatus;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmpDownloadStatus = null;
        } else {
          _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        final String _tmpPreDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPreDownloadWorkerId)) {
          _tmpPreDownloadWorkerId = null;
        } else {
          _tmpPreDownloadWorkerId = _cursor.getString(_cursorIndexOfPreDownloadWorkerId);
        }
        final String _tmpDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfDownloadWorkerId)) {
          _tmpDownloadWorkerId = null;
        } else {
          _tmpDownloadWorkerId = _cursor.getString(_cursorIndexOfDownloadWorkerId);
        }
        final String _tmpPostDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPostDownloadWorkerId)) {
          _tmpPostDownloadWorkerId = null;
        } else {
          _tmpPostDownloadWorkerId = _cursor.getString(_cursorIndexOfPostDownloadWorkerId);
        }
        final String _tmpDownloadType;
        if (_cursor.isNull(_cursorIndexOfDownloadType)) {
          _tmpDownloadType = null;
        } else {
          _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
        }
        final String _tmpArabicDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfArabicDestinationFilePath)) {
          _tmpArabicDestinationFilePath = null;
        } else {
          _tmpArabicDestinationFilePath = _cursor.getString(_cursorIndexOfArabicDestinationFilePath);
        }
        final String _tmpBanglaDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfBanglaDestinationFilePath)) {
          _tmpBanglaDestinationFilePath = null;
        } else {
          _tmpBanglaDestinationFilePath = _cursor.getString(_cursorIndexOfBanglaDestinationFilePath);
        }
        final String _tmpSuraName;
        if (_cursor.isNull(_cursorIndexOfSuraName)) {
          _tmpSuraName = null;
        } else {
          _tmpSuraName = _cursor.getString(_cursorIndexOfSuraName);
        }
        final String _tmpQariName;
        if (_cursor.isNull(_cursorIndexOfQariName)) {
          _tmpQariName = null;
        } else {
          _tmpQariName = _cursor.getString(_cursorIndexOfQariName);
        }
        _item = new SuraDownload(_tmpSuraNo,_tmpParaNo,_tmpQariId,_tmpDownloadStatus,_tmpPreDownloadWorkerId,_tmpDownloadWorkerId,_tmpPostDownloadWorkerId,_tmpDownloadType,_tmpArabicDestinationFilePath,_tmpBanglaDestinationFilePath,_tmpSuraName,_tmpQariName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Each item gets its id before it is added.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // Empty when no row matches all three conditions.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row for this para number and qari that has exactly this status. sura_no is not
  // in the filter, so rows for every sura sharing this para_no are included.
  @Override
  public List<SuraDownload> getSuraDownloadByParaNoQariIDAndStatus(final int paraNo,
      final String qari_id, final String download_status) {
    // Three equality conditions joined by AND, with no ORDER BY.
    final String _sql = "SELECT * FROM sura_download WHERE para_no == ? AND qari_id == ? AND download_status == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The para number is bound at index 1.
    _statement.bindLong(_argIndex, paraNo);
    _argIndex = 2;
    // A null qari id binds NULL, and nothing then matches.
    if (qari_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qari_id);
    }
    // Index 3 is the required status. A null here likewise leaves the list empty.
    _argIndex = 3;
    if (download_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, download_status);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
      final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfPreDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_download_worker_id");
      final int _cursorIndexOfDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_worker_id");
      final int _cursorIndexOfPostDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_download_worker_id");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfArabicDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_destination_file_path");
      final int _cursorIndexOfBanglaDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_destination_file_path");
      final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name");
      final int _cursorIndexOfQariName = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_name");
      // One entry per matching row.
      final List<SuraDownload> _result = new ArrayList<SuraDownload>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SuraDownload _item;
        final int _tmpSuraNo;
        _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
        final int _tmpParaNo;
        _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
        final String _tmpQariId;
        if (_cursor.isNull(_cursorIndexOfQariId)) {
          _tmpQariId = null;
        } else {
          _tmpQariId = _cursor.getString(_cursorIndexOfQariId);
        }
        final String _tmpDownloadStatus;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmpDownloadStatus = null;
        } else {
          _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        final String _tmpPreDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPreDownloadWorkerId)) {
          _tmpPreDownloadWorkerId = null;
        } else {
          _tmpPreDownloadWorkerId = _cursor.getString(_cursorIndexOfPreDownloadWorkerId);
        }
        final String _tmpDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfDownloadWorkerId)) {
          _tmpDownloadWorkerId = null;
        } else {
          _tmpDownloadWorkerId = _cursor.getString(_cursorIndexOfDownloadWorkerId);
        }
        final String _tmpPostDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPostDownloadWorkerId)) {
          _tmpPostDownloadWorkerId = null;
        } else {
          _tmpPostDownloadWorkerId = _cursor.getString(_cursorIndexOfPostDownloadWorkerId);
        }
        final String _tmpDownloadType;
        if (_cursor.isNull(_cursorIndexOfDownloadType)) {
          _tmpDownloadType = null;
        } else {
          _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
        }
        final String _tmpArabicDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfArabicDestinationFilePath)) {
          _tmpArabicDestinationFilePath = null;
        } else {
          _tmpArabicDestinationFilePath = _cursor.getString(_cursorIndexOfArabicDestinationFilePath);
        }
        final String _tmpBanglaDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfBanglaDestinationFilePath)) {
          _tmpBanglaDestinationFilePath = null;
        } else {
          _tmpBanglaDestinationFilePath = _cursor.getString(_cursorIndexOfBanglaDestinationFilePath);
        }
        final String _tmpSuraName;
        if (_cursor.isNull(_cursorIndexOfSuraName)) {
          _tmpSuraName = null;
        } else {
          _tmpSuraName = _cursor.getString(_cursorIndexOfSuraName);
        }
        final String _tmpQariName;
        if (_cursor.isNull(_cursorIndexOfQariName)) {
          _tmpQariName = null;
        } else {
          _tmpQariName = _cursor.getString(_cursorIndexOfQariName);
        }
        _item = new SuraDownload(_tmpSuraNo,_tmpParaNo,_tmpQariId,_tmpDownloadStatus,_tmpPreDownloadWorkerId,_tmpDownloadWorkerId,_tmpPostDownloadWorkerId,_tmpDownloadType,_tmpArabicDestinationFilePath,_tmpBanglaDestinationFilePath,_tmpSuraName,_tmpQariName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Sets the stored key on each item.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // Empty when this para and qari have no row in that status.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same query as getDownloadListByStatus and builds the list the same way, so for the
  // same argument both return rows with the same values.
  @Override
  public List<SuraDownload> getSuraDownloadedListByStatus(final String download_status) {
    // The only filter is an exact status match.
    final String _sql = "SELECT * FROM sura_download WHERE download_status == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null status gives an empty list.
    if (download_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, download_status);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
      final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfPreDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_download_worker_id");
      final int _cursorIndexOfDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_worker_id");
      final int _cursorIndexOfPostDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_download_worker_id");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfArabicDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_destination_file_path");
      final int _cursorIndexOfBanglaDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_destination_file_path");
      final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name");
      final int _cursorIndexOfQariName = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_name");
      // Filled in cursor order, which is not fixed without ORDER BY.
      final List<SuraDownload> _result = new ArrayList<SuraDownload>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SuraDownload _item;
        final int _tmpSuraNo;
        _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
        final int _tmpParaNo;
        _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
        final String _tmpQariId;
        if (_cursor.isNull(_cursorIndexOfQariId)) {
          _tmpQariId = null;
        } else {
          _tmpQariId = _cursor.getString(_cursorIndexOfQariId);
        }
        final String _tmpDownloadStatus;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmpDownloadStatus = null;
        } else {
          _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        final String _tmpPreDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPreDownloadWorkerId)) {
          _tmpPreDownloadWorkerId = null;
        } else {
          _tmpPreDownloadWorkerId = _cursor.getString(_cursorIndexOfPreDownloadWorkerId);
        }
        final String _tmpDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfDownloadWorkerId)) {
          _tmpDownloadWorkerId = null;
        } else {
          _tmpDownloadWorkerId = _cursor.getString(_cursorIndexOfDownloadWorkerId);
        }
        final String _tmpPostDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPostDownloadWorkerId)) {
          _tmpPostDownloadWorkerId = null;
        } else {
          _tmpPostDownloadWorkerId = _cursor.getString(_cursorIndexOfPostDownloadWorkerId);
        }
        final String _tmpDownloadType;
        if (_cursor.isNull(_cursorIndexOfDownloadType)) {
          _tmpDownloadType = null;
        } else {
          _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
        }
        final String _tmpArabicDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfArabicDestinationFilePath)) {
          _tmpArabicDestinationFilePath = null;
        } else {
          _tmpArabicDestinationFilePath = _cursor.getString(_cursorIndexOfArabicDestinationFilePath);
        }
        final String _tmpBanglaDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfBanglaDestinationFilePath)) {
          _tmpBanglaDestinationFilePath = null;
        } else {
          _tmpBanglaDestinationFilePath = _cursor.getString(_cursorIndexOfBanglaDestinationFilePath);
        }
        final String _tmpSuraName;
        if (_cursor.isNull(_cursorIndexOfSuraName)) {
          _tmpSuraName = null;
        } else {
          _tmpSuraName = _cursor.getString(_cursorIndexOfSuraName);
        }
        final String _tmpQariName;
        if (_cursor.isNull(_cursorIndexOfQariName)) {
          _tmpQariName = null;
        } else {
          _tmpQariName = _cursor.getString(_cursorIndexOfQariName);
        }
        _item = new SuraDownload(_tmpSuraNo,_tmpParaNo,_tmpQariId,_tmpDownloadStatus,_tmpPreDownloadWorkerId,_tmpDownloadWorkerId,_tmpPostDownloadWorkerId,_tmpDownloadType,_tmpArabicDestinationFilePath,_tmpBanglaDestinationFilePath,_tmpSuraName,_tmpQariName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Sets the id on each item.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // Never null; an empty list when nothing matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks for a row matching para, sura, qari and status all at once, and returns it or null.
  // Arguments bind in declaration order, paraNo at 1 and suraNo at 2. Swapping the two ints at a
  // call site compiles but looks up a different row. Example: paraNo 2 and suraNo 5 match para_no
  // 2 with sura_no 5, not para_no 5 with sura_no 2.
  @Override
  public SuraDownload getSuraDownloadStatusByQariIDAndParaNo(final int paraNo, final int suraNo,
      final String qari_id, final String download_status) {
    // Four conditions joined by AND; a row must meet every one.
    final String _sql = "SELECT * FROM sura_download WHERE para_no == ? AND sura_no == ? AND qari_id == ? AND download_status == ?";
    // Sized for four arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // paraNo goes to index 1, matching the first ? on para_no.
    _statement.bindLong(_argIndex, paraNo);
    _argIndex = 2;
    // suraNo goes to index 2, matching sura_no.
    _statement.bindLong(_argIndex, suraNo);
    _argIndex = 3;
    // Index 3 is the qari id. A null binds NULL and gives a null result.
    if (qari_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qari_id);
    }
    _argIndex = 4;
    // Index 4 is the required status. A null likewise gives a null result.
    if (download_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, download_status);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
      final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfPreDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_download_worker_id");
      final int _cursorIndexOfDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_worker_id");
      final int _cursorIndexOfPostDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_download_worker_id");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfArabicDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_destination_file_path");
      final int _cursorIndexOfBanglaDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_destination_file_path");
      final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name");
      final int _cursorIndexOfQariName = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_name");
      final SuraDownload _result;
      // First match, or an empty result.
      if(_cursor.moveToFirst()) {
        final int _tmpSuraNo;
        _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
        final int _tmpParaNo;
        _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
        final String _tmpQariId;
        if (_cursor.isNull(_cursorIndexOfQariId)) {
          _tmpQariId = null;
        } else {
          _tmpQariId = _cursor.getString(_cursorIndexOfQariId);
        }
        final String _tmpDownloadStatus;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmpDownloadStatus = null;
        } else {
          _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        final String _tmpPreDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPreDownloadWorkerId)) {
          _tmpPreDownloadWorkerId = null;
        } else {
          _tmpPreDownloadWorkerId = _cursor.getString(_cursorIndexOfPreDownloadWorkerId);
        }
        final String _tmpDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfDownloadWorkerId)) {
          _tmpDownloadWorkerId = null;
        } else {
          _tmpDownloadWorkerId = _cursor.getString(_cursorIndexOfDownloadWorkerId);
        }
        final String _tmpPostDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPostDownloadWorkerId)) {
          _tmpPostDownloadWorkerId = null;
        } else {
          _tmpPostDownloadWorkerId = _cursor.getString(_cursorIndexOfPostDownloadWorkerId);
        }
        final String _tmpDownloadType;
        if (_cursor.isNull(_cursorIndexOfDownloadType)) {
          _tmpDownloadType = null;
        } else {
          _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
        }
        final String _tmpArabicDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfArabicDestinationFilePath)) {
          _tmpArabicDestinationFilePath = null;
        } else {
          _tmpArabicDestinationFilePath = _cursor.getString(_cursorIndexOfArabicDestinationFilePath);
        }
        final String _tmpBanglaDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfBanglaDestinationFilePath)) {
          _tmpBanglaDestinationFilePath = null;
        } else {
          _tmpBanglaDestinationFilePath = _cursor.getString(_cursorIndexOfBanglaDestinationFilePath);
        }
        final String _tmpSuraName;
        if (_cursor.isNull(_cursorIndexOfSuraName)) {
          _tmpSuraName = null;
        } else {
          _tmpSuraName = _cursor.getString(_cursorIndexOfSuraName);
        }
        final String _tmpQariName;
        if (_cursor.isNull(_cursorIndexOfQariName)) {
          _tmpQariName = null;
        } else {
          _tmpQariName = _cursor.getString(_cursorIndexOfQariName);
        }
        _result = new SuraDownload(_tmpSuraNo,_tmpParaNo,_tmpQariId,_tmpDownloadStatus,_tmpPreDownloadWorkerId,_tmpDownloadWorkerId,_tmpPostDownloadWorkerId,_tmpDownloadType,_tmpArabicDestinationFilePath,_tmpBanglaDestinationFilePath,_tmpSuraName,_tmpQariName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Restores the key on the result.
        _result.setId(_tmpId);
      } else {
        // No row has this combination of para, sura, qari and status.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row for this sura and qari that has exactly this status, or null. Rows of
  // the same sura and qari in other statuses are passed over.
  @Override
  public SuraDownload getSuraDownloadStatusByQariIDAndSuraNo(final int suraNo, final String qari_id,
      final String download_status) {
    // Three equality conditions, with no ORDER BY.
    final String _sql = "SELECT * FROM sura_download WHERE sura_no == ? AND qari_id == ? AND download_status == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The sura number is bound at index 1.
    _statement.bindLong(_argIndex, suraNo);
    _argIndex = 2;
    // A null qari id binds NULL, and the result is then null.
    if (qari_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qari_id);
    }
    _argIndex = 3;
    // Index 3 is the status. A null here also gives null.
    if (download_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, download_status);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
      final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfPreDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_download_worker_id");
      final int _cursorIndexOfDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_worker_id");
      final int _cursorIndexOfPostDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_download_worker_id");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfArabicDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_destination_file_path");
      final int _cursorIndexOfBanglaDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_destination_file_path");
      final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name");
      final int _cursorIndexOfQariName = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_name");
      final SuraDownload _result;
      // Only the first matching row is read.
      if(_cursor.moveToFirst()) {
        final int _tmpSuraNo;
        _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
        final int _tmpParaNo;
        _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
        final String _tmpQariId;
        if (_cursor.isNull(_cursorIndexOfQariId)) {
          _tmpQariId = null;
        } else {
          _tmpQariId = _cursor.getString(_cursorIndexOfQariId);
        }
        final String _tmpDownloadStatus;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmpDownloadStatus = null;
        } else {
          _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        final String _tmpPreDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPreDownloadWorkerId)) {
          _tmpPreDownloadWorkerId = null;
        } else {
          _tmpPreDownloadWorkerId = _cursor.getString(_cursorIndexOfPreDownloadWorkerId);
        }
        final String _tmpDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfDownloadWorkerId)) {
          _tmpDownloadWorkerId = null;
        } else {
          _tmpDownloadWorkerId = _cursor.getString(_cursorIndexOfDownloadWorkerId);
        }
        final String _tmpPostDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPostDownloadWorkerId)) {
          _tmpPostDownloadWorkerId = null;
        } else {
          _tmpPostDownloadWorkerId = _cursor.getString(_cursorIndexOfPostDownloadWorkerId);
        }
        final String _tmpDownloadType;
        if (_cursor.isNull(_cursorIndexOfDownloadType)) {
          _tmpDownloadType = null;
        } else {
          _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
        }
        final String _tmpArabicDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfArabicDestinationFilePath)) {
          _tmpArabicDestinationFilePath = null;
        } else {
          _tmpArabicDestinationFilePath = _cursor.getString(_cursorIndexOfArabicDestinationFilePath);
        }
        final String _tmpBanglaDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfBanglaDestinationFilePath)) {
          _tmpBanglaDestinationFilePath = null;
        } else {
          _tmpBanglaDestinationFilePath = _cursor.getString(_cursorIndexOfBanglaDestinationFilePath);
        }
        final String _tmpSuraName;
        if (_cursor.isNull(_cursorIndexOfSuraName)) {
          _tmpSuraName = null;
        } else {
          _tmpSuraName = _cursor.getString(_cursorIndexOfSuraName);
        }
        final String _tmpQariName;
        if (_cursor.isNull(_cursorIndexOfQariName)) {
          _tmpQariName = null;
        } else {
          _tmpQariName = _cursor.getString(_cursorIndexOfQariName);
        }
        _result = new SuraDownload(_tmpSuraNo,_tmpParaNo,_tmpQariId,_tmpDownloadStatus,_tmpPreDownloadWorkerId,_tmpDownloadWorkerId,_tmpPostDownloadWorkerId,_tmpDownloadType,_tmpArabicDestinationFilePath,_tmpBanglaDestinationFilePath,_tmpSuraName,_tmpQariName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Sets the stored key.
        _result.setId(_tmpId);
      } else {
        // The sura and qari have no row in that status.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The same three-key lookup as getSuraDownloadStatusByQariIDAndParaNo but without the status
  // filter, so it finds the row whatever state it is in. Returns the first match or null. paraNo
  // is bound before suraNo, so the two ints must not be swapped at a call site.
  @Override
  public SuraDownload getSuraDownloadByQariIDAndParaNoSuraNo(final int paraNo, final int suraNo,
      final String qari_id) {
    // Matches para_no, sura_no and qari_id; status and type are ignored.
    final String _sql = "SELECT * FROM sura_download WHERE para_no == ? AND sura_no == ? AND qari_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Index 1 is para_no.
    _statement.bindLong(_argIndex, paraNo);
    _argIndex = 2;
    // Index 2 is sura_no.
    _statement.bindLong(_argIndex, suraNo);
    _argIndex = 3;
    // Index 3 is the qari id; a null here gives a null result.
    if (qari_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, qari_id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
      final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfPreDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_download_worker_id");
      final int _cursorIndexOfDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_worker_id");
      final int _cursorIndexOfPostDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_download_worker_id");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfArabicDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_destination_file_path");
      final int _cursorIndexOfBanglaDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_destination_file_path");
      final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name");
      final int _cursorIndexOfQariName = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_name");
      final SuraDownload _result;
      // If the combination has several rows, for example one per download type, only the first is
      // returned.
      if(_cursor.moveToFirst()) {
        final int _tmpSuraNo;
        _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
        final int _tmpParaNo;
        _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
        final String _tmpQariId;
        if (_cursor.isNull(_cursorIndexOfQariId)) {
          _tmpQariId = null;
        } else {
          _tmpQariId = _cursor.getString(_cursorIndexOfQariId);
        }
        final String _tmpDownloadStatus;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmpDownloadStatus = null;
        } else {
          _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        final String _tmpPreDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPreDownloadWorkerId)) {
          _tmpPreDownloadWorkerId = null;
        } else {
          _tmpPreDownloadWorkerId = _cursor.getString(_cursorIndexOfPreDownloadWorkerId);
        }
        final String _tmpDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfDownloadWorkerId)) {
          _tmpDownloadWorkerId = null;
        } else {
          _tmpDownloadWorkerId = _cursor.getString(_cursorIndexOfDownloadWorkerId);
        }
        final String _tmpPostDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPostDownloadWorkerId)) {
          _tmpPostDownloadWorkerId = null;
        } else {
          _tmpPostDownloadWorkerId = _cursor.getString(_cursorIndexOfPostDownloadWorkerId);
        }
        final String _tmpDownloadType;
        if (_cursor.isNull(_cursorIndexOfDownloadType)) {
          _tmpDownloadType = null;
        } else {
          _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
        }
        final String _tmpArabicDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfArabicDestinationFilePath)) {
          _tmpArabicDestinationFilePath = null;
        } else {
          _tmpArabicDestinationFilePath = _cursor.getString(_cursorIndexOfArabicDestinationFilePath);
        }
        final String _tmpBanglaDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfBanglaDestinationFilePath)) {
          _tmpBanglaDestinationFilePath = null;
        } else {
          _tmpBanglaDestinationFilePath = _cursor.getString(_cursorIndexOfBanglaDestinationFilePath);
        }
        final String _tmpSuraName;
        if (_cursor.isNull(_cursorIndexOfSuraName)) {
          _tmpSuraName = null;
        } else {
          _tmpSuraName = _cursor.getString(_cursorIndexOfSuraName);
        }
        final String _tmpQariName;
        if (_cursor.isNull(_cursorIndexOfQariName)) {
          _tmpQariName = null;
        } else {
          _tmpQariName = _cursor.getString(_cursorIndexOfQariName);
        }
        _result = new SuraDownload(_tmpSuraNo,_tmpParaNo,_tmpQariId,_tmpDownloadStatus,_tmpPreDownloadWorkerId,_tmpDownloadWorkerId,_tmpPostDownloadWorkerId,_tmpDownloadType,_tmpArabicDestinationFilePath,_tmpBanglaDestinationFilePath,_tmpSuraName,_tmpQariName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Sets the stored id on the result.
        _result.setId(_tmpId);
      } else {
        // There is no row for this para, sura and qari.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The single-row form of getSuraDownloadBySuraNoTypeAndStatus: the same query, returning the
  // first row or null.
  @Override
  public SuraDownload getSuraDownloadBySuraNumberTypeAndStatus(final int suraNo,
      final String download_type, final String download_status) {
    // The same three equality conditions as the list form.
    final String _sql = "SELECT * FROM sura_download WHERE sura_no == ? AND download_type == ? AND download_status == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // The sura number is bound at index 1.
    _statement.bindLong(_argIndex, suraNo);
    _argIndex = 2;
    // A null type or a null status gives a null result.
    if (download_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, download_type);
    }
    // Index 3 is the status.
    _argIndex = 3;
    if (download_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, download_status);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
      final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfPreDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_download_worker_id");
      final int _cursorIndexOfDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_worker_id");
      final int _cursorIndexOfPostDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_download_worker_id");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfArabicDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_destination_file_path");
      final int _cursorIndexOfBanglaDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_destination_file_path");
      final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name");
      final int _cursorIndexOfQariName = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_name");
      final SuraDownload _result;
      // Reads only the first row. Without ORDER BY, which qari's row comes first is not fixed.
      if(_cursor.moveToFirst()) {
        final int _tmpSuraNo;
        _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
        final int _tmpParaNo;
        _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
        final String _tmpQariId;
        if (_cursor.isNull(_cursorIndexOfQariId)) {
          _tmpQariId = null;
        } else {
          _tmpQariId = _cursor.getString(_cursorIndexOfQariId);
        }
        final String _tmpDownloadStatus;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmpDownloadStatus = null;
        } else {
          _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        final String _tmpPreDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPreDownloadWorkerId)) {
          _tmpPreDownloadWorkerId = null;
        } else {
          _tmpPreDownloadWorkerId = _cursor.getString(_cursorIndexOfPreDownloadWorkerId);
        }
        final String _tmpDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfDownloadWorkerId)) {
          _tmpDownloadWorkerId = null;
        } else {
          _tmpDownloadWorkerId = _cursor.getString(_cursorIndexOfDownloadWorkerId);
        }
        final String _tmpPostDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPostDownloadWorkerId)) {
          _tmpPostDownloadWorkerId = null;
        } else {
          _tmpPostDownloadWorkerId = _cursor.getString(_cursorIndexOfPostDownloadWorkerId);
        }
        final String _tmpDownloadType;
        if (_cursor.isNull(_cursorIndexOfDownloadType)) {
          _tmpDownloadType = null;
        } else {
          _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
        }
        final String _tmpArabicDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfArabicDestinationFilePath)) {
          _tmpArabicDestinationFilePath = null;
        } else {
          _tmpArabicDestinationFilePath = _cursor.getString(_cursorIndexOfArabicDestinationFilePath);
        }
        final String _tmpBanglaDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfBanglaDestinationFilePath)) {
          _tmpBanglaDestinationFilePath = null;
        } else {
          _tmpBanglaDestinationFilePath = _cursor.getString(_cursorIndexOfBanglaDestinationFilePath);
        }
        final String _tmpSuraName;
        if (_cursor.isNull(_cursorIndexOfSuraName)) {
          _tmpSuraName = null;
        } else {
          _tmpSuraName = _cursor.getString(_cursorIndexOfSuraName);
        }
        final String _tmpQariName;
        if (_cursor.isNull(_cursorIndexOfQariName)) {
          _tmpQariName = null;
        } else {
          _tmpQariName = _cursor.getString(_cursorIndexOfQariName);
        }
        _result = new SuraDownload(_tmpSuraNo,_tmpParaNo,_tmpQariId,_tmpDownloadStatus,_tmpPreDownloadWorkerId,_tmpDownloadWorkerId,_tmpPostDownloadWorkerId,_tmpDownloadType,_tmpArabicDestinationFilePath,_tmpBanglaDestinationFilePath,_tmpSuraName,_tmpQariName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Sets the stored id.
        _result.setId(_tmpId);
      } else {
        // No row for the sura matches this type and status.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row for the sura with this status, or null, across all qaris and types.
  // Unlike getSuraDownloadBySuraNoAndStatus it has no ORDER BY, so the row returned need not be
  // the one with the highest id.
  @Override
  public SuraDownload getSuraDownloadBySuraNumberAndStatus(final int suraNo,
      final String download_status) {
    // Two equality conditions.
    final String _sql = "SELECT * FROM sura_download WHERE sura_no == ? AND download_status == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The sura number is bound at index 1.
    _statement.bindLong(_argIndex, suraNo);
    _argIndex = 2;
    // A null status gives a null result.
    if (download_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, download_status);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
      final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfPreDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_download_worker_id");
      final int _cursorIndexOfDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_worker_id");
      final int _cursorIndexOfPostDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_download_worker_id");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfArabicDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_destination_file_path");
      final int _cursorIndexOfBanglaDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_destination_file_path");
      final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name");
      final int _cursorIndexOfQariName = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_name");
      final SuraDownload _result;
      // Takes the first row the cursor yields.
      if(_cursor.moveToFirst()) {
        final int _tmpSuraNo;
        _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
        final int _tmpParaNo;
        _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
        final String _tmpQariId;
        if (_cursor.isNull(_cursorIndexOfQariId)) {
          _tmpQariId = null;
        } else {
          _tmpQariId = _cursor.getString(_cursorIndexOfQariId);
        }
        final String _tmpDownloadStatus;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmpDownloadStatus = null;
        } else {
          _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        final String _tmpPreDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPreDownloadWorkerId)) {
          _tmpPreDownloadWorkerId = null;
        } else {
          _tmpPreDownloadWorkerId = _cursor.getString(_cursorIndexOfPreDownloadWorkerId);
        }
        final String _tmpDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfDownloadWorkerId)) {
          _tmpDownloadWorkerId = null;
        } else {
          _tmpDownloadWorkerId = _cursor.getString(_cursorIndexOfDownloadWorkerId);
        }
        final String _tmpPostDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPostDownloadWorkerId)) {
          _tmpPostDownloadWorkerId = null;
        } else {
          _tmpPostDownloadWorkerId = _cursor.getString(_cursorIndexOfPostDownloadWorkerId);
        }
        final String _tmpDownloadType;
        if (_cursor.isNull(_cursorIndexOfDownloadType)) {
          _tmpDownloadType = null;
        } else {
          _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
        }
        final String _tmpArabicDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfArabicDestinationFilePath)) {
          _tmpArabicDestinationFilePath = null;
        } else {
          _tmpArabicDestinationFilePath = _cursor.getString(_cursorIndexOfArabicDestinationFilePath);
        }
        final String _tmpBanglaDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfBanglaDestinationFilePath)) {
          _tmpBanglaDestinationFilePath = null;
        } else {
          _tmpBanglaDestinationFilePath = _cursor.getString(_cursorIndexOfBanglaDestinationFilePath);
        }
        final String _tmpSuraName;
        if (_cursor.isNull(_cursorIndexOfSuraName)) {
          _tmpSuraName = null;
        } else {
          _tmpSuraName = _cursor.getString(_cursorIndexOfSuraName);
        }
        final String _tmpQariName;
        if (_cursor.isNull(_cursorIndexOfQariName)) {
          _tmpQariName = null;
        } else {
          _tmpQariName = _cursor.getString(_cursorIndexOfQariName);
        }
        _result = new SuraDownload(_tmpSuraNo,_tmpParaNo,_tmpQariId,_tmpDownloadStatus,_tmpPreDownloadWorkerId,_tmpDownloadWorkerId,_tmpPostDownloadWorkerId,_tmpDownloadType,_tmpArabicDestinationFilePath,_tmpBanglaDestinationFilePath,_tmpSuraName,_tmpQariName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Sets the stored key.
        _result.setId(_tmpId);
      } else {
        // The sura has no row in this status.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows for the sura and type whose status has not been set. The result holds whole rows,
  // so callers take the qari fields from each entity. Example: for rows with statuses NULL, empty
  // text and X, the first two are returned and the third is not.
  @Override
  public List<SuraDownload> getNotDownloadedQariList(final int suraNo, final String download_type) {
    // NULLIF(download_status, '') gives NULL both for a NULL status and for empty text, and passes
    // any other text through. IS NULL therefore keeps exactly those two cases. A plain = '' test
    // would miss the NULL rows.
    final String _sql = "SELECT * FROM sura_download WHERE sura_no == ? AND download_type == ? AND NULLIF(download_status, '') IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The sura number is bound at index 1.
    _statement.bindLong(_argIndex, suraNo);
    _argIndex = 2;
    // A null type binds NULL, which no row can equal, so the list is empty.
    if (download_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, download_type);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
      final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfPreDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_download_worker_id");
      final int _cursorIndexOfDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_worker_id");
      final int _cursorIndexOfPostDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_download_worker_id");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfArabicDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_destination_file_path");
      final int _cursorIndexOfBanglaDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_destination_file_path");
      final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name");
      final int _cursorIndexOfQariName = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_name");
      // One entry per row that has no status yet.
      final List<SuraDownload> _result = new ArrayList<SuraDownload>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SuraDownload _item;
        final int _tmpSuraNo;
        _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
        final int _tmpParaNo;
        _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
        final String _tmpQariId;
        if (_cursor.isNull(_cursorIndexOfQariId)) {
          _tmpQariId = null;
        } else {
          _tmpQariId = _cursor.getString(_cursorIndexOfQariId);
        }
        final String _tmpDownloadStatus;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          // For rows returned here, download_status is NULL or empty text, and the isNull check
          // keeps a NULL as null in the entity.
          _tmpDownloadStatus = null;
        } else {
          _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        final String _tmpPreDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPreDownloadWorkerId)) {
          _tmpPreDownloadWorkerId = null;
        } else {
          _tmpPreDownloadWorkerId = _cursor.getString(_cursorIndexOfPreDownloadWorkerId);
        }
        final String _tmpDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfDownloadWorkerId)) {
          _tmpDownloadWorkerId = null;
        } else {
          _tmpDownloadWorkerId = _cursor.getString(_cursorIndexOfDownloadWorkerId);
        }
        final String _tmpPostDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPostDownloadWorkerId)) {
          _tmpPostDownloadWorkerId = null;
        } else {
          _tmpPostDownloadWorkerId = _cursor.getString(_cursorIndexOfPostDownloadWorkerId);
        }
        final String _tmpDownloadType;
        if (_cursor.isNull(_cursorIndexOfDownloadType)) {
          _tmpDownloadType = null;
        } else {
          _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
        }
        final String _tmpArabicDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfArabicDestinationFilePath)) {
          _tmpArabicDestinationFilePath = null;
        } else {
          _tmpArabicDestinationFilePath = _cursor.getString(_cursorIndexOfArabicDestinationFilePath);
        }
        final String _tmpBanglaDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfBanglaDestinationFilePath)) {
          _tmpBanglaDestinationFilePath = null;
        } else {
          _tmpBanglaDestinationFilePath = _cursor.getString(_cursorIndexOfBanglaDestinationFilePath);
        }
        final String _tmpSuraName;
        if (_cursor.isNull(_cursorIndexOfSuraName)) {
          _tmpSuraName = null;
        } else {
          _tmpSuraName = _cursor.getString(_cursorIndexOfSuraName);
        }
        final String _tmpQariName;
        if (_cursor.isNull(_cursorIndexOfQariName)) {
          _tmpQariName = null;
        } else {
          _tmpQariName = _cursor.getString(_cursorIndexOfQariName);
        }
        _item = new SuraDownload(_tmpSuraNo,_tmpParaNo,_tmpQariId,_tmpDownloadStatus,_tmpPreDownloadWorkerId,_tmpDownloadWorkerId,_tmpPostDownloadWorkerId,_tmpDownloadType,_tmpArabicDestinationFilePath,_tmpBanglaDestinationFilePath,_tmpSuraName,_tmpQariName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Sets the stored id so the row can later be updated with a real status.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // Empty when every row for this sura and type already has a status.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns any one row with this status, or null. With several matches, the first the cursor
  // yields is returned, and without ORDER BY which one that is is not fixed.
  @Override
  public SuraDownload getSuraDownloadByStatus(final String download_status) {
    // The only filter is the status.
    final String _sql = "SELECT * FROM sura_download WHERE download_status == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null status gives a null result.
    if (download_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, download_status);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
      final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfPreDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_download_worker_id");
      final int _cursorIndexOfDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_worker_id");
      final int _cursorIndexOfPostDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_download_worker_id");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfArabicDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_destination_file_path");
      final int _cursorIndexOfBanglaDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_destination_file_path");
      final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name");
      final int _cursorIndexOfQariName = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_name");
      final SuraDownload _result;
      // Only the first row is read; the rest are dropped when the cursor closes.
      if(_cursor.moveToFirst()) {
        final int _tmpSuraNo;
        _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
        final int _tmpParaNo;
        _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
        final String _tmpQariId;
        if (_cursor.isNull(_cursorIndexOfQariId)) {
          _tmpQariId = null;
        } else {
          _tmpQariId = _cursor.getString(_cursorIndexOfQariId);
        }
        final String _tmpDownloadStatus;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmpDownloadStatus = null;
        } else {
          _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        final String _tmpPreDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPreDownloadWorkerId)) {
          _tmpPreDownloadWorkerId = null;
        } else {
          _tmpPreDownloadWorkerId = _cursor.getString(_cursorIndexOfPreDownloadWorkerId);
        }
        final String _tmpDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfDownloadWorkerId)) {
          _tmpDownloadWorkerId = null;
        } else {
          _tmpDownloadWorkerId = _cursor.getString(_cursorIndexOfDownloadWorkerId);
        }
        final String _tmpPostDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPostDownloadWorkerId)) {
          _tmpPostDownloadWorkerId = null;
        } else {
          _tmpPostDownloadWorkerId = _cursor.getString(_cursorIndexOfPostDownloadWorkerId);
        }
        final String _tmpDownloadType;
        if (_cursor.isNull(_cursorIndexOfDownloadType)) {
          _tmpDownloadType = null;
        } else {
          _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
        }
        final String _tmpArabicDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfArabicDestinationFilePath)) {
          _tmpArabicDestinationFilePath = null;
        } else {
          _tmpArabicDestinationFilePath = _cursor.getString(_cursorIndexOfArabicDestinationFilePath);
        }
        final String _tmpBanglaDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfBanglaDestinationFilePath)) {
          _tmpBanglaDestinationFilePath = null;
        } else {
          _tmpBanglaDestinationFilePath = _cursor.getString(_cursorIndexOfBanglaDestinationFilePath);
        }
        final String _tmpSuraName;
        if (_cursor.isNull(_cursorIndexOfSuraName)) {
          _tmpSuraName = null;
        } else {
          _tmpSuraName = _cursor.getString(_cursorIndexOfSuraName);
        }
        final String _tmpQariName;
        if (_cursor.isNull(_cursorIndexOfQariName)) {
          _tmpQariName = null;
        } else {
          _tmpQariName = _cursor.getString(_cursorIndexOfQariName);
        }
        _result = new SuraDownload(_tmpSuraNo,_tmpParaNo,_tmpQariId,_tmpDownloadStatus,_tmpPreDownloadWorkerId,_tmpDownloadWorkerId,_tmpPostDownloadWorkerId,_tmpDownloadType,_tmpArabicDestinationFilePath,_tmpBanglaDestinationFilePath,_tmpSuraName,_tmpQariName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Sets the stored id.
        _result.setId(_tmpId);
      } else {
        // No row has this status.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the first row whose status equals any of the three arguments, or null. A null argument
  // matches no row, so that slot drops out. Which of the matches comes first is not fixed.
  @Override
  public SuraDownload getSuraDownloadByStatus(final String download_status, final String pending,
      final String downloaded) {
    // With no other condition in the WHERE clause, the ORs need no parentheses.
    final String _sql = "SELECT * FROM sura_download WHERE download_status == ? OR download_status == ? OR download_status == ?";
    // Sized for three arguments, one per alternative.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Index 1 is the first status.
    if (download_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, download_status);
    }
    _argIndex = 2;
    // Index 2 is the second alternative.
    if (pending == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pending);
    }
    _argIndex = 3;
    // Index 3 is the third alternative.
    if (downloaded == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, downloaded);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
      final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfPreDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_download_worker_id");
      final int _cursorIndexOfDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_worker_id");
      final int _cursorIndexOfPostDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_download_worker_id");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfArabicDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_destination_file_path");
      final int _cursorIndexOfBanglaDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_destination_file_path");
      final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name");
      final int _cursorIndexOfQariName = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_name");
      final SuraDownload _result;
      // Reads only the first row of the combined result.
      if(_cursor.moveToFirst()) {
        final int _tmpSuraNo;
        _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
        final int _tmpParaNo;
        _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
        final String _tmpQariId;
        if (_cursor.isNull(_cursorIndexOfQariId)) {
          _tmpQariId = null;
        } else {
          _tmpQariId = _cursor.getString(_cursorIndexOfQariId);
        }
        final String _tmpDownloadStatus;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmpDownloadStatus = null;
        } else {
          _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        final String _tmpPreDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPreDownloadWorkerId)) {
          _tmpPreDownloadWorkerId = null;
        } else {
          _tmpPreDownloadWorkerId = _cursor.getString(_cursorIndexOfPreDownloadWorkerId);
        }
        final String _tmpDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfDownloadWorkerId)) {
          _tmpDownloadWorkerId = null;
        } else {
          _tmpDownloadWorkerId = _cursor.getString(_cursorIndexOfDownloadWorkerId);
        }
        final String _tmpPostDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPostDownloadWorkerId)) {
          _tmpPostDownloadWorkerId = null;
        } else {
          _tmpPostDownloadWorkerId = _cursor.getString(_cursorIndexOfPostDownloadWorkerId);
        }
        final String _tmpDownloadType;
        if (_cursor.isNull(_cursorIndexOfDownloadType)) {
          _tmpDownloadType = null;
        } else {
          _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
        }
        final String _tmpArabicDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfArabicDestinationFilePath)) {
          _tmpArabicDestinationFilePath = null;
        } else {
          _tmpArabicDestinationFilePath = _cursor.getString(_cursorIndexOfArabicDestinationFilePath);
        }
        final String _tmpBanglaDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfBanglaDestinationFilePath)) {
          _tmpBanglaDestinationFilePath = null;
        } else {
          _tmpBanglaDestinationFilePath = _cursor.getString(_cursorIndexOfBanglaDestinationFilePath);
        }
        final String _tmpSuraName;
        if (_cursor.isNull(_cursorIndexOfSuraName)) {
          _tmpSuraName = null;
        } else {
          _tmpSuraName = _cursor.getString(_cursorIndexOfSuraName);
        }
        final String _tmpQariName;
        if (_cursor.isNull(_cursorIndexOfQariName)) {
          _tmpQariName = null;
        } else {
          _tmpQariName = _cursor.getString(_cursorIndexOfQariName);
        }
        _result = new SuraDownload(_tmpSuraNo,_tmpParaNo,_tmpQariId,_tmpDownloadStatus,_tmpPreDownloadWorkerId,_tmpDownloadWorkerId,_tmpPostDownloadWorkerId,_tmpDownloadType,_tmpArabicDestinationFilePath,_tmpBanglaDestinationFilePath,_tmpSuraName,_tmpQariName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Sets the stored id.
        _result.setId(_tmpId);
      } else {
        // None of the three statuses occurs in the table.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list form of the three-status query: every row whose status is any of the three, in no
  // fixed order. Returns an empty list when there are none.
  @Override
  public List<SuraDownload> getSuraDownloadsByStatus(final String download_status,
      final String pending, final String downloaded) {
    // Three alternatives joined by OR, with no other filter.
    final String _sql = "SELECT * FROM sura_download WHERE download_status == ? OR download_status == ? OR download_status == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Each argument goes to its own index, from 1 to 3, and a null one is bound as NULL.
    if (download_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, download_status);
    }
    // Index 2 is the second alternative.
    _argIndex = 2;
    if (pending == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pending);
    }
    // Index 3 is the third alternative.
    _argIndex = 3;
    if (downloaded == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, downloaded);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
      final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
      final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
      final int _cursorIndexOfPreDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_download_worker_id");
      final int _cursorIndexOfDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_worker_id");
      final int _cursorIndexOfPostDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_download_worker_id");
      final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
      final int _cursorIndexOfArabicDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_destination_file_path");
      final int _cursorIndexOfBanglaDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_destination_file_path");
      final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name");
      final int _cursorIndexOfQariName = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_name");
      // A row is added once, even if its status equals two of the arguments.
      final List<SuraDownload> _result = new ArrayList<SuraDownload>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SuraDownload _item;
        final int _tmpSuraNo;
        _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
        final int _tmpParaNo;
        _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
        final String _tmpQariId;
        if (_cursor.isNull(_cursorIndexOfQariId)) {
          _tmpQariId = null;
        } else {
          _tmpQariId = _cursor.getString(_cursorIndexOfQariId);
        }
        final String _tmpDownloadStatus;
        if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
          _tmpDownloadStatus = null;
        } else {
          _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
        }
        final String _tmpPreDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPreDownloadWorkerId)) {
          _tmpPreDownloadWorkerId = null;
        } else {
          _tmpPreDownloadWorkerId = _cursor.getString(_cursorIndexOfPreDownloadWorkerId);
        }
        final String _tmpDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfDownloadWorkerId)) {
          _tmpDownloadWorkerId = null;
        } else {
          _tmpDownloadWorkerId = _cursor.getString(_cursorIndexOfDownloadWorkerId);
        }
        final String _tmpPostDownloadWorkerId;
        if (_cursor.isNull(_cursorIndexOfPostDownloadWorkerId)) {
          _tmpPostDownloadWorkerId = null;
        } else {
          _tmpPostDownloadWorkerId = _cursor.getString(_cursorIndexOfPostDownloadWorkerId);
        }
        final String _tmpDownloadType;
        if (_cursor.isNull(_cursorIndexOfDownloadType)) {
          _tmpDownloadType = null;
        } else {
          _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
        }
        final String _tmpArabicDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfArabicDestinationFilePath)) {
          _tmpArabicDestinationFilePath = null;
        } else {
          _tmpArabicDestinationFilePath = _cursor.getString(_cursorIndexOfArabicDestinationFilePath);
        }
        final String _tmpBanglaDestinationFilePath;
        if (_cursor.isNull(_cursorIndexOfBanglaDestinationFilePath)) {
          _tmpBanglaDestinationFilePath = null;
        } else {
          _tmpBanglaDestinationFilePath = _cursor.getString(_cursorIndexOfBanglaDestinationFilePath);
        }
        final String _tmpSuraName;
        if (_cursor.isNull(_cursorIndexOfSuraName)) {
          _tmpSuraName = null;
        } else {
          _tmpSuraName = _cursor.getString(_cursorIndexOfSuraName);
        }
        final String _tmpQariName;
        if (_cursor.isNull(_cursorIndexOfQariName)) {
          _tmpQariName = null;
        } else {
          _tmpQariName = _cursor.getString(_cursorIndexOfQariName);
        }
        _item = new SuraDownload(_tmpSuraNo,_tmpParaNo,_tmpQariId,_tmpDownloadStatus,_tmpPreDownloadWorkerId,_tmpDownloadWorkerId,_tmpPostDownloadWorkerId,_tmpDownloadType,_tmpArabicDestinationFilePath,_tmpBanglaDestinationFilePath,_tmpSuraName,_tmpQariName);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Sets each item's id.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // Never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The observable form of getSuraDownloadByStatus. It delivers the first row with this status, or
  // null, and runs again after any write to sura_download. The status is bound once, so a given
  // LiveData watches the same status for its whole life.
  @Override
  public LiveData<SuraDownload> getSuraDownloadByStatusWithLiveData(final String download_status) {
    // The same single-status filter as getSuraDownloadByStatus.
    final String _sql = "SELECT * FROM sura_download WHERE download_status == ?";
    // This holder lives as long as the LiveData and is released in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null status binds NULL, and every delivery is then null.
    if (download_status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, download_status);
    }
    // Watches the whole table outside a transaction. Each write to it reruns the Callable on
    // Room's query executor.
    return __db.getInvalidationTracker().createLiveData(new String[]{"sura_download"}, false, new Callable<SuraDownload>() {
      @Override
      public SuraDownload call() throws Exception {
        // Runs the same bound query on every refresh.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
          final int _cursorIndexOfParaNo = CursorUtil.getColumnIndexOrThrow(_cursor, "para_no");
          final int _cursorIndexOfQariId = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_id");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "download_status");
          final int _cursorIndexOfPreDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "pre_download_worker_id");
          final int _cursorIndexOfDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "download_worker_id");
          final int _cursorIndexOfPostDownloadWorkerId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_download_worker_id");
          final int _cursorIndexOfDownloadType = CursorUtil.getColumnIndexOrThrow(_cursor, "download_type");
          final int _cursorIndexOfArabicDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_destination_file_path");
          final int _cursorIndexOfBanglaDestinationFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_destination_file_path");
          final int _cursorIndexOfSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_name");
          final int _cursorIndexOfQariName = CursorUtil.getColumnIndexOrThrow(_cursor, "qari_name");
          final SuraDownload _result;
          // When the status no longer occurs, the else branch below delivers null.
          if(_cursor.moveToFirst()) {
            final int _tmpSuraNo;
            _tmpSuraNo = _cursor.getInt(_cursorIndexOfSuraNo);
            final int _tmpParaNo;
            _tmpParaNo = _cursor.getInt(_cursorIndexOfParaNo);
            final String _tmpQariId;
            if (_cursor.isNull(_cursorIndexOfQariId)) {
              _tmpQariId = null;
            } else {
              _tmpQariId = _cursor.getString(_cursorIndexOfQariId);
            }
            final String _tmpDownloadStatus;
            if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
              _tmpDownloadStatus = null;
            } else {
              _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
            }
            final String _tmpPreDownloadWorkerId;
            if (_cursor.isNull(_cursorIndexOfPreDownloadWorkerId)) {
              _tmpPreDownloadWorkerId = null;
            } else {
              _tmpPreDownloadWorkerId = _cursor.getString(_cursorIndexOfPreDownloadWorkerId);
            }
            final String _tmpDownloadWorkerId;
            if (_cursor.isNull(_cursorIndexOfDownloadWorkerId)) {
              _tmpDownloadWorkerId = null;
            } else {
              _tmpDownloadWorkerId = _cursor.getString(_cursorIndexOfDownloadWorkerId);
            }
            final String _tmpPostDownloadWorkerId;
            if (_cursor.isNull(_cursorIndexOfPostDownloadWorkerId)) {
              _tmpPostDownloadWorkerId = null;
            } else {
              _tmpPostDownloadWorkerId = _cursor.getString(_cursorIndexOfPostDownloadWorkerId);
            }
            final String _tmpDownloadType;
            if (_cursor.isNull(_cursorIndexOfDownloadType)) {
              _tmpDownloadType = null;
            } else {
              _tmpDownloadType = _cursor.getString(_cursorIndexOfDownloadType);
            }
            final String _tmpArabicDestinationFilePath;
            if (_cursor.isNull(_cursorIndexOfArabicDestinationFilePath)) {
              _tmpArabicDestinationFilePath = null;
            } else {
              _tmpArabicDestinationFilePath = _cursor.getString(_cursorIndexOfArabicDestinationFilePath);
            }
            final String _tmpBanglaDestinationFilePath;
            if (_cursor.isNull(_cursorIndexOfBanglaDestinationFilePath)) {
              _tmpBanglaDestinationFilePath = null;
            } else {
              _tmpBanglaDestinationFilePath = _cursor.getString(_cursorIndexOfBanglaDestinationFilePath);
            }
            final String _tmpSuraName;
            if (_cursor.isNull(_cursorIndexOfSuraName)) {
              _tmpSuraName = null;
            } else {
              _tmpSuraName = _cursor.getString(_cursorIndexOfSuraName);
            }
            final String _tmpQariName;
            if (_cursor.isNull(_cursorIndexOfQariName)) {
              _tmpQariName = null;
            } else {
              _tmpQariName = _cursor.getString(_cursorIndexOfQariName);
            }
            // Observers get a new entity object on each run.
            _result = new SuraDownload(_tmpSuraNo,_tmpParaNo,_tmpQariId,_tmpDownloadStatus,_tmpPreDownloadWorkerId,_tmpDownloadWorkerId,_tmpPostDownloadWorkerId,_tmpDownloadType,_tmpArabicDestinationFilePath,_tmpBanglaDestinationFilePath,_tmpSuraName,_tmpQariName);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // Sets the stored key.
            _result.setId(_tmpId);
          } else {
            // Null is delivered while no row has this status, so observers must handle null.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed; the holder is reused on the next run.
          _cursor.close();
        }
      }

      // Releases the holder to the pool when the Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns each sura number that has at least one COMPLETED row, once, in ascending order. For
  // example, completed rows with sura_no 5, 2 and 5 give [2, 5].
  @Override
  public List<Integer> getDownloadedSuraList() {
    // GROUP BY sura_no collapses duplicates into one entry per number.
    final String _sql = "SELECT sura_no FROM sura_download WHERE download_status == ? group by sura_no ORDER by sura_no ASC";
    // Sized for one argument. The status is fixed in this method rather than supplied by the
    // caller.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The stored status must equal the string form of the COMPLETED constant, so rows only show up
    // here if they were written with that same string.
    _statement.bindString(1, Constants.DOWNLOAD_STATUS.COMPLETED.toString());
    // Checked before the query runs on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Holds one entry per distinct sura number in the grouped result.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Column 0 is sura_no, the only selected column. A NULL sura_no would form its own group
        // and be added as a null Integer; SQLite sorts NULL before other values in ascending
        // order, so it would come first.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      // Empty when no row has the completed status.
      return _result;
    } finally {
      _cursor.close();
      // Returns the holder to the pool after the cursor is closed.
      _statement.release();
    }
  }

  // Returns the distinct sura numbers that have at least one row with the given status, in
  // ascending order. Example: matching rows for suras 7, 3 and 7 give [3, 7]. A null status gives
  // an empty list.
  @Override
  public List<Integer> getDownloadPendingSuraList(final String status) {
    // The leading 1 in WHERE is always true and does not change the result, so the status is the
    // only filter. group by sura_no gives one result row per distinct number.
    final String _sql = "SELECT sura_no FROM sura_download WHERE 1 AND download_status == ? group by sura_no ORDER by sura_no ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null status binds NULL, and no row then matches.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // One entry per distinct sura number.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Column 0 is sura_no. A NULL value would appear as a null element at the start of the
        // list.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      // Already in ascending order from the SQL.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the qari id of every COMPLETED row for the sura, ordered by qari_id. There is no GROUP
  // BY, so a qari with several such rows for the sura, for example one per type, appears several times.
  @Override
  public List<String> getDownloadedQariListBySura(final int suraNo) {
    // Two equality conditions. qari_id is the only selected column, and the result is sorted by
    // it.
    final String _sql = "SELECT qari_id FROM sura_download WHERE sura_no == ? AND download_status == ? order by qari_id";
    // Sized for two arguments: the caller's sura number and the fixed status.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The sura number is bound at index 1.
    _statement.bindLong(_argIndex, suraNo);
    // Index 2 is always the string form of COMPLETED; the caller cannot choose the status.
    _statement.bindString(2, Constants.DOWNLOAD_STATUS.COMPLETED.toString());
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is qari_id. A NULL value becomes a null element in the list.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      // Empty when the sura has no completed row.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists no type converter classes. Every field in this DAO is bound and read as a plain int or
  // string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
