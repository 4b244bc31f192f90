package com.alverix.alquran.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.alverix.alquran.common.model.DuaCategory;

import java.util.List;

@Dao
public interface DuaCategoryDao {

    @Insert
    void insertAll(DuaCategory... duaCategories);

    @Query("DELETE FROM DuaCategory")
    void deleteAllDuaCategory();

    /**
     * Restarts the id counter, so the next insert into the emptied table gets id 1.
     */
    @Query("DELETE FROM sqlite_sequence WHERE name = 'DuaCategory'")
    void resetDuaCategory();

    @Query("SELECT * FROM DuaCategory ORDER BY id")
    LiveData<List<DuaCategory>> getAllDuaCategory();
}
