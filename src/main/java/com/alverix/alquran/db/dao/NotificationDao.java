/*
 * Room access to the Notification table of NotificationData rows; the read returns a plain list,
 * not LiveData.
 */
package com.alverix.alquran.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.alverix.alquran.common.model.NotificationData;

import java.util.List;

@Dao
public interface NotificationDao {

    @Insert
    void insert(NotificationData notificationData);

    @Insert
    void insertAll(NotificationData... data);

    @Delete
    void delete(NotificationData notificationData);

    @Update
    void update(NotificationData notificationData);

    @Query("DELETE FROM Notification")
    void deleteAllNotificationData();

    /**
     * Runs on the calling thread and returns an empty list, not null, when the table is empty.
     */
    @Query("SELECT * FROM Notification")
    List<NotificationData> getAllNotificationData();
}
