/*
 * Stores, updates, deletes and reads HadithChapter rows in the HadithChapter table of the
 * RoomDatabase passed to the constructor. The constructor builds one insert adapter, one delete
 * adapter, one update adapter and two shared delete statements, all tied to that database, and the
 * write methods reuse them inside a transaction that commits only if the statement finishes
 * without throwing. Each read method looks up column indexes by name, copies each row's eleven
 * text columns into a new HadithChapter and then sets the integer id separately. Three reads
 * return LiveData that reruns its query whenever the HadithChapter table is invalidated, while the
 * title search runs once on the calling thread and returns directly.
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

import com.alverix.alquran.common.model.HadithChapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HadithChapterDao_Impl implements HadithChapterDao {
  // Database shared by every adapter, shared statement and query in this class; all transactions
  // begin and end on it.
  private final RoomDatabase __db;

  // Inserts whole entities; one prepared INSERT is reused for each call and for each element of a
  // batch.
  private final EntityInsertionAdapter<HadithChapter> __insertionAdapterOfHadithChapter;

  // Deletes entities by primary key only; no other field of the passed chapter is read.
  private final EntityDeletionOrUpdateAdapter<HadithChapter> __deletionAdapterOfHadithChapter;

  // Rewrites every column of the row whose id matches the passed chapter.
  private final EntityDeletionOrUpdateAdapter<HadithChapter> __updateAdapterOfHadithChapter;

  // Reusable statement without parameters that empties the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHadithChapter;

  // Reusable statement with one parameter, for deleting the rows of a single rootHadithName.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHadithChapterByHadithName;

  // Only builds the adapters and statements here; each createQuery supplies SQL text that the
  // statement base class prepares when the statement is first acquired.
  public HadithChapterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHadithChapter = new EntityInsertionAdapter<HadithChapter>(__db) {
      @Override
      protected String createQuery() {
        // Column order here fixes the bind indexes below: id is 1, rootHadithName 2, and so on up
        // to grab_at at 12. OR ABORT makes a constraint conflict, such as a duplicate id, throw
        // and undo the statement. nullif(?, 0) stores NULL instead of an id of 0, so a chapter
        // whose id is still 0 is not inserted with the literal key 0, while an id of 7 is stored
        // as 7.
        return "INSERT OR ABORT INTO `HadithChapter` (`id`,`rootHadithName`,`hadith_id`,`topic_id`,`title`,`total_eng`,`total_bangla`,`hadith_range`,`hadith_url`,`grab_hadith`,`created_at`,`grab_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HadithChapter value) {
        // The id is bound unconditionally because it is a primitive number and cannot be null.
        stmt.bindLong(1, value.getId());
        // Every String field follows this pattern: a null value binds SQL NULL, because bindString
        // does not accept null.
        if (value.getRootHadithName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRootHadithName());
        }
        if (value.getHadith_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHadith_id());
        }
        if (value.getTopic_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTopic_id());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getTotal_eng() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTotal_eng());
        }
        if (value.getTotal_bangla() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTotal_bangla());
        }
        if (value.getHadith_range() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHadith_range());
        }
        if (value.getHadith_url() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHadith_url());
        }
        if (value.getGrab_hadith() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGrab_hadith());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreated_at());
        }
        if (value.getGrab_at() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGrab_at());
        }
      }
    };
    this.__deletionAdapterOfHadithChapter = new EntityDeletionOrUpdateAdapter<HadithChapter>(__db) {
      @Override
      protected String createQuery() {
        // Matches by id alone, so a chapter whose id has no row deletes nothing and raises no
        // error.
        return "DELETE FROM `HadithChapter` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HadithChapter value) {
        // Only placeholder of the DELETE; the chapter's other fields play no part.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfHadithChapter = new EntityDeletionOrUpdateAdapter<HadithChapter>(__db) {
      @Override
      protected String createQuery() {
        // Sets all twelve columns, including id, and uses a thirteenth placeholder for the WHERE
        // clause; OR ABORT makes a constraint conflict throw and undo the statement.
        return "UPDATE OR ABORT `HadithChapter` SET `id` = ?,`rootHadithName` = ?,`hadith_id` = ?,`topic_id` = ?,`title` = ?,`total_eng` = ?,`total_bangla` = ?,`hadith_range` = ?,`hadith_url` = ?,`grab_hadith` = ?,`created_at` = ?,`grab_at` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, HadithChapter value) {
        // Indexes 1 to 12 repeat the insert binding, so the SET values line up with the column
        // list above.
        stmt.bindLong(1, value.getId());
        if (value.getRootHadithName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRootHadithName());
        }
        if (value.getHadith_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHadith_id());
        }
        if (value.getTopic_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTopic_id());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getTotal_eng() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTotal_eng());
        }
        if (value.getTotal_bangla() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTotal_bangla());
        }
        if (value.getHadith_range() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHadith_range());
        }
        if (value.getHadith_url() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHadith_url());
        }
        if (value.getGrab_hadith() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGrab_hadith());
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreated_at());
        }
        if (value.getGrab_at() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getGrab_at());
        }
        // Index 13 fills WHERE id = ? with the same value as index 1, so this path never changes a
        // row's id; a chapter whose id matches no row updates nothing.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllHadithChapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: each call removes every row in the table.
        final String _query = "DELETE FROM HadithChapter";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllHadithChapterByHadithName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Equality never matches a NULL rootHadithName, and binding a null argument matches no row
        // at all.
        final String _query = "DELETE FROM HadithChapter WHERE rootHadithName = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final HadithChapter hadithChapter) {
    // Throws if the caller is inside a suspending transaction, where a blocking transaction on
    // this thread is not allowed.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHadithChapter.insert(hadithChapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole array is inserted in one transaction, so if any element aborts, say a duplicate id
  // at the third of five, none of the five are kept. An empty array commits an empty transaction.
  @Override
  public void insertAll(final HadithChapter... hadithChapters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHadithChapter.insert(hadithChapters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HadithChapter hadithChapter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is dropped here, so a missing row is
      // indistinguishable from a deleted one.
      __deletionAdapterOfHadithChapter.handle(hadithChapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HadithChapter hadithChapter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is discarded; an update of an absent id succeeds
      // silently.
      __updateAdapterOfHadithChapter.handle(hadithChapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllHadithChapter() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction opens, so the outer finally can always
    // hand it back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHadithChapter.acquire();
    try {
      __db.beginTransaction();
      try {
        // The row count from executeUpdateDelete is ignored; deleting from an empty table still
        // commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returning the statement in an outer finally lets later calls reuse it even when the delete
      // or the commit throws.
      __preparedStmtOfDeleteAllHadithChapter.release(_stmt);
    }
  }

  @Override
  public void deleteAllHadithChapterByHadithName(final String hadithName) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound to the shared statement before the transaction, and stays bound until
    // the next acquire rebinds it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHadithChapterByHadithName.acquire();
    // The statement has a single placeholder, so index 1 is the only one used.
    int _argIndex = 1;
    if (hadithName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hadithName);
    }
    try {
      __db.beginTransaction();
      try {
        // A name with no rows, or a null name, deletes nothing and the transaction still commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllHadithChapterByHadithName.release(_stmt);
    }
  }

  @Override
  public LiveData<List<HadithChapter>> getAllHadithChapter() {
    // No ORDER BY, so the order of the list is whatever SQLite returns.
    final String _sql = "SELECT * FROM HadithChapter";
    // Takes a pooled query object with zero arguments; it stays held for the life of the LiveData
    // and is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the invalidation tracker which table to watch, so any write to
    // HadithChapter through this database reruns call(); false means call() is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"HadithChapter"}, false, new Callable<List<HadithChapter>>() {
      @Override
      public List<HadithChapter> call() throws Exception {
        // Runs the query afresh on each invalidation; the final two arguments ask for no cursor
        // copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name, so SELECT * column order does not matter; a missing
          // column throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRootHadithName = CursorUtil.getColumnIndexOrThrow(_cursor, "rootHadithName");
          final int _cursorIndexOfHadithId = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_id");
          final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTotalEng = CursorUtil.getColumnIndexOrThrow(_cursor, "total_eng");
          final int _cursorIndexOfTotalBangla = CursorUtil.getColumnIndexOrThrow(_cursor, "total_bangla");
          final int _cursorIndexOfHadithRange = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_range");
          final int _cursorIndexOfHadithUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_url");
          final int _cursorIndexOfGrabHadith = CursorUtil.getColumnIndexOrThrow(_cursor, "grab_hadith");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfGrabAt = CursorUtil.getColumnIndexOrThrow(_cursor, "grab_at");
          // The row count sizes the list up front; an empty table yields an empty list, not null.
          final List<HadithChapter> _result = new ArrayList<HadithChapter>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HadithChapter _item;
            final String _tmpRootHadithName;
            // Each text column is checked for NULL first so that a NULL in the table comes back as
            // a null field, mirroring the null binding on the write side.
            if (_cursor.isNull(_cursorIndexOfRootHadithName)) {
              _tmpRootHadithName = null;
            } else {
              _tmpRootHadithName = _cursor.getString(_cursorIndexOfRootHadithName);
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
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpTotal_eng;
            if (_cursor.isNull(_cursorIndexOfTotalEng)) {
              _tmpTotal_eng = null;
            } else {
              _tmpTotal_eng = _cursor.getString(_cursorIndexOfTotalEng);
            }
            final String _tmpTotal_bangla;
            if (_cursor.isNull(_cursorIndexOfTotalBangla)) {
              _tmpTotal_bangla = null;
            } else {
              _tmpTotal_bangla = _cursor.getString(_cursorIndexOfTotalBangla);
            }
            final String _tmpHadith_range;
            if (_cursor.isNull(_cursorIndexOfHadithRange)) {
              _tmpHadith_range = null;
            } else {
              _tmpHadith_range = _cursor.getString(_cursorIndexOfHadithRange);
            }
            final String _tmpHadith_url;
            if (_cursor.isNull(_cursorIndexOfHadithUrl)) {
              _tmpHadith_url = null;
            } else {
              _tmpHadith_url = _cursor.getString(_cursorIndexOfHadithUrl);
            }
            final String _tmpGrab_hadith;
            if (_cursor.isNull(_cursorIndexOfGrabHadith)) {
              _tmpGrab_hadith = null;
            } else {
              _tmpGrab_hadith = _cursor.getString(_cursorIndexOfGrabHadith);
            }
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpGrab_at;
            if (_cursor.isNull(_cursorIndexOfGrabAt)) {
              _tmpGrab_at = null;
            } else {
              _tmpGrab_at = _cursor.getString(_cursorIndexOfGrabAt);
            }
            // The constructor takes the eleven text fields in table order but not the id, which is
            // set separately below.
            _item = new HadithChapter(_tmpRootHadithName,_tmpHadith_id,_tmpTopic_id,_tmpTitle,_tmpTotal_eng,_tmpTotal_bangla,_tmpHadith_range,_tmpHadith_url,_tmpGrab_hadith,_tmpCreated_at,_tmpGrab_at);
            final int _tmpId;
            // The id is read with getInt to match the int setter, while the write side binds the
            // same value with bindLong.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup or the mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this callable is garbage-collected, because every
        // rerun of the LiveData needs the same bound statement.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<HadithChapter> getHadithChapterById(final int hadithChapter_id) {
    // Emits the matching chapter, or null when no row has this id, and reruns on each change to
    // the table.
    final String _sql = "SELECT * FROM HadithChapter WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once at call time; every later rerun of this LiveData searches for that same
    // id.
    _statement.bindLong(_argIndex, hadithChapter_id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"HadithChapter"}, false, new Callable<HadithChapter>() {
      @Override
      public HadithChapter call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRootHadithName = CursorUtil.getColumnIndexOrThrow(_cursor, "rootHadithName");
          final int _cursorIndexOfHadithId = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_id");
          final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTotalEng = CursorUtil.getColumnIndexOrThrow(_cursor, "total_eng");
          final int _cursorIndexOfTotalBangla = CursorUtil.getColumnIndexOrThrow(_cursor, "total_bangla");
          final int _cursorIndexOfHadithRange = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_range");
          final int _cursorIndexOfHadithUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_url");
          final int _cursorIndexOfGrabHadith = CursorUtil.getColumnIndexOrThrow(_cursor, "grab_hadith");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfGrabAt = CursorUtil.getColumnIndexOrThrow(_cursor, "grab_at");
          final HadithChapter _result;
          // Only the first row is read; with a unique id there is at most one.
          if(_cursor.moveToFirst()) {
            final String _tmpRootHadithName;
            if (_cursor.isNull(_cursorIndexOfRootHadithName)) {
              _tmpRootHadithName = null;
            } else {
              _tmpRootHadithName = _cursor.getString(_cursorIndexOfRootHadithName);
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
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpTotal_eng;
            if (_cursor.isNull(_cursorIndexOfTotalEng)) {
              _tmpTotal_eng = null;
            } else {
              _tmpTotal_eng = _cursor.getString(_cursorIndexOfTotalEng);
            }
            final String _tmpTotal_bangla;
            if (_cursor.isNull(_cursorIndexOfTotalBangla)) {
              _tmpTotal_bangla = null;
            } else {
              _tmpTotal_bangla = _cursor.getString(_cursorIndexOfTotalBangla);
            }
            final String _tmpHadith_range;
            if (_cursor.isNull(_cursorIndexOfHadithRange)) {
              _tmpHadith_range = null;
            } else {
              _tmpHadith_range = _cursor.getString(_cursorIndexOfHadithRange);
            }
            final String _tmpHadith_url;
            if (_cursor.isNull(_cursorIndexOfHadithUrl)) {
              _tmpHadith_url = null;
            } else {
              _tmpHadith_url = _cursor.getString(_cursorIndexOfHadithUrl);
            }
            final String _tmpGrab_hadith;
            if (_cursor.isNull(_cursorIndexOfGrabHadith)) {
              _tmpGrab_hadith = null;
            } else {
              _tmpGrab_hadith = _cursor.getString(_cursorIndexOfGrabHadith);
            }
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpGrab_at;
            if (_cursor.isNull(_cursorIndexOfGrabAt)) {
              _tmpGrab_at = null;
            } else {
              _tmpGrab_at = _cursor.getString(_cursorIndexOfGrabAt);
            }
            _result = new HadithChapter(_tmpRootHadithName,_tmpHadith_id,_tmpTopic_id,_tmpTitle,_tmpTotal_eng,_tmpTotal_bangla,_tmpHadith_range,_tmpHadith_url,_tmpGrab_hadith,_tmpCreated_at,_tmpGrab_at);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
          } else {
            // No match posts null to observers rather than an empty object, so observers must
            // handle null, for example after the row is deleted.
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

  // Runs once on the calling thread and returns the first chapter whose title contains the given
  // text within the given rootHadithName, or null if none does.
  @Override
  public HadithChapter getHadithChapterByTitleAndRootHadithName(String rootHadithName,
      String title) {
    // The title parameter fills the first placeholder even though it is the second Java parameter,
    // matching its position in the SQL. LIKE with % on both sides is a substring match,
    // ASCII-case-insensitive by default in SQLite, so "fast" matches "Book of Fasting"; % or _
    // inside the title also act as wildcards. A null title makes the pattern NULL, which matches
    // nothing.
    final String _sql = "SELECT * FROM HadithChapter WHERE title LIKE '%' || ? || '%'  AND rootHadithName = ?";
    // Two arguments: 1 is the title pattern text, 2 is the exact rootHadithName.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    // A null rootHadithName binds NULL, and = NULL is never true, so the result is null.
    _argIndex = 2;
    if (rootHadithName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rootHadithName);
    }
    // Checked before the query because this method blocks on the current thread instead of
    // deferring to LiveData.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfRootHadithName = CursorUtil.getColumnIndexOrThrow(_cursor, "rootHadithName");
      final int _cursorIndexOfHadithId = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_id");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTotalEng = CursorUtil.getColumnIndexOrThrow(_cursor, "total_eng");
      final int _cursorIndexOfTotalBangla = CursorUtil.getColumnIndexOrThrow(_cursor, "total_bangla");
      final int _cursorIndexOfHadithRange = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_range");
      final int _cursorIndexOfHadithUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_url");
      final int _cursorIndexOfGrabHadith = CursorUtil.getColumnIndexOrThrow(_cursor, "grab_hadith");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfGrabAt = CursorUtil.getColumnIndexOrThrow(_cursor, "grab_at");
      final HadithChapter _result;
      // When several titles match, only the first row is returned, and without ORDER BY which one
      // is first is not fixed.
      if(_cursor.moveToFirst()) {
        final String _tmpRootHadithName;
        if (_cursor.isNull(_cursorIndexOfRootHadithName)) {
          _tmpRootHadithName = null;
        } else {
          _tmpRootHadithName = _cursor.getString(_cursorIndexOfRootHadithName);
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
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpTotal_eng;
        if (_cursor.isNull(_cursorIndexOfTotalEng)) {
          _tmpTotal_eng = null;
        } else {
          _tmpTotal_eng = _cursor.getString(_cursorIndexOfTotalEng);
        }
        final String _tmpTotal_bangla;
        if (_cursor.isNull(_cursorIndexOfTotalBangla)) {
          _tmpTotal_bangla = null;
        } else {
          _tmpTotal_bangla = _cursor.getString(_cursorIndexOfTotalBangla);
        }
        final String _tmpHadith_range;
        if (_cursor.isNull(_cursorIndexOfHadithRange)) {
          _tmpHadith_range = null;
        } else {
          _tmpHadith_range = _cursor.getString(_cursorIndexOfHadithRange);
        }
        final String _tmpHadith_url;
        if (_cursor.isNull(_cursorIndexOfHadithUrl)) {
          _tmpHadith_url = null;
        } else {
          _tmpHadith_url = _cursor.getString(_cursorIndexOfHadithUrl);
        }
        final String _tmpGrab_hadith;
        if (_cursor.isNull(_cursorIndexOfGrabHadith)) {
          _tmpGrab_hadith = null;
        } else {
          _tmpGrab_hadith = _cursor.getString(_cursorIndexOfGrabHadith);
        }
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpGrab_at;
        if (_cursor.isNull(_cursorIndexOfGrabAt)) {
          _tmpGrab_at = null;
        } else {
          _tmpGrab_at = _cursor.getString(_cursorIndexOfGrabAt);
        }
        _result = new HadithChapter(_tmpRootHadithName,_tmpHadith_id,_tmpTopic_id,_tmpTitle,_tmpTotal_eng,_tmpTotal_bangla,_tmpHadith_range,_tmpHadith_url,_tmpGrab_hadith,_tmpCreated_at,_tmpGrab_at);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released here, since no LiveData keeps this
      // statement for reruns.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<HadithChapter>> getHadithChapterByHadithName(final String rootHadithName) {
    final String _sql = "SELECT * FROM HadithChapter WHERE rootHadithName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (rootHadithName == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The name is bound once, so each rerun after a table change filters by this same value.
      _statement.bindString(_argIndex, rootHadithName);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"HadithChapter"}, false, new Callable<List<HadithChapter>>() {
      @Override
      public List<HadithChapter> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRootHadithName = CursorUtil.getColumnIndexOrThrow(_cursor, "rootHadithName");
          final int _cursorIndexOfHadithId = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_id");
          final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topic_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTotalEng = CursorUtil.getColumnIndexOrThrow(_cursor, "total_eng");
          final int _cursorIndexOfTotalBangla = CursorUtil.getColumnIndexOrThrow(_cursor, "total_bangla");
          final int _cursorIndexOfHadithRange = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_range");
          final int _cursorIndexOfHadithUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_url");
          final int _cursorIndexOfGrabHadith = CursorUtil.getColumnIndexOrThrow(_cursor, "grab_hadith");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfGrabAt = CursorUtil.getColumnIndexOrThrow(_cursor, "grab_at");
          // Sized from the cursor count; no matching rows give an empty list.
          final List<HadithChapter> _result = new ArrayList<HadithChapter>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HadithChapter _item;
            final String _tmpRootHadithName;
            if (_cursor.isNull(_cursorIndexOfRootHadithName)) {
              _tmpRootHadithName = null;
            } else {
              _tmpRootHadithName = _cursor.getString(_cursorIndexOfRootHadithName);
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
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpTotal_eng;
            if (_cursor.isNull(_cursorIndexOfTotalEng)) {
              _tmpTotal_eng = null;
            } else {
              _tmpTotal_eng = _cursor.getString(_cursorIndexOfTotalEng);
            }
            final String _tmpTotal_bangla;
            if (_cursor.isNull(_cursorIndexOfTotalBangla)) {
              _tmpTotal_bangla = null;
            } else {
              _tmpTotal_bangla = _cursor.getString(_cursorIndexOfTotalBangla);
            }
            final String _tmpHadith_range;
            if (_cursor.isNull(_cursorIndexOfHadithRange)) {
              _tmpHadith_range = null;
            } else {
              _tmpHadith_range = _cursor.getString(_cursorIndexOfHadithRange);
            }
            final String _tmpHadith_url;
            if (_cursor.isNull(_cursorIndexOfHadithUrl)) {
              _tmpHadith_url = null;
            } else {
              _tmpHadith_url = _cursor.getString(_cursorIndexOfHadithUrl);
            }
            final String _tmpGrab_hadith;
            if (_cursor.isNull(_cursorIndexOfGrabHadith)) {
              _tmpGrab_hadith = null;
            } else {
              _tmpGrab_hadith = _cursor.getString(_cursorIndexOfGrabHadith);
            }
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpGrab_at;
            if (_cursor.isNull(_cursorIndexOfGrabAt)) {
              _tmpGrab_at = null;
            } else {
              _tmpGrab_at = _cursor.getString(_cursorIndexOfGrabAt);
            }
            _item = new HadithChapter(_tmpRootHadithName,_tmpHadith_id,_tmpTopic_id,_tmpTitle,_tmpTotal_eng,_tmpTotal_bangla,_tmpHadith_range,_tmpHadith_url,_tmpGrab_hadith,_tmpCreated_at,_tmpGrab_at);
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
        // Releases the pooled query once this callable is collected; until then it stays bound to
        // the name above.
        _statement.release();
      }
    });
  }

  // Every column maps to an int or a String directly, so no type converters are needed and the
  // list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
