/*
 * Declares Room access to the quran_ayat table: inserts, updates and deletes of Ayat entities, a
 * reset of read counts, a row count, and lookups by id or sura number. Some lookups return
 * LiveData that follows table changes.
 */
package com.alverix.alquran.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.alverix.alquran.common.model.Ayat;

import java.util.List;

@Dao
public interface AyatDao {

    @Insert
    void insert(Ayat ayat);

    @Insert
    void insertAll(Ayat... ayats);

    @Update
    void update(Ayat... ayat);

    @Update
    void update(Ayat ayat);

    @Delete
    void delete(Ayat ayat);

    @Query("DELETE FROM quran_ayat")
    void deleteAllAyatDetails();

    /**
     * Zeroes read_count on every row while keeping the rows themselves.
     */
    @Query("UPDATE quran_ayat SET read_count = 0")
    void resetAyatDetails();

    @Query("SELECT * FROM quran_ayat")
    LiveData<List<Ayat>> getAllAyatDetails();

    @Query("SELECT COUNT(*) FROM quran_ayat")
    Integer getRowCount();

    @Query("SELECT * FROM quran_ayat  WHERE id = :id")
    Ayat getAyatsByIDWLD(int id);

    @Query("SELECT * FROM quran_ayat WHERE id = :id")
    LiveData<Ayat> getAyatsByID(int id);

    @Query("SELECT * FROM quran_ayat WHERE id = :id")
    Ayat getAyatByID(int id);

    @Query("SELECT * FROM quran_ayat WHERE numberSura = :suraNumber")
    List<Ayat> getAyatsBySuraNumber(int suraNumber);

    /**
     * BETWEEN includes both ends: 2 and 4 return the ayat of suras 2, 3 and 4, while a first
     * number above the second returns nothing.
     */
    @Query("SELECT * FROM quran_ayat WHERE numberSura BETWEEN :earlySuraNumber AND :lateSuraNumber")
    LiveData<List<Ayat>> getAyatsBySuraNumberRange(int earlySuraNumber, int lateSuraNumber);

}
