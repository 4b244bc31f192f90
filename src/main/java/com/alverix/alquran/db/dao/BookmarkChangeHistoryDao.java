/*
 * Declares Room access to the bookmark_change_history table: writes of BookmarkChangeHistory
 * entities, a full LiveData listing, and single-row LiveData lookups by id or by a search string.
 */
package com.alverix.alquran.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.alverix.alquran.common.model.BookmarkChangeHistory;

import java.util.List;

@Dao
public interface BookmarkChangeHistoryDao {

    @Insert
    void insert(BookmarkChangeHistory bookmarkChangeHistory);

    @Insert
    void insertAll(BookmarkChangeHistory... bookmarkChangeHistories);

    @Update
    void update(BookmarkChangeHistory bookmarkChangeHistory);

    @Delete
    void delete(BookmarkChangeHistory bookmarkChangeHistory);

    @Query("DELETE FROM bookmark_change_history")
    void deleteAllBookmarkChangeHistory();

    @Query("SELECT * FROM bookmark_change_history")
    LiveData<List<BookmarkChangeHistory>> getAllBookmarkChangeHistory();

    /**
     * The name is matched against searchString as given, with no wildcards added, while the value
     * matches when it contains searchString anywhere; LIMIT 1 with no ORDER BY returns one
     * matching row without choosing which.
     */
    @Query("SELECT* FROM bookmark_change_history WHERE editedBookmarkName LIKE :searchString OR editedBookmarkValue LIKE '%' || :searchString || '%' LIMIT 1 ")
    LiveData<BookmarkChangeHistory> getBookmarkChangeHistoryByString(String searchString);

    @Query("SELECT * FROM bookmark_change_history WHERE id = :id")
    LiveData<BookmarkChangeHistory> getBookmarkChangeHistoryById(int id);

}
