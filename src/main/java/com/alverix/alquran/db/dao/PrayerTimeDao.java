/*
 * Declares Room queries over the prayer_time table for PrayerTime rows, filtering by id, date,
 * district, prayer name, alarm state and active flag. LiveData variants refresh whenever the table
 * changes; plain return types run once on the calling thread. Insert, update and delete operations
 * complete the set.
 */
package com.alverix.alquran.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.alverix.alquran.common.model.PrayerTime;

import java.util.List;

@Dao
public interface PrayerTimeDao {

    @Query("SELECT * FROM prayer_time ORDER BY id ASC")
    LiveData<List<PrayerTime>> getAllPrayerTime();

    /**
     * SQLite has no boolean type, so the flag is compared as 1 or 0.
     */
    @Query("SELECT * FROM prayer_time WHERE alarm_status = :alarm_status")
    LiveData<List<PrayerTime>> getAllPrayerTimeByAlarmStatus(boolean alarm_status);

    @Query("SELECT * FROM prayer_time WHERE id = :id")
    LiveData<PrayerTime> getPrayerTimeById(int id);

    /**
     * Blocking twin of getPrayerTimeById; returns null when no row has that id.
     */
    @Query("SELECT * FROM prayer_time WHERE id = :id")
    PrayerTime getPrayerTimeByIdWithoutLiveData(int id);

    /**
     * Arguments are bound by placeholder name, not by position, so the date parameter fills :date
     * even though districtId comes first in the query.
     */
    @Query("SELECT * FROM prayer_time WHERE district_id = :districtId AND date = :date ORDER BY id ASC")
    LiveData<List<PrayerTime>> getPrayerTimeByDateAndDistrictId(String date, String districtId);

    /**
     * Same query as above, returned once as a plain list for callers that cannot observe LiveData.
     */
    @Query("SELECT * FROM prayer_time WHERE district_id = :districtId AND date = :date ORDER BY id ASC")
    List<PrayerTime> getPrayerTimeByDateAndDistrictIdUpdated(String date, String districtId);

    @Query("SELECT * FROM prayer_time WHERE district_id = :districtId AND date = :date AND name =:prayer_name")
    LiveData<PrayerTime> getPrayerTimeByDateAndDistrictIdAndPrayerName(String date, String districtId, String prayer_name);

    @Query("SELECT * FROM prayer_time WHERE district_id = :districtId AND name =:namaz ORDER BY id ASC")
    LiveData<List<PrayerTime>> getPrayerTimeByNamazAndDistrictId(String namaz, String districtId);

    @Query("SELECT * FROM prayer_time WHERE district_id = :districtId AND name =:namaz AND is_active = :isActive ORDER BY id ASC")
    LiveData<List<PrayerTime>> getActivePrayerTimeByNamazAndDistrictId(String namaz, String districtId, boolean isActive);

    /**
     * No district filter is applied, so rows from every district with that name and active flag
     * are returned.
     */
    @Query("SELECT * FROM prayer_time WHERE name =:namaz AND is_active = :isActive")
    LiveData<List<PrayerTime>> getAllActivePrayerTimeByNamazAndDistrictId(String namaz, boolean isActive);

    /**
     * Selects a single column, so the result is a list of strings instead of PrayerTime objects.
     */
    @Query("SELECT prayerName FROM prayer_time WHERE district_id = :districtId AND is_active = :isActive ORDER BY id ASC")
    LiveData<List<String>> getAllActivePrayerNames(String districtId, boolean isActive);

    /**
     * date is bound as text, so the ordering is by string comparison.
     */
    @Query("SELECT * FROM prayer_time WHERE district_id = :districtId ORDER BY date ASC")
    LiveData<List<PrayerTime>> getPrayerTimeByDistrictId(String districtId);

    @Query("SELECT * FROM prayer_time WHERE date = :date AND prayerName = :prayerName ORDER BY id ASC")
    LiveData<PrayerTime> getPrayerTimeByDateAndPrayerName(String date, String prayerName);

    @Query("SELECT * FROM prayer_time WHERE districtId = :districtId AND prayerName = :prayerName ORDER BY id ASC")
    List<PrayerTime> getPrayerTimesByNameAndDistrictId(String prayerName, String districtId);

    @Query("SELECT * FROM prayer_time WHERE activeStatus = 1 ORDER BY id ASC")
    List<PrayerTime> getActivePrayerTimes();

    /**
     * Returns the new rowids in the same order as the input list.
     */
    @Insert
    long[] insertAllAndGetIds(List<PrayerTime> prayerTimes);

    @Insert
    void insertAll(PrayerTime... prayerTime);

    @Insert
    void insert(PrayerTime prayerTime);

    @Delete
    void delete(PrayerTime prayerTime);

    @Update
    void update(PrayerTime prayerTime);

    /**
     * Removes every row in one statement; no row is kept.
     */
    @Query("DELETE FROM prayer_time")
    public void deleteAllPrayerTime();
}
