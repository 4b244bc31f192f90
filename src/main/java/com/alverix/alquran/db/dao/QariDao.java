/*
 * Declares Room access to the qari table: lookups by id list, single id or download flags,
 * returned as LiveData or plain values, plus insert, update and delete.
 */
package com.alverix.alquran.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.alverix.alquran.common.model.Qari;

import java.util.List;

@Dao
public interface QariDao {

    @Query("SELECT * FROM qari ORDER BY id DESC")
    List<Qari> getAllQari();

    /**
     * The id list expands into one placeholder per element, and only rows whose is_downloaded is 0
     * are kept. An empty list matches nothing.
     */
    @Query("SELECT * FROM qari WHERE is_downloaded = 0 AND id IN (:qarisIds) ORDER BY id DESC")
    List<Qari> getNotDownloadedQariListByIds(List<String> qarisIds);

    @Query("SELECT * FROM qari WHERE id IN (:qarisIds) ORDER BY id ASC")
    List<Qari> getQariListByIds(List<String> qarisIds);

    /**
     * LIMIT 1 yields at most one row with that is_downloading value, or null when none has it.
     */
    @Query("SELECT * FROM qari  WHERE is_downloading = :isDownloading LIMIT 1")
    LiveData<Qari> getQariByDownloadStatus(int isDownloading);

    @Query("SELECT * FROM qari  WHERE id = :id LIMIT 1")
    LiveData<Qari> getQariByID(int id);

    /**
     * Blocking variant that takes the id as a string and returns null when no row matches.
     */
    @Query("SELECT * FROM qari  WHERE id = :id LIMIT 1")
    Qari getQariByIDWLD(String id);

    @Insert
    void insertAll(Qari... Qaris);

    @Insert
    void insert(Qari Qari);

    @Delete
    void delete(Qari Qari);

    @Update
    void update(Qari qari);

    /**
     * Updates each passed qari by its primary key within one call.
     */
    @Update
    public void update(Qari... qaris);

    @Query("DELETE FROM qari")
    public void deleteAllQari();
}
