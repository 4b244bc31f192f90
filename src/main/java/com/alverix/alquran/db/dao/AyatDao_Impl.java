/*
 * Maps `Ayat` objects to rows of the SQLite table `ayat` and back, for reads and writes through
 * one `RoomDatabase`. The constructor builds one insert adapter, one delete adapter, one update
 * adapter and two shared statements; every write method runs its adapter or statement inside its
 * own transaction. Read methods bind their arguments into a pooled `RoomSQLiteQuery`, read columns
 * by name from a cursor and rebuild each `Ayat` through its 14-argument constructor, then set the
 * row `id` separately. Some reads run at once on the calling thread; others return `LiveData` that
 * re-runs the same bound query whenever the `ayat` table is reported as changed.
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

import com.alverix.alquran.common.model.Ayat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Silences unchecked and deprecation warnings for the whole class, which also covers the
 * `finalize` overrides below. Every member works against the single `db` passed to the
 * constructor; the class keeps no other mutable state, so all shared state lives in that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AyatDao_Impl implements AyatDao {
    // The one database that every adapter, shared statement, transaction and query in this class
    // is bound to.
    private final RoomDatabase db;

    // Built once and reused for every single and bulk insert; it compiles its statement lazily and
    // binds all 15 columns per entity.
    private final EntityInsertionAdapter<Ayat> insertionAdapterOfAyat;

    // Deletes by primary key only, so only the `id` of the `Ayat` passed in matters.
    private final EntityDeletionOrUpdateAdapter<Ayat> deletionAdapterOfAyat;

    // Rewrites all 15 columns of the row whose `id` matches the entity, so a stale object
    // overwrites every field, not just the changed ones.
    private final EntityDeletionOrUpdateAdapter<Ayat> updateAdapterOfAyat;

    // Reusable statement that empties the whole table; acquired and released around each call to
    // `deleteAllAyatDetails`.
    private final SharedSQLiteStatement preparedStmtOfDeleteAllAyatDetails;

    // Reusable statement that clears the SQLite key counter for this table; kept apart from the
    // delete-all statement so the two can be run independently.
    private final SharedSQLiteStatement preparedStmtOfResetAyatDetails;

    // Only builds the adapters and statements; no SQL runs here, because each adapter and shared
    // statement compiles its SQL on first use.
    public AyatDao_Impl(final RoomDatabase db) {
        this.db = db;
        // Binding order must match the column list in `createQuery` exactly, since parameters are
        // bound by position (1 to 15), not by name.
        this.insertionAdapterOfAyat = new EntityInsertionAdapter<Ayat>(db) {
            @Override
            protected String createQuery() {
                // `nullif(?, 0)` turns an `id` of 0 into NULL, so SQLite assigns a fresh key: an
                // `Ayat` with `id` 0 inserted when the largest key is 41 gets 42, while `id` 7 is
                // stored as 7. OR ABORT makes a key or constraint clash throw instead of replacing
                // the row.
                return "INSERT OR ABORT INTO `ayat` (`id`,`ayat_id`,`sura_no`,`ayat_no`,`ayat_ar`,`ayat_bn`,`ayat_en`,`ayat_ar_to_bn`,`ayat_ar_audio_url`,`ayat_bn_audio_url`,`ayat_ar_download_status`,`ayat_bn_download_status`,`ayat_ar_file_size`,`ayat_bn_file_size`,`isPlaying`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final Ayat value) {
                // Bound as a long even when 0; the `nullif` in the SQL, not this code, decides
                // whether the key is auto-assigned.
                stmt.bindLong(1, value.getId());
                // The int number fields widen to long with no loss, because SQLite stores all
                // integers as 64-bit values.
                stmt.bindLong(2, value.getAyat_id());
                stmt.bindLong(3, value.getSura_no());
                stmt.bindLong(4, value.getAyat_no());
                // Each text field is checked for null first, because `bindString` does not accept
                // null; a null field is stored as SQL NULL.
                if (value.getAyat_ar() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAyat_ar());
                }
                if (value.getAyat_bn() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAyat_bn());
                }
                if (value.getAyat_en() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAyat_en());
                }
                if (value.getAyat_ar_to_bn() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getAyat_ar_to_bn());
                }
                if (value.getAyat_ar_audio_url() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getAyat_ar_audio_url());
                }
                if (value.getAyat_bn_audio_url() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getAyat_bn_audio_url());
                }
                // Download status fields are primitive ints, so they are always bound directly and
                // never stored as NULL.
                stmt.bindLong(11, value.getAyat_ar_download_status());
                stmt.bindLong(12, value.getAyat_bn_download_status());
                // File sizes are boxed `Double` values: null becomes SQL NULL, otherwise the value
                // is unboxed for `bindDouble`; skipping the check would throw on unboxing null.
                if (value.getAyat_ar_file_size() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindDouble(13, value.getAyat_ar_file_size());
                }
                if (value.getAyat_bn_file_size() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindDouble(14, value.getAyat_bn_file_size());
                }
                // SQLite has no boolean type, so `isPlaying` is stored as 1 for true and 0 for
                // false; the readers below map any non-zero value back to true.
                final int _tmp;
                _tmp = value.isPlaying() ? 1 : 0;
                stmt.bindLong(15, _tmp);
            }
        };
        // Deletion matches the row by `id` alone; an `Ayat` whose `id` has no row deletes nothing
        // and raises no error.
        this.deletionAdapterOfAyat = new EntityDeletionOrUpdateAdapter<Ayat>(db) {
            @Override
            protected String createQuery() {
                // Only the primary key is compared, so other fields of the object passed in may
                // differ from the stored row.
                return "DELETE FROM `ayat` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final Ayat value) {
                // The only parameter, so a caller must hold an object whose `id` was set by insert
                // or by a read.
                stmt.bindLong(1, value.getId());
            }
        };
        // Binds 16 parameters: the 15 new column values, then the `id` again for the WHERE clause.
        this.updateAdapterOfAyat = new EntityDeletionOrUpdateAdapter<Ayat>(db) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint failure (for example, a changed `id` that clashes
                // with another row) throw and roll back the statement rather than overwrite
                // silently; a row that is not found is simply left unchanged.
                return "UPDATE OR ABORT `ayat` SET `id` = ?,`ayat_id` = ?,`sura_no` = ?,`ayat_no` = ?,`ayat_ar` = ?,`ayat_bn` = ?,`ayat_en` = ?,`ayat_ar_to_bn` = ?,`ayat_ar_audio_url` = ?,`ayat_bn_audio_url` = ?,`ayat_ar_download_status` = ?,`ayat_bn_download_status` = ?,`ayat_ar_file_size` = ?,`ayat_bn_file_size` = ?,`isPlaying` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement stmt, final Ayat value) {
                // Writes `id` back to itself; the same value is bound again as parameter 16 to
                // select the row.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getAyat_id());
                stmt.bindLong(3, value.getSura_no());
                stmt.bindLong(4, value.getAyat_no());
                if (value.getAyat_ar() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAyat_ar());
                }
                if (value.getAyat_bn() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAyat_bn());
                }
                if (value.getAyat_en() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAyat_en());
                }
                if (value.getAyat_ar_to_bn() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getAyat_ar_to_bn());
                }
                if (value.getAyat_ar_audio_url() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getAyat_ar_audio_url());
                }
                if (value.getAyat_bn_audio_url() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getAyat_bn_audio_url());
                }
                stmt.bindLong(11, value.getAyat_ar_download_status());
                stmt.bindLong(12, value.getAyat_bn_download_status());
                if (value.getAyat_ar_file_size() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindDouble(13, value.getAyat_ar_file_size());
                }
                if (value.getAyat_bn_file_size() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindDouble(14, value.getAyat_bn_file_size());
                }
                final int _tmp;
                _tmp = value.isPlaying() ? 1 : 0;
                stmt.bindLong(15, _tmp);
                // Parameter 16 is the WHERE key; with `id` 12 the statement updates exactly the
                // row whose `id` is 12, if one exists.
                stmt.bindLong(16, value.getId());
            }
        };
        // Removes rows but does not reset the key counter; `resetAyatDetails` is the separate step
        // for that.
        this.preparedStmtOfDeleteAllAyatDetails = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, every row in `ayat` is deleted.
                final String _query = "DELETE FROM ayat";
                return _query;
            }
        };
        // Acts on SQLite's internal `sqlite_sequence` table, not on `ayat` itself.
        this.preparedStmtOfResetAyatDetails = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Deleting this entry makes SQLite restart the AUTOINCREMENT counter for `ayat`,
                // so after the table is also emptied the next auto-assigned key starts again from
                // 1. If rows remain, new keys continue after the current largest key instead.
                final String _query = "DELETE FROM sqlite_sequence WHERE name = 'ayat'";
                return _query;
            }
        };
    }

    // Inserts one row in its own transaction; a constraint failure throws, and the transaction is
    // rolled back because it is never marked successful.
    @Override
    public void insert(final Ayat ayat) {
        // Throws if called from inside a coroutine-based Room transaction, where this blocking
        // call could deadlock or run on the wrong connection.
        db.assertNotSuspendingTransaction();
        // The transaction wraps the single statement so that its change is committed only after
        // `setTransactionSuccessful`.
        db.beginTransaction();
        try {
            // Binds `ayat` through the adapter and executes the insert; the new key is discarded
            // here, so callers that need it must read the row back.
            insertionAdapterOfAyat.insert(ayat);
            // Reached only if the insert did not throw; without this call, `endTransaction` would
            // roll back.
            db.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure; the transaction commits only if
            // `setTransactionSuccessful` ran first.
            db.endTransaction();
        }
    }

    // All rows are inserted in one transaction: if the third of five clashes, the first two are
    // rolled back as well and the exception reaches the caller.
    @Override
    public void insertAll(final Ayat... ayatDetails) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Reuses one compiled statement for each element in order; an empty array inserts
            // nothing and commits an empty transaction.
            insertionAdapterOfAyat.insert(ayatDetails);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // Deletes the row keyed by `ayat.getId()` inside a transaction; the affected-row count
    // returned by `handle` is not passed back.
    @Override
    public void delete(final Ayat ayat) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // A missing row gives a count of 0, which is ignored, so deleting a row twice raises
            // no error.
            deletionAdapterOfAyat.handle(ayat);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // Updates one row in place by `id`; the caller cannot tell whether any row matched, because
    // the row count is dropped.
    @Override
    public void update(final Ayat ayat) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Binds all 16 parameters for `ayat` and executes once.
            updateAdapterOfAyat.handle(ayat);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // Applies each update in array order under one transaction, so either every matched row
    // changes or none does.
    @Override
    public void update(final Ayat... ayatDetails) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // `handleMultiple` re-binds and executes the same statement once per element; an empty
            // array changes nothing.
            updateAdapterOfAyat.handleMultiple(ayatDetails);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // Empties `ayat` inside a transaction; pair it with `resetAyatDetails` if new inserts should
    // be numbered from 1 again.
    @Override
    public void deleteAllAyatDetails() {
        db.assertNotSuspendingTransaction();
        // Acquired before the transaction so that the shared statement is held for the whole call;
        // it must be released even if the delete throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAllAyatDetails.acquire();
        try {
            // Nested inside the acquire/release try, so the transaction always ends before the
            // statement is handed back.
            db.beginTransaction();
            try {
                // `executeUpdateDelete` returns the number of rows removed, which is not used
                // here.
                _stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            // Returns the statement to the shared slot; skipping this would make later calls
            // compile a new statement each time.
            preparedStmtOfDeleteAllAyatDetails.release(_stmt);
        }
    }

    // Clears this table's key counter with the same acquire, transaction and release pattern as
    // `deleteAllAyatDetails`.
    @Override
    public void resetAyatDetails() {
        db.assertNotSuspendingTransaction();
        // Held until the finally block below releases it, on both the normal and the failing path.
        final SupportSQLiteStatement _stmt = preparedStmtOfResetAyatDetails.acquire();
        try {
            db.beginTransaction();
            try {
                // Removes zero or one row of `sqlite_sequence`; zero is not an error.
                _stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            // Released after `endTransaction`, matching the order used in `deleteAllAyatDetails`.
            preparedStmtOfResetAyatDetails.release(_stmt);
        }
    }

    // Returns the number of rows by counting non-null `id` values; the result is boxed, so it can
    // carry null through the branches below.
    @Override
    public Integer getRowCount() {
        // `COUNT` without GROUP BY always yields exactly one row, so an empty table gives 0, not
        // an empty cursor.
        final String _sql = "SELECT COUNT(id) FROM ayat";
        // Pooled query with zero bound arguments; it must be released after use, which the finally
        // block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        // Runs on the calling thread with no copy of the cursor and no cancellation signal, so the
        // caller must not be on a thread that forbids disk access.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final Integer _result;
            // The first-row check and the null check cover cursors that hold no row or a NULL
            // value; either case yields null instead of an exception.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    // `getInt` narrows the 64-bit count to an int, which is enough for any count
                    // below about 2.1 billion rows.
                    _result = _cursor.getInt(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, on both the return path and
            // the exception path.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every row as observable data; the query runs off the calling thread when the
    // `LiveData` is active, and again each time the `ayat` table is invalidated.
    @Override
    public LiveData<List<Ayat>> getAllAyatDetails() {
        // Uses `SELECT *`, so columns are located by name below rather than by position; a missing
        // column throws on the first run.
        final String _sql = "SELECT * FROM ayat";
        // Acquired once, outside the callable, and reused for every re-run of the query for as
        // long as the `LiveData` exists.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Listening to `ayat` means any insert, update or delete through this database, including
        // the ones above, triggers a fresh list; `false` means each run is not wrapped in a
        // transaction.
        return db.getInvalidationTracker().createLiveData(new String[] {"ayat"}, false, new Callable<List<Ayat>>() {
            @Override
            public List<Ayat> call() throws Exception {
                // Each run opens a new cursor over the same prepared statement; the returned list
                // becomes the new value of the `LiveData`.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Indices are looked up once per run, before the loop, so each row reuses them
                    // instead of searching by name again.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAyatId = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_id");
                    final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
                    final int _cursorIndexOfAyatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_no");
                    final int _cursorIndexOfAyatAr = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar");
                    final int _cursorIndexOfAyatBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_bn");
                    final int _cursorIndexOfAyatEn = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_en");
                    final int _cursorIndexOfAyatArToBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar_to_bn");
                    final int _cursorIndexOfAyatArAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar_audio_url");
                    final int _cursorIndexOfAyatBnAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_bn_audio_url");
                    final int _cursorIndexOfAyatArDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar_download_status");
                    final int _cursorIndexOfAyatBnDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_bn_download_status");
                    final int _cursorIndexOfAyatArFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar_file_size");
                    final int _cursorIndexOfAyatBnFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_bn_file_size");
                    final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
                    // Pre-sized to the row count to avoid resizing; an empty table yields an empty
                    // list, never null.
                    final List<Ayat> _result = new ArrayList<Ayat>(_cursor.getCount());
                    // `moveToNext` from the initial position before the first row visits each row
                    // once and returns false after the last.
                    while(_cursor.moveToNext()) {
                        final Ayat _item;
                        final int _tmpAyat_id;
                        // Primitive int fields use `getInt` directly, so a NULL stored in one of
                        // these columns would read as 0.
                        _tmpAyat_id = _cursor.getInt(_cursorIndexOfAyatId);
                        final int _tmpSura_no;
                        _tmpSura_no = _cursor.getInt(_cursorIndexOfSuraNo);
                        final int _tmpAyat_no;
                        _tmpAyat_no = _cursor.getInt(_cursorIndexOfAyatNo);
                        final String _tmpAyat_ar;
                        // Text columns are tested for NULL first so that the `Ayat` gets a real
                        // null rather than depending on how the cursor reports a NULL string.
                        if (_cursor.isNull(_cursorIndexOfAyatAr)) {
                            _tmpAyat_ar = null;
                        } else {
                            _tmpAyat_ar = _cursor.getString(_cursorIndexOfAyatAr);
                        }
                        final String _tmpAyat_bn;
                        if (_cursor.isNull(_cursorIndexOfAyatBn)) {
                            _tmpAyat_bn = null;
                        } else {
                            _tmpAyat_bn = _cursor.getString(_cursorIndexOfAyatBn);
                        }
                        final String _tmpAyat_en;
                        if (_cursor.isNull(_cursorIndexOfAyatEn)) {
                            _tmpAyat_en = null;
                        } else {
                            _tmpAyat_en = _cursor.getString(_cursorIndexOfAyatEn);
                        }
                        final String _tmpAyat_ar_to_bn;
                        if (_cursor.isNull(_cursorIndexOfAyatArToBn)) {
                            _tmpAyat_ar_to_bn = null;
                        } else {
                            _tmpAyat_ar_to_bn = _cursor.getString(_cursorIndexOfAyatArToBn);
                        }
                        final String _tmpAyat_ar_audio_url;
                        if (_cursor.isNull(_cursorIndexOfAyatArAudioUrl)) {
                            _tmpAyat_ar_audio_url = null;
                        } else {
                            _tmpAyat_ar_audio_url = _cursor.getString(_cursorIndexOfAyatArAudioUrl);
                        }
                        final String _tmpAyat_bn_audio_url;
                        if (_cursor.isNull(_cursorIndexOfAyatBnAudioUrl)) {
                            _tmpAyat_bn_audio_url = null;
                        } else {
                            _tmpAyat_bn_audio_url = _cursor.getString(_cursorIndexOfAyatBnAudioUrl);
                        }
                        final int _tmpAyat_ar_download_status;
                        _tmpAyat_ar_download_status = _cursor.getInt(_cursorIndexOfAyatArDownloadStatus);
                        final int _tmpAyat_bn_download_status;
                        _tmpAyat_bn_download_status = _cursor.getInt(_cursorIndexOfAyatBnDownloadStatus);
                        // File sizes are kept as boxed `Double` so that SQL NULL survives as null
                        // instead of becoming 0.0.
                        final Double _tmpAyat_ar_file_size;
                        if (_cursor.isNull(_cursorIndexOfAyatArFileSize)) {
                            _tmpAyat_ar_file_size = null;
                        } else {
                            _tmpAyat_ar_file_size = _cursor.getDouble(_cursorIndexOfAyatArFileSize);
                        }
                        final Double _tmpAyat_bn_file_size;
                        if (_cursor.isNull(_cursorIndexOfAyatBnFileSize)) {
                            _tmpAyat_bn_file_size = null;
                        } else {
                            _tmpAyat_bn_file_size = _cursor.getDouble(_cursorIndexOfAyatBnFileSize);
                        }
                        final boolean _tmpIsPlaying;
                        final int _tmp;
                        // Any non-zero stored value means true; 0 means false, matching the 1/0
                        // written by the adapters.
                        _tmp = _cursor.getInt(_cursorIndexOfIsPlaying);
                        _tmpIsPlaying = _tmp != 0;
                        // The constructor takes the 14 data fields in this exact order and no
                        // `id`; swapping two arguments of the same type would compile but mix up
                        // columns.
                        _item = new Ayat(_tmpAyat_id,_tmpSura_no,_tmpAyat_no,_tmpAyat_ar,_tmpAyat_bn,_tmpAyat_en,_tmpAyat_ar_to_bn,_tmpAyat_ar_audio_url,_tmpAyat_bn_audio_url,_tmpAyat_ar_download_status,_tmpAyat_bn_download_status,_tmpAyat_ar_file_size,_tmpAyat_bn_file_size,_tmpIsPlaying);
                        final int _tmpId;
                        // The primary key is applied through `setId` after construction, because
                        // the constructor has no slot for it.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        // Without this, every returned `Ayat` would carry whatever default `id`
                        // the constructor leaves, and later `update` or `delete` calls would miss
                        // the row.
                        _item.setId(_tmpId);
                        _result.add(_item);
                    }
                    // A new list is built on every run, so observers receive a fresh list object
                    // on each change.
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the statement stays acquired so that the
                    // next invalidation can reuse it.
                    _cursor.close();
                }
            }

            // The shared statement is released only when this callable is garbage-collected, which
            // has no fixed timing.
            @Override
            protected void finalize() {
                // Returns the pooled statement once no `LiveData` can run this query again.
                _statement.release();
            }
        });
    }

    // Synchronous read of all rows whose `sura_no` equals the argument; an unknown number gives an
    // empty list.
    @Override
    public List<Ayat> getAyatsBySuraNumber(final int suraNumber) {
        // Matches `sura_no` exactly; the order of rows is not fixed because the query has no ORDER
        // BY.
        final String _sql = "SELECT * FROM ayat WHERE sura_no = ?";
        // Acquired with room for one argument, the sura number bound at index 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int widens to long for binding; for example, 2 selects only rows stored with
        // `sura_no` 2.
        _statement.bindLong(_argIndex, suraNumber);
        // Same guard as the write methods: this blocks on disk and must not run inside a
        // coroutine-based Room transaction.
        db.assertNotSuspendingTransaction();
        // Executes immediately on the calling thread, unlike the `LiveData` readers.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Column lookup by name throws `IllegalArgumentException` if the table shape no longer
            // matches this mapping.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAyatId = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_id");
            final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
            final int _cursorIndexOfAyatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_no");
            final int _cursorIndexOfAyatAr = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar");
            final int _cursorIndexOfAyatBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_bn");
            final int _cursorIndexOfAyatEn = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_en");
            final int _cursorIndexOfAyatArToBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar_to_bn");
            final int _cursorIndexOfAyatArAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar_audio_url");
            final int _cursorIndexOfAyatBnAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_bn_audio_url");
            final int _cursorIndexOfAyatArDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar_download_status");
            final int _cursorIndexOfAyatBnDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_bn_download_status");
            final int _cursorIndexOfAyatArFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar_file_size");
            final int _cursorIndexOfAyatBnFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_bn_file_size");
            final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
            // Empty when nothing matches; the method never returns null.
            final List<Ayat> _result = new ArrayList<Ayat>(_cursor.getCount());
            // Row mapping is identical to `getAllAyatDetails`, so any change to one column must be
            // made in every reader.
            while(_cursor.moveToNext()) {
                final Ayat _item;
                final int _tmpAyat_id;
                _tmpAyat_id = _cursor.getInt(_cursorIndexOfAyatId);
                final int _tmpSura_no;
                _tmpSura_no = _cursor.getInt(_cursorIndexOfSuraNo);
                final int _tmpAyat_no;
                _tmpAyat_no = _cursor.getInt(_cursorIndexOfAyatNo);
                final String _tmpAyat_ar;
                if (_cursor.isNull(_cursorIndexOfAyatAr)) {
                    _tmpAyat_ar = null;
                } else {
                    _tmpAyat_ar = _cursor.getString(_cursorIndexOfAyatAr);
                }
                final String _tmpAyat_bn;
                if (_cursor.isNull(_cursorIndexOfAyatBn)) {
                    _tmpAyat_bn = null;
                } else {
                    _tmpAyat_bn = _cursor.getString(_cursorIndexOfAyatBn);
                }
                final String _tmpAyat_en;
                if (_cursor.isNull(_cursorIndexOfAyatEn)) {
                    _tmpAyat_en = null;
                } else {
                    _tmpAyat_en = _cursor.getString(_cursorIndexOfAyatEn);
                }
                final String _tmpAyat_ar_to_bn;
                if (_cursor.isNull(_cursorIndexOfAyatArToBn)) {
                    _tmpAyat_ar_to_bn = null;
                } else {
                    _tmpAyat_ar_to_bn = _cursor.getString(_cursorIndexOfAyatArToBn);
                }
                final String _tmpAyat_ar_audio_url;
                if (_cursor.isNull(_cursorIndexOfAyatArAudioUrl)) {
                    _tmpAyat_ar_audio_url = null;
                } else {
                    _tmpAyat_ar_audio_url = _cursor.getString(_cursorIndexOfAyatArAudioUrl);
                }
                final String _tmpAyat_bn_audio_url;
                if (_cursor.isNull(_cursorIndexOfAyatBnAudioUrl)) {
                    _tmpAyat_bn_audio_url = null;
                } else {
                    _tmpAyat_bn_audio_url = _cursor.getString(_cursorIndexOfAyatBnAudioUrl);
                }
                final int _tmpAyat_ar_download_status;
                _tmpAyat_ar_download_status = _cursor.getInt(_cursorIndexOfAyatArDownloadStatus);
                final int _tmpAyat_bn_download_status;
                _tmpAyat_bn_download_status = _cursor.getInt(_cursorIndexOfAyatBnDownloadStatus);
                final Double _tmpAyat_ar_file_size;
                if (_cursor.isNull(_cursorIndexOfAyatArFileSize)) {
                    _tmpAyat_ar_file_size = null;
                } else {
                    _tmpAyat_ar_file_size = _cursor.getDouble(_cursorIndexOfAyatArFileSize);
                }
                final Double _tmpAyat_bn_file_size;
                if (_cursor.isNull(_cursorIndexOfAyatBnFileSize)) {
                    _tmpAyat_bn_file_size = null;
                } else {
                    _tmpAyat_bn_file_size = _cursor.getDouble(_cursorIndexOfAyatBnFileSize);
                }
                final boolean _tmpIsPlaying;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPlaying);
                _tmpIsPlaying = _tmp != 0;
                // Builds the object from the 14 data columns; `id` is filled in by the next steps.
                _item = new Ayat(_tmpAyat_id,_tmpSura_no,_tmpAyat_no,_tmpAyat_ar,_tmpAyat_bn,_tmpAyat_en,_tmpAyat_ar_to_bn,_tmpAyat_ar_audio_url,_tmpAyat_bn_audio_url,_tmpAyat_ar_download_status,_tmpAyat_bn_download_status,_tmpAyat_ar_file_size,_tmpAyat_bn_file_size,_tmpIsPlaying);
                final int _tmpId;
                // Read with `getInt`, so keys above the int range would be truncated.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            // Fully materialised before the cursor closes, so the caller can keep the list after
            // the finally block runs.
            return _result;
        } finally {
            // Unlike the `LiveData` readers, this method releases its statement right away,
            // because it is never re-run.
            _cursor.close();
            _statement.release();
        }
    }

    // Observes all rows whose `sura_no` lies in an inclusive range, re-queried whenever `ayat`
    // changes.
    @Override
    public LiveData<List<Ayat>> getAyatsBySuraNumberRange(final int startSuraNumber, final int endSuraNumber) {
        // `BETWEEN` includes both ends: (1, 3) returns suras 1, 2 and 3; (3, 1) returns an empty
        // list because the lower bound comes first.
        final String _sql = "SELECT * FROM ayat WHERE sura_no BETWEEN ? AND ?";
        // Two arguments, bound once here and kept for every later re-run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The start of the range goes to the first placeholder, which must be the lower bound.
        _statement.bindLong(_argIndex, startSuraNumber);
        _argIndex = 2;
        // The end of the range goes to the second placeholder; passing equal values returns a
        // single sura.
        _statement.bindLong(_argIndex, endSuraNumber);
        // Watches the whole `ayat` table, so a change to rows outside the range still triggers a
        // re-query and a new list.
        return db.getInvalidationTracker().createLiveData(new String[] {"ayat"}, false, new Callable<List<Ayat>>() {
            @Override
            public List<Ayat> call() throws Exception {
                // Re-executes the statement with the same two bound values each time the table is
                // invalidated.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAyatId = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_id");
                    final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
                    final int _cursorIndexOfAyatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_no");
                    final int _cursorIndexOfAyatAr = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar");
                    final int _cursorIndexOfAyatBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_bn");
                    final int _cursorIndexOfAyatEn = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_en");
                    final int _cursorIndexOfAyatArToBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar_to_bn");
                    final int _cursorIndexOfAyatArAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar_audio_url");
                    final int _cursorIndexOfAyatBnAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_bn_audio_url");
                    final int _cursorIndexOfAyatArDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar_download_status");
                    final int _cursorIndexOfAyatBnDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_bn_download_status");
                    final int _cursorIndexOfAyatArFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar_file_size");
                    final int _cursorIndexOfAyatBnFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_bn_file_size");
                    final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
                    // Same capacity hint as the other list readers; an empty range yields an empty
                    // list.
                    final List<Ayat> _result = new ArrayList<Ayat>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Ayat _item;
                        final int _tmpAyat_id;
                        _tmpAyat_id = _cursor.getInt(_cursorIndexOfAyatId);
                        final int _tmpSura_no;
                        _tmpSura_no = _cursor.getInt(_cursorIndexOfSuraNo);
                        final int _tmpAyat_no;
                        _tmpAyat_no = _cursor.getInt(_cursorIndexOfAyatNo);
                        final String _tmpAyat_ar;
                        if (_cursor.isNull(_cursorIndexOfAyatAr)) {
                            _tmpAyat_ar = null;
                        } else {
                            _tmpAyat_ar = _cursor.getString(_cursorIndexOfAyatAr);
                        }
                        final String _tmpAyat_bn;
                        if (_cursor.isNull(_cursorIndexOfAyatBn)) {
                            _tmpAyat_bn = null;
                        } else {
                            _tmpAyat_bn = _cursor.getString(_cursorIndexOfAyatBn);
                        }
                        final String _tmpAyat_en;
                        if (_cursor.isNull(_cursorIndexOfAyatEn)) {
                            _tmpAyat_en = null;
                        } else {
                            _tmpAyat_en = _cursor.getString(_cursorIndexOfAyatEn);
                        }
                        final String _tmpAyat_ar_to_bn;
                        if (_cursor.isNull(_cursorIndexOfAyatArToBn)) {
                            _tmpAyat_ar_to_bn = null;
                        } else {
                            _tmpAyat_ar_to_bn = _cursor.getString(_cursorIndexOfAyatArToBn);
                        }
                        final String _tmpAyat_ar_audio_url;
                        if (_cursor.isNull(_cursorIndexOfAyatArAudioUrl)) {
                            _tmpAyat_ar_audio_url = null;
                        } else {
                            _tmpAyat_ar_audio_url = _cursor.getString(_cursorIndexOfAyatArAudioUrl);
                        }
                        final String _tmpAyat_bn_audio_url;
                        if (_cursor.isNull(_cursorIndexOfAyatBnAudioUrl)) {
                            _tmpAyat_bn_audio_url = null;
                        } else {
                            _tmpAyat_bn_audio_url = _cursor.getString(_cursorIndexOfAyatBnAudioUrl);
                        }
                        final int _tmpAyat_ar_download_status;
                        _tmpAyat_ar_download_status = _cursor.getInt(_cursorIndexOfAyatArDownloadStatus);
                        final int _tmpAyat_bn_download_status;
                        _tmpAyat_bn_download_status = _cursor.getInt(_cursorIndexOfAyatBnDownloadStatus);
                        final Double _tmpAyat_ar_file_size;
                        if (_cursor.isNull(_cursorIndexOfAyatArFileSize)) {
                            _tmpAyat_ar_file_size = null;
                        } else {
                            _tmpAyat_ar_file_size = _cursor.getDouble(_cursorIndexOfAyatArFileSize);
                        }
                        final Double _tmpAyat_bn_file_size;
                        if (_cursor.isNull(_cursorIndexOfAyatBnFileSize)) {
                            _tmpAyat_bn_file_size = null;
                        } else {
                            _tmpAyat_bn_file_size = _cursor.getDouble(_cursorIndexOfAyatBnFileSize);
                        }
                        final boolean _tmpIsPlaying;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsPlaying);
                        _tmpIsPlaying = _tmp != 0;
                        _item = new Ayat(_tmpAyat_id,_tmpSura_no,_tmpAyat_no,_tmpAyat_ar,_tmpAyat_bn,_tmpAyat_en,_tmpAyat_ar_to_bn,_tmpAyat_ar_audio_url,_tmpAyat_bn_audio_url,_tmpAyat_ar_download_status,_tmpAyat_bn_download_status,_tmpAyat_ar_file_size,_tmpAyat_bn_file_size,_tmpIsPlaying);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        _result.add(_item);
                    }
                    // Each run delivers a new list to observers.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the two-argument statement only when this callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Observes a single row found by `ayat_id` (not by the primary key `id`), or null when no row
    // has that value.
    @Override
    public LiveData<Ayat> getAyatsByID(final int ayatID) {
        // Filters on `ayat_id`; if several rows share the value, only the first returned by SQLite
        // is used.
        final String _sql = "SELECT * FROM ayat WHERE ayat_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, ayatID);
        // The value type is a single `Ayat`, so observers receive null whenever the row is missing
        // or later deleted.
        return db.getInvalidationTracker().createLiveData(new String[] {"ayat"}, false, new Callable<Ayat>() {
            @Override
            public Ayat call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAyatId = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_id");
                    final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
                    final int _cursorIndexOfAyatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_no");
                    final int _cursorIndexOfAyatAr = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar");
                    final int _cursorIndexOfAyatBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_bn");
                    final int _cursorIndexOfAyatEn = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_en");
                    final int _cursorIndexOfAyatArToBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar_to_bn");
                    final int _cursorIndexOfAyatArAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar_audio_url");
                    final int _cursorIndexOfAyatBnAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_bn_audio_url");
                    final int _cursorIndexOfAyatArDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar_download_status");
                    final int _cursorIndexOfAyatBnDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_bn_download_status");
                    final int _cursorIndexOfAyatArFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar_file_size");
                    final int _cursorIndexOfAyatBnFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_bn_file_size");
                    final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
                    // Declared final and assigned in both branches, so every path sets a value.
                    final Ayat _result;
                    // Only the first row is mapped; any further rows with the same `ayat_id` are
                    // ignored.
                    if(_cursor.moveToFirst()) {
                        final int _tmpAyat_id;
                        _tmpAyat_id = _cursor.getInt(_cursorIndexOfAyatId);
                        final int _tmpSura_no;
                        _tmpSura_no = _cursor.getInt(_cursorIndexOfSuraNo);
                        final int _tmpAyat_no;
                        _tmpAyat_no = _cursor.getInt(_cursorIndexOfAyatNo);
                        final String _tmpAyat_ar;
                        if (_cursor.isNull(_cursorIndexOfAyatAr)) {
                            _tmpAyat_ar = null;
                        } else {
                            _tmpAyat_ar = _cursor.getString(_cursorIndexOfAyatAr);
                        }
                        final String _tmpAyat_bn;
                        if (_cursor.isNull(_cursorIndexOfAyatBn)) {
                            _tmpAyat_bn = null;
                        } else {
                            _tmpAyat_bn = _cursor.getString(_cursorIndexOfAyatBn);
                        }
                        final String _tmpAyat_en;
                        if (_cursor.isNull(_cursorIndexOfAyatEn)) {
                            _tmpAyat_en = null;
                        } else {
                            _tmpAyat_en = _cursor.getString(_cursorIndexOfAyatEn);
                        }
                        final String _tmpAyat_ar_to_bn;
                        if (_cursor.isNull(_cursorIndexOfAyatArToBn)) {
                            _tmpAyat_ar_to_bn = null;
                        } else {
                            _tmpAyat_ar_to_bn = _cursor.getString(_cursorIndexOfAyatArToBn);
                        }
                        final String _tmpAyat_ar_audio_url;
                        if (_cursor.isNull(_cursorIndexOfAyatArAudioUrl)) {
                            _tmpAyat_ar_audio_url = null;
                        } else {
                            _tmpAyat_ar_audio_url = _cursor.getString(_cursorIndexOfAyatArAudioUrl);
                        }
                        final String _tmpAyat_bn_audio_url;
                        if (_cursor.isNull(_cursorIndexOfAyatBnAudioUrl)) {
                            _tmpAyat_bn_audio_url = null;
                        } else {
                            _tmpAyat_bn_audio_url = _cursor.getString(_cursorIndexOfAyatBnAudioUrl);
                        }
                        final int _tmpAyat_ar_download_status;
                        _tmpAyat_ar_download_status = _cursor.getInt(_cursorIndexOfAyatArDownloadStatus);
                        final int _tmpAyat_bn_download_status;
                        _tmpAyat_bn_download_status = _cursor.getInt(_cursorIndexOfAyatBnDownloadStatus);
                        final Double _tmpAyat_ar_file_size;
                        if (_cursor.isNull(_cursorIndexOfAyatArFileSize)) {
                            _tmpAyat_ar_file_size = null;
                        } else {
                            _tmpAyat_ar_file_size = _cursor.getDouble(_cursorIndexOfAyatArFileSize);
                        }
                        final Double _tmpAyat_bn_file_size;
                        if (_cursor.isNull(_cursorIndexOfAyatBnFileSize)) {
                            _tmpAyat_bn_file_size = null;
                        } else {
                            _tmpAyat_bn_file_size = _cursor.getDouble(_cursorIndexOfAyatBnFileSize);
                        }
                        final boolean _tmpIsPlaying;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsPlaying);
                        _tmpIsPlaying = _tmp != 0;
                        // Same 14-field construction as the list readers, applied to the single
                        // matched row.
                        _result = new Ayat(_tmpAyat_id,_tmpSura_no,_tmpAyat_no,_tmpAyat_ar,_tmpAyat_bn,_tmpAyat_en,_tmpAyat_ar_to_bn,_tmpAyat_ar_audio_url,_tmpAyat_bn_audio_url,_tmpAyat_ar_download_status,_tmpAyat_bn_download_status,_tmpAyat_ar_file_size,_tmpAyat_bn_file_size,_tmpIsPlaying);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        // Sets the primary key so that the returned object can be passed straight
                        // to `update` or `delete`.
                        _result.setId(_tmpId);
                    } else {
                        // No matching row produces null rather than an exception; observers must
                        // handle it.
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

    // Synchronous version of `getAyatsByID`: it runs the same query once on the calling thread and
    // returns the object or null directly.
    @Override
    public Ayat getAyatsByIDWLD(final int ayatID) {
        // Same `ayat_id` filter, so the "first row only" rule applies here too.
        final String _sql = "SELECT * FROM ayat WHERE ayat_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, ayatID);
        // Must not be called inside a coroutine-based Room transaction; it blocks until the row is
        // read.
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAyatId = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_id");
            final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
            final int _cursorIndexOfAyatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_no");
            final int _cursorIndexOfAyatAr = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar");
            final int _cursorIndexOfAyatBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_bn");
            final int _cursorIndexOfAyatEn = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_en");
            final int _cursorIndexOfAyatArToBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar_to_bn");
            final int _cursorIndexOfAyatArAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar_audio_url");
            final int _cursorIndexOfAyatBnAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_bn_audio_url");
            final int _cursorIndexOfAyatArDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar_download_status");
            final int _cursorIndexOfAyatBnDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_bn_download_status");
            final int _cursorIndexOfAyatArFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar_file_size");
            final int _cursorIndexOfAyatBnFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_bn_file_size");
            final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
            final Ayat _result;
            // Positions on the first match; an empty result skips mapping and falls through to
            // null.
            if(_cursor.moveToFirst()) {
                final int _tmpAyat_id;
                _tmpAyat_id = _cursor.getInt(_cursorIndexOfAyatId);
                final int _tmpSura_no;
                _tmpSura_no = _cursor.getInt(_cursorIndexOfSuraNo);
                final int _tmpAyat_no;
                _tmpAyat_no = _cursor.getInt(_cursorIndexOfAyatNo);
                final String _tmpAyat_ar;
                if (_cursor.isNull(_cursorIndexOfAyatAr)) {
                    _tmpAyat_ar = null;
                } else {
                    _tmpAyat_ar = _cursor.getString(_cursorIndexOfAyatAr);
                }
                final String _tmpAyat_bn;
                if (_cursor.isNull(_cursorIndexOfAyatBn)) {
                    _tmpAyat_bn = null;
                } else {
                    _tmpAyat_bn = _cursor.getString(_cursorIndexOfAyatBn);
                }
                final String _tmpAyat_en;
                if (_cursor.isNull(_cursorIndexOfAyatEn)) {
                    _tmpAyat_en = null;
                } else {
                    _tmpAyat_en = _cursor.getString(_cursorIndexOfAyatEn);
                }
                final String _tmpAyat_ar_to_bn;
                if (_cursor.isNull(_cursorIndexOfAyatArToBn)) {
                    _tmpAyat_ar_to_bn = null;
                } else {
                    _tmpAyat_ar_to_bn = _cursor.getString(_cursorIndexOfAyatArToBn);
                }
                final String _tmpAyat_ar_audio_url;
                if (_cursor.isNull(_cursorIndexOfAyatArAudioUrl)) {
                    _tmpAyat_ar_audio_url = null;
                } else {
                    _tmpAyat_ar_audio_url = _cursor.getString(_cursorIndexOfAyatArAudioUrl);
                }
                final String _tmpAyat_bn_audio_url;
                if (_cursor.isNull(_cursorIndexOfAyatBnAudioUrl)) {
                    _tmpAyat_bn_audio_url = null;
                } else {
                    _tmpAyat_bn_audio_url = _cursor.getString(_cursorIndexOfAyatBnAudioUrl);
                }
                final int _tmpAyat_ar_download_status;
                _tmpAyat_ar_download_status = _cursor.getInt(_cursorIndexOfAyatArDownloadStatus);
                final int _tmpAyat_bn_download_status;
                _tmpAyat_bn_download_status = _cursor.getInt(_cursorIndexOfAyatBnDownloadStatus);
                final Double _tmpAyat_ar_file_size;
                if (_cursor.isNull(_cursorIndexOfAyatArFileSize)) {
                    _tmpAyat_ar_file_size = null;
                } else {
                    _tmpAyat_ar_file_size = _cursor.getDouble(_cursorIndexOfAyatArFileSize);
                }
                final Double _tmpAyat_bn_file_size;
                if (_cursor.isNull(_cursorIndexOfAyatBnFileSize)) {
                    _tmpAyat_bn_file_size = null;
                } else {
                    _tmpAyat_bn_file_size = _cursor.getDouble(_cursorIndexOfAyatBnFileSize);
                }
                final boolean _tmpIsPlaying;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPlaying);
                _tmpIsPlaying = _tmp != 0;
                _result = new Ayat(_tmpAyat_id,_tmpSura_no,_tmpAyat_no,_tmpAyat_ar,_tmpAyat_bn,_tmpAyat_en,_tmpAyat_ar_to_bn,_tmpAyat_ar_audio_url,_tmpAyat_bn_audio_url,_tmpAyat_ar_download_status,_tmpAyat_bn_download_status,_tmpAyat_ar_file_size,_tmpAyat_bn_file_size,_tmpIsPlaying);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
            } else {
                // A missing `ayat_id` yields null, so callers must check before using the result.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Released immediately after the single read, because there is no later re-run to
            // serve.
            _statement.release();
        }
    }

    // Runs the same `ayat_id` query as `getAyatsByIDWLD` and maps the first row the same way,
    // returning null when none matches.
    @Override
    public Ayat getAyatByID(final int ayatID) {
        // Looks up by `ayat_id`, not by the primary key `id`.
        final String _sql = "SELECT * FROM ayat WHERE ayat_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, ayatID);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAyatId = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_id");
            final int _cursorIndexOfSuraNo = CursorUtil.getColumnIndexOrThrow(_cursor, "sura_no");
            final int _cursorIndexOfAyatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_no");
            final int _cursorIndexOfAyatAr = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar");
            final int _cursorIndexOfAyatBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_bn");
            final int _cursorIndexOfAyatEn = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_en");
            final int _cursorIndexOfAyatArToBn = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar_to_bn");
            final int _cursorIndexOfAyatArAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar_audio_url");
            final int _cursorIndexOfAyatBnAudioUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_bn_audio_url");
            final int _cursorIndexOfAyatArDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar_download_status");
            final int _cursorIndexOfAyatBnDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_bn_download_status");
            final int _cursorIndexOfAyatArFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_ar_file_size");
            final int _cursorIndexOfAyatBnFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "ayat_bn_file_size");
            final int _cursorIndexOfIsPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaying");
            final Ayat _result;
            // Only the first matching row is used; further rows are skipped.
            if(_cursor.moveToFirst()) {
                final int _tmpAyat_id;
                _tmpAyat_id = _cursor.getInt(_cursorIndexOfAyatId);
                final int _tmpSura_no;
                _tmpSura_no = _cursor.getInt(_cursorIndexOfSuraNo);
                final int _tmpAyat_no;
                _tmpAyat_no = _cursor.getInt(_cursorIndexOfAyatNo);
                final String _tmpAyat_ar;
                if (_cursor.isNull(_cursorIndexOfAyatAr)) {
                    _tmpAyat_ar = null;
                } else {
                    _tmpAyat_ar = _cursor.getString(_cursorIndexOfAyatAr);
                }
                final String _tmpAyat_bn;
                if (_cursor.isNull(_cursorIndexOfAyatBn)) {
                    _tmpAyat_bn = null;
                } else {
                    _tmpAyat_bn = _cursor.getString(_cursorIndexOfAyatBn);
                }
                final String _tmpAyat_en;
                if (_cursor.isNull(_cursorIndexOfAyatEn)) {
                    _tmpAyat_en = null;
                } else {
                    _tmpAyat_en = _cursor.getString(_cursorIndexOfAyatEn);
                }
                final String _tmpAyat_ar_to_bn;
                if (_cursor.isNull(_cursorIndexOfAyatArToBn)) {
                    _tmpAyat_ar_to_bn = null;
                } else {
                    _tmpAyat_ar_to_bn = _cursor.getString(_cursorIndexOfAyatArToBn);
                }
                final String _tmpAyat_ar_audio_url;
                if (_cursor.isNull(_cursorIndexOfAyatArAudioUrl)) {
                    _tmpAyat_ar_audio_url = null;
                } else {
                    _tmpAyat_ar_audio_url = _cursor.getString(_cursorIndexOfAyatArAudioUrl);
                }
                final String _tmpAyat_bn_audio_url;
                if (_cursor.isNull(_cursorIndexOfAyatBnAudioUrl)) {
                    _tmpAyat_bn_audio_url = null;
                } else {
                    _tmpAyat_bn_audio_url = _cursor.getString(_cursorIndexOfAyatBnAudioUrl);
                }
                final int _tmpAyat_ar_download_status;
                _tmpAyat_ar_download_status = _cursor.getInt(_cursorIndexOfAyatArDownloadStatus);
                final int _tmpAyat_bn_download_status;
                _tmpAyat_bn_download_status = _cursor.getInt(_cursorIndexOfAyatBnDownloadStatus);
                final Double _tmpAyat_ar_file_size;
                if (_cursor.isNull(_cursorIndexOfAyatArFileSize)) {
                    _tmpAyat_ar_file_size = null;
                } else {
                    _tmpAyat_ar_file_size = _cursor.getDouble(_cursorIndexOfAyatArFileSize);
                }
                final Double _tmpAyat_bn_file_size;
                if (_cursor.isNull(_cursorIndexOfAyatBnFileSize)) {
                    _tmpAyat_bn_file_size = null;
                } else {
                    _tmpAyat_bn_file_size = _cursor.getDouble(_cursorIndexOfAyatBnFileSize);
                }
                final boolean _tmpIsPlaying;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsPlaying);
                _tmpIsPlaying = _tmp != 0;
                _result = new Ayat(_tmpAyat_id,_tmpSura_no,_tmpAyat_no,_tmpAyat_ar,_tmpAyat_bn,_tmpAyat_en,_tmpAyat_ar_to_bn,_tmpAyat_ar_audio_url,_tmpAyat_bn_audio_url,_tmpAyat_ar_download_status,_tmpAyat_bn_download_status,_tmpAyat_ar_file_size,_tmpAyat_bn_file_size,_tmpIsPlaying);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
            } else {
                // Null signals "not found" to the caller; no exception is thrown.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Lists the type converters this class needs for its columns.
    public static List<Class<?>> getRequiredConverters() {
        // Empty because every column maps to an int, a String, a Double or a boolean stored as an
        // integer, all of which are bound directly without a converter.
        return Collections.emptyList();
    }
}
