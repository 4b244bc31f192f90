/*
 * Declares Room queries for the `sura` table: entity-based insert, update and delete, lookups by
 * sura_id, a title search, and LiveData variants that deliver fresh results when the table
 * changes.
 */
package com.alverix.alquran.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.alverix.alquran.common.model.Sura;

import java.util.List;

@Dao
public interface SuraDao {

    @androidx.room.Insert
    void insert(Sura sura);

    @androidx.room.Insert
    void insertAll(Sura... sura);

    @androidx.room.Delete
    void delete(Sura sura);

    @androidx.room.Update
    void update(Sura sura);

    @androidx.room.Update
    void update(Sura... sura);

    @Query("SELECT * FROM sura")
    LiveData<List<Sura>> getAllSuraWithLiveData();


    @Query("DELETE FROM sura")
    void deleteAllSura();


    /**
     * Sets the counter for `sura` in SQLITE_SEQUENCE back to 0, so after deleteAllSura the next
     * generated id is 1. It does nothing if the table has no entry there.
     */
    @Query("UPDATE SQLITE_SEQUENCE SET seq = 0 WHERE name = 'sura'")
    void resetSuraTable();

    @Query("SELECT * FROM sura")
    List<Sura> getAllSura();

    @Query("SELECT * FROM sura WHERE sura_id = :id")
    LiveData<Sura> getSuraBySuraNumber(int id);

    /**
     * Same query as the LiveData version, but it returns at once and gives null when no row
     * matches.
     */
    @Query("SELECT * FROM sura WHERE sura_id = :id")
    Sura getSuraBySuraNumberWLD(int id);

    @Query("SELECT * FROM sura WHERE sura_id = :id")
    Sura getSingleSuraBySuraNumber(int id);


    @Query("SELECT * FROM sura WHERE sura_id IN (:id)")
    LiveData<List<Sura>> getSuraListById(List<Integer> id);


    /**
     * Substring match against any of the four title columns. For example, "al" matches every sura
     * with "al" anywhere in one of those titles.
     */
    @Query("SELECT * FROM sura WHERE banglaTitle LIKE '%' || :searchText || '%' OR englishTranslateTitle LIKE '%' || :searchText || '%' OR arabicTitle LIKE '%' || :searchText || '%' OR bnTranslateTitle LIKE '%' || :searchText || '%'")
    LiveData<List<Sura>> getSuraListBySearchText(String searchText);


    /**
     * Returns the largest id, or 0 on an empty table through coalesce. With ids 1, 2 and 5 it
     * gives 5, not the number of rows.
     */
    @Query("select coalesce(max(id),0) from sura")
    Integer getRowCount();
}
