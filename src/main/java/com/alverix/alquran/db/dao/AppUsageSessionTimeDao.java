/*
 * Declares the Room queries and writes for the app_usage_session_time table, where each row holds
 * an id and a session start and end time. Callers insert, update or delete entity objects, and
 * read rows back as a list, as a LiveData, or as the single latest row.
 */
package com.alverix.alquran.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.alverix.alquran.common.model.AppUsageSessionTime;

import java.util.List;

@Dao
public interface AppUsageSessionTimeDao {

    @Insert
    void insert(AppUsageSessionTime appUsageSessionTime);

    @Insert
    void insertAll(AppUsageSessionTime... appUsageSessionTimes);

    @Delete
    void delete(AppUsageSessionTime appUsageSessionTime);

    @Delete
    void delete(AppUsageSessionTime... appUsageSessionTimes);

    @Update
    void update(AppUsageSessionTime appUsageSessionTime);

    @Query("DELETE FROM app_usage_session_time")
    void deleteAllAppUsageSessionTime();



    @Query("SELECT * FROM app_usage_session_time")
    List<AppUsageSessionTime> getAllAppUsageSessionTime();

    @Query("SELECT * FROM app_usage_session_time WHERE id = :id")
    LiveData<AppUsageSessionTime> getAppUsageSessionTimeByID(int id);

    /**
     * The highest id is taken as the latest session; the result is null when the table is empty.
     */
    @Query("SELECT * FROM app_usage_session_time ORDER BY id DESC LIMIT 1")
    AppUsageSessionTime getAppUsageSessionTimeByLastEntry();

}
