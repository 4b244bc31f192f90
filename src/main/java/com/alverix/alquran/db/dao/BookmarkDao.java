/*
 * Declares the bookmark writes and queries; the LiveData results emit again as the stored
 * bookmarks change.
 */
package com.alverix.alquran.db.dao;

import androidx.lifecycle.LiveData;

import com.alverix.alquran.common.model.Bookmark;

import java.util.List;

public interface BookmarkDao {
    void insert(Bookmark bookmark);

    void insertAll(Bookmark... bookmarks);

    void delete(Bookmark bookmark);

    void update(Bookmark bookmark);

    /**
     * Delete all bookmark.
     */
    void deleteAllBookmark();

    LiveData<List<Bookmark>> getAllBookmark();

    LiveData<Bookmark> getBookmarkById(int id);

    /**
     * Returns a plain Bookmark rather than LiveData, so the lookup runs on the calling thread.
     */
    Bookmark getBookmarkByAyatNumberAndSuraNumber(int ayatNumber, int suraNumber);
}
