/*
 * Stores and reads NotificationData objects in the Room table Notification through the
 * RoomDatabase passed to the constructor. The constructor builds four reusable statements once: an
 * insert of all eighteen columns, a delete by id, a full-row update keyed by id, and an unfiltered
 * delete. Every write method runs in the same order: assert, begin a transaction, run the
 * statement, mark success, then end the transaction in a finally block. If the statement throws,
 * success is never marked and the transaction rolls back. The read method runs SELECT * and
 * rebuilds each object column by column.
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

import com.alverix.alquran.common.model.NotificationData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NotificationDao_Impl implements NotificationDao {
  /**
   * Database handle shared by every adapter and statement below, and the one on which each method
   * opens its transaction.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both insert and insertAll, so the SQL text is
   * written in one place only.
   */
  private final EntityInsertionAdapter<NotificationData> __insertionAdapterOfNotificationData;

  private final EntityDeletionOrUpdateAdapter<NotificationData> __deletionAdapterOfNotificationData;

  /**
   * Kept separate from the deletion adapter even though both share a type, because each holds its
   * own SQL and binding.
   */
  private final EntityDeletionOrUpdateAdapter<NotificationData> __updateAdapterOfNotificationData;

  /**
   * Reused across calls through acquire and release rather than compiled on every
   * deleteAllNotificationData call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNotificationData;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationData = new EntityInsertionAdapter<NotificationData>(__db) {
      // Copies one object into the insert statement; the statement is reused for every element
      // when insertAll receives several objects.
      @Override
      protected void bind(SupportSQLiteStatement stmt, NotificationData value) {
        // Parameter positions must match the column order in createQuery: id is 1, push_id 2, and
        // so on up to hadith_html_content 18. Moving a column on one side only would write values
        // into the wrong columns.
        stmt.bindLong(1, value.getId());
        // A null field is bound as SQL NULL explicitly, since Android statement binding rejects a
        // null string passed to bindString.
        if (value.getPush_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPush_id());
        }
        if (value.getInternal_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInternal_id());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getDelivery_datetime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDelivery_datetime());
        }
        if (value.getHadith_type() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHadith_type());
        }
        if (value.getPush_type() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPush_type());
        }
        if (value.getHadith_sura_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHadith_sura_name());
        }
        if (value.getHadith_ayat_no() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHadith_ayat_no());
        }
        if (value.getHadith_publication() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHadith_publication());
        }
        if (value.getHadith_no() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHadith_no());
        }
        if (value.getBangla_title() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBangla_title());
        }
        if (value.getBangla_details() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBangla_details());
        }
        if (value.getEng_title() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEng_title());
        }
        if (value.getEng_details() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEng_details());
        }
        if (value.getArabic_details() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getArabic_details());
        }
        if (value.getExpositor() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getExpositor());
        }
        if (value.getHadith_html_content() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHadith_html_content());
        }
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, while any other id is stored as given; for
        // example id 0 becomes NULL and id 7 stays 7. OR ABORT makes a conflicting row, such as a
        // duplicate id, throw. Because success is then never marked, the whole call rolls back,
        // including rows insertAll had already written.
        return "INSERT OR ABORT INTO `Notification` (`id`,`push_id`,`internal_id`,`type`,`delivery_datetime`,`hadith_type`,`push_type`,`hadith_sura_name`,`hadith_ayat_no`,`hadith_publication`,`hadith_no`,`bangla_title`,`bangla_details`,`eng_title`,`eng_details`,`arabic_details`,`expositor`,`hadith_html_content`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Deletes by primary key alone, so only the id of the passed object matters and its other
    // fields are ignored.
    this.__deletionAdapterOfNotificationData = new EntityDeletionOrUpdateAdapter<NotificationData>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, NotificationData value) {
        // An id that matches no row deletes nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }

      @Override
      protected String createQuery() {
        return "DELETE FROM `Notification` WHERE `id` = ?";
      }
    };
    // Rewrites every column of the row whose id matches, so fields left null on the object are
    // stored as NULL.
    this.__updateAdapterOfNotificationData = new EntityDeletionOrUpdateAdapter<NotificationData>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement stmt, NotificationData value) {
        // Position 1 sets id and position 19 selects the row. Both read getId, so the id itself
        // never changes through this adapter.
        stmt.bindLong(1, value.getId());
        if (value.getPush_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPush_id());
        }
        if (value.getInternal_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInternal_id());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getDelivery_datetime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDelivery_datetime());
        }
        if (value.getHadith_type() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHadith_type());
        }
        if (value.getPush_type() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPush_type());
        }
        if (value.getHadith_sura_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHadith_sura_name());
        }
        if (value.getHadith_ayat_no() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHadith_ayat_no());
        }
        if (value.getHadith_publication() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHadith_publication());
        }
        if (value.getHadith_no() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHadith_no());
        }
        if (value.getBangla_title() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBangla_title());
        }
        if (value.getBangla_details() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBangla_details());
        }
        if (value.getEng_title() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEng_title());
        }
        if (value.getEng_details() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEng_details());
        }
        if (value.getArabic_details() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getArabic_details());
        }
        if (value.getExpositor() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getExpositor());
        }
        if (value.getHadith_html_content() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getHadith_html_content());
        }
        // This WHERE key is bound last because it follows the eighteen SET parameters in the query
        // text.
        stmt.bindLong(19, value.getId());
      }

      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint conflict throws; an id with no matching row simply updates
        // zero rows.
        return "UPDATE OR ABORT `Notification` SET `id` = ?,`push_id` = ?,`internal_id` = ?,`type` = ?,`delivery_datetime` = ?,`hadith_type` = ?,`push_type` = ?,`hadith_sura_name` = ?,`hadith_ayat_no` = ?,`hadith_publication` = ?,`hadith_no` = ?,`bangla_title` = ?,`bangla_details` = ?,`eng_title` = ?,`eng_details` = ?,`arabic_details` = ?,`expositor` = ?,`hadith_html_content` = ? WHERE `id` = ?";
      }
    };
    // Unlike the adapters, this statement has no parameters and removes every row at once.
    this.__preparedStmtOfDeleteAllNotificationData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Notification";
        return _query;
      }
    };
  }

  /**
   * Writes one object inside its own transaction.
   */
  @Override
  public void insert(final NotificationData notificationData) {
    // Room check made before blocking database work on the calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationData.insert(notificationData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts all given objects in one transaction: either every row is written or, on a conflict,
   * none are. An empty array commits an empty transaction.
   */
  @Override
  public void insertAll(final NotificationData... data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row that shares the object's id.
   */
  @Override
  public void delete(final NotificationData product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNotificationData.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has the same id with the object's current field values.
   */
  @Override
  public void update(final NotificationData product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNotificationData.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the Notification table in one transaction.
   */
  @Override
  public void deleteAllNotificationData() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it must be handed back whatever happens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotificationData.acquire();
    try {
      // The transaction is nested inside the acquire block, so the statement is released even if
      // begin, execute or end throws.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement so later calls can reuse it.
      __preparedStmtOfDeleteAllNotificationData.release(_stmt);
    }
  }

  /**
   * Reads every row with no filter or ordering clause and returns a new list. An empty table
   * yields an empty list, not null.
   */
  @Override
  public List<NotificationData> getAllNotificationData() {
    final String _sql = "SELECT * FROM Notification";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs outside a transaction and without a cancellation signal; the false flag asks DBUtil not
    // to copy the cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name instead of per row. A missing column throws at
      // once, for example after the table lost a column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPushId = CursorUtil.getColumnIndexOrThrow(_cursor, "push_id");
      final int _cursorIndexOfInternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDeliveryDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_datetime");
      final int _cursorIndexOfHadithType = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_type");
      final int _cursorIndexOfPushType = CursorUtil.getColumnIndexOrThrow(_cursor, "push_type");
      final int _cursorIndexOfHadithSuraName = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_sura_name");
      final int _cursorIndexOfHadithAyatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_ayat_no");
      final int _cursorIndexOfHadithPublication = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_publication");
      final int _cursorIndexOfHadithNo = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_no");
      final int _cursorIndexOfBanglaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_title");
      final int _cursorIndexOfBanglaDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "bangla_details");
      final int _cursorIndexOfEngTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "eng_title");
      final int _cursorIndexOfEngDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "eng_details");
      final int _cursorIndexOfArabicDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "arabic_details");
      final int _cursorIndexOfExpositor = CursorUtil.getColumnIndexOrThrow(_cursor, "expositor");
      final int _cursorIndexOfHadithHtmlContent = CursorUtil.getColumnIndexOrThrow(_cursor, "hadith_html_content");
      // Sized from the row count so adding rows does not grow the backing array.
      final List<NotificationData> _result = new ArrayList<NotificationData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmp_push_id;
        // Each nullable text column is checked first, so a stored NULL becomes a null field rather
        // than a read attempt.
        if (_cursor.isNull(_cursorIndexOfPushId)) {
          _tmp_push_id = null;
        } else {
          _tmp_push_id = _cursor.getString(_cursorIndexOfPushId);
        }
        final String _tmp_internal_id;
        if (_cursor.isNull(_cursorIndexOfInternalId)) {
          _tmp_internal_id = null;
        } else {
          _tmp_internal_id = _cursor.getString(_cursorIndexOfInternalId);
        }
        final String _tmp_type;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_type = null;
        } else {
          _tmp_type = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmp_delivery_datetime;
        if (_cursor.isNull(_cursorIndexOfDeliveryDatetime)) {
          _tmp_delivery_datetime = null;
        } else {
          _tmp_delivery_datetime = _cursor.getString(_cursorIndexOfDeliveryDatetime);
        }
        final String _tmp_hadith_type;
        if (_cursor.isNull(_cursorIndexOfHadithType)) {
          _tmp_hadith_type = null;
        } else {
          _tmp_hadith_type = _cursor.getString(_cursorIndexOfHadithType);
        }
        final String _tmp_push_type;
        if (_cursor.isNull(_cursorIndexOfPushType)) {
          _tmp_push_type = null;
        } else {
          _tmp_push_type = _cursor.getString(_cursorIndexOfPushType);
        }
        final String _tmp_hadith_sura_name;
        if (_cursor.isNull(_cursorIndexOfHadithSuraName)) {
          _tmp_hadith_sura_name = null;
        } else {
          _tmp_hadith_sura_name = _cursor.getString(_cursorIndexOfHadithSuraName);
        }
        final String _tmp_hadith_ayat_no;
        if (_cursor.isNull(_cursorIndexOfHadithAyatNo)) {
          _tmp_hadith_ayat_no = null;
        } else {
          _tmp_hadith_ayat_no = _cursor.getString(_cursorIndexOfHadithAyatNo);
        }
        final String _tmp_hadith_publication;
        if (_cursor.isNull(_cursorIndexOfHadithPublication)) {
          _tmp_hadith_publication = null;
        } else {
          _tmp_hadith_publication = _cursor.getString(_cursorIndexOfHadithPublication);
        }
        final String _tmp_hadith_no;
        if (_cursor.isNull(_cursorIndexOfHadithNo)) {
          _tmp_hadith_no = null;
        } else {
          _tmp_hadith_no = _cursor.getString(_cursorIndexOfHadithNo);
        }
        final String _tmp_bangla_title;
        if (_cursor.isNull(_cursorIndexOfBanglaTitle)) {
          _tmp_bangla_title = null;
        } else {
          _tmp_bangla_title = _cursor.getString(_cursorIndexOfBanglaTitle);
        }
        final String _tmp_bangla_details;
        if (_cursor.isNull(_cursorIndexOfBanglaDetails)) {
          _tmp_bangla_details = null;
        } else {
          _tmp_bangla_details = _cursor.getString(_cursorIndexOfBanglaDetails);
        }
        final String _tmp_eng_title;
        if (_cursor.isNull(_cursorIndexOfEngTitle)) {
          _tmp_eng_title = null;
        } else {
          _tmp_eng_title = _cursor.getString(_cursorIndexOfEngTitle);
        }
        final String _tmp_eng_details;
        if (_cursor.isNull(_cursorIndexOfEngDetails)) {
          _tmp_eng_details = null;
        } else {
          _tmp_eng_details = _cursor.getString(_cursorIndexOfEngDetails);
        }
        final String _tmp_arabic_details;
        if (_cursor.isNull(_cursorIndexOfArabicDetails)) {
          _tmp_arabic_details = null;
        } else {
          _tmp_arabic_details = _cursor.getString(_cursorIndexOfArabicDetails);
        }
        final String _tmp_expositor;
        if (_cursor.isNull(_cursorIndexOfExpositor)) {
          _tmp_expositor = null;
        } else {
          _tmp_expositor = _cursor.getString(_cursorIndexOfExpositor);
        }
        final String _tmp_hadith_html_content;
        if (_cursor.isNull(_cursorIndexOfHadithHtmlContent)) {
          _tmp_hadith_html_content = null;
        } else {
          _tmp_hadith_html_content = _cursor.getString(_cursorIndexOfHadithHtmlContent);
        }
        // The constructor takes the seventeen text values but not the id, so the id is applied
        // afterwards with setId.
        final NotificationData _item = new NotificationData(_tmp_push_id,_tmp_internal_id,_tmp_type,_tmp_delivery_datetime,_tmp_hadith_type,_tmp_push_type,_tmp_hadith_sura_name,_tmp_hadith_ayat_no,_tmp_hadith_publication,_tmp_hadith_no,_tmp_bangla_title,_tmp_bangla_details,_tmp_eng_title,_tmp_eng_details,_tmp_arabic_details,_tmp_expositor,_tmp_hadith_html_content);
        final int _tmpId;
        // The id column is read as an int; a NULL here would come back as 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released in finally, so both happen even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns no converter classes, since every mapped value here is a String or an int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
