/*
 * Room queries on the DuaDetail table. Inserts replace clashing rows, lookups by id and category
 * are LiveData, and the search by name is a one-shot substring match.
 */
package com.alverix.alquran.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.alverix.alquran.common.model.DuaDetail;

import java.util.List;

@Dao
public interface DuaDetailDao {

    /**
     * REPLACE: an insert that clashes with an existing key deletes that row and writes this one,
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DuaDetail duaDetail);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(DuaDetail... duaDetail);

    @Delete
    void delete(DuaDetail duaDetail);

    @Update
    void update(DuaDetail duaDetail);

    @Query("DELETE FROM DuaDetail")
    void deleteAllDuaDetail();

    /**
     * Restarts the id counter, so the next insert into the emptied table gets id 1.
     */
    @Query("DELETE FROM sqlite_sequence WHERE name = 'DuaDetail'")
    void resetDuaDetails();

    @Query("DELETE FROM DuaDetail WHERE category_id = :duaCategoryID")
    void deleteAllDuaDetailByDuaCategoryID(String duaCategoryID);

    @Query("SELECT * FROM DuaDetail")
    LiveData<List<DuaDetail>> getAllDuaDetail();

    @Query("SELECT * FROM DuaDetail WHERE id = :id")
    LiveData<DuaDetail> getDuaDetailById(int id);

    @Query("SELECT * FROM DuaDetail WHERE category_id = :category_id")
    LiveData<List<DuaDetail>> getDuaDetailByDuaCatId(int category_id);

    /**
     * Substring match: for example, "fajr" matches any duaName containing it. A null name makes
     * the pattern NULL, so nothing matches and the call returns null.
     */
    @Query("SELECT * FROM DuaDetail WHERE duaName LIKE '%' || :duaName || '%'")
    DuaDetail getDuaDetailByDuaName(String duaName);
}
