/*
 * Declares Room access to the `tafsir_details` table: entity-based writes, a full clear, a full
 * list, a single-row LiveData probe, a lookup by tafsir_chapter_id and a reset of its
 * autoincrement counter.
 */
package com.alverix.alquran.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.alverix.alquran.common.model.TafsirDetails;

import java.util.List;

@Dao
public interface TafsirDetailsDao {


    @androidx.room.Insert
    void insert(TafsirDetails tafsirDetails);

    @androidx.room.Insert
    void insertAll(TafsirDetails... tafsirDetails);

    @androidx.room.Delete
    void delete(TafsirDetails tafsirDetails);

    @androidx.room.Update
    void update(TafsirDetails tafsirDetails);

    @androidx.room.Update
    void update(TafsirDetails... tafsirDetails);

    @Query("DELETE FROM tafsir_details")
    void deleteAllTafsirDetails();

    @Query("SELECT * FROM tafsir_details")
    List<TafsirDetails> getAllTafsirDetails();

    /**
     * LIMIT 1 yields a list of at most one row, re-emitted as LiveData when the table changes; an
     * empty table gives an empty list.
     */
    @Query("SELECT * FROM tafsir_details LIMIT 1")
    LiveData<List<TafsirDetails>> getAllTafsirDetail();

    /**
     * Looks up by tafsir_chapter_id rather than the row id; returns null when no row matches.
     */
    @Query("SELECT * FROM tafsir_details WHERE tafsir_chapter_id = :tafsir_chapter_id")
    TafsirDetails getTafsirDetailsById(int tafsir_chapter_id);

    /**
     * Resets the counter for this table in SQLITE_SEQUENCE, so after deleteAllTafsirDetails new
     * rows are numbered from 1 again.
     */
    @Query("UPDATE SQLITE_SEQUENCE SET seq = 0 WHERE name = 'tafsir_details'")
    void resetTafsirDetails();
}
