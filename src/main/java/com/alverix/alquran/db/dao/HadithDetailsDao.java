/*
 * Room queries on HadithDetails, keyed by root hadith name, hadith_id and hadith_no. Inserts abort
 * on a key clash.
 */
package com.alverix.alquran.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.alverix.alquran.common.model.HadithDetails;

import java.util.List;

@Dao
public interface HadithDetailsDao {

    @Insert
    void insert(HadithDetails hadithDetail);

    @Insert
    void insertAll(HadithDetails... hadithDetails);

    @Delete
    void delete(HadithDetails hadithDetail);

    @Update
    void update(HadithDetails hadithDetail);

    @Query("DELETE FROM HadithDetails")
    void deleteAllHadithDetails();

    /**
     * Deletes one hadith's rows under one root name only; the same hadith_id under another root
     * name stays.
     */
    @Query("DELETE FROM HadithDetails WHERE rootHadisName = :rootHadithName AND hadith_id = :hadith_id")
    void deleteAllHadithDetailsByHadithNameAndID(String rootHadithName, String hadith_id);

    /**
     * Re-runs after every change to HadithDetails while the LiveData is observed.
     */
    @Query("SELECT * FROM HadithDetails")
    LiveData<List<HadithDetails>> getAllHadithDetails();

    @Query("SELECT * FROM HadithDetails WHERE id = :hadithDetail_id")
    LiveData<HadithDetails> getHadithDetailsById(int hadithDetail_id);

    @Query("SELECT * FROM HadithDetails WHERE rootHadisName = :rootHadithName AND hadith_id = :hadith_id")
    LiveData<List<HadithDetails>> getHadithDetailsByRootNameAndId(String rootHadithName, int hadith_id);

    /**
     * Runs once on the calling thread and returns null when no row matches. When several rows
     * match, Room returns the first row read.
     */
    @Query("SELECT * FROM HadithDetails WHERE rootHadisName = :rootHadithName AND hadith_id = :hadith_id AND hadith_no = :hadith_no")
    HadithDetails getHadithDetailsByRootNameAndIdNO(String rootHadithName, int hadith_id, int hadith_no);
}
