/*
 * Implements TafsirAuthorDao for the `tafsir_author_details` table. The constructor builds one
 * insertion, one deletion and one update adapter plus a shared DELETE statement on the given
 * RoomDatabase. Each write method runs its adapter or statement inside a transaction that commits
 * only when no exception escapes. The two reads resolve column positions by name, then rebuild
 * TafsirAuthorDetails objects with the four-argument constructor and set the id afterwards.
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

import com.alverix.alquran.common.model.TafsirAuthorDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TafsirAuthorDao_Impl implements TafsirAuthorDao {
  // Every adapter and query here is bound to this database, and each method's transaction begins
  // and ends on it.
  private final RoomDatabase __db;

  // Shared by insert and insertAll; holds the INSERT whose id slot is wrapped in nullif.
  private final EntityInsertionAdapter<TafsirAuthorDetails> __insertionAdapterOfTafsirAuthorDetails;

  // Deletes by primary key alone; the other fields of the entity are not bound.
  private final EntityDeletionOrUpdateAdapter<TafsirAuthorDetails> __deletionAdapterOfTafsirAuthorDetails;

  // Rewrites all five columns of the row whose id matches.
  private final EntityDeletionOrUpdateAdapter<TafsirAuthorDetails> __updateAdapterOfTafsirAuthorDetails;

  // Reusable statement that clears the table; it is acquired and released around each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTafsirAuthorDetails;

  public TafsirAuthorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTafsirAuthorDetails = new EntityInsertionAdapter<TafsirAuthorDetails>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 becomes NULL through nullif, so SQLite picks the next rowid. A new author
        // with id 0 is given a fresh key, while one carrying id 4 is stored as 4 and aborts if 4
        // is taken.
        return "INSERT OR ABORT INTO `tafsir_author_details` (`id`,`tafsir_author_id`,`author_name`,`publication_name`,`book_details`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TafsirAuthorDetails value) {
        // Positions 1 to 5 follow the column list. The three text fields use bindNull when null,
        // because bindString does not accept null.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTafsir_author_id());
        if (value.getAuthor_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAuthor_name());
        }
        if (value.getPublication_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPublication_name());
        }
        if (value.getBook_details() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBook_details());
        }
      }
    };
    this.__deletionAdapterOfTafsirAuthorDetails = new EntityDeletionOrUpdateAdapter<TafsirAuthorDetails>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `tafsir_author_details` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TafsirAuthorDetails value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTafsirAuthorDetails = new EntityDeletionOrUpdateAdapter<TafsirAuthorDetails>(__db) {
      @Override
      protected String createQuery() {
        // Position 6 repeats the id for WHERE, so the key stays the same. An entity whose id is
        // not in the table changes nothing.
        return "UPDATE OR ABORT `tafsir_author_details` SET `id` = ?,`tafsir_author_id` = ?,`author_name` = ?,`publication_name` = ?,`book_details` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TafsirAuthorDetails value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTafsir_author_id());
        if (value.getAuthor_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAuthor_name());
        }
        if (value.getPublication_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPublication_name());
        }
        if (value.getBook_details() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBook_details());
        }
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllTafsirAuthorDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tafsir_author_details";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TafsirAuthorDetails tafsirAuthorDetails) {
    // Throws rather than running a blocking call inside an active suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTafsirAuthorDetails.insert(tafsirAuthorDetails);
      // Reached only if the insert returned normally; otherwise endTransaction discards the
      // change.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final TafsirAuthorDetails... tafsirAuthorDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction. If the third of five conflicts, the two before it are
      // rolled back and nothing is kept.
      __insertionAdapterOfTafsirAuthorDetails.insert(tafsirAuthorDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TafsirAuthorDetails tafsirAuthorDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row that no longer exists is skipped without error.
      __deletionAdapterOfTafsirAuthorDetails.handle(tafsirAuthorDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TafsirAuthorDetails tafsirAuthorDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTafsirAuthorDetails.handle(tafsirAuthorDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TafsirAuthorDetails... tafsirAuthorDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates each entity by its id in the one transaction, so one failure rolls back the
      // others.
      __updateAdapterOfTafsirAuthorDetails.handleMultiple(tafsirAuthorDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllTafsirAuthorDetails() {
    __db.assertNotSuspendingTransaction();
    // Released in the outer finally even if executing or committing the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTafsirAuthorDetails.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllTafsirAuthorDetails.release(_stmt);
    }
  }

  @Override
  public List<TafsirAuthorDetails> getAllTafsirAuthorDetails() {
    final String _sql = "SELECT * FROM tafsir_author_details";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Reads the cursor directly without copying it, and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looked up once before the loop, since SELECT * gives no guaranteed column order; a missing
      // column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTafsirAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "tafsir_author_id");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
      final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "publication_name");
      final int _cursorIndexOfBookDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "book_details");
      // An empty table returns an empty list, never null.
      final List<TafsirAuthorDetails> _result = new ArrayList<TafsirAuthorDetails>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TafsirAuthorDetails _item;
        final int _tmpTafsir_author_id;
        _tmpTafsir_author_id = _cursor.getInt(_cursorIndexOfTafsirAuthorId);
        final String _tmpAuthor_name;
        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
          _tmpAuthor_name = null;
        } else {
          _tmpAuthor_name = _cursor.getString(_cursorIndexOfAuthorName);
        }
        final String _tmpPublication_name;
        if (_cursor.isNull(_cursorIndexOfPublicationName)) {
          _tmpPublication_name = null;
        } else {
          _tmpPublication_name = _cursor.getString(_cursorIndexOfPublicationName);
        }
        final String _tmpBook_details;
        if (_cursor.isNull(_cursorIndexOfBookDetails)) {
          _tmpBook_details = null;
        } else {
          _tmpBook_details = _cursor.getString(_cursorIndexOfBookDetails);
        }
        // The constructor excludes id, which is read next and set through setId.
        _item = new TafsirAuthorDetails(_tmpTafsir_author_id,_tmpAuthor_name,_tmpPublication_name,_tmpBook_details);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query whether or not mapping succeeded.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TafsirAuthorDetails getTafsirAuthorById(final int tafsir_author_id) {
    final String _sql = "SELECT * FROM tafsir_author_details WHERE tafsir_author_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The author number fills the only placeholder, at position 1.
    _statement.bindLong(_argIndex, tafsir_author_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTafsirAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "tafsir_author_id");
      final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
      final int _cursorIndexOfPublicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "publication_name");
      final int _cursorIndexOfBookDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "book_details");
      final TafsirAuthorDetails _result;
      // Only the first row is mapped, so if several rows share the tafsir_author_id, the rest are
      // ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpTafsir_author_id;
        _tmpTafsir_author_id = _cursor.getInt(_cursorIndexOfTafsirAuthorId);
        final String _tmpAuthor_name;
        if (_cursor.isNull(_cursorIndexOfAuthorName)) {
          _tmpAuthor_name = null;
        } else {
          _tmpAuthor_name = _cursor.getString(_cursorIndexOfAuthorName);
        }
        final String _tmpPublication_name;
        if (_cursor.isNull(_cursorIndexOfPublicationName)) {
          _tmpPublication_name = null;
        } else {
          _tmpPublication_name = _cursor.getString(_cursorIndexOfPublicationName);
        }
        final String _tmpBook_details;
        if (_cursor.isNull(_cursorIndexOfBookDetails)) {
          _tmpBook_details = null;
        } else {
          _tmpBook_details = _cursor.getString(_cursorIndexOfBookDetails);
        }
        _result = new TafsirAuthorDetails(_tmpTafsir_author_id,_tmpAuthor_name,_tmpPublication_name,_tmpBook_details);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        // No matching row gives null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to an int or a String.
    return Collections.emptyList();
  }
}
