/*
 * Stores and reads HadithChapterSet rows in a Room database by implementing HadithChapterSetDao.
 * The constructor builds each reusable write statement once, against the single RoomDatabase held
 * in __db. Every write method then runs its statement inside a transaction that commits only if
 * the statement completes. Most read methods return LiveData from the invalidation tracker, which
 * reruns the bound query whenever the HadithChapterSet table changes. One lookup runs a blocking
 * query on the caller's thread instead. Writers and readers map the same eight columns in the same
 * order, so a schema change must be mirrored in the insert, update and every reader.
 */
package com.alverix.alquran.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alverix.alquran.common.model.HadithChapterSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The statement objects in this class are tied to the database passed to the constructor, so a
 * separate instance is needed for each database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HadithChapterSetDao_Impl implements HadithChapterSetDao {
  // Holds the database that every method uses for transactions, queries and the invalidation
  // tracker that drives the LiveData results.
  private final RoomDatabase __db;

  // Compiles the INSERT once and rebinds it for each entity passed to insert or insertAll.
  private final EntityInsertionAdapter<HadithChapterSet> __insertionAdapterOfHadithChapterSet;

  // Deletes rows matched only by id, so the entity's other fields play no part in which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<HadithChapterSet> __deletionAdapterOfHadithChapterSet;

  // Overwrites every column of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<HadithChapterSet> __updateAdapterOfHadithChapterSet;

  // Shared statements are handed out with acquire and must be returned with release, which the
  // delete methods do in an outer finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHadithChapterSet;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllHadithChapterSetByHadithName;

  public HadithChapterSetDao_Impl(@NonNull final RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfHadithChapterSet = new EntityInsertionAdapter<HadithChapterSet>(db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a new entity with id 0 lets SQLite
        // choose the id, while id 7 is stored as 7. Under OR ABORT, a constraint conflict such as
        // a duplicate id throws, and the surrounding transaction is then not marked successful.
        return "INSERT OR ABORT INTO `HadithChapterSet` (`id`,`hadith_id`,`rootHadithName`,`chapter_set_name`,`chapter_id`,`total_hadith`,`part_no`,`hadith_id_arr`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HadithChapterSet entity) {
        // The bind indexes must follow the column order of the INSERT. The id is read as a
        // primitive and cannot be null, so it is bound directly.
        statement.bindLong(1, entity.getId());
        // A nullable String field is bound as SQL NULL rather than passed to bindString, so a
        // missing value stores NULL instead of failing.
        if (entity.getHadith_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHadith_id());
        }
        if (entity.getRootHadithName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRootHadithName());
        }
        if (entity.getChapter_set_name() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getChapter_set_name());
        }
        if (entity.getChapter_id() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getChapter_id());
        }
        if (entity.getTotal_hadith() == null) {
          statement.bindNull(6);
        } else {
          // total_hadith is an Integer. It is unboxed into a long only after the null check above,
          // so a null value never reaches the unboxing.
          statement.bindLong(6, entity.getTotal_hadith());
        }
        if (entity.getPart_no() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getPart_no());
        }
        if (entity.getHadith_id_arr() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getHadith_id_arr());
        }
      }
    };
    this.__deletionAdapterOfHadithChapterSet = new EntityDeletionOrUpdateAdapter<HadithChapterSet>(db) {
      @Override
      public String createQuery() {
        // If no row has this id, nothing is deleted and no error is raised.
        return "DELETE FROM `HadithChapterSet` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HadithChapterSet entity) {
        // The only parameter is the entity's id, so an entity read back from this DAO carries the
        // key this statement needs.
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfHadithChapterSet = new EntityDeletionOrUpdateAdapter<HadithChapterSet>(db) {
      @Override
      public String createQuery() {
        // The SET clause also writes id, but the WHERE clause binds the same id value, so the key
        // stays the same. An entity whose id matches no row updates nothing.
        return "UPDATE OR ABORT `HadithChapterSet` SET `id` = ?,`hadith_id` = ?,`rootHadithName` = ?,`chapter_set_name` = ?,`chapter_id` = ?,`total_hadith` = ?,`part_no` = ?,`hadith_id_arr` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HadithChapterSet entity) {
        // Parameters 1 to 8 follow the SET order. Parameter 9 feeds the WHERE clause.
        statement.bindLong(1, entity.getId());
        if (entity.getHadith_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHadith_id());
        }
        if (entity.getRootHadithName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRootHadithName());
        }
        if (entity.getChapter_set_name() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getChapter_set_name());
        }
        if (entity.getChapter_id() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getChapter_id());
        }
        if (entity.getTotal_hadith() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getTotal_hadith());
        }
        if (entity.getPart_no() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getPart_no());
        }
        if (entity.getHadith_id_arr() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getHadith_id_arr());
        }
        // Rebinds the id for the WHERE clause. This picks the row to change, so an entity with the
        // wrong id updates a different row or none.
        statement.bindLong(9, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAllHadithChapterSet = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the whole table in one statement.
        final String _query = "DELETE FROM HadithChapterSet";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllHadithChapterSetByHadithName = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // In SQL, NULL = NULL is not true, so a null hadithName bound here matches no rows and
        // deletes nothing.
        final String _query = "DELETE FROM HadithChapterSet WHERE rootHadithName = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final HadithChapterSet hadithChapter) {
    // Room checks here that this blocking call is not made from inside a suspending transaction on
    // another thread.
    __db.assertNotSuspendingTransaction();
    // Because of the transaction, the insert is committed only if setTransactionSuccessful is
    // reached. A thrown insert leaves it unset, and endTransaction in the finally block rolls
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHadithChapterSet.insert(hadithChapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final HadithChapterSet... hadithChapters) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are inserted under one transaction, so one failure, such as a duplicate id,
      // rolls back the whole batch. An empty array commits nothing.
      __insertionAdapterOfHadithChapterSet.insert(hadithChapters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HadithChapterSet hadithChapter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, and that count is ignored here, so a call that
      // matches no row is silent.
      __deletionAdapterOfHadithChapterSet.handle(hadithChapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HadithChapterSet hadithChapter) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the count of updated rows is dropped. A caller cannot tell that nothing
      // matched.
      __updateAdapterOfHadithChapterSet.handle(hadithChapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllHadithChapterSet() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally. That
    // returns it to the shared slot even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHadithChapterSet.acquire();
    try {
      __db.beginTransaction();
      try {
        // Returns the number of deleted rows, which this method discards.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllHadithChapterSet.release(_stmt);
    }
  }

  @Override
  public void deleteAllHadithChapterSetByHadithName(final String hadithName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllHadithChapterSetByHadithName.acquire();
    // The bound value stays on the shared statement until the next acquire rebinds it, so the
    // parameter is set before any execution.
    int _argIndex = 1;
    // A null name is bound as NULL, and under SQL equality this deletes no rows.
    if (hadithName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hadithName);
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
      __preparedStmtOfDeleteAllHadithChapterSetByHadithName.release(_stmt);
    }
  }

  @Override
  public LiveData<List<HadithChapterSet>> getAllHadithChapterSet() {
    // Has no ORDER BY, so the list order follows whatever order SQLite returns.
    final String _sql = "SELECT * FROM HadithChapterSet";
    // Takes a query object from Room's pool with zero arguments. finalize below hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observing the HadithChapterSet table makes Room rerun call() after any write to that table
    // through this database. The false flag runs the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"HadithChapterSet"}, false, new Callable<List<HadithChapterSet>>() {
      @Override
      public List<HadithChapterSet> call() throws Exception {
        // Passes false and null, so the cursor is neither copied nor cancellable. It stays open
        // only until the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up column indexes once per run, outside the row loop, and throws if a column is
          // missing, so a renamed column fails here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHadithId = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_id");
          final int _cursorIndexOfRootHadithName = CursorUtil.getColumnIndexOrThrow(_cursor, "rootHadithName");
          final int _cursorIndexOfChapterSetName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_set_name");
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
          final int _cursorIndexOfTotalHadith = CursorUtil.getColumnIndexOrThrow(_cursor, "total_hadith");
          final int _cursorIndexOfPartNo = CursorUtil.getColumnIndexOrThrow(_cursor, "part_no");
          final int _cursorIndexOfHadithIdArr = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_id_arr");
          // Uses the row count only as the list's starting capacity. With no rows, an empty list
          // is returned rather than null.
          final List<HadithChapterSet> _result = new ArrayList<HadithChapterSet>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HadithChapterSet _item;
            final String _tmpHadith_id;
            // Each nullable column is checked with isNull first, because getString and getInt
            // cannot report SQL NULL for a boxed field.
            if (_cursor.isNull(_cursorIndexOfHadithId)) {
              _tmpHadith_id = null;
            } else {
              _tmpHadith_id = _cursor.getString(_cursorIndexOfHadithId);
            }
            final String _tmpRootHadithName;
            if (_cursor.isNull(_cursorIndexOfRootHadithName)) {
              _tmpRootHadithName = null;
            } else {
              _tmpRootHadithName = _cursor.getString(_cursorIndexOfRootHadithName);
            }
            final String _tmpChapter_set_name;
            if (_cursor.isNull(_cursorIndexOfChapterSetName)) {
              _tmpChapter_set_name = null;
            } else {
              _tmpChapter_set_name = _cursor.getString(_cursorIndexOfChapterSetName);
            }
            final String _tmpChapter_id;
            if (_cursor.isNull(_cursorIndexOfChapterId)) {
              _tmpChapter_id = null;
            } else {
              _tmpChapter_id = _cursor.getString(_cursorIndexOfChapterId);
            }
            final Integer _tmpTotal_hadith;
            if (_cursor.isNull(_cursorIndexOfTotalHadith)) {
              _tmpTotal_hadith = null;
            } else {
              _tmpTotal_hadith = _cursor.getInt(_cursorIndexOfTotalHadith);
            }
            final Integer _tmpPart_no;
            if (_cursor.isNull(_cursorIndexOfPartNo)) {
              _tmpPart_no = null;
            } else {
              _tmpPart_no = _cursor.getInt(_cursorIndexOfPartNo);
            }
            final String _tmpHadith_id_arr;
            if (_cursor.isNull(_cursorIndexOfHadithIdArr)) {
              _tmpHadith_id_arr = null;
            } else {
              _tmpHadith_id_arr = _cursor.getString(_cursorIndexOfHadithIdArr);
            }
            // The constructor takes every column except id, so the id is applied afterwards with
            // setId.
            _item = new HadithChapterSet(_tmpHadith_id,_tmpRootHadithName,_tmpChapter_set_name,_tmpChapter_id,_tmpTotal_hadith,_tmpPart_no,_tmpHadith_id_arr);
            final int _tmpId;
            // id is read with getInt. A value outside the int range would be truncated, and a NULL
            // id would read as 0.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable itself is finalized, since every rerun
      // of call() reuses the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<HadithChapterSet>> getHadithChapterSetById(final int hadithChapter_id) {
    // Filters on the id key, so the list holds at most the row with that id. An unknown id gives
    // an empty list.
    final String _sql = "SELECT * FROM HadithChapterSet WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, at creation time. Every rerun of the LiveData query uses this same
    // value.
    _statement.bindLong(_argIndex, hadithChapter_id);
    // The LiveData is refreshed after any change to the table, not only after changes to the row
    // with this id.
    return __db.getInvalidationTracker().createLiveData(new String[] {"HadithChapterSet"}, false, new Callable<List<HadithChapterSet>>() {
      @Override
      public List<HadithChapterSet> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHadithId = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_id");
          final int _cursorIndexOfRootHadithName = CursorUtil.getColumnIndexOrThrow(_cursor, "rootHadithName");
          final int _cursorIndexOfChapterSetName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_set_name");
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
          final int _cursorIndexOfTotalHadith = CursorUtil.getColumnIndexOrThrow(_cursor, "total_hadith");
          final int _cursorIndexOfPartNo = CursorUtil.getColumnIndexOrThrow(_cursor, "part_no");
          final int _cursorIndexOfHadithIdArr = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_id_arr");
          final List<HadithChapterSet> _result = new ArrayList<HadithChapterSet>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HadithChapterSet _item;
            final String _tmpHadith_id;
            if (_cursor.isNull(_cursorIndexOfHadithId)) {
              _tmpHadith_id = null;
            } else {
              _tmpHadith_id = _cursor.getString(_cursorIndexOfHadithId);
            }
            final String _tmpRootHadithName;
            if (_cursor.isNull(_cursorIndexOfRootHadithName)) {
              _tmpRootHadithName = null;
            } else {
              _tmpRootHadithName = _cursor.getString(_cursorIndexOfRootHadithName);
            }
            final String _tmpChapter_set_name;
            if (_cursor.isNull(_cursorIndexOfChapterSetName)) {
              _tmpChapter_set_name = null;
            } else {
              _tmpChapter_set_name = _cursor.getString(_cursorIndexOfChapterSetName);
            }
            final String _tmpChapter_id;
            if (_cursor.isNull(_cursorIndexOfChapterId)) {
              _tmpChapter_id = null;
            } else {
              _tmpChapter_id = _cursor.getString(_cursorIndexOfChapterId);
            }
            final Integer _tmpTotal_hadith;
            if (_cursor.isNull(_cursorIndexOfTotalHadith)) {
              _tmpTotal_hadith = null;
            } else {
              _tmpTotal_hadith = _cursor.getInt(_cursorIndexOfTotalHadith);
            }
            final Integer _tmpPart_no;
            if (_cursor.isNull(_cursorIndexOfPartNo)) {
              _tmpPart_no = null;
            } else {
              _tmpPart_no = _cursor.getInt(_cursorIndexOfPartNo);
            }
            final String _tmpHadith_id_arr;
            if (_cursor.isNull(_cursorIndexOfHadithIdArr)) {
              _tmpHadith_id_arr = null;
            } else {
              _tmpHadith_id_arr = _cursor.getString(_cursorIndexOfHadithIdArr);
            }
            // The mapping repeats the one in getAllHadithChapterSet, so a new column must be added
            // in each reader.
            _item = new HadithChapterSet(_tmpHadith_id,_tmpRootHadithName,_tmpChapter_set_name,_tmpChapter_id,_tmpTotal_hadith,_tmpPart_no,_tmpHadith_id_arr);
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

  @Override
  public LiveData<List<HadithChapterSet>> getHadithChapterSetByHadithIDAndRootHadithName(
      final String rootHadithName, final String hadithId) {
    // Both conditions use =, so a null rootHadithName or hadithId bound below makes every row fail
    // to match and gives an empty list.
    final String _sql = "SELECT * FROM HadithChapterSet WHERE rootHadithName = ? AND hadith_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (rootHadithName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rootHadithName);
    }
    // Parameters are bound in the order their placeholders appear in the SQL: rootHadithName
    // first, then hadithId.
    _argIndex = 2;
    if (hadithId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hadithId);
    }
    // The arguments are fixed at creation, so observers see fresh data only for this one
    // rootHadithName and hadithId pair.
    return __db.getInvalidationTracker().createLiveData(new String[] {"HadithChapterSet"}, false, new Callable<List<HadithChapterSet>>() {
      @Override
      public List<HadithChapterSet> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHadithId = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_id");
          final int _cursorIndexOfRootHadithName = CursorUtil.getColumnIndexOrThrow(_cursor, "rootHadithName");
          final int _cursorIndexOfChapterSetName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_set_name");
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
          final int _cursorIndexOfTotalHadith = CursorUtil.getColumnIndexOrThrow(_cursor, "total_hadith");
          final int _cursorIndexOfPartNo = CursorUtil.getColumnIndexOrThrow(_cursor, "part_no");
          final int _cursorIndexOfHadithIdArr = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_id_arr");
          final List<HadithChapterSet> _result = new ArrayList<HadithChapterSet>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HadithChapterSet _item;
            final String _tmpHadith_id;
            if (_cursor.isNull(_cursorIndexOfHadithId)) {
              _tmpHadith_id = null;
            } else {
              _tmpHadith_id = _cursor.getString(_cursorIndexOfHadithId);
            }
            final String _tmpRootHadithName;
            if (_cursor.isNull(_cursorIndexOfRootHadithName)) {
              _tmpRootHadithName = null;
            } else {
              _tmpRootHadithName = _cursor.getString(_cursorIndexOfRootHadithName);
            }
            final String _tmpChapter_set_name;
            if (_cursor.isNull(_cursorIndexOfChapterSetName)) {
              _tmpChapter_set_name = null;
            } else {
              _tmpChapter_set_name = _cursor.getString(_cursorIndexOfChapterSetName);
            }
            final String _tmpChapter_id;
            if (_cursor.isNull(_cursorIndexOfChapterId)) {
              _tmpChapter_id = null;
            } else {
              _tmpChapter_id = _cursor.getString(_cursorIndexOfChapterId);
            }
            final Integer _tmpTotal_hadith;
            if (_cursor.isNull(_cursorIndexOfTotalHadith)) {
              _tmpTotal_hadith = null;
            } else {
              _tmpTotal_hadith = _cursor.getInt(_cursorIndexOfTotalHadith);
            }
            final Integer _tmpPart_no;
            if (_cursor.isNull(_cursorIndexOfPartNo)) {
              _tmpPart_no = null;
            } else {
              _tmpPart_no = _cursor.getInt(_cursorIndexOfPartNo);
            }
            final String _tmpHadith_id_arr;
            if (_cursor.isNull(_cursorIndexOfHadithIdArr)) {
              _tmpHadith_id_arr = null;
            } else {
              _tmpHadith_id_arr = _cursor.getString(_cursorIndexOfHadithIdArr);
            }
            _item = new HadithChapterSet(_tmpHadith_id,_tmpRootHadithName,_tmpChapter_set_name,_tmpChapter_id,_tmpTotal_hadith,_tmpPart_no,_tmpHadith_id_arr);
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

  @Override
  public HadithChapterSet getHadithChapterSetByTitleAndRootHadithName(final String rootHadithName,
      final String title) {
    // The title is wrapped in % on both sides, so it matches anywhere inside chapter_set_name. For
    // example, "Prayer" matches "Book of Prayer". SQLite's LIKE treats % and _ in the title as
    // wildcards. Concatenating a null title gives NULL, which matches nothing.
    final String _sql = "SELECT * FROM HadithChapterSet WHERE chapter_set_name LIKE '%' || ? || '%'  AND rootHadithName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The title is bound first because its placeholder comes first in the SQL, even though
    // rootHadithName is the method's first parameter.
    int _argIndex = 1;
    if (title == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, title);
    }
    _argIndex = 2;
    if (rootHadithName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rootHadithName);
    }
    // Unlike the LiveData readers, this runs on the calling thread and blocks it for the whole
    // query.
    __db.assertNotSuspendingTransaction();
    // The false and null arguments mean no copied cursor and no cancellation support, matching the
    // LiveData readers.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfHadithId = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_id");
      final int _cursorIndexOfRootHadithName = CursorUtil.getColumnIndexOrThrow(_cursor, "rootHadithName");
      final int _cursorIndexOfChapterSetName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_set_name");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
      final int _cursorIndexOfTotalHadith = CursorUtil.getColumnIndexOrThrow(_cursor, "total_hadith");
      final int _cursorIndexOfPartNo = CursorUtil.getColumnIndexOrThrow(_cursor, "part_no");
      final int _cursorIndexOfHadithIdArr = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_id_arr");
      final HadithChapterSet _result;
      // Only the first row is mapped. When several chapter sets match, the query has no ORDER BY,
      // so which one comes back is not fixed. With no match, the result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpHadith_id;
        if (_cursor.isNull(_cursorIndexOfHadithId)) {
          _tmpHadith_id = null;
        } else {
          _tmpHadith_id = _cursor.getString(_cursorIndexOfHadithId);
        }
        final String _tmpRootHadithName;
        if (_cursor.isNull(_cursorIndexOfRootHadithName)) {
          _tmpRootHadithName = null;
        } else {
          _tmpRootHadithName = _cursor.getString(_cursorIndexOfRootHadithName);
        }
        final String _tmpChapter_set_name;
        if (_cursor.isNull(_cursorIndexOfChapterSetName)) {
          _tmpChapter_set_name = null;
        } else {
          _tmpChapter_set_name = _cursor.getString(_cursorIndexOfChapterSetName);
        }
        final String _tmpChapter_id;
        if (_cursor.isNull(_cursorIndexOfChapterId)) {
          _tmpChapter_id = null;
        } else {
          _tmpChapter_id = _cursor.getString(_cursorIndexOfChapterId);
        }
        final Integer _tmpTotal_hadith;
        if (_cursor.isNull(_cursorIndexOfTotalHadith)) {
          _tmpTotal_hadith = null;
        } else {
          _tmpTotal_hadith = _cursor.getInt(_cursorIndexOfTotalHadith);
        }
        final Integer _tmpPart_no;
        if (_cursor.isNull(_cursorIndexOfPartNo)) {
          _tmpPart_no = null;
        } else {
          _tmpPart_no = _cursor.getInt(_cursorIndexOfPartNo);
        }
        final String _tmpHadith_id_arr;
        if (_cursor.isNull(_cursorIndexOfHadithIdArr)) {
          _tmpHadith_id_arr = null;
        } else {
          _tmpHadith_id_arr = _cursor.getString(_cursorIndexOfHadithIdArr);
        }
        // Builds the entity the same way as the list readers, then applies the id through setId.
        _result = new HadithChapterSet(_tmpHadith_id,_tmpRootHadithName,_tmpChapter_set_name,_tmpChapter_id,_tmpTotal_hadith,_tmpPart_no,_tmpHadith_id_arr);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This query runs only once, so the pooled statement is released right after the cursor
      // closes rather than in a finalizer.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<HadithChapterSet>> getHadithChapterSetByHadithName(
      final String rootHadithName) {
    // A null rootHadithName binds NULL, so = matches no rows and the LiveData emits an empty list.
    final String _sql = "SELECT * FROM HadithChapterSet WHERE rootHadithName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (rootHadithName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, rootHadithName);
    }
    // Watching the whole table means a change to any hadith name also reruns this filtered query.
    return __db.getInvalidationTracker().createLiveData(new String[] {"HadithChapterSet"}, false, new Callable<List<HadithChapterSet>>() {
      @Override
      public List<HadithChapterSet> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHadithId = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_id");
          final int _cursorIndexOfRootHadithName = CursorUtil.getColumnIndexOrThrow(_cursor, "rootHadithName");
          final int _cursorIndexOfChapterSetName = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_set_name");
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter_id");
          final int _cursorIndexOfTotalHadith = CursorUtil.getColumnIndexOrThrow(_cursor, "total_hadith");
          final int _cursorIndexOfPartNo = CursorUtil.getColumnIndexOrThrow(_cursor, "part_no");
          final int _cursorIndexOfHadithIdArr = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_id_arr");
          final List<HadithChapterSet> _result = new ArrayList<HadithChapterSet>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HadithChapterSet _item;
            final String _tmpHadith_id;
            if (_cursor.isNull(_cursorIndexOfHadithId)) {
              _tmpHadith_id = null;
            } else {
              _tmpHadith_id = _cursor.getString(_cursorIndexOfHadithId);
            }
            final String _tmpRootHadithName;
            if (_cursor.isNull(_cursorIndexOfRootHadithName)) {
              _tmpRootHadithName = null;
            } else {
              _tmpRootHadithName = _cursor.getString(_cursorIndexOfRootHadithName);
            }
            final String _tmpChapter_set_name;
            if (_cursor.isNull(_cursorIndexOfChapterSetName)) {
              _tmpChapter_set_name = null;
            } else {
              _tmpChapter_set_name = _cursor.getString(_cursorIndexOfChapterSetName);
            }
            final String _tmpChapter_id;
            if (_cursor.isNull(_cursorIndexOfChapterId)) {
              _tmpChapter_id = null;
            } else {
              _tmpChapter_id = _cursor.getString(_cursorIndexOfChapterId);
            }
            final Integer _tmpTotal_hadith;
            if (_cursor.isNull(_cursorIndexOfTotalHadith)) {
              _tmpTotal_hadith = null;
            } else {
              _tmpTotal_hadith = _cursor.getInt(_cursorIndexOfTotalHadith);
            }
            final Integer _tmpPart_no;
            if (_cursor.isNull(_cursorIndexOfPartNo)) {
              _tmpPart_no = null;
            } else {
              _tmpPart_no = _cursor.getInt(_cursorIndexOfPartNo);
            }
            final String _tmpHadith_id_arr;
            if (_cursor.isNull(_cursorIndexOfHadithIdArr)) {
              _tmpHadith_id_arr = null;
            } else {
              _tmpHadith_id_arr = _cursor.getString(_cursorIndexOfHadithIdArr);
            }
            // Unlike the single lookup above, every matching row becomes one list item, in the
            // order SQLite returns them.
            _item = new HadithChapterSet(_tmpHadith_id,_tmpRootHadithName,_tmpChapter_set_name,_tmpChapter_id,_tmpTotal_hadith,_tmpPart_no,_tmpHadith_id_arr);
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

  // Returns an empty list because every column maps to a String, an Integer or the int id, so no
  // type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
