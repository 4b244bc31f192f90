/*
 * Declares Room access to the `tafsir_author_details` table: entity-based insert, update and
 * delete, a full clear, a full list and a lookup by tafsir_author_id.
 */
package com.alverix.alquran.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.alverix.alquran.common.model.TafsirAuthorDetails;

import java.util.List;

@Dao
public interface TafsirAuthorDao {


    @androidx.room.Insert
    void insert(TafsirAuthorDetails tafsirAuthorDetails);


    @androidx.room.Insert
    void insertAll(TafsirAuthorDetails... tafsirAuthorDetails);


    @androidx.room.Delete
    void delete(TafsirAuthorDetails tafsirAuthorDetails);


    @androidx.room.Update
    void update(TafsirAuthorDetails tafsirAuthorDetails);


    @androidx.room.Update
    void update(TafsirAuthorDetails... tafsirAuthorDetails);


    @Query("DELETE FROM tafsir_author_details")
    void deleteAllTafsirAuthorDetails();

    @Query("SELECT * FROM tafsir_author_details")
    List<TafsirAuthorDetails> getAllTafsirAuthorDetails();

    /**
     * Matches tafsir_author_id, not the row id. It returns null when no row has that number, and
     * the first row when several do.
     */
    @Query("SELECT * FROM tafsir_author_details WHERE tafsir_author_id = :tafsir_author_id")
    TafsirAuthorDetails getTafsirAuthorById(int tafsir_author_id);
}
