/*
 * Declares the tasbih data-access methods: inserts, delete and update by entity, a full clear, and
 * lookups by id or Arabic name, either as LiveData or as a direct result.
 */
package com.alverix.alquran.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.alverix.alquran.common.model.Tasbih;

import java.util.List;

@Dao
public interface TasbihDao {

    /**
     * With ABORT, inserting a tasbih whose id already exists throws instead of replacing the row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(Tasbih tasbih);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(Tasbih... tasbih);

    @Delete
    void delete(Tasbih tasbih);

    @Update
    void update(Tasbih tasbih);

    @Query("DELETE FROM tasbih")
    void deleteAllTasbih();

    /**
     * Sorted by descending id, so the row with the highest id comes first.
     */
    @Query("SELECT * FROM tasbih ORDER BY id DESC")
    LiveData<List<Tasbih>> getAllTasbih();

    @Query("SELECT * FROM tasbih WHERE id = :id")
    LiveData<Tasbih> getTasbihById(int id);

    /**
     * Unlike getTasbihById, this returns the row directly, or null if there is no match.
     */
    @Query("SELECT * FROM tasbih WHERE id = :id")
    Tasbih getTasbihByIdWLD(int id);

    @Query("SELECT * FROM tasbih WHERE tasbih_arabic_name = :tasbih_arabic_name")
    LiveData<Tasbih> getTasbihByTasbihArabicName(String tasbih_arabic_name);
}
